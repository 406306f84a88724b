/*
 * Lets a signed-in user change the login password. onClick checks the three fields, and only when
 * every check passes does modifyPhone post the old and new values through EasyHttp. In the
 * callback, a token-invalid response goes to OnTokenInvalid first, and a code of 200 closes the
 * screen. The title bar's right action opens ForgotPwdActivity and relays its result code 6 back
 * to this screen's own caller.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangePwdApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class ModifyPwdActivity extends AppActivity  {

    private ClearEditText czdlmm_old_pwd, czdlmm_new_pwd, czdlmm_confirm_pwd;
    private AppCompatTextView czdlmm_btn_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.modify_pwd_activity;
    }

    @Override
    protected void initView() {

        czdlmm_old_pwd = findViewById(R.id.czdlmm_old_pwd);
        czdlmm_new_pwd = findViewById(R.id.czdlmm_new_pwd);
        czdlmm_confirm_pwd = findViewById(R.id.czdlmm_confirm_pwd);
        czdlmm_btn_commit = findViewById(R.id.czdlmm_btn_commit);
        // Registers the commit button with the base activity's click handling, so its taps arrive
        // in onClick below.
        setOnClickListener(czdlmm_btn_commit);
        setRightTitle("忘记密码");
        getTitleBar().setRightColor(getResources().getColor(R.color.black));
        // When the forgot-password screen returns result code 6, this screen sets the same code
        // for its caller and finishes, so both screens close together. Any other code leaves this
        // screen open.
        getTitleBar().getRightView().setOnClickListener(v -> startActivityForResult( new Intent(this, ForgotPwdActivity.class), (resultCode, data) -> {
            if (resultCode == 6) {
                setResult(6);
                finish();
            }
        }));
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each check returns after its toast, so only the first failing rule is reported. The
        // pattern accepts one or more ASCII letters or digits and rejects an empty field or any
        // other character.
        if (v == czdlmm_btn_commit) {
            if (!czdlmm_old_pwd.getText().toString().matches("^[a-z0-9A-Z]+$")) {
                toast("password-密码为字母加数字组合 6-20位");
                return;
            }

            if (!czdlmm_new_pwd.getText().toString().matches("^[a-z0-9A-Z]+$")) {
                toast("password-密码为字母加数字组合 6-20位");
                return;
            }
            if (!czdlmm_confirm_pwd.getText().toString().matches("^[a-z0-9A-Z]+$")) {
                toast("password-密码为字母加数字组合 6-20位");
                return;
            }

            if (czdlmm_old_pwd.getText().toString().equals("")) {
                toast("请输入原始密码");
                return;
            }
            if (czdlmm_new_pwd.getText().toString().equals("")) {
                toast("请输入新密码");
                return;
            }
            if (czdlmm_confirm_pwd.getText().toString().equals("")) {
                toast("请输入确认密码");
                return;
            }

            if (!czdlmm_new_pwd.getText().toString().equals(czdlmm_confirm_pwd.getText().toString())) {
                toast("两次新密码输入不一致");
                return;
            }
            modifyPhone();

        }
    }

    private void modifyPhone() {
        try {

            // A missing or empty token is sent as the literal string "null". The confirmation text
            // is sent as passStrength, and the surrounding catch swallows any exception thrown
            // while building or sending the request.
            EasyHttp.post(this)
                    .api(new ChangePwdApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setpassword(czdlmm_old_pwd.getText().toString())
                            .setnewPass(czdlmm_new_pwd.getText().toString())
                            .setpassStrength(czdlmm_confirm_pwd.getText().toString()))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // doIt is consulted before the code, so a token-invalid response stops
                            // here without the success or error toast.
                            if (OnTokenInvalid.doIt(ModifyPwdActivity.this, result))
                                return;
                            if (result.getCode() == 200) {
                                toast("密码修改成功");
                                finish();
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // After the base callback's handling, only a failure whose description
                            // contains "CancelException" gets the extra connection toast.
                            if(e.toString().contains("CancelException")){
                                toast("服务器连接异常");
                            }
                        }
                    });
        } catch (Exception ignored) {

        }
    }

}
