package com.braravel.huoyun.sj.run;

import com.braravel.huoyun.sj.app.AppActivity;

/** The runner's plain host screen: shows a fragment that no screen of the app hosts (Driver.fragment) in its content. */
public final class FragmentHost extends AppActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
