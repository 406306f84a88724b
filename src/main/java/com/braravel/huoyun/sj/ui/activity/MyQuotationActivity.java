/*
 * Hosts two tabs of MyQuationFragment in a pager, created with the arguments "0" and "1".
 * setupWithViewPager builds the tabs from the adapter, so each tab takes the title given in the
 * matching addFragment call.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.MyQuationFragment;

/**
 * 我的报价
 */
public class MyQuotationActivity extends AppActivity {

    private TabLayout wdbj_tl;
    private NestedViewPager wdbj_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.myquotation_activity;
    }

    @Override
    protected void initView() {
        wdbj_tl = findViewById(R.id.wdbj_tl);
        wdbj_viewpager = findViewById(R.id.wdbj_viewpager);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The order of these addFragment calls fixes the tab order.
        mPagerAdapter.addFragment(MyQuationFragment.newInstance("0"), "待委托");
        mPagerAdapter.addFragment(MyQuationFragment.newInstance("1"), "过往抢单");
        wdbj_viewpager.setAdapter(mPagerAdapter);

        wdbj_tl.setupWithViewPager(wdbj_viewpager);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {

    }
}
