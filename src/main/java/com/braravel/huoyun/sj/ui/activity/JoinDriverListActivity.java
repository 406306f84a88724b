/*
 * Shows a two-tab pager of JoinDriverListFragment pages, created with the arguments 1 and 2, under
 * a search box. It opens JoinDriverActivity when the title bar's right action is clicked. Unlike
 * JoinDriverActivity, its text watcher has empty callbacks, so typing in the box changes no state.
 * initData and onClick are empty.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.JoinDriverListFragment;

@SuppressWarnings("deprecation")
public class JoinDriverListActivity extends AppActivity implements OnTitleBarListener {
    /**
     * This is a separate field from JoinDriverActivity.transportationName. Nothing in this class
     * writes to it, so it stays empty unless other code sets it.
     */
    public static String transportationName="";
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private ClearEditText search;

    @Override
    public void onRightClick(View v) {
        startActivity(JoinDriverActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.joindriverlist_activity;
    }

    @Override
    protected void initView() {
        yyhy_tl=findViewById(R.id.yyhy_tl);
        yyhy_viewpager=findViewById(R.id.yyhy_viewpager);
        search=findViewById(R.id.search);
        mPagerAdapter=new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(JoinDriverListFragment.newInstance(1),"运输公司");
        mPagerAdapter.addFragment(JoinDriverListFragment.newInstance(2),"调度组");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        // The tabs take their titles from the adapter, so the adapter must be set on the pager
        // first.
        yyhy_tl.setupWithViewPager(yyhy_viewpager);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }
}
