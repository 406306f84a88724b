/*
 * Shows the screen for resetting the payment password. It fills a masked phone number from the
 * cached user info, lets the user request a verification code, and submits the ID number, the new
 * password, its confirmation and the code. Both requests send the cached token, or the literal
 * string "null" when there is none. A successful reset returns result code 66 and closes the
 * screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ForgotZhiFuPwdApi;
import com.braravel.huoyun.sj.http.request.ForgotZhiFuPwdCodeApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class ForgotZhiFuPwdActivity extends AppActivity {

    private ClearEditText szp_phone;
    private ClearEditText szp_id;
    private ClearEditText szp_new_pwd;
    private ClearEditText szp_re_pwd;
    private ClearEditText szp_code;
    private CountdownView szp_send_yzm;
    private AppCompatTextView szp_btn_commit;
    @Override
    protected int getLayoutId() {
        return R.layout.forgot_zhifu_pwd_activity;
    }

    @Override
    protected void initView() {
        szp_phone = findViewById(R.id.szp_phone);
        szp_id = findViewById(R.id.szp_id);
        szp_new_pwd = findViewById(R.id.szp_new_pwd);
        szp_re_pwd = findViewById(R.id.szp_re_pwd);
        szp_code = findViewById(R.id.szp_code);
        szp_send_yzm = findViewById(R.id.szp_send_yzm);
        szp_btn_commit = findViewById(R.id.szp_btn_commit);

        setOnClickListener(szp_btn_commit, szp_send_yzm);
    }

    @Override
    protected void initData() {
        // Without cached user info the phone field stays empty and only a toast is shown. The
        // buttons are still wired up, so both requests can still be made.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        String userName = AppApplication.info.getMobile();
        // Keeps characters 0–2 and 7–10 of the mobile number, for example "13812345678" becomes
        // "138****5678". This expects at least 11 characters, because substring(7, 11) needs them.
        szp_phone.setText(userName.substring(0, 3) + "****" + userName.substring(7, 11));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == szp_send_yzm) {
            // Only the two password fields gate the code request, and the code request sends
            // neither value. Each empty field's hint text is shown as the message.
            if (szp_new_pwd.getText().toString().equals("")) {
                toast(szp_new_pwd.getHint().toString());
                return;
            }else if (szp_re_pwd.getText().toString().equals("")) {
                toast(szp_re_pwd.getHint().toString());
                return;
            }

            getCode();
        }else if (view == szp_btn_commit) {

            // Checks run in field order, so only the first empty field is reported. Emptiness is
            // the only check made here, and both password values go to the server as typed.
            if (szp_id.getText().toString().equals("")) {
                toast(szp_id.getHint().toString());
                return;
            }else if (szp_new_pwd.getText().toString().equals("")) {
                toast(szp_new_pwd.getHint().toString());
                return;
            }else if (szp_re_pwd.getText().toString().equals("")) {
                toast(szp_re_pwd.getHint().toString());
                return;
            }else if (szp_code.getText().toString().equals("")) {
                toast("验证码不能为空");
                return;
            }

            forgotPwd();
        }
    }

    private void forgotPwd() {
        try {
            // The token falls back to the string "null" when it is unset or empty, so the request
            // always carries a value. Any exception thrown while building the request is caught
            // and ignored.
            EasyHttp.post(this)
                    .api(new ForgotZhiFuPwdApi()
                            .setAccessToken((AppApplication.token!=null&&!AppApplication.token.equals(""))?AppApplication.token:"null")
                            .setidNum(szp_id.getText().toString())
                            .setpassword(szp_new_pwd.getText().toString())
                            .setconfirmpassword(szp_re_pwd.getText().toString())
                            .setcode(szp_code.getText().toString()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, it takes over the response
                            // and nothing below runs.
                            if (OnTokenInvalid.doIt(ForgotZhiFuPwdActivity.this, result))
                                return;
                            if (result.getCode() == 200) {
                                toast("支付密码重置成功！");
                                // Hands result code 66 to the launching activity before closing.
                                setResult(66);
                                finish();
                            } else if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e) {
        }
    }

    private void getCode() {
        try {
            // The countdown starts before the request is sent, so it runs whatever the outcome of
            // the request.
            szp_send_yzm.start();
            EasyHttp.get(this)
                    .api(new ForgotZhiFuPwdCodeApi()
                            .setAccessToken((AppApplication.token!=null&&!AppApplication.token.equals(""))?AppApplication.token:"null"))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // Unlike forgotPwd, this callback makes no OnTokenInvalid check, and a
                            // 200 answer only shows a toast.
                            if (result.getCode() == 200) {
                                toast("验证码发送成功，请查收");
                            } else if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e) {
        }
    }
}
