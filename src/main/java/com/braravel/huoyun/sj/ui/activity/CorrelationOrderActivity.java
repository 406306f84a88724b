/*
 * Lets the user pick an order from five tabbed lists, each a CorrelationOrderListFragment filtered
 * by a status code. The chosen order number and id are handed back to the calling screen. Every
 * fragment gets this activity as its GetOrderNo callback. Either getOrder or orderNo sends result
 * code 200 with the order data and closes the screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.CorrelationOrderListFragment;

public class CorrelationOrderActivity extends AppActivity implements CorrelationOrderListFragment.GetOrderNo {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.correlationorder_activity;
    }

    @SingleClick
    @Override
    public void onClick(View view) {

    }

    /**
     * Public entry point with the same effect as the callback method orderNo.
     */
    public void getOrder(String orderNo, int orderId) {
            orderNo(orderNo,orderId);
    }

    /**
     * Returns the opposite of the base class setting, inverting whatever AppActivity enables by
     * default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tl_dingdan_tab);
        mViewPager = findViewById(R.id.vp_dingdan_pager);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Tab position and status code differ: position 2 (待审核) loads status "4" and position 3
        // (待确认) loads status "3".
        mPagerAdapter.addFragment(CorrelationOrderListFragment.newInstance("1",this), "待装货");
        mPagerAdapter.addFragment(CorrelationOrderListFragment.newInstance("2",this), "运输中");
        mPagerAdapter.addFragment(CorrelationOrderListFragment.newInstance("4",this), "待审核");
        mPagerAdapter.addFragment(CorrelationOrderListFragment.newInstance("3",this), "待确认");
        mPagerAdapter.addFragment(CorrelationOrderListFragment.newInstance("5",this), "已签收");
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
    /**
     * 跳转到指定的页面
     */
    public void setPage(int position) {

        // position is a tab index from 0 to 4 in the order the tabs were added in initView, not a
        // status code.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void orderNo(String orderNo,int orderId) {
       try {
           // 把选中的订单返回给调用方
           Intent intent = new Intent(this, ZiXunTouSuNewActivity.class);
           intent.putExtra("orderNo", orderNo);
           intent.putExtra("orderId", orderId);

           // Code 200 with the orderNo and orderId extras is delivered to the screen that started
           // this one for a result.
           setResult(200, intent);
           finish();
       }catch (Exception e){

       }
    }
}
