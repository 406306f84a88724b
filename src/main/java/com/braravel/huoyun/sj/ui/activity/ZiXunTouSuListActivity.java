/*
 * Shows consultation and complaint records in two pages of a ViewPager linked to a TabLayout. The
 * title bar's right view opens ChangJianWenTiActivity, and tv_zx or tv_ts opens
 * ZiXunTouSuNewActivity with type 0 or 1. Each of these entries uses the same result rule: code
 * 666 reloads the consultation fragment, and any other code, including a plain back press, reloads
 * the complaint fragment.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.ui.fragment.YiChangTouSuFragment;
import com.braravel.huoyun.sj.ui.fragment.ZiXunFanKuiFragment;

public final class ZiXunTouSuListActivity extends AppActivity {

    private AppCompatTextView tv_zx;
    private AppCompatTextView tv_ts;
    private TabLayout yyhy_tl;
    private NestedViewPager yyhy_viewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.zixuntousu_list_activity;
    }

    private ZiXunFanKuiFragment zxfk;
    private YiChangTouSuFragment ycts;

    @Override
    protected void initView() {
        tv_zx = findViewById(R.id.tv_zx);
        tv_ts = findViewById(R.id.tv_ts);
        // The callback uses zxfk and ycts, which are assigned further down in initView; this works
        // because a click can only arrive after initView has finished.
        getTitleBar().getRightView().setOnClickListener(v -> {
            startActivityForResult(new Intent(this, ChangJianWenTiActivity.class), (resultCode, data) -> {
                if(resultCode == 666){
                    zxfk.getData();
                }else{
                    ycts.getData();
                }
            });
        });
        yyhy_tl = findViewById(R.id.yyhy_tl);
        yyhy_viewpager = findViewById(R.id.yyhy_viewpager);

        // The order of adding sets the page index: consultation is page 0 and complaint is page 1.
        // The second argument becomes each tab's title through setupWithViewPager.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        zxfk = ZiXunFanKuiFragment.newInstance();
        mPagerAdapter.addFragment(zxfk,"咨询");
        ycts = YiChangTouSuFragment.newInstance();
        mPagerAdapter.addFragment(ycts,"投诉");
        yyhy_viewpager.setAdapter(mPagerAdapter);
        yyhy_tl.setupWithViewPager(yyhy_viewpager);
        setOnClickListener(tv_zx,tv_ts);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if(v == tv_zx){
            Intent intent = new Intent(this, ZiXunTouSuNewActivity.class);
            // Type 0 opens the new-entry screen for a consultation; tv_ts below passes 1 for a
            // complaint.
            intent.putExtra("type",0);
            startActivityForResult(intent, (resultCode, data) -> {
                if(resultCode == 666){
                    zxfk.getData();
                }else{
                    ycts.getData();
                }
            });
        }else if(v == tv_ts){
            Intent intent = new Intent(this, ZiXunTouSuNewActivity.class);
            intent.putExtra("type",1);
            startActivityForResult(intent, (resultCode, data) -> {
                if(resultCode == 666){
                    zxfk.getData();
                }else{
                    ycts.getData();
                }
            });
        }
    }

}
