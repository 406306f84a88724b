/*
 * Invoice screen that shows a pull-to-refresh list and collects a start place, an end place and a
 * settlement method for the invoice. initView finds the views, wires the list and the click
 * targets, and builds the settlement menu's content once. onClick opens the matching picker, and
 * each address picker writes its result into the cfd_ or mdd_ fields, which are passed back in the
 * next time that picker opens. Refresh and load-more fill the list from analogData after a
 * one-second delay, and setNoData swaps between the list and an empty-state message. The next
 * button moves on to KaiJuFaPiaoActivity, and the title bar's right action opens
 * KaiPiaoJiLuListActivity.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.adapter.KaiPiaoListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class KaiPiaoListActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    private KaiPiaoListAdapter mAdapter;

    //查看开票信息
    private AppCompatTextView kfp_check_info;
    //下一步
    private SubmitButton fkp_next_commit;

    private LinearLayout fapiao_chufadi;
    private AppCompatTextView fapiao_chufadi_txt;
    private LinearLayout fapiao_mudidi;
    private AppCompatTextView fapiao_mudidi_txt;
    private LinearLayout fapiao_jsfs;
    private AppCompatTextView fapiao_jsfs_txt;

    /**
     * Names returned by the "选择出发地" address dialog. They start empty and are passed back to that
     * dialog as its starting province and city, so reopening it begins at the last pick.
     */
    private String                 cfd_pro             ="";
    private String                  cfd_city            ="";
    private String                 cfd_area          ="";

    /**
     * Names returned by the "选择目的地" dialog, fed back into that dialog the same way as the cfd_
     * names.
     */
    private String                  mdd_pro             ="";
    private String                  mdd_city            ="";
    private String                 mdd_area          ="";

    /**
     * Region codes delivered alongside the names by the same address-dialog callbacks.
     */
    private String                  cfd_proCode             ="";
    private String                  cfd_cityCode            ="";
    private String                 cfd_areaCode            ="";

    private String                  mdd_proCode             ="";
    private String                  mdd_cityCode            ="";
    private String                 mdd_areaCode            ="";

    /**
     * The settlement menu is built on the first tap of fapiao_jsfs and kept here for later taps.
     * dialogView is inflated only once in initView.
     */
    BaseDialog           md;
    View                      dialogView;
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    private AppCompatTextView tv4;
    private AppCompatTextView tv5;

    @DebugLog
    public static void start(Context context) {
        context.startActivity(new Intent(context,KaiPiaoListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kaipiao_activity;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        setTitle("发票");
        txt_nodata.setText("您暂时没有可以开具的发票哦！");
        // Puts the empty-list image on the no-data text at 172 by 108. The boolean flags choose
        // which side of the text gets the drawable.
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);

        kfp_check_info = findViewById(R.id.kfp_check_info);

        fkp_next_commit = findViewById(R.id.kfp_next_commit);

        fapiao_chufadi = findViewById(R.id.fapiao_chufadi);
        fapiao_chufadi_txt = findViewById(R.id.fapiao_chufadi_txt);

        fapiao_mudidi = findViewById(R.id.fapiao_mudidi);
        fapiao_mudidi_txt = findViewById(R.id.fapiao_mudidi_txt);

        fapiao_jsfs = findViewById(R.id.fapiao_jsfs);
        fapiao_jsfs_txt = findViewById(R.id.fapiao_jsfs_txt);

        mAdapter = new KaiPiaoListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(fapiao_chufadi,fapiao_mudidi,fapiao_jsfs,fkp_next_commit);

        // Inflated with no parent because it only becomes visible as the content of the settlement
        // menu dialog.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_wu_ge_btn, null);

        // The first button is shown gray at size 12 and acts as the menu's heading rather than an
        // option.
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("选择结算方式");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv1.setTextSize(12);
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("到付");

        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("月结");

        tv4 = dialogView.findViewById(R.id.btn4);
        tv4.setText("回单付");

        tv5 = dialogView.findViewById(R.id.btn5);
        tv5.setText("现付");

        // btn5 is looked up again here and ends with the text "取消". Its listener closes md, which
        // is already assigned by the time the button can be seen inside that dialog.
        tv5 = dialogView.findViewById(R.id.btn5);
        tv5.setText("取消");
        tv5.setOnClickListener(view -> md.dismiss());

    }

    @Override
    public void onRightClick(View view) {
        startActivity(KaiPiaoJiLuListActivity.class);
    }

    @Override
    protected void initData() {
        // No items are loaded at start, so the empty-state message shows until the first refresh
        // or load-more adds data.
        setNoData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == fkp_next_commit){
            // Shows the success state for one second before leaving. Reset runs in the same
            // delayed task, so the button is back to normal when the user returns.
            fkp_next_commit.showSucceed();
            postDelayed(() -> {
                startActivity(KaiJuFaPiaoActivity.class);
                fkp_next_commit.reset();
            }, 1000);
        } else if(view == fapiao_chufadi){
            // Opens on the previous start-place choice. The callback stores every name and code,
            // but only the area name is written to the row's text.
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(cfd_pro)
                    .setCity(cfd_city)
                    .setListener((dialog, province, city, area, pCode, cCode, aCode) -> {
                        cfd_pro             =province;
                        cfd_city            =city;
                        cfd_area          =area;

                        cfd_proCode=pCode;
                        cfd_cityCode=cCode;
                        cfd_areaCode=aCode;

                        fapiao_chufadi_txt.setText(area);
                    })
                    .show();
        } else if(view == fapiao_mudidi){
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(mdd_pro)
                    .setCity(mdd_city)
                    .setListener((dialog, province, city, area, pCode, cCode, aCode) -> {
                        mdd_pro             =province;
                        mdd_city            =city;
                        mdd_area          =area;

                        mdd_proCode=pCode;
                        mdd_cityCode=cCode;
                        mdd_areaCode=aCode;

                        fapiao_mudidi_txt.setText(area);
                    })
                    .show();
        }else if(view == fapiao_jsfs){
            // Builds the menu only once and reuses it afterwards. This keeps the single dialogView
            // attached to one dialog instead of handing it to a new dialog on every tap.
            if(md ==null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();

            }else{
                md.show();
            }
        }

    }

    /**
     * Builds five numbered strings starting at the adapter's current item count. The strings go
     * into a local list and not the adapter, so the loop bound stays fixed; for example, a count
     * of 10 gives entries 10 through 14.
     */
    private List<String> analogData() {
        List<String> data = new ArrayList<>();
        for (int i = mAdapter.getItemCount(); i < mAdapter.getItemCount() + 5; i++) {
            data.add("我是第" + i + "条目");
        }

        return data;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After one second, clears the adapter before calling analogData, so numbering restarts at
        // 0 and the list holds five items. setNoData runs after the data is replaced so the empty
        // view reflects the new contents.
        postDelayed(() -> {
            mAdapter.clearData();
            mAdapter.setData(analogData());
            mRefreshLayout.finishRefresh();

            setNoData();
        }, 1000);
    }

    private void setNoData() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        postDelayed(() -> {
            mAdapter.addData(analogData());

            mRefreshLayout.finishLoadMore();

            // Each load appends five items, so after a refresh leaves five, the fifth load-more
            // reaches 30. That marks the last page and tells the refresh layout to stop offering
            // more.
            mAdapter.setLastPage(mAdapter.getItemCount() >= 30);
            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
        }, 1000);
    }
}
