/*
 * A form for sending a consultation or complaint. Name and phone are filled in from the logged-in
 * user, but doIt sends only the content text. Empty content, a non-200 reply and an exception
 * while sending each briefly show the submit button's error state. A 200 reply shows a dialog that
 * cannot be dismissed, and its confirm sets result code 666 and closes the screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddZiXunTouSuApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

public final class ZiXunTouSuActivity extends AppActivity {

    private NestedScrollView zxts_nsv;
    private ClearEditText zxts_content;
    private ClearEditText zxts_name;
    private ClearEditText zxts_phone;
    private SubmitButton zxts_btn_commit;

    @DebugLog
    public static void start(Context context) {
        Intent intent = new Intent(context, ZiXunTouSuActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zixuntousu_activity;
    }

    @Override
    protected void initView() {
        zxts_nsv = findViewById(R.id.zxts_nsv);
        zxts_content = findViewById(R.id.zxts_content);
        zxts_name = findViewById(R.id.zxts_name);
        zxts_phone = findViewById(R.id.zxts_phone);
        zxts_btn_commit = findViewById(R.id.zxts_btn_commit);
        setOnClickListener(zxts_btn_commit);

    }

    @Override
    protected void initData() {
        // Prefills only when user info exists; otherwise both fields stay empty for the user to
        // fill in.
        if(AppApplication.info != null){
            zxts_name.setText(AppApplication.info.getNickName());
            zxts_phone.setText(AppApplication.info.getMobile());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == zxts_btn_commit){
            // The content is not trimmed, so text of only spaces passes the check and is
            // submitted.
            if(zxts_content.getText().toString().equals("")){
                toast("请输入要咨询的问题或要投诉的问题");
                showError();
            }else{
                doIt();
            }
        }
    }
    /**
     * Shows the error state, then resets the button after 1000 ms so the user can submit again.
     */
    private void showError() {
        zxts_btn_commit.showError();
        // 延迟恢复
        postDelayed(() -> zxts_btn_commit.reset(), 1000);
    }
    private void doIt(){
        try {
            // Sends "null" as the token when none is stored. If AppApplication.info is null, getId
            // throws and the catch below resets the button.
            EasyHttp.post(ZiXunTouSuActivity.this)
                    .api(new AddZiXunTouSuApi()
                            .setAccessToken(AppApplication.token==null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId())
                            .setcustMess(zxts_content.getText().toString()))
                    .request(new HttpCallback<ResultClassBean>(ZiXunTouSuActivity.this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if(OnTokenInvalid.doIt(ZiXunTouSuActivity.this,result)) return;
                            if(result.getCode() == 200){
                                zxts_btn_commit.showSucceed();
                                new MessageDialog.Builder(ZiXunTouSuActivity.this)
                                        .setTitle("提交成功")
                                        .setMessage("感谢您对我们的支持，我们将不断优化用户体验提供更优质的服务")
                                        .setConfirm("确认")
                                        .setCancel(null)
                                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                                        .setCancelable(false)
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                // Result code 666 tells the caller the submission
                                                // succeeded.
                                                setResult(666);
                                                toast("提交成功！");
                                                finish();
                                            }
                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        })
                                        .show();
                            }
                            else{
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                                // On any non-200 code, the server message is shown if present and
                                // the button returns to its normal state.
                                showError();
                            }
                        }
                    });
        }catch (Exception e){
            // Any exception while building or sending the request resets the button instead of
            // leaving it stuck.
            showError();
        }
    }
}
