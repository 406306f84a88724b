/*
 * Shows a paged list of transport orders for a driver, filtered by departure area, destination
 * area, goods category and vehicle length and type. Each filter control stores its choice in
 * fields and then calls getListData, which posts GetTransportOrderInfoApi with the current filters
 * and page number. Pull-to-refresh and load-more go through getData, which rebuilds the vehicle
 * option lists with a "不限" entry at index 0 before fetching. Results build up in mData, which the
 * list adapter also holds. Tapping an order opens a detail screen chosen by its state, and a
 * result code of 6 from that screen triggers a reload.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetTransportOrderInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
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
 * Handles clicks for the filter bar and the vehicle dialog, item and child clicks for the order
 * list and both vehicle grids, and refresh or load-more events from the refresh layout.
 */
public final class DiaoDuSiJiActivity extends AppActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener{

  private SmartRefreshLayout mRefreshLayout; //刷新控件
  private WrapRecyclerView mRecyclerView; //列表控件
  private DingDanSijiListAdapter mAdapter;
  private AppCompatTextView txt_nodata;

  /**
   * Vehicle-length and vehicle-type grids inside the bottom-sheet dialog; onChildClick tells them
   * apart by comparing the RecyclerView reference.
   */
  private com.hjq.widget.layout.WrapRecyclerView cxcc_cc_wrv, cxcc_cx_wrv;
  CXCCListAdapter cxAdapter, ccAdapter;
  /**
   * Goods-category dropdown bound to tv_dd_hwlx; the value of its selected entry becomes the
   * goodType filter.
   */
  private BDTools bdt;
  private AppCompatTextView cxcc_queding;
  private LinearLayout ll_dd_cfd,ll_dd_mdd, ll_dd_hwlx, ll_dd_cxcc;
  private AppCompatTextView tv_dd_cfd,tv_dd_mdd, tv_dd_hwlx, tv_dd_cxcc;

  public static DiaoDuSiJiActivity newInstance() {
    return new DiaoDuSiJiActivity();
  }

  @Override protected int getLayoutId() {
    return R.layout.diaodu_activity;
  }

  @Override protected void initView() {
    txt_nodata = findViewById(R.id.txt_nodata);
    txt_nodata.setText("没有信息！");
    UIUtils.setTextViewDrawable(getContext(), txt_nodata,
        R.mipmap.common_list_null,172,108, false,true, false, false);

    mRefreshLayout = findViewById(R.id.rl_status_refresh);
    mRecyclerView = findViewById(R.id.rv_status_list);

    mAdapter = new DingDanSijiListAdapter(getContext());
    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnChildClickListener(R.id.img_call, this);
    mAdapter.setOnChildClickListener(R.id.txt_caozuo1, this);
    mAdapter.setOnChildClickListener(R.id.txt_caozuo2, this);
    mRecyclerView.setAdapter(mAdapter);

    mRefreshLayout.setOnRefreshLoadMoreListener(this);

    ll_dd_cfd = findViewById(R.id.ll_dd_cfd);
    tv_dd_cfd = findViewById(R.id.tv_dd_cfd);
    ll_dd_mdd = findViewById(R.id.ll_dd_mdd);
    tv_dd_mdd = findViewById(R.id.tv_dd_mdd);
    ll_dd_hwlx = findViewById(R.id.ll_dd_hwlx);
    tv_dd_hwlx = findViewById(R.id.tv_dd_hwlx);
    ll_dd_cxcc = findViewById(R.id.ll_dd_cxcc);
    tv_dd_cxcc = findViewById(R.id.tv_dd_cxcc);

    // Inflated once and reused as the content of md, so grid selections persist between openings;
    // cancel can only be tapped after md has been created and shown.
    dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
    dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(view -> md.dismiss());
    cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);

    // Both grids use four columns, so with eight options the vehicle choices fill two rows.
    GridLayoutManager layoutcc = new GridLayoutManager(getContext(),4);
    layoutcc.setOrientation(LinearLayoutManager.VERTICAL);
    cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
    cxcc_cc_wrv.setLayoutManager(layoutcc);
    ccAdapter = new CXCCListAdapter(getContext());
    ccAdapter.setOnChildClickListener(R.id.txt, this);
    cxcc_cc_wrv.setAdapter(ccAdapter);

