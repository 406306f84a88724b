/*
 * Hosts the driver's order center as a tab strip over a pager, with each page a
 * DingDanSiJiListFragment filtered by one order-state string. initView builds the adapter and
 * binds the tabs to the pager. setPage and SelectTab use the pager and tab fields, so they only
 * work after initView has run. onResume asks the adapter to redraw its pages each time the screen
 * comes back.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;

/**
 * @Description: 订单中心
 */
public final class DingDanSiJiFragment extends TitleBarFragment<MainActivity> {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;


    public static DingDanSiJiFragment newInstance() {
        return new DingDanSiJiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dingdan_huozhu_fragment;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tl_dingdan_tab);
        mViewPager = findViewById(R.id.vp_dingdan_pager);
        // Tab order follows the order of the addFragment calls, not the state codes. The first tab
        // passes no filter, and index 4 filters "4" while index 5 filters "3".
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance(), "全部");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("0"), "待接单");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("1"), "待装货");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("2"), "运输中");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("4"), "待审核");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("3"), "待确认");
        // This page passes three codes in one comma-separated string instead of a single state.
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("5,6,7"), "已签收");
        mPagerAdapter.addFragment(DingDanSiJiListFragment.newInstance("-1"), "已取消");
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    @SingleClick
    public void onClick(View view) {

    }

    /**
     * page is a zero-based pager index in addFragment order, so 3 shows the tab built with filter
     * "2".
     */
    public void setPage(int page) {
        mViewPager.setCurrentItem(page);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initView has created it, and then the redraw is skipped.
        if (mPagerAdapter != null)
            mPagerAdapter.notifyDataSetChanged();
    }

    public void SelectTab() {
        // Always selects the third tab, the one built with filter "1".
        mTabLayout.selectTab(mTabLayout.getTabAt(2));
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

}
