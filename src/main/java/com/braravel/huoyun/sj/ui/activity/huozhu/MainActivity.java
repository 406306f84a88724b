/*
 * Hosts five fragment pages in a ViewPager driven by a bottom navigation bar: HomeHuoZhu,
 * OrderHuoZhu, DingDanHuoZhu, JieSuanHuoZhu and MeHuoZhu at positions 0 to 4. start() passes the
 * wanted fragment class as the "index" extra, and onNewIntent turns it into a pager position
 * through the adapter. setPage and onNavigationItemSelected keep the pager and the bar on the same
 * position in both directions. initData builds the pages, applies the start intent, then requests
 * base data if any cached BaseData entry is missing. Back must be pressed twice to send the task
 * to the background and finish all activities.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.FragmentPagerAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.DoubleClickHelper;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.fragment.huozhu.DingDanHuoZhuFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.HomeHuoZhuFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.JieSuanHuoZhuFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.MeHuoZhuFragment;
import com.braravel.huoyun.sj.ui.fragment.huozhu.OrderHuoZhuFragment;

public final class MainActivity extends AppActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /** ViewPager */
    private ViewPager mViewPager;
    /** 底部导航栏 */
    private BottomNavigationView mBottomNavigationView;
    /** 条目适配器 */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * Opens on the home page, which sits at pager position 0.
     */
    public static void start(Context context) {
        start(context, HomeHuoZhuFragment.class);
    }

    public static void start(Context context, Class<? extends AppFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", fragmentClass);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws when startActivity is called.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.main_huozhu_activity;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_home_pager);
        mBottomNavigationView = findViewById(R.id.bv_home_navigation);
        mBottomNavigationView.setItemTextColor(getResources().getColorStateList(R.color.common_color_selector));
        // A null tint list keeps the icons' own drawable colors instead of tinting them by
        // selection state.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // 屏蔽导航按钮的长按事件
        Menu menu = mBottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Returning true consumes the long press, so nothing else reacts to it.
            mBottomNavigationView.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(v -> true);
        }



    }

    /**
     * Public reference to the fragment instance placed at pager position 2.
     */
    public   DingDanHuoZhuFragment ddhzf ;
    @Override

    protected void initData() {
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(HomeHuoZhuFragment.newInstance());
        mPagerAdapter.addFragment(OrderHuoZhuFragment.newInstance());
        ddhzf=DingDanHuoZhuFragment.newInstance();
        mPagerAdapter.addFragment(ddhzf);
        mPagerAdapter.addFragment(JieSuanHuoZhuFragment.newInstance());
        mPagerAdapter.addFragment(MeHuoZhuFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);

        // Must follow setAdapter, since onNewIntent looks up the page index through mPagerAdapter.
        onNewIntent(getIntent());
        // Base data is reloaded through ToolUtils.jichushuju when info, token or jichu_data is
        // null or any of the cached option lists is empty.
        if (BaseData.info==null ||
                BaseData.token==null ||

                BaseData.jichu_data==null||
                BaseData.hwfl_data.size()==0 ||
                BaseData.hwfl_data.size()==0 ||
                BaseData.chechang_data.size()==0||
                BaseData.chexing_data.size()==0||


                BaseData.yclx_data.size()==0 ||
                BaseData.jsfs_data.size()==0 ||
                BaseData.zxfs_data.size()==0 ||

                BaseData.cllx_data.size()==0||

                BaseData.cpys_data.size()==0||
                BaseData.clnylx_data.size()==0
        ){
            ToolUtils.jichushuju(this);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 根据传入的 Fragment 类型切换到对应页面
        int fragmentIndex = mPagerAdapter.getFragmentIndex((Class) getSerializable("index"));
        // getFragmentIndex gives -1 for a class that is not one of the five pages, and the current
        // page is then kept.
        if (fragmentIndex == -1) {
            return;
        }
        setPage(fragmentIndex);
    }

    public void setPage(int i) {
        mViewPager.setCurrentItem(i);
        // Positions 0 to 4 select the matching bottom item; any other value only moves the pager.
        switch (i) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_order1);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.home_order);
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.home_jiesuan);
                break;
            case 4:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == R.id.menu_home) {
            mViewPager.setCurrentItem(0);
            return true;
        } else if (menuId == R.id.home_order1) {
            mViewPager.setCurrentItem(1);
            return true;
        } else if (menuId == R.id.home_order) {
            mViewPager.setCurrentItem(2);
            return true;
        } else if (menuId == R.id.home_jiesuan) {
            mViewPager.setCurrentItem(3);
            return true;
        } else if (menuId == R.id.home_me) {
            mViewPager.setCurrentItem(4);
            return true;
        }
        // Returning false for an unknown menu id leaves the bottom selection unchanged.
        return false;
    }

    @Override
    public void onBackPressed() {
        // A single press only shows the exit hint; the exit runs once DoubleClickHelper reports a
        // second press.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // 移动到后台
        moveTaskToBack(false);
        // The 300 ms delay lets the task move to the background before every activity is finished.
        postDelayed(() -> {
            // 销毁掉所有的界面
            ActivityManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops the adapter and listener, so they no longer point
        // at this activity.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
    }
}