    GridLayoutManager layoutcx = new GridLayoutManager(getContext(),4);
    layoutcx.setOrientation(LinearLayoutManager.VERTICAL);
    cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
    cxcc_cx_wrv.setLayoutManager(layoutcx);
    cxAdapter = new CXCCListAdapter(getContext());
    cxAdapter.setOnChildClickListener(R.id.txt, this);
    cxcc_cx_wrv.setAdapter(cxAdapter);

    // Picking a category reloads through getData; onOKClick does nothing here.
    bdt = new BDTools(this, tv_dd_hwlx, 300, "请选择货品分类");
    bdt.setOnClickListener(new BDTools.OnClickListener(){
      @Override
      public void onItemClick() {
        getData();
      }
      @Override
      public void onOKClick(String value, String description) {
      }
    });

    setOnClickListener(ll_dd_cfd, ll_dd_mdd, ll_dd_hwlx, ll_dd_cxcc, cxcc_queding);
  }

  /**
   * md is built lazily the first time the vehicle filter is opened, then shown again on later
   * opens.
   */
  BaseDialog md, mdDjlx;

  @SingleClick
  @Override
  public void onClick(View view) {
    if(view==ll_dd_cfd) {
      // Preselects the previously chosen province and city. All names and codes are stored, but
      // only the area code is sent as a filter, and the label shows the area name.
      new AddressDialogMy.Builder(getContext(), true)
          .setTitle("选择出发地")
          .setProvince(cfd_pro)
          .setCity(cfd_city)
          .setListener((dialog, province, city, area, provinceCode,cityCode, areaCode) -> {

            cfd_pro = province;
            cfd_city = city;
            cfd_area = area;

            cfd_proCode = provinceCode;
            cfd_cityCode = cityCode;
            cfd_areaCode = areaCode;

            tv_dd_cfd.setText(area);
            getListData();
          })
          .show();
    } else if(view==ll_dd_mdd) {
      new AddressDialogMy.Builder(getContext(), true)
          .setTitle("选择目的地")
          .setProvince(mdd_pro)
          .setCity(mdd_city)
          .setListener((dialog, province, city, area, provinceCode,cityCode, areaCode) -> {

            mdd_pro = province;
            mdd_city = city;
            mdd_area = area;

            mdd_proCode = provinceCode;
            mdd_cityCode = cityCode;
            mdd_areaCode = areaCode;

            tv_dd_mdd.setText(area);
            getListData();
          })
          .show();
    } else if(view==ll_dd_hwlx) {
      // initData seeds the dropdown with "不限" plus hwfl_data. A size of 1 means only the
      // placeholder got in (hwfl_data was empty then), so the categories are appended now.
      if(bdt.getDdlData().size()==1) bdt.getDdlData().addAll(BaseData.hwfl_data);
      bdt.show();
    } else if(view==ll_dd_cxcc) {
      if(md==null) {
        md = new MenuDialog.Builder(getContext())
            .setContentView(dialogView)
            .setGravity(Gravity.BOTTOM)
            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
            .show();
      } else {
        md.show();
      }
    } else if(view==cxcc_queding) {
      md.dismiss();
      // Commits the pending grid choices; both indices point into dataCheChang and dataCheXing,
      // which are the lists the two adapters hold. For example, indices 0 and 0 select "不限" twice
      // and restore the label "车型车长", while any other pair shows "length/type".
      cc_index = cc_index_pending;
      cx_index = cx_index_pending;
      String cc = ccAdapter.getItem(cc_index).getDescription();
      String cx = cxAdapter.getItem(cx_index).getDescription();
      if(cc.equals("不限") && cx.equals("不限")) {
        tv_dd_cxcc.setText("车型车长");
      } else {
        tv_dd_cxcc.setText(cc+"/"+cx);
      }
      getListData();
    }
  }

  @Override
  protected void initData() {

    // The placeholder has a null value and comes before the categories, so it is the dropdown's
    // first entry.
    ResultListBean.Result rrr = new ResultListBean.Result();
    rrr.setDescription("不限");
    rrr.setValue(null);
    List<ResultListBean.Result> rrrlist = new ArrayList<>();
    rrrlist.add(rrr);
    rrrlist.addAll(BaseData.hwfl_data);
    bdt.setDdlData(rrrlist);

    getData();
  }

  //设置是否启用状态栏
  @Override
  public boolean isStatusBarEnabled() {
    // Inverts the parent's default for the status bar.
    return !super.isStatusBarEnabled();
  }

  /**
   * Shows the empty-state text instead of the list when the adapter holds no orders.
   */
  private void setNoData() {
    if(mAdapter.getCount()==0) {
      mRecyclerView.setVisibility(View.GONE);
      txt_nodata.setVisibility(View.VISIBLE);
    } else {
      mRecyclerView.setVisibility(View.VISIBLE);
      txt_nodata.setVisibility(View.GONE);
    }
  }

  /**
   * Stay empty strings until the user picks an address; the two area codes go to the request as
   * the begin and end filters.
   */
  private String cfd_pro="", cfd_city="", cfd_area="";
  private String mdd_pro="", mdd_city="", mdd_area="";
  private String cfd_proCode="", cfd_cityCode="", cfd_areaCode="";
  private String mdd_proCode="", mdd_cityCode="", mdd_areaCode="";

  List<ResultListBean.Result> dataCheXing = new ArrayList<>();
  List<ResultListBean.Result> dataCheChang = new ArrayList<>();
  /**
   * Applied indices used by the request; the pending ones track taps in the dialog until confirm
   * copies them over.
   */
  private int cc_index = 0, cx_index = 0;
  private int cc_index_pending = 0, cx_index_pending = 0;

  View dialogView;

  /**
   * The same "不限" object sits at index 0 of both vehicle lists. The saved indices are not reset,
   * so a confirmed choice carries over the rebuild.
   */
  private void getData() {

    ResultListBean.Result rrr = new ResultListBean.Result();
    rrr.setDescription("不限");
    rrr.setValue(null);
    dataCheXing.clear();
    dataCheXing.add(rrr);
    dataCheXing.addAll(BaseData.chexing_data);
    cxAdapter.setData(dataCheXing);

    dataCheChang.clear();
    dataCheChang.add(rrr);
    dataCheChang.addAll(BaseData.chechang_data);
    ccAdapter.setData(dataCheChang);

    if(AppApplication.info==null) {
      toast("网络忙，请重启App重试");
      // Undoes the increment from onLoadMore so the next load-more asks for the same page again,
      // for example page 3 back to 2.
      if(mRefreshLayout.isLoading()) pageNumber -= 1;
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    } else {
      getListData();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // A refresh always restarts at page 1; getListData also resets it when not loading more.
    pageNumber = 1;
    getData();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Advances the page before fetching; failure paths step it back.
    pageNumber += 1;
    getData();
  }

  /**
   * allCount is the server's total number of records, used to decide when load-more reaches the
   * last page.
   */
  private int pageNumber = 1, pageSize = 15, allCount = 0;
  private String pricingMethod = "";
  /**
   * Holds all loaded records; the adapter receives this list, and item positions index into it.
   */
  private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

  @Override
  public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    toDetails(position);
  }

  /**
   * Order state 0 opens DaiJieDanActivity with type "djd", and any other state opens the driver
   * order detail with type "dd". The whole record is passed as the "data" extra.
   */
  private void toDetails(int position) {
    Intent intent;
    if(mData.get(position).getOrderState()==0) {
      intent = new Intent(this, DaiJieDanActivity.class);
      intent.putExtra("type", "djd");
    } else {
      intent = new Intent(this, DingDanXiangQingSiJiActivity.class);
      intent.putExtra("type", "dd");
    }
    intent.putExtra("data", mData.get(position));
    startActivityForResult(intent, (resultCode, data) -> {
      if(resultCode==6) {
        getData();
      }
    });
  }

  @Override
  public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    // Both operation buttons on a row lead to the same detail screen as tapping the row.
    if(childView.getId()==R.id.txt_caozuo1) {
        toDetails(position);
    } else if(childView.getId()==R.id.txt_caozuo2) {
      toDetails(position);
    } else if(recyclerView==cxcc_cc_wrv||recyclerView==cxcc_cx_wrv) {
      // The selection is stored as pending; confirm applies it, updates the label and reloads, so
      // cancelling the dialog leaves the next request unchanged.
      if(recyclerView==cxcc_cc_wrv) {
        // Only the pending index changes here; the highlight moves at once, but the filter waits
        // for confirm.
        cc_index_pending = position;
      } else {
        cx_index_pending = position;
      }
      CXCCListAdapter ba = recyclerView==cxcc_cc_wrv?ccAdapter:cxAdapter;
      ba.setCheckedPosition(position);
    } else {
      // Any exception while reading contact data, such as a missing business flag or info object,
      // ends in the "no phone number" toast instead of a crash.
      try {
        if (recyclerView == mRecyclerView) {
          if (childView.getId() == R.id.img_call) {
            String phone, name;
            // Business "1" uses the platform company's phone and name; any other value uses the
            // cargo owner's mobile and company name.
            if (mData.get(position).getBusiness().equals("1")) {
              phone = mData.get(position).getPlatformInfoVo().getCompanyPhone();
              name  = mData.get(position).getPlatformInfoVo().getCompanyName();
            } else {
              phone = mData.get(position).getCargoOwnerInfoVo().getMobile();
              name  = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
            }
            // Copied into a final local so the anonymous listener can capture it.
            final String finalMobile = phone;
            new MessageDialog.Builder(this)
                .setTitle(name)
                .setMessage(phone)
                .setConfirm("拨打")
                .setCancel("取消")
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                .setListener(new MessageDialog.OnListener() {
                  @Override
                  public void onConfirm(BaseDialog dialog) {
                    // Dialing happens only on confirm; cancel just closes the dialog.
                    ToolUtils.callPhone(finalMobile, DiaoDuSiJiActivity.this);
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

  private void getListData() {
    // Anything but a load-more starts again from the first page.
    if(!mRefreshLayout.isLoading()) pageNumber = 1;
    try {
      EasyHttp.post(this)
          .api(new GetTransportOrderInfoApi()
              .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
              .setpageSize(pageSize)
              .setpageNumber(pageNumber)
              .setbeginAreaCode(cfd_areaCode)
              .setendAreaCode(mdd_areaCode)
              .setvehicleLength(dataCheChang.get(cc_index).getValue())
              .setvehicleType(dataCheXing.get(cx_index).getValue())
              .setgoodType(bdt.getSelectValue().getValue())
          )
          .request(new HttpCallback<ResultClassBean>(this) {

            @Override public void onSucceed(ResultClassBean result) {
              // 这里的状态码判断请根据自己的接口进行修改
              if (OnTokenInvalid.doIt(DiaoDuSiJiActivity.this.getActivity(), result)) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                return;
              }
              if (result.getCode() == 200) {
                allCount = result.getResult().getTotalElements();
                // A refresh or filter change replaces the list, and a load-more appends to it.
                if(!mRefreshLayout.isLoading()) mData.clear();
                mData.addAll(result.getResult().getRecords());
                mAdapter.setData(mData);
                setNoData();
              } else if (mRefreshLayout.isLoading()) {
                pageNumber -= 1;
              }
              if (mRefreshLayout.isLoading()) {
                // Marks the last page once the loaded count reaches the total. For example, with
                // allCount 32 and pageSize 15, page 3 brings the count to 32 and disables further
                // loading.
                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
              }
              mRefreshLayout.finishRefresh();
              mRefreshLayout.finishLoadMore();
            }

            @Override public void onFail(Exception e) {
              super.onFail(e);
              // Same rollback as for a non-200 reply, so a failed load-more does not skip a page.
              if (mRefreshLayout.isLoading()) pageNumber -= 1;
              mRefreshLayout.finishRefresh();
              mRefreshLayout.finishLoadMore();
            }
          });
    } catch (Exception e) {

    }
  }
}
