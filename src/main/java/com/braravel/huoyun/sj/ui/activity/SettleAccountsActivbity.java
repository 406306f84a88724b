/*
 * Shows a screen with a refreshable list area and a submit button; tapping the button opens a
 * confirmation dialog, and confirming it opens CashierDeskActivity. initView binds the views and
 * registers the button before onClick can react, and initData loads nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettleAccountsActivbity extends AppActivity {

    private SubmitButton gosettleaccounts;
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout rl_status_refresh;
    private WrapRecyclerView rv_status_list;


    @Override
    protected int getLayoutId() {
        return R.layout.settleaccounts_activity;
    }

    @Override
    protected void initView() {
        gosettleaccounts= findViewById(R.id.gosettleaccounts);
        txt_nodata=findViewById(R.id.txt_nodata);
        rl_status_refresh=findViewById(R.id.rl_status_refresh);
        rv_status_list=findViewById(R.id.rv_status_list);
        // Routes taps on this button to onClick; without this call the dialog never opens.
        setOnClickListener(gosettleaccounts);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        // Compares by reference against the view bound in initView.
        if(v==gosettleaccounts)
        {
            new MessageDialog.Builder(this)
                    .setTitle("确认结算")
                    .setMessage("确认将勾选的结算单生成账单进行支付结算吗？")
                    .setConfirm("确认")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Sets the button's success state before opening the cashier screen;
                            // this activity is not finished.
                            gosettleaccounts.showSucceed();
                            startActivity(CashierDeskActivity.class);
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }

    }
}
