/*
 * Shows an invoice request form with its fields looked up from the layout, and reacts to two
 * controls: the selection bar opens KaiPiaoXuanZeListActivity, and the commit button starts a
 * two-step dialog flow. Confirming the first dialog puts the submit button into its success state.
 * After 1000 ms a second dialog announces success. Its only button closes the screen, so the flow
 * ends with finish() and no other exit once it is confirmed.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

public final class KaiJuFaPiaoActivity extends AppActivity {

    /**
     * These two radio buttons presumably pick the invoice type; they are found in initView but
     * handled nowhere else in this class.
     */
    private AppCompatRadioButton kjfp_radio_zp, kjfp_radio_pp;
    private AppCompatTextView kjfp_com_name, kjfp_com_id, kjfp_com_bank_name, kjfp_com_bank_no, kjfp_com_address, kjfp_com_tel, kjfp_fpnr, kjfp_count, kjfp_jin_e;
    private SettingBar kjfp_pro_city_area, kjfp_see_xuanze;

    SubmitButton kjfp_btn_commit;

    /**
     * Opens this screen from any context.
     */
    @DebugLog
    public static void start(Context context) {
        Intent intent = new Intent(context, KaiJuFaPiaoActivity.class);
        // Starting an activity from a non-Activity context such as the Application throws unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kaijufapiao_activity;
    }

    @Override
    protected void initView() {
        kjfp_radio_zp = findViewById(R.id.kjfp_radio_zp);
        kjfp_radio_pp = findViewById(R.id.kjfp_radio_pp);
        kjfp_com_name = findViewById(R.id.kjfp_com_name);
        kjfp_com_id = findViewById(R.id.kjfp_com_id);
        kjfp_com_bank_name = findViewById(R.id.kjfp_com_bank_name);
        kjfp_com_bank_no = findViewById(R.id.kjfp_com_bank_no);
        kjfp_com_address = findViewById(R.id.kjfp_com_address);
        kjfp_com_tel = findViewById(R.id.kjfp_com_tel);
        kjfp_fpnr = findViewById(R.id.kjfp_fpnr);
        kjfp_count = findViewById(R.id.kjfp_count);
        kjfp_jin_e = findViewById(R.id.kjfp_jin_e);

        kjfp_pro_city_area = findViewById(R.id.kjfp_pro_city_area);
        kjfp_see_xuanze = findViewById(R.id.kjfp_see_xuanze);

        kjfp_btn_commit = findViewById(R.id.kjfp_btn_commit);
        // Only the commit button and the selection bar send clicks to onClick; the text fields and
        // the address bar get no listener here.
        setOnClickListener(kjfp_btn_commit, kjfp_see_xuanze);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Two separate if checks compare view references, and a click can match at most one of
        // them because the two views are distinct.
        if (view == kjfp_see_xuanze) {
            startActivity(KaiPiaoXuanZeListActivity.class);
        }
        if (view == kjfp_btn_commit) {
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose;
            // "再看看" runs the empty onCancel and leaves the form as it is.
            new MessageDialog.Builder(getActivity())
                    // 标题
                    .setTitle("确认提交")
                    // 内容
                    .setMessage("请确认您提交的开票信息，点击确认即可提交")
                    // 确定按钮文本
                    .setConfirm("确认")
                    // 取消按钮文本
                    .setCancel("再看看")
                    // 不可通过返回键或点击外部关闭
                    .setCancelable(false)
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The button changes state at once; the success dialog waits for the
                            // postDelayed callback, so the user sees the button animation first.
                            kjfp_btn_commit.showSucceed();
                            postDelayed(() -> {
                                // The second dialog has no cancel button and cannot be cancelled,
                                // so confirming it is the only way out.
                                new MessageDialog.Builder(getActivity())
                                        // 标题
                                        .setTitle("提交成功")
                                        // 内容
                                        .setMessage("我们将尽快为您开具发票，并及时邮寄到您手中，请耐心等待！")
                                        // 确定按钮文本
                                        .setConfirm("确认")
                                        // 设置 null 表示不显示取消按钮
                                        .setCancel(null)
                                        // 不可通过返回键或点击外部关闭
                                        .setCancelable(false)
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                // Closing the activity returns the user to the
                                                // previous screen in the back stack.
                                                finish();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }
                                        }).show();
                            }, 1000);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }

    }
}
