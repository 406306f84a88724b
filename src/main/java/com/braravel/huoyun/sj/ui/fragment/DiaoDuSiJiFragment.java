/*
 * Shows a paged, filterable list of transport orders and opens the matching detail screen when an
 * order is tapped. The filters are a begin and end area from address dialogs, a vehicle length and
 * type picked in a bottom grid dialog, and a goods category from bdt. Every filter change, refresh
 * or returned result goes through getListData, which restarts at page 1 unless a load-more is
 * running. A load-more instead appends the next page. The applied grid indices cc_index and
 * cx_index index into dataCheChang and dataCheXing, which getData rebuilds with a leading "不限"
 * entry before each load.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetTransportOrderInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DingDanSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the listener for refresh and load-more, row taps, and child taps in three
 * adapters: the order list and both grids of the vehicle dialog.
 */
public final class DiaoDuSiJiFragment extends TitleBarFragment<MainActivity>
        implements OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {


    public static DiaoDuSiJiFragment newInstance() {
        return new DiaoDuSiJiFragment();
    }

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private DingDanSijiListAdapter mAdapter;
    private AppCompatTextView txt_nodata;
    // 出发地
    private LinearLayout ll_dd_cfd;
    private AppCompatTextView tv_dd_cfd;
    /**
     * Province and city names are kept only to preselect the address dialog when it is reopened.
     * The area name is shown in tv_dd_cfd.
     */
    private String cfd_pro = "";
    private String cfd_city = "";
    private String cfd_area = "";
    // 目的地
    private LinearLayout ll_dd_mdd;
    private AppCompatTextView tv_dd_mdd;
    private String mdd_pro = "";
    private String mdd_city = "";
    private String mdd_area = "";
    // 货物类型
    private LinearLayout ll_dd_hwlx;
    private AppCompatTextView tv_dd_hwlx;

    // 车型车长
    private LinearLayout ll_dd_cxcc;
    private AppCompatTextView tv_dd_cxcc;

    /**
     * Of these six codes, only the two area codes are sent in the request, as beginAreaCode and
     * endAreaCode. An empty string means no area has been chosen yet.
     */
    private String cfd_proCode = "";
    private String cfd_cityCode = "";
    private String cfd_areaCode = "";
    private String mdd_proCode = "";
    private String mdd_cityCode = "";
    private String mdd_areaCode = "";

    // 车型车长
    BaseDialog md;
    /**
     * Holds the vehicle grid dialog. It is created on first use and reused afterwards, because
     * dialogView is inflated only once.
     */
    BaseDialog mdDjlx;
    View dialogView;
    private WrapRecyclerView cxcc_cc_wrv;
    CXCCListAdapter ccAdapter;
    private WrapRecyclerView cxcc_cx_wrv;
    CXCCListAdapter cxAdapter;

    private AppCompatTextView cxcc_queding;
    /**
     * Rebuilt by getData on every load. Index 0 is always a "不限" entry whose value is null.
     */
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    /**
     * Applied indices into dataCheChang and dataCheXing, read when the request is built. The
     * pending pair records taps in the grids and is copied here only when cxcc_queding is clicked.
     */
    private int cc_index = 0;
    private int cx_index = 0;
    private int cc_index_pending = 0;
    private int cx_index_pending = 0;

    /**
     * pageNumber is 1-based. allCount holds the server's total element count and is used to detect
     * the last page.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    private String pricingMethod = "";

    /**
     * Backing list for mAdapter. A refresh replaces its contents, and a load-more appends to them.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private BDTools bdt;

    @Override
    protected int getLayoutId() {
        return R.layout.diaodu_fragment;
    }

    @Override
    protected void initView() {

        // 暂无数据
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有信息！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, the next page is requested only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new DingDanSijiListAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 出发地
        ll_dd_cfd = findViewById(R.id.ll_dd_cfd);
        tv_dd_cfd = findViewById(R.id.tv_dd_cfd);
        // 目的地
        ll_dd_mdd = findViewById(R.id.ll_dd_mdd);
        tv_dd_mdd = findViewById(R.id.tv_dd_mdd);
        // 货物筛选
        ll_dd_hwlx = findViewById(R.id.ll_dd_hwlx);
        tv_dd_hwlx = findViewById(R.id.tv_dd_hwlx);
        // 车型车长
        ll_dd_cxcc = findViewById(R.id.ll_dd_cxcc);
        tv_dd_cxcc = findViewById(R.id.tv_dd_cxcc);
        // Inflated once with no parent. The same view becomes the content of md, so grid checks
        // and pending indices persist between openings.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(view -> {
            md.dismiss();
        });
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4); // 4代表要分几列展示
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL); //添加方向
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(gridLayoutManager);
        ccAdapter = new CXCCListAdapter(getContext());
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4); // 4代表要分几列展示
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL); //添加方向
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(gridLayoutManager2);
        cxAdapter = new CXCCListAdapter(getContext());
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        // bdt shows goods categories against tv_dd_hwlx. Picking an item calls getData, which
        // reloads from page 1. The selected value is later sent as goodType.
        bdt = new BDTools(getAttachActivity(), tv_dd_hwlx, 300, "请选择货物分类");
        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String value, String description) {

            }

            @Override
            public void onItemClick() {
                getData();
            }
        });
        setOnClickListener(
                ll_dd_cfd,
                ll_dd_mdd,
                ll_dd_hwlx,
                ll_dd_cxcc,
                cxcc_queding
        );
    }

    @Override
    protected void initData() {
        // Puts a "不限" entry with a null value ahead of the stored goods categories. If
        // BaseData.hwfl_data is still empty at this point, only that entry is present.
        ResultListBean.Result res = new ResultListBean.Result();
        res.setDescription("不限");
        res.setValue(null);
        List<ResultListBean.Result> queryData = new ArrayList<>();
        queryData.add(res);
        queryData.addAll(BaseData.hwfl_data);
        bdt.setDdlData(queryData);
        getData();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the parent's setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    private void setNoData() {
        // Toggles between the list and the empty-state text based on the adapter count after each
        // successful load.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting here is redundant with getListData, which resets to 1 whenever no load-more is
        // running.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment survives into getListData because isLoading is true during a load-more.
        // Both failure paths undo it.
        pageNumber++;
        getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    private void toDetails(int position) {
        Intent intent;
        // Orders in state 0 open DaiJieDanActivity with type "djd". Every other state opens the
        // driver detail screen with type "dd". The tapped record is passed as "data".
        if (mData.get(position).getOrderState() == 0) {
            intent = new Intent(getAttachActivity(), DaiJieDanActivity.class);
            intent.putExtra("type", "djd");
        } else {
            intent = new Intent(getAttachActivity(), DingDanXiangQingSiJiActivity.class);
            intent.putExtra("type", "dd");
        }
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, (resultCode, data) -> { // 接收返回
            // Result code 6 from the detail screen reloads the list from page 1 through getData.
            if (resultCode == 6) {
                getData();
            }
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Both operation buttons act like a row tap. The return keeps them out of the grid and
        // phone handling below.
        switch (childView.getId()) {
            case R.id.txt_caozuo1:
                toDetails(position);
                return;
            case R.id.txt_caozuo2:
                toDetails(position);
                return;
        }
        // Grid taps only move the check and record a pending index. Nothing is applied or
        // requested until the confirm button. Cancel only dismisses, so the pending value stays
        // for the next opening.
        if (recyclerView == cxcc_cc_wrv || recyclerView == cxcc_cx_wrv) {
            if (recyclerView == cxcc_cc_wrv) {
                cc_index_pending = position;
            } else {
                cx_index_pending = position;
            }
            CXCCListAdapter curAdapter = recyclerView == cxcc_cc_wrv ? ccAdapter : cxAdapter;
            curAdapter.setCheckedPosition(position);
        } else {
            try {
                if (recyclerView == mRecyclerView) {
                    if (childView.getId() == R.id.img_call) {
                        String mobile;
                        String compName;
                        // A business value of "1" uses the platform's company phone and name. Any
                        // other value uses the cargo owner's. A null business value or info object
                        // throws here, and the catch below turns that into the "未获取到手机号" toast.
                        if (mData.get(position).getBusiness().equals("1")) {
                            mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                            compName = mData.get(position).getPlatformInfoVo().getCompanyName();
                        } else {
                            mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                            compName = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                        }
                        // Copied to a final local so the anonymous listener can capture it.
                        final String finalMobile = mobile;
                        new MessageDialog.Builder(getAttachActivity())
                                .setTitle(compName)
                                .setMessage(mobile)
                                .setConfirm("拨打")
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        ToolUtils.callPhone(finalMobile, getAttachActivity());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            } catch (Exception e) {
                toast("未获取到手机号");
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == ll_dd_cfd) {
            // Passing true and the stored province and city preselects the previous choice. The
            // listener stores names and codes, shows the area name, and reloads page 1.
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(cfd_pro)
                    .setCity(cfd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        cfd_pro = pro;
                        cfd_city = city;
                        cfd_area = area;
                        cfd_proCode = proCode;
                        cfd_cityCode = cityCode;
                        cfd_areaCode = areaCode;
                        tv_dd_cfd.setText(area);
                        getListData();
                    })
                    .show();
        } else if (view == ll_dd_mdd) {
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(mdd_pro)
                    .setCity(mdd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        mdd_pro = pro;
                        mdd_city = city;
                        mdd_area = area;
                        mdd_proCode = proCode;
                        mdd_cityCode = cityCode;
                        mdd_areaCode = areaCode;
                        tv_dd_mdd.setText(area);
                        getListData();
                    })
                    .show();
        } else if (view == ll_dd_hwlx) {
            // A size of 1 means only the "不限" entry was set in initData, for example when the
            // categories were empty then. The stored categories are appended now before showing.
            if (bdt.getDdlData().size() == 1) {
                bdt.getDdlData().addAll(BaseData.hwfl_data);
            }
            bdt.show();
        } else if (view == ll_dd_cxcc) {
            // The first click builds and shows the bottom dialog around dialogView. Later clicks
            // reuse it.
            if (md == null) {
                md = new MenuDialog.Builder(getContext())
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        } else if (view == cxcc_queding) {
            // Commits the pending grid picks, then labels the filter. If both are "不限", the
            // default "车型车长" label is restored. Otherwise length and type are joined, e.g. cc "不限"
            // and cx "厢式" give "不限/厢式".
            md.dismiss();
            cc_index = cc_index_pending;
            cx_index = cx_index_pending;
            String cc = ccAdapter.getItem(cc_index).getDescription();
            String cx = cxAdapter.getItem(cx_index).getDescription();
            if (cc.equals("不限") && cx.equals("不限")) {
                tv_dd_cxcc.setText("车型车长");
            } else {
                tv_dd_cxcc.setText(cc + "/" + cx);
            }
            getListData();

        }
    }

    private void getData() {
        // A single "不限" object heads both lists, and the adapters are refilled on each call.
        // cc_index and cx_index still index the same positions, assuming the stored length and
        // type lists keep their order.
        ResultListBean.Result res = new ResultListBean.Result();
        res.setDescription("不限");
        res.setValue(null);
        dataCheXing.clear();
        dataCheXing.add(res);
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        dataCheChang.clear();
        dataCheChang.add(res);
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);
        // Without the app-level info object no request is made. The user is asked to restart and
        // the indicators are finished.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            // On a load-more, onLoadMore already incremented pageNumber. Decrementing means the
            // next pull asks for the same page again.
            if (mRefreshLayout.isLoading()) {
                pageNumber--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else {
            getListData();
        }
    }


    private void getListData() {
        // Anything but a load-more starts again from the first page, with load-more enabled.
        if (!mRefreshLayout.isLoading()) {
            pageNumber = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        try {
            // An empty or null token is sent as the literal text "null". The length, type and
            // goods values come from the applied selections, so a "不限" choice sends null.
            EasyHttp.post(this)
                    .api(new GetTransportOrderInfoApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber)
                            .setbeginAreaCode(cfd_areaCode)
                            .setendAreaCode(mdd_areaCode)
                            .setvehicleLength(dataCheChang.get(cc_index).getValue())
                            .setvehicleType(dataCheXing.get(cx_index).getValue())
                            .setgoodType(bdt.getSelectValue().getValue())
                    ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    // When the token is found invalid, the rest of this callback is skipped after
                    // the refresh and load-more indicators are finished.
                    if (OnTokenInvalid.doIt(getActivity(), result)) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        return;
                    }
                    if (result.getCode() == 200) {
                        allCount = result.getResult().getTotalElements();
                        // A refresh or filter change replaces the list, while a load-more appends
                        // the new page.
                        if (!mRefreshLayout.isLoading()) {
                            mData.clear();
                        }
                        mData.addAll(result.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    }
                    // Last-page detection runs only on load-more. Example: with pageSize 15 and
                    // allCount 40, pages of 15, 15 and 10 give 40 items after page 3, which is at
                    // least 40, so no-more-data is set. A refresh clears that flag in getListData
                    // instead.
                    if (mRefreshLayout.isLoading()) {
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount ? true : false);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Rolls pageNumber back after a failed load-more. Example: a failed request
                    // for page 3 leaves pageNumber at 2, so the next pull retries page 3.
                    if (mRefreshLayout.isLoading()) {
                        pageNumber--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
        }
    }

}
