/*
 * Holds the shipper order screen: a tab strip bound to a pager of seven DingDanHuoZhuListFragment
 * pages, each built with its own order-state filter. The tab titles are the titles given to
 * addFragment, in the order the pages were added.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;

public final class DingDanHuoZhuFragment extends TitleBarFragment<MainActivity> {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    public static DingDanHuoZhuFragment newInstance() {
        return new DingDanHuoZhuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dingdan_huozhu_fragment;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tl_dingdan_tab);
        mViewPager = findViewById(R.id.vp_dingdan_pager);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The first tab passes null as its filter.
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance(), "全部");
        // Filter strings are handed to each list unchanged; "3,4" and "5,6,7" carry several state
        // codes in one comma-separated value.
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("0"), "待接单");
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("1"), "待装货");
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("2"), "运输中");
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("3,4"), "待审核");
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("5,6,7"), "已签收");
        mPagerAdapter.addFragment(DingDanHuoZhuListFragment.newInstance("-1"), "已取消");
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    /**
     * The index follows the order the tabs were added, so 0 is 全部 and 6 is 已取消; setupWithViewPager
     * keeps the selected tab in step.
     */
    public void setPage(int page) {
        mViewPager.setCurrentItem(page);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }
}
