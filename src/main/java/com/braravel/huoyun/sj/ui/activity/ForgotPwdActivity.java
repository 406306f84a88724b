/*
 * Password-reset screen with two actions. The send-code button checks that the phone and both
 * password fields are filled, starts the countdown and requests a code from ForgotPwdCodeApi by
 * GET. The commit button checks those three fields plus the code, then POSTs ForgotPwdApi. A 200
 * reply sets result code 6 and closes the screen. Each field's hint doubles as the toast shown
 * when that field is empty.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.request.ForgotPwdApi;
import com.braravel.huoyun.sj.http.request.ForgotPwdCodeApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class ForgotPwdActivity extends AppActivity {

    /**
     * Hints set in initView, or taken from the layout, are reused as the error toasts in onClick.
     */
    private ClearEditText szp_phone,szp_new_pwd,szp_re_pwd,szp_code;
    private CountdownView szp_send_yzm;
    private SubmitButton  szp_btn_commit;
    @Override
    protected int getLayoutId() {
        return R.layout.shezhi_zhifu_pwd_activity;
    }

    @Override
    protected void initView() {

        szp_phone         =findViewById(R.id.szp_phone);
        szp_new_pwd       =findViewById(R.id.szp_new_pwd);
        szp_re_pwd        =findViewById(R.id.szp_re_pwd);
        szp_code          =findViewById(R.id.szp_code);
        szp_send_yzm      =findViewById(R.id.szp_send_yzm);

        szp_btn_commit=findViewById(R.id.szp_btn_commit);
        // Both views send their clicks to onClick, which tells them apart by view identity.
        setOnClickListener(szp_btn_commit,szp_send_yzm);
        setTitle("忘记密码");
        szp_new_pwd.setHint("请输入新密码");
        szp_re_pwd.setHint("请输入确认密码");
    }

    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // Requesting a code does not check the code field but does require both password fields.
        if(view==szp_send_yzm){
            // Checks compare the raw text with an empty string, so whitespace-only input passes;
            // only the phone is trimmed before use.
            if(szp_phone.getText().toString().equals("")){
                toast(szp_phone.getHint().toString());
                return;
            }
            if(szp_new_pwd.getText().toString().equals("")){
                toast(szp_new_pwd.getHint().toString());
                return;
            }
            if(szp_re_pwd.getText().toString().equals("")){
                toast(szp_re_pwd.getHint().toString());
                return;
            }
            getCode(szp_phone.getText().toString().trim());
        } else if(view==szp_btn_commit){
            // Fields are checked in the order phone, new password, confirm password, code; the
            // first empty one marks the button as failed, shows its hint and stops.
            if(szp_phone.getText().toString().equals("")){
                szp_btn_commit.showError(1500);
                toast(szp_phone.getHint().toString());
                return;
            }
            if(szp_new_pwd.getText().toString().equals("")){
                szp_btn_commit.showError(1500);
                toast(szp_new_pwd.getHint().toString());
                return;
            }
            if(szp_re_pwd.getText().toString().equals("")){
                szp_btn_commit.showError(1500);
                toast(szp_re_pwd.getHint().toString());
                return;
            }
            if(szp_code.getText().toString().equals("")){
                szp_btn_commit.showError(1500);
                toast(szp_code.getHint().toString());
                return;
            }
            forgotPwd(szp_phone.getText().toString().trim());
            return;
        }
    }


    private void forgotPwd(String phone) {
        try {

            // Only the phone is trimmed; the password and code texts go out exactly as typed, and
            // the confirm field's text goes into setpassStrength.
            PostRequest api = EasyHttp.post(this).api(new ForgotPwdApi()
                    .setmobile(phone)
                    .setpassword(szp_new_pwd.getText().toString())
                    .setpassStrength(szp_re_pwd.getText().toString())
                    .setcode(szp_code.getText().toString()));

            api.request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean bean) {
                    // When OnTokenInvalid handles the reply, this returns before the reset below,
                    // so the button keeps its current state.
                    if (OnTokenInvalid.doIt(ForgotPwdActivity.this, bean)) return;
                    if (bean.getCode() == 200) {
                        toast("登录密码修改成功！");
                        // Result code 6 lets the calling screen detect a successful reset.
                        setResult(6);
                        szp_btn_commit.showSucceed();
                        finish();
                    } else {
                        if(bean.getMessage()!=null){
                            szp_btn_commit.showError();
                            toast(bean.getMessage());
                        }else{
                            szp_btn_commit.showError();
                        }
                    }
                    // Runs on success and on failure alike, after finish has been requested.
                    szp_btn_commit.reset();
                }
            });
        } catch (Exception e) {
            szp_btn_commit.showError();
            szp_btn_commit.reset();
        }
    }

    private void getCode(String phone ){
        // The countdown starts before the request is sent and keeps running even if the request
        // fails.
        szp_send_yzm.start();
        try {
            GetRequest api= EasyHttp.get(this).api(new ForgotPwdCodeApi().setPhone(phone));
            api.request(new HttpCallback<ResultClassBean>(this)
            {
                @Override
                public void onSucceed(ResultClassBean bean) {
                    // Unlike forgotPwd, this reply is not passed to OnTokenInvalid; a non-200
                    // reply with no message shows nothing.
                    if(bean.getCode()==200){
                        toast("验证码发送成功，请查收");
                    }else if(bean.getMessage()!=null){
                        toast(bean.getMessage());
                    }

                }

            });
        }catch (Exception e){

        }
    }
}
