/*
 * Shows two tabs, each hosting a fragment, in a view pager linked to a TabLayout. All setup
 * happens in initView, and initData does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.WoYuYueDeFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.YuYueWoDeFragment;

public final class SiJiYuYueHuoYuanActivity extends AppActivity {
    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the superclass setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yuyuehuoyuan_activity;
    }

    @Override
    protected void initView() {
        this.yyhy_tl=(TabLayout) findViewById(R.id.yyhy_tl);
        this.yyhy_viewpager=(NestedViewPager)findViewById(R.id.yyhy_viewpager);
        this.mPagerAdapter=new FragmentPagerAdapter<>(this);
        // Tab order follows the order in which fragments are added, and setupWithViewPager takes
        // each tab title from the adapter, so the first tab hosts WoYuYueDeFragment.
        this.mPagerAdapter.addFragment(WoYuYueDeFragment.newInstance(),"我预约的");
        this.mPagerAdapter.addFragment(YuYueWoDeFragment.newInstance(),"预约我的");
        this.yyhy_viewpager.setAdapter(this.mPagerAdapter);
        this.yyhy_tl.setupWithViewPager(this.yyhy_viewpager);
    }

    @Override
    protected void initData() {

    }
}
