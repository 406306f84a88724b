/*
 * Shows the adddriver_activity layout; initView and initData are empty, so no views are bound and
 * no data is loaded.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;

public class AddDriverActivity extends AppActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.adddriver_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
