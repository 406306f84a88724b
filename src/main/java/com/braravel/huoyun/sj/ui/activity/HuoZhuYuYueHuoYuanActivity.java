/*
 * Hosts two swipeable tabs of booked freight sources: the bookings the user made and the bookings
 * made with the user. A pager adapter holds the two fragments in tab order, and a TabLayout is
 * linked to that pager. There is no data to load in this screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.WoYuYueDeFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.YuYueWoDeFragment;

/**
 *  货主预约货源
 */
public final class HuoZhuYuYueHuoYuanActivity extends AppActivity {

    private TabLayout yyhy_tl ;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.yuyuehuoyuan_activity;
    }

    @Override
    protected void initView() {

        yyhy_tl = findViewById(R.id.yyhy_tl);
        yyhy_viewpager = findViewById(R.id.yyhy_viewpager);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Tab order follows the order of addFragment calls: index 0 is the user's own bookings,
        // index 1 is bookings made with the user.
        mPagerAdapter.addFragment(WoYuYueDeFragment.newInstance(), "我预约的");
        mPagerAdapter.addFragment(YuYueWoDeFragment.newInstance(), "预约我的");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter must be
        // attached on the line before.
        yyhy_tl.setupWithViewPager(yyhy_viewpager);

    }

    @Override
    protected void initData() {

    }
}
