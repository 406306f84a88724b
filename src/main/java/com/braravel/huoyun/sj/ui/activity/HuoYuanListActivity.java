/*
 * Shows a paged list of freight listings for the route taken from the record passed in, with
 * filters for pricing method, vehicle length and vehicle type. initView wires two bottom dialogs
 * whose choices land in pricingMethod and in cc_index/cx_index. Every filter change, every
 * pull-to-refresh and a 666 result from the detail screen set pageNumber to 1 before requesting,
 * while load-more advances the page. getDaTingData builds each request from that shared state,
 * then replaces mData on a refresh or appends to it on load-more, and decides when the last page
 * is reached. Row taps open the detail screen, and the call icon offers to dial the listing's
 * contact.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetHuoYuanDaTingApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.HomeSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for view clicks, child clicks in both grids and in the list,
 * row clicks, and refresh and load-more.
 */
public class HuoYuanListActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private String cfd_pro="",cfd_city="",cfd_area="";
    private String mdd_pro="",mdd_city="",mdd_area="";
    /**
     * cfd_areaCode and mdd_areaCode are set in initView from the passed record and are sent as the
     * begin and end area codes on every request.
     */
    private String cfd_proCode="",cfd_cityCode="",cfd_areaCode="";
    private String mdd_proCode="",mdd_cityCode="",mdd_areaCode="";
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addressName;
    /**
     * Filter options for vehicle type and length. getData puts one shared "不限" entry with a null
     * value at index 0 of each list.
     */
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    private AMapLocationClient locationClient=null;
    private AMapLocationClientOption locationOption = null;
    private double lng,lat;

    private AppCompatTextView hylb_cxcc,hylb_djlx;
    /**
     * Applied choices, used as indexes into dataCheChang and dataCheXing by every request; 0 is
     * the "不限" entry.
     */
    private int cc_index=0,cx_index=0;
    /**
     * Choices tapped in the grid dialog; they are copied into cc_index and cx_index only when
     * confirm is tapped.
     */
    private int cc_index_pending=0,cx_index_pending=0;
    private ResultListBean.Result rlb;

    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanlist_activity;
    }

    @Override
    protected void initView() {
        // The "data" extra must hold a ResultListBean.Result, since its area codes are read at
        // once and fix the route for the whole screen.
        rlb=(ResultListBean.Result) getSerializable("data");
        cfd_areaCode=rlb.getBeginAreaCode();
        mdd_areaCode=rlb.getEndAreaCode();
        hylb_djlx=(AppCompatTextView)findViewById(R.id.hylb_djlx);
        hylb_cxcc=(AppCompatTextView)findViewById(R.id.hylb_cxcc);

        // The vehicle dialog's view is inflated once here and reused each time the dialog opens;
        // cancel only dismisses it and leaves the applied indexes alone.
        dialogViewcxcc = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        dialogViewcxcc.findViewById(R.id.cxcc_cancel).setOnClickListener(v -> mdcxcc.dismiss());
        cxcc_queding = (AppCompatTextView) dialogViewcxcc.findViewById(R.id.cxcc_queding);
        // Both grids show four options per row and send taps on an item's txt child to
        // onChildClick, which tells them apart by their RecyclerView.
        GridLayoutManager cc_Manager = new GridLayoutManager(this, 4);
        cc_Manager.setOrientation(RecyclerView.VERTICAL);
        cxcc_cc_wrv = (WrapRecyclerView) dialogViewcxcc.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(cc_Manager);
        ccAdapter = new CXCCListAdapter(this);
        ccAdapter.setOnChildClickListener(R.id.txt,this);
        cxcc_cc_wrv.setAdapter(ccAdapter);

        GridLayoutManager cx_Manager = new GridLayoutManager(this, 4);
        cx_Manager.setOrientation(RecyclerView.VERTICAL);
        cxcc_cx_wrv = (WrapRecyclerView) dialogViewcxcc.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(cx_Manager);
        cxAdapter = new CXCCListAdapter(this);
        cxAdapter.setOnChildClickListener(R.id.txt,this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        txt_nodata=(AppCompatTextView)findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有货源信息哦！");
        UIUtils.setTextViewDrawable(this,txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);
        mRefreshLayout=(SmartRefreshLayout)findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);//禁止自动加载更多
        mRecyclerView=(WrapRecyclerView)findViewById(R.id.rv_status_list);
        // Row taps go to onItemClick, and taps on the call icon go to onChildClick.
        mAdapter=new HomeSijiListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        getStatusBarConfig().statusBarDarkFont(true).titleBar(getTitleBar()).init();//状态栏设置白底黑字


        // A single five-button sheet: btn1 is a gray title with no listener, btn2 to btn4 choose
        // the pricing method, and btn5 closes the sheet.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_wu_ge_btn, null);
        tv1=(AppCompatTextView)dialogView.findViewById(R.id.btn1);
        tv1.setText("选择定价类型");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv2=(AppCompatTextView)dialogView.findViewById(R.id.btn2);
        tv2.setText("全部");
        tv3=(AppCompatTextView)dialogView.findViewById(R.id.btn3);
        tv3.setText("定价");
        tv4=(AppCompatTextView)dialogView.findViewById(R.id.btn4);
        tv4.setText("竞价");
        tv5=(AppCompatTextView)dialogView.findViewById(R.id.btn5);
        tv5.setText("取消");
        tv5.setOnClickListener(view -> md.dismiss());

        setOnClickListener(hylb_djlx,hylb_cxcc,cxcc_queding,tv2,tv3,tv4);

    }

    private SmartRefreshLayout mRefreshLayout;
    /** 列表内容 */
    private WrapRecyclerView mRecyclerView;
    /** 状态列表适配器 */
    private HomeSijiListAdapter mAdapter;
    View dialogView,dialogViewcxcc;
    BaseDialog md,mdcxcc;
    private AppCompatTextView tv1,tv2,tv3,tv4,tv5,txt_nodata;
    private AppCompatTextView cxcc_queding;
    CXCCListAdapter cxAdapter,ccAdapter;
    private WrapRecyclerView cxcc_cc_wrv,cxcc_cx_wrv;

    private void getDaTingData(){
        // If no token is held, the literal string "null" is sent as the access token.
        EasyHttp.post(this)
                .api(new GetHuoYuanDaTingApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode)
                        .setendAreaCode(mdd_areaCode)
                        .setpricingMethod(pricingMethod)
                        .setvehicleLength(dataCheChang.get(cc_index).getValue())
                        .setvehicleType(dataCheXing.get(cx_index).getValue()))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean rcb) {
                        // When OnTokenInvalid.doIt returns true, the method returns before the
                        // list is touched.
                        if(OnTokenInvalid.doIt(HuoYuanListActivity.this,rcb)){
                            return;
                        }
                        if(rcb.getCode()==200){
                            allCount=rcb.getResult().getTotalElements();
                            // isLoading tells a load-more apart from a refresh. A refresh or a
                            // filter change replaces the list, while a load-more appends the next
                            // page to it.
                            if (!mRefreshLayout.isLoading()) mData.clear();
                            mData.addAll(rcb.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        // The last page is reached once the item count covers the server total.
                        // For example, with allCount 40 and 15 rows per page, page 2 leaves 30
                        // rows, so loading continues; page 3 brings 40, which is at least 40, so
                        // no more data is set.
                        if (mRefreshLayout.isLoading())
                        {
                            //对比数量
                            int count = mAdapter.getItemCount();
                            //总数量判断
                            mAdapter.setLastPage(count >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both indicators are finished on every path that passes the token check,
                        // whatever the response code.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData(){
        // The same "不限" object heads both filter lists. Its null value is what a request sends
        // when nothing has been chosen.
        ResultListBean.Result result=new ResultListBean.Result();
        result.setDescription("不限");
        result.setValue(null);


        List<ResultListBean.Result> rl=new ArrayList<>();
        rl.add(result);
        rl.addAll(BaseData.hwfl_data);


        // Clearing first keeps repeat calls from duplicating options. cc_index and cx_index are
        // not reset, so they keep pointing at the same positions in the rebuilt lists.
        dataCheXing.clear();
        dataCheXing.add(result);
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        dataCheChang.clear();
        dataCheChang.add(result);
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);

        // Whether called from initData or after a 666 result, the request starts again from page
        // 1.
        pageNumber=1;
        mRefreshLayout.setNoMoreData(false);

            getDaTingData();
    }

    @Override
    public void onClick(View view) {
        if(view == hylb_djlx){
            // The sheet is built and shown on the first tap, then reused on later taps, so the
            // same dialogView is never attached to two dialogs.
            if(md==null){
                md= new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            }else{
                md.show();
            }

        }
        else if(view == hylb_cxcc){
            if(mdcxcc==null){
                mdcxcc= new MenuDialog.Builder(this)
                        .setContentView(dialogViewcxcc)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            }else{
                mdcxcc.show();
            }

        }

        else if(view == cxcc_queding){
            // mdcxcc is already set here, because the confirm button exists only inside its
            // content view.
            mdcxcc.dismiss();
            cc_index=cc_index_pending;
            cx_index=cx_index_pending;
            String cc = ccAdapter.getItem(cc_index).getDescription();
            String cx = cxAdapter.getItem(cx_index).getDescription();
            // The button keeps its placeholder label when neither filter is chosen; otherwise it
            // shows "length/type", for example "不限/" followed by a type name when only a type is
            // picked.
            if (cc.equals("不限") && cx.equals("不限")) {
                hylb_cxcc.setText("车型车长");
            } else {
                hylb_cxcc.setText(cc+"/"+cx);
            }
            pageNumber=1;
            mRefreshLayout.setNoMoreData(false);
            getDaTingData();
        }

        else if(view == tv2){
            // md is already set, because tv2 to tv4 are only reachable inside the sheet it shows.
            md.dismiss();
            hylb_djlx.setText("全部");
            // The pricing choice is stored and the list reloaded from page 1: "" means
            // all, "1" fixed price and "2" bidding.
            pricingMethod="";
            pageNumber=1;
            mRefreshLayout.setNoMoreData(false);
            getDaTingData();
        }
        else if(view == tv3){
            md.dismiss();
            hylb_djlx.setText("定价");
            pricingMethod="1";
            pageNumber=1;
            mRefreshLayout.setNoMoreData(false);
            getDaTingData();
        }
        else if(view == tv4){
            md.dismiss();
            hylb_djlx.setText("竞价");
            pricingMethod="2";
            pageNumber=1;
            mRefreshLayout.setNoMoreData(false);
            getDaTingData();
        }

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Only the pending index of the grid that was tapped changes; confirm applies it. The other
        // keeps its earlier choice.
        if (recyclerView == cxcc_cc_wrv || recyclerView == cxcc_cx_wrv) {
            if (recyclerView == cxcc_cc_wrv) {
                cc_index_pending = position;
            } else {
                cx_index_pending = position;
            }
            // Moves the highlight in the tapped grid to the newly pending position.
            if (recyclerView == cxcc_cc_wrv) {
                ccAdapter.setCheckedPosition(position);
            } else {
                cxAdapter.setCheckedPosition(position);
            }
        }else if(recyclerView == mRecyclerView){
            switch (childView.getId()) {
                case R.id.img_call:
                    // Any exception while reading the record ends the tap without showing a
                    // dialog.
                    try {
                        //拨打电话
                        String companyName ="";
                        String mobile="";
                        // When business is "1", the contact comes from the platform info's company
                        // phone; otherwise it comes from the cargo owner's mobile.
                        if(mData.get(position).getBusiness().equals("1")){
                            companyName =mData.get(position).getPlatformInfoVo().getCompanyName();
                            mobile=mData.get(position).getPlatformInfoVo().getCompanyPhone();
                        }else{
                            companyName =mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                            mobile=mData.get(position).getCargoOwnerInfoVo().getMobile();
                        }
                        // mobile is reassigned above, so this unchanging copy is what the
                        // anonymous listener captures.
                        String finalMobile=mobile;

                        new MessageDialog.Builder(this)
                                .setTitle(companyName)
                                .setMessage(finalMobile)
                                .setConfirm("拨打")
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        ToolUtils.callPhone(finalMobile,HuoYuanListActivity.this);
                                    }
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * pageNumber is 1-based, 15 rows are requested per page, and allCount holds the server's total
     * from the last successful response.
     */
    private int pageNumber=1,pageSize=15,allCount=0;
    /**
     * This is the same list instance handed to mAdapter. Row positions index into it for calls and
     * for the detail screen.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat sdfP=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String pricingMethod="";
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber=1;
        mRefreshLayout.setNoMoreData(false);
        getDaTingData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; because the layout is then loading, getDaTingData
        // appends the result instead of replacing the list.
        pageNumber++;
        getDaTingData();
    }

    private void setNoData(){
        // Swaps the list for the empty-state text whenever the adapter holds no rows, including
        // after a filter that matches nothing.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's answer.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, HuoYuanXiangQingSiJiActivity.class);
        // The detail screen receives the whole record plus its goodId as a separate extra.
        intent.putExtra("data", mData.get(position));
        intent.putExtra("id", mData.get(position).getGoodId());
        startActivityForResult(intent, (resultCode, data) -> {
            // Result code 666 reloads from page 1 through getData, keeping the current filters.
            if (resultCode == 666) {
                getData();

            }
        });

    }
}
