/*
 * Builds a settlement screen with a tab strip over a swipeable pager holding three
 * JieSuanZhongXinFragment pages, created with the arguments 1, 2 and 3. initView wires the pager
 * and tabs, then looks up two amount text views; initData does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.JieSuanZhongXinFragment;

@SuppressWarnings("deprecation")
public final class JieSuanZhongXinActivity extends AppActivity  {
    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    //待结算金额
    public AppCompatTextView jszx_djsje;
    //已结算金额
    public AppCompatTextView jszx_yjsje;

    @Override
    protected int getLayoutId() {
        return R.layout.jiesuanzhongxin_activity;
    }

    @Override
    protected void initView() {
        yyhy_tl=findViewById(R.id.yyhy_tl);
        yyhy_viewpager=findViewById(R.id.yyhy_viewpager);

        mPagerAdapter=new FragmentPagerAdapter<>(this);
        // Pages are added in tab order, so index 0 holds argument 1 and index 2 holds argument 3.
        mPagerAdapter.addFragment(JieSuanZhongXinFragment.newInstance(1),"待结算");
        mPagerAdapter.addFragment(JieSuanZhongXinFragment.newInstance(2),"结算中");
        mPagerAdapter.addFragment(JieSuanZhongXinFragment.newInstance(3),"已结算");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        // This runs after setAdapter because the tabs are built from the adapter's page titles.
        yyhy_tl.setupWithViewPager(yyhy_viewpager);


        // These views are only looked up here; they are public, so other code fills in their text.
        jszx_djsje=findViewById(R.id.jszx_djsje);
        jszx_yjsje=findViewById(R.id.jszx_yjsje);
    }

    @Override
    protected void initData() {
    }

}
