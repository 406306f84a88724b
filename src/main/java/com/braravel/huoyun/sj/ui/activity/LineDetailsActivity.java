/*
 * Activity that only supplies linedetails_activity as its layout; initView and initData are empty,
 * so nothing is bound or loaded.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;

public class LineDetailsActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.linedetails_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
