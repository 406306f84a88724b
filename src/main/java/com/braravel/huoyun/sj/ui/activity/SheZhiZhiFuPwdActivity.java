/*
 * Lets a driver either set a first payment password or change an existing one, chosen by the
 * integer extra "flag" that initView reads. Both modes share the two password fields, the code
 * field and the countdown button. The flag decides the title, the empty-field toasts and whether
 * commit calls setPwd or modifyPwd. Sending a code and committing both need the two password
 * fields filled, and committing also needs a code. A successful save, or a result of 66 from the
 * forgot-password screen, ends this activity with result 66.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetCaoZuoZhiFuHQYZMApi;
import com.braravel.huoyun.sj.http.request.ModifyZhiFuMiMaApi;
import com.braravel.huoyun.sj.http.request.SetZhiFuMiMaApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class SheZhiZhiFuPwdActivity extends AppActivity {

    /**
     * Shows the user's mobile number, masked in initData.
     */
    private ClearEditText szp_phone;
    private ClearEditText szp_new_pwd, szp_re_pwd,szp_code;
    private CountdownView szp_send_yzm;
    private SubmitButton szp_btn_commit;
    /**
     * 0 means set mode and any other value means change mode; it is read once in initView from the
     * intent extra, with default 0.
     */
    private int flag;
    /**
     * Toast texts for an empty first and second password field, chosen per mode in initView so
     * onClick need not check flag.
     */
    private String tip1,tip2;

    @Override
    protected int getLayoutId() {
        return R.layout.shezhi_zhifu_pwd_activity;
    }

    @Override
    protected void initView() {
        flag = getInt("flag",0);
        szp_phone = findViewById(R.id.szp_phone);
        szp_new_pwd = findViewById(R.id.szp_new_pwd);
        szp_re_pwd = findViewById(R.id.szp_re_pwd);
        szp_code = findViewById(R.id.szp_code);
        szp_send_yzm = findViewById(R.id.szp_send_yzm);
        szp_btn_commit = findViewById(R.id.szp_btn_commit);
        setOnClickListener(szp_btn_commit, szp_send_yzm);

        // flag 0: set a new payment password, otherwise: change the existing one
        if(flag==0){
            setTitle("设置支付密码");
            tip1 = "请输入支付密码";
            tip2 = "请确认支付密码";
            setRightTitle("");
        }else{
            szp_new_pwd.setHint("请输入当前支付密码");
            szp_re_pwd.setHint("请输入新的支付密码");
            tip1 = "请输入当前支付密码";
            tip2 = "请输入新的支付密码";
            setTitle("修改支付密码");
            setRightTitle("忘记密码");
        }
        getTitleBar().setRightColor(getResources().getColor(R.color.black));
        // The right title view gets this listener in both modes, although its text is empty in set
        // mode. A result of 66 from ForgotZhiFuPwdActivity is passed straight on, so the caller
        // sees the same outcome as a successful save.
        getTitleBar().getRightView().setOnClickListener(v->{
            startActivityForResult(new Intent(this, ForgotZhiFuPwdActivity.class), (resultCode, data) -> {
                if(resultCode==66){
                    setResult(66);
                    finish();
                }
            });
        });
    }

    @Override
    protected void initData() {
        // Example: 13912345678 becomes 139****5678, while a number of any other length shows a
        // fixed 11-digit number instead; getMobile must not return null here or length() throws.
        String phone = AppApplication.info.getMobile();
        // Mask the middle four digits of the phone number
        szp_phone.setText(phone.length()==11?phone.substring(0, 3) +"****"+ phone.substring(7,11):"18888888888");
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // Sending a code is gated on the password fields too, so they are filled before the
        // countdown starts.
        if(view == szp_send_yzm){
            if(szp_new_pwd.getText().toString().equals("")){
                toast(tip1);
                return;
            }
            if(szp_re_pwd.getText().toString().equals("")){
                toast(tip2);
                return;
            }
            getCode();
        }else if(view == szp_btn_commit){
            if(szp_new_pwd.getText().toString().equals("")){
                toast(tip1);
                return;
            }
            if(szp_re_pwd.getText().toString().equals("")){
                toast(tip2);
                return;
            }
            if(szp_code.getText().toString().equals("")){
                toast("验证码不能为空");
                return;
            }
            // The mode decides which API receives the same three field values.
            if(flag==0){
                setPwd();
            }else{
                modifyPwd();
            }


        }
    }

    private void setPwd() {

        // A missing or empty token is sent as the literal text "null". In set mode the first field
        // is the password and the second its confirmation; the two are not compared here before
        // sending.
        EasyHttp.post(this)
                .api(new SetZhiFuMiMaApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setpassword(szp_new_pwd.getText().toString())
                        .setconfirmpassword(szp_re_pwd.getText().toString())
                        .setcode(szp_code.getText().toString()))
                .request(new HttpCallback<ResultClassBean>(SheZhiZhiFuPwdActivity.this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // OnTokenInvalid.doIt sees the response first, and when it returns true
                        // nothing else is done.
                        if (OnTokenInvalid.doIt(SheZhiZhiFuPwdActivity.this, result)) return;
                        if(result.getCode()==200){
                            toast("设置成功！");
                            // 66 is the result code this screen's callers receive on success.
                            setResult(66);
                            finish();
                        }else{
                            if(result.getMessage()!=null) toast(result.getMessage());
                        }
                    }
                });
    }
    private void modifyPwd() {

        EasyHttp.post(this)
                .api(new ModifyZhiFuMiMaApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setpassword(szp_re_pwd.getText().toString())
                        .setoriginalpassword(szp_new_pwd.getText().toString())
                        .setcode(szp_code.getText().toString()))
                .request(new HttpCallback<ResultClassBean>(SheZhiZhiFuPwdActivity.this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(SheZhiZhiFuPwdActivity.this, result)) return;
                        if(result.getCode()==200){
                            toast("修改成功！");
                            setResult(66);
                            finish();
                        }else{
                            if(result.getMessage()!=null) toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Keeps the base failure handling and then adds a generic toast; setPwd
                        // and getCode have no such override.
                        super.onFail(e);
                        toast("请求异常");
                    }
                });
    }
    private void getCode() {
        // The countdown starts before the request is sent, so it runs even when the request fails
        // or returns a non-200 code.
        szp_send_yzm.start();
        EasyHttp.get(this)
                .api(new GetCaoZuoZhiFuHQYZMApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId()))
                .request(new HttpCallback<ResultClassBean>(SheZhiZhiFuPwdActivity.this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if(result.getCode()==200){
                            toast("验证码发送成功，请查收");
                        }else{
                            if(result.getMessage()!=null) toast(result.getMessage());
                        }
                    }
                });
    }



}
