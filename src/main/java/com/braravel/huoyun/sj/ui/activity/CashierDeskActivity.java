/*
 * Cashier desk screen that only inflates its layout; initView and initData do nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;

/**
 * describe：收银台
 */
public class CashierDeskActivity extends AppActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.cashierdesk_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
