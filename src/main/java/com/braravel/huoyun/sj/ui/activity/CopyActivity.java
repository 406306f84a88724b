/*
 * Minimal screen that only inflates copy_activity; its initView and initData do nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;

public final class CopyActivity extends AppActivity {

    @Override
    protected void initView() {}

    @Override
    protected void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.copy_activity;
    }

}
