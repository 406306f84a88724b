/*
 * Shows a two-tab pager of JoinDriverFragment pages, created with the arguments 1 and 2, under a
 * search box. Each text change copies the box's content into the static transportationName and
 * then asks the pager adapter to refresh. The query is therefore held by the class rather than by
 * an instance. initData and onClick do nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.JoinDriverFragment;

@SuppressWarnings("deprecation")
public class JoinDriverActivity extends AppActivity {
    /**
     * It is static and starts empty, so it keeps the last typed text across instances until the
     * next edit.
     */
    public static String transportationName="";
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private ClearEditText search;

    @Override
    protected int getLayoutId() {
        return R.layout.joindriver_activity;
    }

    @Override
    protected void initView() {
        yyhy_tl=findViewById(R.id.yyhy_tl);
        yyhy_viewpager=findViewById(R.id.yyhy_viewpager);
        search=findViewById(R.id.search);


        mPagerAdapter=new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(JoinDriverFragment.newInstance(1),"运输公司");
        mPagerAdapter.addFragment(JoinDriverFragment.newInstance(2),"调度组");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        yyhy_tl.setupWithViewPager(yyhy_viewpager);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is set on every keystroke, before the refresh call below. Clearing the box
                // sets it to an empty string, never null.
                transportationName=s.toString();
                mPagerAdapter.notifyDataSetChanged();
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
