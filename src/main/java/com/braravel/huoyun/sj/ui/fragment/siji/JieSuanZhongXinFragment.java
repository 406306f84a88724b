/*
 * Builds the settlement center: a tab strip bound to a pager of three settlement pages, created
 * with the arguments 1, 2 and 3 in tab order. After the pager is set up, initView looks up two
 * text views and keeps them in public fields.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;

/**
 * @Description: 结算中心
 */
public class JieSuanZhongXinFragment extends TitleBarFragment<MainActivity> {
    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * These fields are public so code outside this class can reach the two text views. They stay
     * null until initView has looked them up.
     */
    public AppCompatTextView jszx_djsje, jszx_yjsje;

    public static JieSuanZhongXinFragment newInstance() {
        return new JieSuanZhongXinFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jiesuanzhongxin_fragment;
    }

    @Override
    protected void initView() {
        yyhy_tl = findViewById(R.id.yyhy_tl);
        yyhy_viewpager = findViewById(R.id.yyhy_viewpager);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The pages come from the other JieSuanZhongXinFragment class, which is named in full
        // because the simple name here would mean this class itself.
        mPagerAdapter.addFragment(com.braravel.huoyun.sj.ui.fragment.JieSuanZhongXinFragment.newInstance(1), "待结算");
        mPagerAdapter.addFragment(com.braravel.huoyun.sj.ui.fragment.JieSuanZhongXinFragment.newInstance(2), "结算中");
        mPagerAdapter.addFragment(com.braravel.huoyun.sj.ui.fragment.JieSuanZhongXinFragment.newInstance(3), "已结算");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        yyhy_tl.setupWithViewPager(yyhy_viewpager);

        jszx_djsje = findViewById(R.id.jszx_djsje);
        jszx_yjsje = findViewById(R.id.jszx_yjsje);

    }


    @Override
    protected void initData() {
    }
}
