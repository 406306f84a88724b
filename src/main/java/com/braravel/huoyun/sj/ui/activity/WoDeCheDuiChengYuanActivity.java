/*
 * Shows a fleet's members in two tabs, drivers and vehicles, each a fragment built from the
 * groupId extra passed in by the caller. The title bar's right button opens the fleet leader's
 * freight-collection agreement in a browser screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.CDCYCheLiangFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.CDCYSiJiFragment;

/**
 *  车队成员 页面
 */
public final class WoDeCheDuiChengYuanActivity extends AppActivity {

    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.yuyuehuoyuan_activity;
    }

    @Override
    protected void initView() {
        setTitle("车队成员");
        setRightTitle("代收协议");
        // The agreement file path and the current access token are appended to the server host,
        // URL-encoded, and passed as the url parameter of the Google Docs embedded viewer.
        getTitleBar().getRightView().setOnClickListener(view -> {
            BrowserActivity.start(this,
                    "https://docs.google.com/gview?embedded=true&url=" +
                            Uri.encode(EasyConfig.getInstance().getServer().getHost() +
                            "freight/file/view/1276?preview=true&accessToken=" + AppApplication.token),
                    "车队长运费代收协议");
        });

        yyhy_tl = (TabLayout) findViewById(R.id.yyhy_tl);
        yyhy_viewpager = (NestedViewPager) findViewById(R.id.yyhy_viewpager);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The order of addFragment calls sets the tab order: drivers first, vehicles second.
        mPagerAdapter.addFragment(CDCYSiJiFragment.newInstance(
                getInt("groupId")), "司机");
        mPagerAdapter.addFragment(CDCYCheLiangFragment.newInstance(
                getInt("groupId")), "车辆");

        yyhy_viewpager.setAdapter(mPagerAdapter);
        /**
         *  TabLayout 绑定 ViewPage
         */
        yyhy_tl.setupWithViewPager(yyhy_viewpager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's status-bar setting for this screen only.
        return !super.isStatusBarEnabled();
    }

}
