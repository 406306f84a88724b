/*
 * Shows the driver's cargo-search history as a paged, filterable list and lets the driver open a
 * record or phone its contact. Filters for origin, destination, goods category and vehicle
 * length/type are kept in fields; every filter change resets pageNumber to 1 and calls
 * getListData, which sends all current filters in a ZhaoHuoJiLuApi post. getData must run before
 * getListData because it rebuilds the vehicle lists whose entries at cc_index and cx_index supply
 * the request values. Refresh and load-more share one callback that either replaces or appends to
 * mData, depending on whether the layout is loading more.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ZhaoHuoJiLuApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.HomeSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the refresh layout, the record list and both vehicle-choice
 * grids, so the callbacks tell the source apart by comparing view or RecyclerView identity.
 */
public final class ZhaoHuoJiLuActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private HomeSijiListAdapter mAdapter;
    private AppCompatTextView txt_nodata;
    private LinearLayout ll_zhjl_cfd, ll_zhjl_mdd, ll_zhjl_cxcc, ll_zhjl_hwlx;
    private AppCompatTextView tv_zhjl_cfd, tv_zhjl_mdd, tv_zhjl_cxcc, tv_zhjl_hwlx;
    /**
     * Names are passed back into the address dialog to preselect the previous choice; the origin
     * and destination lists only show the area name.
     */
    private String cfd_pro = "", cfd_city = "", cfd_area = "", mdd_pro = "", mdd_city = "", mdd_area = "";
    /**
     * Only the area codes are sent to the server, so a province-level or city-level choice has no
     * effect unless the dialog also returns an area code.
     */
    private String cfd_proCode = "", cfd_cityCode = "", cfd_areaCode = "",
            mdd_proCode = "", mdd_cityCode = "", mdd_areaCode = "";
    private BDTools bdt;
    /**
     * Index 0 of each vehicle list is always the "不限" entry added by getData, so index 0 means no
     * vehicle filter.
     */
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    CXCCListAdapter ccAdapter, cxAdapter;
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    View dialogView, dialogViewDjlx;
    BaseDialog md, mdDjlx;
    private WrapRecyclerView cxcc_cx_wrv, cxcc_cc_wrv;
    private AppCompatTextView tv1, tv2, tv3, tv4, tv5;
    private AppCompatTextView cxcc_queding;
    /**
     * Committed selections, read by getListData and by the confirm button to build the filter
     * label.
     */
    private int cc_index = 0, cx_index = 0;
    /**
     * Selections made inside the vehicle dialog, copied into cc_index and cx_index only when the
     * confirm button is pressed, so cancelling keeps the previous filter.
     */
    private int cc_index_pending = 0, cx_index_pending = 0;
    /**
     * pageNumber is 1-based and is raised before a load-more request and lowered again if that
     * request fails; allCount holds the server's total so the list can tell when the last page is
     * reached.
     */
    private int pageNumber = 1, pageSize = 15, allCount = 0;
    private String pricingMethod = "";
    private List<ResultClassBean.Result.Content> msgData = new ArrayList<>();
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("您还没有找货记录信息！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Automatic loading near the end is turned off, so more pages load only when the user
        // pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new HomeSijiListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);


        ll_zhjl_cfd = findViewById(R.id.ll_zhjl_cfd);
        tv_zhjl_cfd = findViewById(R.id.tv_zhjl_cfd);
        ll_zhjl_mdd = findViewById(R.id.ll_zhjl_mdd);
        tv_zhjl_mdd = findViewById(R.id.tv_zhjl_mdd);
        ll_zhjl_hwlx = findViewById(R.id.ll_zhjl_hwlx);
        tv_zhjl_hwlx = findViewById(R.id.tv_zhjl_hwlx);
        ll_zhjl_cxcc = findViewById(R.id.ll_zhjl_cxcc);
        tv_zhjl_cxcc = findViewById(R.id.tv_zhjl_cxcc);


        //车型车长
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(view -> {
            md.dismiss();
        });
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);

        // Both grids show four choices per row, and clicking a choice reaches onChildClick through
        // the R.id.txt child listener.
        GridLayoutManager chechangLayoutManager = new GridLayoutManager(this, 4);
        chechangLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(chechangLayoutManager);
        ccAdapter = new CXCCListAdapter(this);
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);

        GridLayoutManager chexingLayoutManager = new GridLayoutManager(this, 4);
        chexingLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(chexingLayoutManager);
        cxAdapter = new CXCCListAdapter(this);
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);


        //定价类型
        dialogViewDjlx = getLayoutInflater().inflate(R.layout.dialog_wu_ge_btn, null);
        tv1 = dialogViewDjlx.findViewById(R.id.btn1);
        tv1.setText("选择定价类型");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv1.setTextSize(12);
        tv2 = dialogViewDjlx.findViewById(R.id.btn2);
        tv2.setText("全部");
        tv3 = dialogViewDjlx.findViewById(R.id.btn3);
        tv3.setText("定价");
        tv4 = dialogViewDjlx.findViewById(R.id.btn4);
        tv4.setText("竞价");
        tv5 = dialogViewDjlx.findViewById(R.id.btn5);
        tv5.setText("取消");
        tv5.setOnClickListener(view -> {
            mdDjlx.dismiss();
        });

        bdt = new BDTools(this, tv_zhjl_hwlx, 300, "请选择货物分类");
        // Picking a goods category restarts at page 1 and reloads through getData, which rebuilds
        // the vehicle lists before fetching.
        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });

        setOnClickListener(ll_zhjl_cfd, ll_zhjl_mdd, ll_zhjl_hwlx, ll_zhjl_cxcc,
                cxcc_queding, tv2, tv3, tv4);
    }

    @Override
    protected void initData() {
        // A "不限" entry with a null value sits first in the goods list so the user can clear the
        // category filter.
        ResultListBean.Result n = new ResultListBean.Result();
        n.setDescription("不限");
        n.setValue(null);
        List<ResultListBean.Result> hwData = new ArrayList<>();
        hwData.add(n);
        hwData.addAll(BaseData.hwfl_data);
        bdt.setDdlData(hwData);
        getData();
    }

    @Override
    public void onClick(View view) {
        if (view == ll_zhjl_cfd) {
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(cfd_pro)
                    .setCity(cfd_city)
                    .setListener((dialog, pro, city, area, pc, cc, ac) -> {
                        cfd_pro = pro;
                        cfd_city = city;
                        cfd_area = area;
                        cfd_proCode = pc;
                        cfd_cityCode = cc;
                        cfd_areaCode = ac;
                        tv_zhjl_cfd.setText(area);
                        pageNumber = 1;
                        getListData();
                    })
                    .show();
            return;
        }
        if (view == ll_zhjl_mdd) {
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(mdd_pro)
                    .setCity(mdd_city)
                    .setListener((dialog, pro, city, area, pc, cc, ac) -> {
                        mdd_pro = pro;
                        mdd_city = city;
                        mdd_area = area;
                        mdd_proCode = pc;
                        mdd_cityCode = cc;
                        mdd_areaCode = ac;
                        tv_zhjl_mdd.setText(area);
                        pageNumber = 1;
                        getListData();
                    })
                    .show();
            return;
        }
        if (view == ll_zhjl_hwlx) {
            // If the list only holds the "不限" entry, meaning the shared goods data was empty
            // during initData, the categories are appended now before the dropdown opens.
            if (bdt.getDdlData().size() == 1) {
                bdt.getDdlData().addAll(BaseData.hwfl_data);
            }
            bdt.show();
            return;
        }
        if (view == ll_zhjl_cxcc) {
            // The dialog is built and shown on the first tap, and later taps reuse it, so
            // dialogView keeps its earlier grid state.
            if (md == null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else
                md.show();
            return;
        }
        // Commits the pending grid choices, labels the filter bar and reloads from page 1; when
        // both choices are "不限" the label goes back to "车型车长", and otherwise it reads as
        // length/type.
        if (view == cxcc_queding) {
            md.dismiss();
            cc_index = cc_index_pending;
            cx_index = cx_index_pending;
            String ccName = ccAdapter.getItem(cc_index).getDescription();
            String cxName = cxAdapter.getItem(cx_index).getDescription();
            if (ccName.equals("不限") && cxName.equals("不限")) {
                tv_zhjl_cxcc.setText("车型车长");
            } else {
                tv_zhjl_cxcc.setText(ccName + "/" + cxName);
            }
            pageNumber = 1;
            getListData();
        }
        // Each pricing choice sets pricingMethod ("" for all, "1" fixed price, "2" bidding) and
        // restarts at page 1.
        if (view == tv2) {
            mdDjlx.dismiss();
            pageNumber = 1;
            pricingMethod = "";
            getListData();
            return;
        }
        if (view == tv3) {
            mdDjlx.dismiss();
            pricingMethod = "1";
            pageNumber = 1;
            getListData();
            return;
        }
        if (view == tv4) {
            mdDjlx.dismiss();
            pricingMethod = "2";
            pageNumber = 1;
            getListData();
            return;
        }

        if (view == cxcc_queding) {
            md.dismiss();
            String ccName = ccAdapter.getItem(cc_index).getDescription();
            String cxName = cxAdapter.getItem(cx_index).getDescription();
            if (ccName.equals("不限") && cxName.equals("不限")) {
                tv_zhjl_cxcc.setText("车型车长");
            } else {
                tv_zhjl_cxcc.setText(ccName + "/" + cxName);
            }
            getListData();
        }
    }

    /**
     * Builds the search request from the current filter fields and page; a missing or empty token
     * is sent as the text "null". The vehicle values are read from dataCheChang and dataCheXing at
     * the committed indices, so those lists must already be filled by getData.
     */
    private void getListData() {
        EasyHttp.post(this)
                .api(new ZhaoHuoJiLuApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode)
                        .setendAreaCode(mdd_areaCode)
                        .setvehicleLength(dataCheChang.get(cc_index).getValue())
                        .setvehicleType(dataCheXing.get(cx_index).getValue())
                        .setgoodType(bdt.getSelectValue().getValue())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid handles the result, the callback returns at once and
                        // skips the list update.
                        if (OnTokenInvalid.doIt(ZhaoHuoJiLuActivity.this, result)) return;
                        if (result.getCode() == 200) {
                            allCount = result.getResult().getTotalElements();
                            // A refresh or a new filter replaces the list, while a load-more
                            // appends; the loading flag is still set at this point because
                            // finishLoadMore runs only at the end.
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // After a load-more, the last page is reached once the shown items
                            // cover the server total; for example, with 32 in total, the third
                            // page of 15 brings the count to 32 and turns off further loading.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the pageNumber++ from onLoadMore so the next pull asks for the
                        // same page again.
                        if (mRefreshLayout.isLoading()) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Rebuilds both vehicle lists from the shared BaseData each time, with one shared "不限" entry
     * at index 0, and pushes them to the grid adapters before any request is made.
     */
    private void getData() {
        ResultListBean.Result n = new ResultListBean.Result();
        n.setDescription("不限");
        n.setValue(null);
        dataCheXing.clear();
        dataCheXing.add(n);
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);
        dataCheChang.clear();
        dataCheChang.add(n);
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);

        // Without the user info, no request is sent, and the refresh state is closed and the page
        // counter rolled back as in a failed request.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            if (mRefreshLayout.isLoading()) {
                pageNumber--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        getListData();
    }

    /**
     * Shows the empty-state text in place of the list when the adapter has no items.
     */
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
    protected int getLayoutId() {
        return R.layout.zhaohuojilu_activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down starts again from page 1, and the success callback then clears mData because
        // load-more is not active.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, and both failure paths lower it again.
        pageNumber++;
        getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, HuoYuanXiangQingSiJiActivity.class);
        // Passes the whole record and its good id to the detail screen; a result code of 666 from
        // that screen reloads through getData.
        intent.putExtra("data", mData.get(position));
        intent.putExtra("id", mData.get(position).getGoodId());
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 666) getData();
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Grid taps only move the highlighted position and the pending index; the filter takes
        // effect when the confirm button is pressed.
        if (recyclerView == cxcc_cc_wrv || recyclerView == cxcc_cx_wrv) {
            if (recyclerView == cxcc_cc_wrv) {
                cc_index_pending = position;
            } else {
                cx_index_pending = position;
            }

            (recyclerView == cxcc_cc_wrv ? ccAdapter : cxAdapter)
                    .setCheckedPosition(position);
        }
        if (recyclerView == mRecyclerView) {
            if (childView.getId() == R.id.img_call) {
                try {
                    String text;
                    String mobile;
                    // A business value of "1" takes the name and phone from the platform info, and
                    // any other value takes them from the cargo owner info.
                    if (mData.get(position).getBusiness().equals("1")) {
                        text = mData.get(position).getPlatformInfoVo().getCompanyName();
                        mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                    } else {
                        text = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                        mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                    }
                    // The confirm dialog shows the name as its title and the number as its
                    // message, and dials only after the user presses "拨打".
                    new MessageDialog.Builder(this)
                            .setTitle(text)
                            .setMessage(mobile)
                            .setConfirm("拨打")
                            .setCancel("取消")
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    ToolUtils.callPhone(mobile, ZhaoHuoJiLuActivity.this);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (Exception e) {

                }
            }
        }
    }
}
