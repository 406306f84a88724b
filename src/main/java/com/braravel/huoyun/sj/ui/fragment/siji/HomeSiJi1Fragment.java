/*
 * Runs the driver home screen: a paged freight list filtered by departure area, destination area,
 * goods category and vehicle length and type, plus a one-shot location fix that is uploaded and
 * shown in the header. Every filter dialog, pull-to-refresh and load-more ends in getDaTingData,
 * which reads the filter fields and pageNumber and either replaces or appends to mData depending
 * on whether a load-more is running. Each onResume refreshes the unread-message dot and starts a
 * location request whose callback fills lat and lng, which the reporting calls later use as route
 * points. A second path begins at auth and syncs an in-transit waybill with LocationOpenApi:
 * getOrderProvinceVo compares the server's current order with the cached one and chooses start,
 * restart, pause-then-restart, pause or stop. All those reporting calls read and write the same
 * static fields of STUserInformation, so their order matters.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alct.mdp.model.Identity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetHuoYuanDaTingApi;
import com.braravel.huoyun.sj.http.request.GetOrderProvinceVoApi;
import com.braravel.huoyun.sj.http.request.GetWeiDuXiaoXiShuApi;
import com.braravel.huoyun.sj.http.request.UpdateUserLocationApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.GetOrderProvinceVo;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.GetIngOrderCache;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.MessageActivity;
import com.braravel.huoyun.sj.ui.activity.ZhaoHuoJiLuActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.ui.activity.siji.ScannerBarcodeActivity;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.HomeSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ykun.live_library.KeepAliveManager;
import com.ykun.live_library.config.ForegroundNotification;
import com.ykun.live_library.config.ForegroundNotificationClickListener;
import com.ykun.live_library.service.JobHandlerService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 司机首页（货源大厅）
 */
public final class HomeSiJi1Fragment extends TitleBarFragment<MainActivity> implements XCollapsingToolbarLayout.OnScrimsListener,
        BaseAdapter.OnChildClickListener , OnRefreshLoadMoreListener ,BaseAdapter.OnItemClickListener {

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Dark text is reported while the collapsing bar shows its scrim, the same rule
     * onScrimsStateChange applies, so a status bar set up from scratch agrees with the toolbar's
     * current state.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        // 状态栏字体是深色的，不是白色的
        return mCollapsingToolbarLayout.isScrimsShown();
    }

    /**
     * Assigned in initView; isStatusBarDarkFont dereferences it, so that query is only valid after
     * initView has run.
     */
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Takes no arguments; every view and list is built later in initView and initData.
     */
    public static HomeSiJi1Fragment newInstance() {
        return new HomeSiJi1Fragment();
    }

    /**
     * Goods-category picker; getData gives it a list whose first entry is a 不限 item with a null
     * value, and its selected value is sent as goodType by getDaTingData.
     */
    private BDTools bdt;
    /**
     * Both grids live inside dialogView; onChildClick tells them apart by comparing the parent
     * with these two fields.
     */
    private WrapRecyclerView cxcc_cc_wrv;
    private WrapRecyclerView cxcc_cx_wrv;
    private AppCompatTextView cxcc_queding;

    /**
     * Inflated once in initView and reused; md is only created on the first tap of home_sx_cxcc
     * and shown again afterwards, so grid highlights persist between openings.
     */
    View dialogView;
    BaseDialog md;
    /**
     * ccAdapter shows dataCheChang (lengths) and cxAdapter shows dataCheXing (types); both report
     * taps to onChildClick.
     */
    CXCCListAdapter ccAdapter;
    CXCCListAdapter cxAdapter;
    /**
     * Holds tv1 to tv5; tv1 is a gray header, tv2 to tv4 are pricing choices handled in onClick
     * and tv5 only dismisses mdDjlx.
     */
    View dialogViewDjlx;
    BaseDialog mdDjlx;
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    private AppCompatTextView tv4;
    private AppCompatTextView tv5;

    /**
     * Names picked in the dialog titled 选择出发地; province and city prefill that dialog on its next
     * opening.
     */
    private String cfd_pro = "";
    private String cfd_city = "";
    private String cfd_area = "";
    /**
     * Names picked in the dialog titled 选择目的地, used the same way as the departure names.
     */
    private String mdd_pro = "";
    private String mdd_city = "";
    private String mdd_area = "";

    /**
     * Region codes returned by the address dialogs; only the two area codes reach the request, as
     * beginAreaCode and endAreaCode, and they stay empty strings until a choice is made.
     */
    private String cfd_proCode = "";
    private String cfd_cityCode = "";
    private String cfd_areaCode = "";
    private String mdd_proCode = "";
    private String mdd_cityCode = "";
    private String mdd_areaCode = "";

    /**
     * Filled after the delayed check in getData, each headed by the same 不限 item, so index 0 means
     * no filter; getDaTingData indexes these lists, not the adapters, with the applied indices.
     */
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();

    /**
     * Header actions: unread messages, search history, current location text and
     * scan-to-take-order; all but home_location are registered for clicks.
     */
    private AppCompatTextView home_zhjl;
    private AppCompatTextView home_xiaoxi;
    private AppCompatTextView home_location;
    private AppCompatTextView home_siji_saomajiedan;

    /**
     * Filter bar; each container opens a picker and the matching _txt view shows the current
     * choice.
     */
    private LinearLayout home_sx_chufadi;
    private AppCompatTextView home_sx_chufadi_txt;
    private LinearLayout home_sx_mudidi;
    private AppCompatTextView home_sx_mudidi_txt;
    private LinearLayout home_sx_huowu;
    private AppCompatTextView home_sx_huowu_txt;
    private LinearLayout home_sx_cxcc;
    private AppCompatTextView home_sx_cxcc_txt;
    /**
     * Red dot made visible by getMsgCount when the unread count is above zero.
     */
    private AppCompatTextView home_xiaoxi_dian;
    /**
     * Last successful fix, 0.0 until the first one arrives. stopSDK, pauseSDK and pauseRenew use
     * it as the route end and restart uses it as the route start, so a call before any fix sends
     * 0.0.
     */
    private double lat;
    private double lng;
    /**
     * Reverse-geocoded parts of the last fix, sent as separate fields with the location upload.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addressName;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Applied filter indices read by getDaTingData; 0 selects the 不限 item and sends an empty
     * string instead of a value.
     */
    private int cc_index = 0;
    private int cx_index = 0;
    /**
     * Written on every grid tap and copied into cc_index and cx_index only when the dialog is
     * confirmed, so cancelling leaves the running filter unchanged.
     */
    private int cc_index_pending = 0;
    private int cx_index_pending = 0;
    /**
     * Set to an empty string, 1 or 2 by the tv2, tv3 and tv4 branches of onClick.
     */
    private String pricingMethod = "";

    /**
     * The freight list, its pull-to-refresh wrapper and the empty-state text that setNoData swaps
     * with the list.
     */
    private WrapRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AppCompatTextView txt_nodata;

    private HomeSijiListAdapter mAdapter;
    /**
     * Backing list for mAdapter: cleared on a fresh load, appended to on load-more, and indexed by
     * adapter position in onChildClick and onItemClick.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    /**
     * One-based page requested next; set to 1 for any fresh load, raised by onLoadMore and lowered
     * again when that load fails.
     */
    private int pageNumber = 1;
    /**
     * Records requested per page.
     */
    private int pageSize = 15;
    /**
     * Total record count reported by the server; compared with the adapter's item count to detect
     * the last page. With 32 records and 15 per page, load-mores end after the third page holds
     * 15+15+2.
     */
    private int allCount = 0;


    @Override
    protected int getLayoutId() {
        // Layout that must contain every id looked up in initView.
        return R.layout.home_siji_fragment;
    }

    /**
     * Views passed to setOnClickListener at the end of initView arrive here and are matched by
     * identity, so a new branch needs its view registered there too.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == home_xiaoxi) {
            // 跳转到消息页面
            MessageActivity.start(getContext());
        }else if (view == home_zhjl) {
            startActivity(ZhaoHuoJiLuActivity.class);
        }else if (view == home_siji_saomajiedan) {
            // Camera permission is asked first and verify only runs once it is granted; openCemera
            // later checks the same permission again before opening the scanner.
            XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            verify();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            toast("相机权限被拒绝，请手动赋予");
                        }
                    });
        }else if (view == home_sx_chufadi) {
            // Prefilled with the previously chosen province and city; a choice stores names and
            // codes, shows only the area name in the bar and reloads, which restarts at page 1
            // because getDaTingData resets pageNumber when no load-more is running.
            new AddressDialogMy.Builder(getContext(),true)
                    .setTitle("选择出发地")
                    .setProvince( cfd_pro )
                    .setCity( cfd_city )
                    .setListener( ( dialog1, province, city, area, proCode, cityCode, areaCode ) -> {
                        cfd_pro = province;
                        cfd_city = city;
                        cfd_area = area;

                        cfd_proCode = proCode;
                        cfd_cityCode = cityCode;
                        cfd_areaCode = areaCode;

                        home_sx_chufadi_txt.setText( area );
                        getDaTingData();
                    } )
                    .show();

        }else if (view == home_sx_mudidi) {
            // Same flow as the departure picker but writing the destination fields; the area code
            // becomes endAreaCode in the request.
            new AddressDialogMy.Builder( getContext(),true )
                    .setTitle( "选择目的地" )
                    .setProvince( mdd_pro )
                    .setCity( mdd_city )
                    .setListener( ( dialog1, province, city, area, proCode, cityCode, areaCode ) -> {
                        mdd_pro = province;
                        mdd_city = city;
                        mdd_area = area;

                        mdd_proCode = proCode;
                        mdd_cityCode = cityCode;
                        mdd_areaCode = areaCode;

                        home_sx_mudidi_txt.setText( area);
                        getDaTingData();
                    } )
                    .show();
        }else if (view == home_sx_huowu) {

            // A size of 1 means the picker holds only the 不限 item, as happens when getData ran
            // while BaseData.hwfl_data was still empty; the categories are appended now. Once
            // filled the size exceeds 1 and nothing is appended twice.
            if(bdt.getDdlData().size() == 1){
                bdt.getDdlData().addAll(BaseData.hwfl_data);
            }
            bdt.show();

        }else if (view == home_sx_cxcc) {
            // The bottom menu dialog is built on the first tap with dialogView as content and
            // reused afterwards.
            if (md == null){
                md = new MenuDialog.Builder( getAttachActivity() )
                        .setContentView( dialogView )
                        .setGravity( Gravity.BOTTOM )
                        .setAnimStyle( BaseDialog.ANIM_BOTTOM )
                        .show();
            }else{
                md.show();
            }
        }else if (view == tv2) {
            // Each pricing choice closes the dialog, writes its name into home_sx_huowu_txt (the
            // same label view handed to bdt), stores pricingMethod as an empty string, 1 or 2, and
            // reloads from page 1.
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("定价类型");
            pricingMethod = "";
            pageNumber = 1;
            getDaTingData();

        }else if (view == tv3) {
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("定价");
            pricingMethod = "1";
            pageNumber = 1;
            getDaTingData();

        }else if (view == tv4) {
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("竞价");
            pricingMethod = "2";
            pageNumber = 1;
            getDaTingData();

        }else if (view == cxcc_queding) {
            // The reload uses the indices stored by onChildClick, applied only here. Confirm
            // closes the dialog, updates the label and requests again.
            md.dismiss();

            // Both lists are empty only when the delayed check in getData failed; the dialog is
            // already closed, the applied indices stay untouched and no request is made.
            if(dataCheChang.isEmpty() || dataCheXing.isEmpty()){
                toast("获取基础数据失败");
                return;
            }
            cc_index = cc_index_pending;
            cx_index = cx_index_pending;

            // Descriptions are read from the adapters at the applied positions. With both indices
            // 0 the 不限 item is read twice and the bar falls back to its placeholder; with indices
            // 2 and 1 it shows the second real length and the first real type joined by a slash.
            String cc = ccAdapter.getItem(cc_index).getDescription();
            String cx = cxAdapter.getItem(cx_index).getDescription();
            if(cc.equals("不限") && cx.equals("不限"))
                home_sx_cxcc_txt.setText("车型车长");
            else
                home_sx_cxcc_txt.setText(cc+"/"+cx);
            getDaTingData();
        }
    }

    @Override
    protected void initView() {

        // Builds all views, both filter dialogs and the list wiring; initData relies on bdt and
        // the adapters created here.
        mCollapsingToolbarLayout = findViewById(R.id.ctl_bar);

        home_location = findViewById(R.id.home_location);
        home_xiaoxi = findViewById(R.id.home_xiaoxi);
        home_zhjl = findViewById(R.id.home_zhjl);
        home_siji_saomajiedan = findViewById(R.id.home_siji_saomajiedan);
        UIUtils.setTextViewDrawable(getContext(),home_xiaoxi,R.mipmap.home_xiaoxi,24,24,false,true,false,false);
        UIUtils.setTextViewDrawable(getContext(),home_zhjl,R.mipmap.home_zhjl,24,24,false,true,false,false);
        UIUtils.setTextViewDrawable(getContext(),home_location,R.mipmap.common_dingwei4,24,24,true,false,false,false);

        home_sx_chufadi = findViewById(R.id.home_sx_chufadi);
        home_sx_chufadi_txt = findViewById(R.id.home_sx_chufadi_txt);
        home_sx_mudidi = findViewById(R.id.home_sx_mudidi);
        home_sx_mudidi_txt = findViewById(R.id.home_sx_mudidi_txt);
        home_sx_huowu = findViewById(R.id.home_sx_huowu);
        home_sx_huowu_txt = findViewById(R.id.home_sx_huowu_txt);
        home_sx_cxcc = findViewById(R.id.home_sx_cxcc);
        home_sx_cxcc_txt = findViewById(R.id.home_sx_cxcc_txt);
        home_xiaoxi_dian =  findViewById(R.id.home_xiaoxi_dian);




        // Inflated without a parent so it can become the content of the MenuDialog built in
        // onClick; its cancel button only dismisses md and keeps any pending indices.
        dialogView = getLayoutInflater().inflate( R.layout.dialog_choose_chexing,
                null );
        dialogView.findViewById( R.id.cxcc_cancel )
                .setOnClickListener( view -> md.dismiss() );
        cxcc_queding = (AppCompatTextView) dialogView.findViewById( R.id.cxcc_queding );
        // Each grid gets its own four-column GridLayoutManager, since one layout manager cannot
        // serve two RecyclerViews.
        GridLayoutManager manager = new GridLayoutManager( getAttachActivity() ,4);
        //设置布局管理器为垂直布局
        manager.setOrientation( GridLayoutManager.VERTICAL );
        cxcc_cc_wrv = dialogView.findViewById( R.id.cxcc_cc_wrv );
        cxcc_cc_wrv.setLayoutManager( manager );
        // Taps on an item's R.id.txt child reach onChildClick, which records the pending index and
        // moves the highlight.
        ccAdapter = new CXCCListAdapter( getAttachActivity() );
        ccAdapter.setOnChildClickListener( R.id.txt,this );
        cxcc_cc_wrv.setAdapter( ccAdapter );

        GridLayoutManager manager1 = new GridLayoutManager( getAttachActivity() ,4);
        //设置布局管理器为垂直布局
        manager1.setOrientation( GridLayoutManager.VERTICAL );
        cxcc_cx_wrv = dialogView.findViewById( R.id.cxcc_cx_wrv );
        cxcc_cx_wrv.setLayoutManager( manager1 );
        cxAdapter = new CXCCListAdapter( getAttachActivity() );
        cxAdapter.setOnChildClickListener( R.id.txt,this );
        cxcc_cx_wrv.setAdapter( cxAdapter );

        // Scrim changes drive onScrimsStateChange, which switches the status bar text colour.
        mCollapsingToolbarLayout.setOnScrimsListener( this );



        // Empty-state text with its 172 by 108 image, shown by setNoData when the adapter has no
        // items.
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有货源信息哦！");

        UIUtils.setTextViewDrawable(getAttachActivity(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);


        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more only runs when the user pulls up at the end of the list, never automatically.
        mRefreshLayout.setEnableAutoLoadMore( false );
        mRecyclerView = findViewById(R.id.rv_status_list);

        // Item taps open the detail screen through onItemClick; taps on R.id.img_call go to
        // onChildClick for the call dialog.
        mAdapter = new HomeSijiListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener( R.id.img_call,this );

        mRecyclerView.setAdapter(mAdapter);
        // Both refresh and load-more callbacks are handled here; each ends in getDaTingData.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);



        // Five-button sheet for pricing type; tv1 is restyled as a small gray heading and is not
        // registered for clicks.
        dialogViewDjlx = getLayoutInflater().inflate( R.layout.dialog_wu_ge_btn,
                null );
        tv1 =  dialogViewDjlx.findViewById( R.id.btn1 );
        tv1.setText("选择定价类型");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv1.setTextSize(12);
        tv2 =  dialogViewDjlx.findViewById( R.id.btn2 );
        tv2.setText("全部");
        tv3 =  dialogViewDjlx.findViewById( R.id.btn3 );
        tv3.setText("定价");
        tv4 =  dialogViewDjlx.findViewById( R.id.btn4 );
        tv4.setText("竞价");
        tv5 =  dialogViewDjlx.findViewById( R.id.btn5 );
        tv5.setText("取消");

        // Cancel only closes the sheet and leaves pricingMethod as it was.
        tv5.setOnClickListener( view -> mdDjlx.dismiss() );


        // Receives home_sx_huowu_txt, 300 and a title; getData supplies its entries.
        bdt = new BDTools(getAttachActivity(),home_sx_huowu_txt,300,"请选择货物分类");

        // Selecting a category reloads the list at once; onOKClick is left empty, so item
        // selection is the only trigger for that reload.
        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                //选择货物分类后刷新货源列表
                getDaTingData();
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });


        // Every view handled by onClick is listed here; the cxcc_cancel and tv5 buttons use their
        // own lambdas instead.
        setOnClickListener(tv2,tv3,tv4,
                home_zhjl,
                home_sx_chufadi,
                home_sx_mudidi,
                home_sx_huowu,
                home_sx_cxcc,
                home_xiaoxi,
                home_siji_saomajiedan,
                cxcc_queding);
    }



    /**
     * Creates the location client with the application context, applies default options and the
     * listener, then turns on address lookup, single-shot mode and no mock locations and applies
     * the options again, because those changes were made after the first setLocationOption call.
     * Location itself only starts later, from startLocation.
     */
    @Override
    protected void initData() {


        //初始化定位
        locationClient = new AMapLocationClient(getAttachActivity().getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);

        //需要返回地址信息
        locationOption.setNeedAddress(true);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //不允许模拟位置
        locationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);



        // Fills the filter lists and triggers the first list load after its delayed check.
        getData();

    }



    /**
     * Builds the goods picker list, asks for base data when vehicle lists are missing, and 1000 ms
     * later fills both vehicle grids and loads the first page. Any exception thrown here is
     * swallowed, so a failure leaves the lists as they were without a message.
     */
    private void getData() {

        try{

            // Head entry with a null value, so selecting it sends no goods-type value.
            ResultListBean.Result all = new ResultListBean.Result();
            all.setDescription("不限");
            all.setValue(null);


            List<ResultListBean.Result> list = new ArrayList<>();
            list.add(all);
            list.addAll(BaseData.hwfl_data);
            bdt.setDdlData(list);

            // ToolUtils.jichushuju is only asked to fetch when a list is null; the check below
            // runs 1000 ms later whether or not that fetch has finished.
            if(BaseData.chexing_data == null || BaseData.chechang_data == null){
                ToolUtils.jichushuju(getAttachActivity());
            }


            postDelayed(() -> {

                // If either list is still missing or empty after the delay, only a toast is shown. The
                // adapters stay empty and no list request is made from here.
                if(BaseData.chexing_data == null || BaseData.chechang_data == null
                        || BaseData.chexing_data.size()==0 || BaseData.chechang_data.size()==0){
                    toast("获取基础数据失败");
                }else{

                    // One 不限 object heads both lists; clearing first keeps repeated calls, such as
                    // the one from onItemClick, from duplicating entries.
                    ResultListBean.Result all1 = new ResultListBean.Result();
                    all1.setDescription("不限");
                    all1.setValue(null);
                    dataCheXing.clear();
                    dataCheXing.add(all1);
                    dataCheXing.addAll(BaseData.chexing_data);
                    cxAdapter.setData(dataCheXing);

                    dataCheChang.clear();
                    dataCheChang.add(all1);
                    dataCheChang.addAll(BaseData.chechang_data);
                    ccAdapter.setData(dataCheChang);
                    // The first list load happens here, so when base data is missing the list
                    // stays empty until the user pulls to refresh or changes a filter.
                    getDaTingData();

                }
            }, 1000);


        }catch (Exception e){}
    }

    /**
     * Compares the app's version name with the one in BaseData.jichu_data and shows an update
     * dialog when they differ; nothing happens when jichu_data is null.
     */
    private void updateVersion() {
        if(BaseData.jichu_data != null)
        if(!AppConfig.getVersionName().equals(BaseData.jichu_data.getAndroidEdition())){//如果有版本更新
        // An IsForcedUpdate value of 0 makes the update optional: the dialog auto-dismisses and
        // cancel reads 再看看. Any other value shows the forced message, relabels cancel as 退出 and
        // finishes the activity on cancel.
        new MessageDialog.Builder(getActivity())
                // 自动关闭
                .setAutoDismiss("0".equals(BaseData.jichu_data.getIsForcedUpdate()))
                .setTitle("新版本提示").setMessage("0".equals(BaseData.jichu_data.getIsForcedUpdate())? "发现新版本，请前往应用商店更新":"发现新版本，此版本需强制更新！请前往应用商店更新")
                // 确定按钮文本
                .setConfirm("去更新")
                // 取消按钮文本
                .setCancel("0".equals(BaseData.jichu_data.getIsForcedUpdate())?"再看看":"退出")
                .setCancelable(false,R.id.close_btn )
                .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm( BaseDialog dialog ) {

                        // 1.明确Uri和Intent对象
                        Uri uri = Uri.parse(BaseData.jichu_data.getAndroidDownload());
                        // Opens the download address from base data with ACTION_VIEW, leaving the
                        // choice of handler to the system.
                        Intent intent = new Intent();
                        // 2.指定intent的action属性
                        intent.setAction(Intent.ACTION_VIEW);
                        // 3.指定intent的data属性
                        intent.setData(uri);
                        // 4.执行跳转
                        startActivity(intent);

                    }

                    @Override
                    public void onCancel( BaseDialog dialog ) {
                        if(!"0".equals(BaseData.jichu_data.getIsForcedUpdate())) {
                            //Activity退栈
                            finish();
                        }
                    }
                })
                .show();
        }
    }


    /**
     * Requests one page with the current filters and merges it into mData. A fresh load (not a
     * load-more) resets to page 1 and clears the list on success; a load-more keeps pageNumber
     * from onLoadMore and appends.
     */
    private void getDaTingData() {
        // Anything but a load-more starts again from the first page, with load-more enabled.
        if (!mRefreshLayout.isLoading()) {
            pageNumber = 1;
            // Re-enables load-more after a previous last page, since a new filter or refresh may
            // have more results.
            mRefreshLayout.setNoMoreData(false);
        }

        try{


            // An empty or missing token is sent as the text null. Length and type send an empty
            // string at index 0, otherwise the value of the entry at the applied index.
            PostRequest api = EasyHttp.post(this)
                    .api(new GetHuoYuanDaTingApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                    .setpageSize( pageSize )
                                    .setpageNumber( pageNumber )
                                    .setbeginAreaCode( cfd_areaCode )
                                    .setendAreaCode( mdd_areaCode )
                                    .setvehicleLength( cc_index == 0 ? "" : dataCheChang.get(cc_index).getValue())
                                    .setvehicleType( cx_index == 0 ? "" : dataCheXing.get(cx_index).getValue() )
                                    .setgoodType( bdt.getSelectValue().getValue() )
                    );

            api.request(new HttpCallback<ResultClassBean>(this) {


                @Override
                public void onSucceed(ResultClassBean data) {


                    // When doIt returns true nothing else in this callback runs.
                    if(OnTokenInvalid.doIt(getAttachActivity(),data)){
                        return;
                    }


                    // Any other code leaves mData and the empty-state view unchanged, but the
                    // refresh indicators below are still finished.
                    if (data.getCode() == 200){

                        // Kept for the last-page check after later load-mores.
                        allCount = data.getResult().getTotalElements();

                        // 不是加载更多模式时先清空列表
                        if (!mRefreshLayout.isLoading()) {
                            mData.clear();
                        }

                        // Records are appended after the optional clear, so a load-more adds the
                        // next page behind the existing items.
                        mData.addAll(data.getResult().getRecords());

                        mAdapter.setData(mData);

                        // Toggles between list and empty text after every successful load.
                        setNoData();

                    }

                    // Checked only during load-more; a fresh load always leaves load-more enabled.
                    if (mRefreshLayout.isLoading()) {
                        // 设置是否是最后一页
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }

                    // Both are finished because either kind of request may have started this one.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);

                    // Undoes the increment from onLoadMore, so the next pull asks for the same
                    // page again; e.g. a failed page 3 sets pageNumber back to 2.
                    if (mRefreshLayout.isLoading()) {
                        pageNumber--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // Only a cancelled call, matched by the exception text, shows the connection
                    // toast; other failures rely on the parent onFail.
                    if (e.toString().contains("CancelException")){
                        toast("服务器连接异常");
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Releasing the location client here stops fixes from arriving after the view is gone;
     * initData builds a new client for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyLocation();
    }

    //默认定位参数：高精度、单次定位
    private AMapLocationClientOption getDefaultOption() {
        // initData adds address lookup, single-shot mode and no mock locations on top of these
        // settings.
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * The listener is unregistered and the client destroyed. Later fixes cannot reach views that
     * are gone, and the listener stays for the client that a new view creates.
     */
    private void destroyLocation() {
        // The null check makes a second call harmless, since both fields are cleared after the
        // first.
        if (locationClient != null) {
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * Requests fine location and, when fully granted, starts the single fix. The preference
     * isFirstLocation is true until the first answer, so the permanent-denial toast can only
     * appear after the user has answered once.
     */
    private void startLocation() {

        Boolean isFirstLocation = (boolean) SPUtil.getData(getAttachActivity(), "isFirstLocation",true);//首次安装登录（app第一次打开）自动获取位置权限
        if (!isFirstLocation && XXPermissions.isPermanentDenied(getAttachActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 如果是被永久拒绝就提示用户手动授予
            toast("定位权限被拒绝，请手动授予");
            return;
        }


        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // Saved on both grant and denial, so from now on a permanent denial
                        // produces the toast instead of another request.
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                        if(all){

                            // The fix arrives in locationListener, which uploads it and updates
                            // home_location.
                            locationClient.startLocation();

                            try{

                                // Both returns leave onGranted, so a driver record without a
                                // number or with status other than 1 also skips the delayed
                                // GetIngOrderCache call below; a missing driver record or any
                                // exception falls through to it.
                                if(AppApplication.info.getDriverInfoVo() != null){
                                    if(AppApplication.info.getDriverInfoVo().getNum() == null)return;
                                    if(AppApplication.info.getDriverInfoVo().getDriverUserStatus() != 1)return;

                                    Identity identity = new Identity();
                                    identity.setEnterpriseCode(STSDK.enterprise_code);
                                    identity.setAppIdentity(STSDK.app_identity);
                                    identity.setAppKey(STSDK.app_key);

                                    identity.setDriverIdentity(AppApplication.info.getDriverInfoVo().getNum());

                                }

                            }catch (Exception e){}

                            // Runs 3000 ms after the grant with false as its second argument.
                            postDelayed(()->{

                                GetIngOrderCache.getIngOrder(((AppActivity)getAttachActivity()),false);

                            },3000);


                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                    }
                });

    }


    /**
     * Authorises the location-reporting SDK with the STSDK values. Success fetches unread
     * messages, copies the first returned shipping note into STUserInformation and then checks
     * that order with the server; failure opens a retry dialog of type auth.
     */
    private void auth() {

        Log.d("--------------auth", "开始授权");

        LocationOpenApi.auth(getContext(),STSDK.app_licationid,STSDK.st_sdk_safetycode,STSDK.st_sdk_enterpriseSenderCode,STSDK.st_sdk_pattern, new OnResultListener() {

            @Override
            public void onFailure(String cdoe, String message) {

                Log.d("--------------auth", "授权失败");

                showDialogSDK("auth","交通监测系统服务对接授权失败，原因："+message+"状态码："+cdoe,"授权失败");
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteList) {

                Log.d("--------------auth", "授权成功，准备获取运输中订单");

                getUnreadMessage();


                // An empty list keeps the previous static values, so getOrderProvinceVo then
                // queries whatever shipping-note number was already stored.
                if(shippingNoteList.size()>0) {
                    STUserInformation.st_vehicleNumber = shippingNoteList.get(0).getVehicleNumber();//车牌号
                    STUserInformation.st_driverName = shippingNoteList.get(0).getDriverName();//驾驶员名称
                    STUserInformation.st_shippingNoteNumber = shippingNoteList.get(0).getShippingNoteNumber();//托运单号

                    STUserInformation.st_serialNumber = shippingNoteList.get(0).getSerialNumber();//上传序号
                    STUserInformation.st_interval = shippingNoteList.get(0).getInterval();//上报间隔时间
                }

                // Must run after the copy above, because its request sends
                // STUserInformation.st_shippingNoteNumber.
                getOrderProvinceVo();

            }
        });

    }


    /**
     * Fetches the unread-message count for the current user; code 200 stores the result in
     * resultData, other codes toast the server message.
     */
    private void getUnreadMessage() {

        //查询未读消息数量
        final GetRequest api = EasyHttp.get(getAttachActivity())
                .api(new GetWeiDuXiaoXiShuApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setUserId(AppApplication.info.getId() )
                );
        api.request(new HttpCallback<GetOrderProvinceVo>(getAttachActivity()) {

            @Override
            public void onSucceed(GetOrderProvinceVo data) {

                if(OnTokenInvalid.doIt(getAttachActivity(),data)){
                    return;
                }

                if (data.getCode() == 200){
                    resultData = data.getResult();
                }else{
                    toast(data.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

                if (e.toString().contains("CancelException")){toast("服务器连接异常");}
            }
        });
    }


    /**
     * Written by getUnreadMessage on success; null until then.
     */
    GetOrderProvinceVo.Result resultData = null;

    /**
     * Last successful response of getOrderProvinceVo, kept alongside the JSON copy saved under
     * shippingNoteInfo.
     */
    ResultRecord rcbrr;

    /**
     * Asks the server about the cached shipping note and reconciles the SDK state. With a running
     * order whose number equals the cached one, reporting is started; with a different running
     * order, the cached order is paused and the running one restarted, or the running one is
     * restarted directly when nothing is cached. With no running order, a cached order is stopped
     * when it is the user's own cancelled order, otherwise paused.
     */
    private void getOrderProvinceVo() {

        //查询运输中的运单，查看是否有效
        final PostRequest api = EasyHttp.post(getAttachActivity())
                .api(new GetOrderProvinceVoApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setOrderNo(STUserInformation.st_shippingNoteNumber)
                );
        api.request(new HttpCallback<ResultRecord>(getAttachActivity()) {

            @Override
            public void onSucceed(ResultRecord result) {

                Log.d("--------------后台","获取运输中订单成功");
                Log.d("JOB-->公司接口","HomeSiJi1Fragment->获得运输中,缓存中的订单->成功->code："+result.getCode());
                if (OnTokenInvalid.doIt(getAttachActivity(),result)){return;}//登录过期


                // Codes other than 200 change nothing, and when neither order object is present no
                // SDK call is made.
                if(result.getCode()==200){

                    Gson gson = new Gson();
                    String shippingNoteInfo = gson.toJson(result);//把对象bean转换成JSONstr类型
                    SPUtil.saveData(getAttachActivity(), "shippingNoteInfo",shippingNoteInfo);

                    rcbrr = result;

                    // orderUserId is the order compared with the cached number; orderOrderNo is
                    // the one the branches treat as the cached order.
                    ResultRecord.Result.OrderOrderNo orderOrderNo =  result.getResult().getOrderOrderNo();
                    ResultRecord.Result.OrderUserId orderUserId = result.getResult().getOrderUserId();
                    if(orderUserId != null){                                                                        //当前APP正在执行的运单

                        Log.d("--------------","当前正在执行运单存在");

                        if(orderUserId.getOrderNo().equals(STUserInformation.st_shippingNoteNumber)) {//当前执行运单和缓存运单编号是否一致

                            Log.d("--------------","当前执行运单编号和缓存运单编号一致,直接调用SDK send接口");


                            STUserInformation.st_vehicleNumber = orderUserId.getVehicleNum();                              //车牌号
                            STUserInformation.st_driverName = orderUserId.getDriverName();                                 //驾驶员名称
                            STUserInformation.st_shippingNoteNumber = orderUserId.getOrderNo();                             //托运单号

                            // Every branch resets the upload sequence to 0000 before calling the
                            // SDK.
                            STUserInformation.st_serialNumber = "0000";                                                    //上传序号
                            STUserInformation.st_startCountrySubdivisionCode = orderUserId.getBeginAreaCode();             //起始行政区划
                            STUserInformation.st_endCountrySubdivisionCode = orderUserId.getEndAreaCode();                 //终点行政区划
                            STUserInformation.st_startLongitude = Double.parseDouble(orderUserId.getBeginLng());           //始发地经度
                            STUserInformation.st_startLatitude = Double.parseDouble(orderUserId.getBeginLat());            //始发地纬度
                            STUserInformation.st_endLongitude = Double.parseDouble(orderUserId.getEndLng());               //终点地经度
                            STUserInformation.st_endLatitude = Double.parseDouble(orderUserId.getEndLat());                //终点地纬度
                            STUserInformation.st_startLocationText = orderUserId.getBeginProvinceName()+orderUserId.getBeginCityName()+
                                    orderUserId.getBeginAreaName()+orderUserId.getBeginAddress();                          //始发地名称
                            STUserInformation.st_endLocationText = orderUserId.getEndProvinceName()+orderUserId.getEndCityName()+
                                    orderUserId.getEndAreaName()+orderUserId.getEndAddress();                              //终点地名称
                            STUserInformation.st_orderId = orderUserId.getOrderId();                                       //订单号


                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderUserId.getActualbeginLng());      //实际始发地经度
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderUserId.getActualbeginLat());      //实际始发地纬度

                            // Only the keep-alive service is started here; no pause or restart is
                            // sent because the SDK already tracks this order.
                            start();


                        }else {                                                                                           //当前执行运单编号和缓存运单编号不一致

                            if(orderOrderNo != null){

                                Log.d("--------------","当前缓存运单存在，开始执行pause接口");


                                // The cached order's fields are loaded first so the pause inside
                                // pauseRenew reports the cached order; the running order is passed
                                // along to be restarted afterwards.
                                STUserInformation.st_vehicleNumber = orderOrderNo.getVehicleNum();                                //车牌号
                                STUserInformation.st_driverName = orderOrderNo.getDriverName();                                   //驾驶员名称

                                STUserInformation.st_shippingNoteNumber = orderOrderNo.getOrderNo();                              //托运单号


                                STUserInformation.st_serialNumber = "0000";                                                      //上传序号
                                STUserInformation.st_startCountrySubdivisionCode = orderOrderNo.getBeginAreaCode();              //起始行政区划
                                STUserInformation.st_endCountrySubdivisionCode = orderOrderNo.getEndAreaCode();                  //终点行政区划
                                STUserInformation.st_startLongitude = Double.parseDouble(orderOrderNo.getBeginLng());            //始发地经度
                                STUserInformation.st_startLatitude = Double.parseDouble(orderOrderNo.getBeginLat());             //始发地纬度
                                STUserInformation.st_endLongitude = Double.parseDouble(orderOrderNo.getEndLng());                //终点地经度
                                STUserInformation.st_endLatitude = Double.parseDouble(orderOrderNo.getEndLat());                 //终点地纬度
                                STUserInformation.st_startLocationText = orderOrderNo.getBeginProvinceName()+orderOrderNo.getBeginCityName()+
                                        orderOrderNo.getBeginAreaName()+orderOrderNo.getBeginAddress();                           //始发地名称
                                STUserInformation.st_endLocationText = orderOrderNo.getEndProvinceName()+orderOrderNo.getEndCityName()+
                                        orderOrderNo.getEndAreaName()+orderOrderNo.getEndAddress();                               //终点地名称
                                STUserInformation.st_orderId = orderOrderNo.getOrderId();                                         //订单号


                                STUserInformation.st_actualbeginLng = Double.parseDouble(orderOrderNo.getActualbeginLng());       //实际始发地经度
                                STUserInformation.st_actualbeginLat = Double.parseDouble(orderOrderNo.getActualbeginLat());       //实际始发地纬度

                                // Stored so a retry from showDialogSDK can call pauseRenew with
                                // the same running order.
                                orderUserIdDate = orderUserId;
                                pauseRenew("[03]换手机|换车|换人",orderUserId);//暂停旧单子，再调用restart接口

                            }else{

                                Log.d("--------------","没有缓存，直接执行重启接口");


                                // With no cached order the running order is loaded directly, since
                                // restart reads the end point from these static fields.
                                STUserInformation.st_vehicleNumber = orderUserId.getVehicleNum();                      //车牌号
                                STUserInformation.st_driverName = orderUserId.getDriverName();                         //驾驶员名称
                                STUserInformation.st_shippingNoteNumber = orderUserId.getOrderNo();                    //托运单号

                                STUserInformation.st_serialNumber = "0000";                                            //上传序号
                                STUserInformation.st_startCountrySubdivisionCode = orderUserId.getBeginAreaCode();     //起始行政区划
                                STUserInformation.st_endCountrySubdivisionCode = orderUserId.getEndAreaCode();         //终点行政区划
                                STUserInformation.st_startLongitude = Double.parseDouble(orderUserId.getBeginLng());   //始发地经度
                                STUserInformation.st_startLatitude = Double.parseDouble(orderUserId.getBeginLat());    //始发地纬度
                                STUserInformation.st_endLongitude = Double.parseDouble(orderUserId.getEndLng());       //终点地经度
                                STUserInformation.st_endLatitude = Double.parseDouble(orderUserId.getEndLat());        //终点地纬度
                                STUserInformation.st_startLocationText = orderUserId.getBeginProvinceName()+orderUserId.getBeginCityName()+
                                        orderUserId.getBeginAreaName()+orderUserId.getBeginAddress();                  //始发地名称
                                STUserInformation.st_endLocationText = orderUserId.getEndProvinceName()+orderUserId.getEndCityName()+
                                        orderUserId.getEndAreaName()+orderUserId.getEndAddress();                      //终点地名称
                                STUserInformation.st_orderId = orderUserId.getOrderId();                               //订单号

                                STUserInformation.st_actualbeginLng = Double.parseDouble(orderUserId.getActualbeginLng());       //实际始发地经度
                                STUserInformation.st_actualbeginLat = Double.parseDouble(orderUserId.getActualbeginLat());       //实际始发地纬度

                                restart(orderUserId.getVehicleNum(),orderUserId.getDriverName());//没有缓存，直接重启
                            }

                        }


                    }else{                                                                                                //当前执行运单不存在

                        Log.d("--------------","当前执行运单不存在");

                        // Unlike the other branches, a null actual start is read here as 0.0.
                        if(orderOrderNo != null){

                            STUserInformation.st_vehicleNumber = orderOrderNo.getVehicleNum();                                //车牌号
                            STUserInformation.st_driverName = orderOrderNo.getDriverName();                                   //驾驶员名称

                            STUserInformation.st_shippingNoteNumber = orderOrderNo.getOrderNo();                             //托运单号

                            STUserInformation.st_serialNumber = "0000";                                                     //上传序号
                            STUserInformation.st_startCountrySubdivisionCode = orderOrderNo.getBeginAreaCode();             //起始行政区划
                            STUserInformation.st_endCountrySubdivisionCode = orderOrderNo.getEndAreaCode();                 //终点行政区划
                            STUserInformation.st_startLongitude = Double.parseDouble(orderOrderNo.getBeginLng());           //始发地经度
                            STUserInformation.st_startLatitude = Double.parseDouble(orderOrderNo.getBeginLat());            //始发地纬度
                            STUserInformation.st_endLongitude = Double.parseDouble(orderOrderNo.getEndLng());               //终点地经度
                            STUserInformation.st_endLatitude = Double.parseDouble(orderOrderNo.getEndLat());                //终点地纬度
                            STUserInformation.st_startLocationText = orderOrderNo.getBeginProvinceName()+orderOrderNo.getBeginCityName()+
                                    orderOrderNo.getBeginAreaName()+orderOrderNo.getBeginAddress();                          //始发地名称
                            STUserInformation.st_endLocationText = orderOrderNo.getEndProvinceName()+orderOrderNo.getEndCityName()+
                                    orderOrderNo.getEndAreaName()+orderOrderNo.getEndAddress();                              //终点地名称
                            STUserInformation.st_orderId = orderOrderNo.getOrderId();                                               //订单号

                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderOrderNo.getActualbeginLng()==null?"0.0":orderOrderNo.getActualbeginLng());       //实际始发地经度
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderOrderNo.getActualbeginLat()!=null?orderOrderNo.getActualbeginLat():"0.0");       //实际始发地纬度


                            // A state of -1 on an order whose driver id matches the current user
                            // selects stop; every other cached order is paused instead.
                            if(orderOrderNo.getOrderState() == -1 && orderOrderNo.getDriverUserId().equals(AppApplication.info.getId())){

                                Log.d("--------------","是自已的运单，但已取消，直接调用stop接口");
                                stopSDK();

                            }else{
                                //无效缓存，直接调用pause接口清除
                                Log.d("--------------","无效缓存，直接调用pause接口");
                                pauseSDK();
                            }

                        }

                    }

                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

                Log.d("--------------后台","获取运输中订单失败");
                Log.d("JOB-->公司接口","HomeSiJi1Fragment->获得运输中,缓存中的订单->失败->错误信息："+e.getMessage());
                if (e.toString().contains("CancelException")){toast("服务器连接异常"+e.getMessage());}
            }


        });
    }


    /**
     * Ends reporting for the order held in STUserInformation. The route sent runs from the planned
     * start point to the current fix. Success saves needSend as 0, resets the static fields and
     * stops the job; failure opens a retry dialog that calls stopSDK again.
     */
    public void stopSDK(){//停止上报

        double startLongitude = STUserInformation.st_startLongitude;                                      //起点经度
        double startLatitude = STUserInformation.st_startLatitude;                                        //起点纬度
        double endLongitude = lng;                                      //当前位置经度
        double endLatitude = lat;                                       //当前位置纬度
        ShippingNoteInfo[] arrayShippingNotes = STUserInformation.getShippingNoteInfos(getAttachActivity(),startLongitude, startLatitude, endLongitude, endLatitude);

        LocationOpenApi.stop(getAttachActivity(),STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,"[00]车辆损坏货物无法送达", arrayShippingNotes, new OnResultListener() {

            @Override
            public void onFailure(String code, String message) {


                Log.d("--------------stop", "stop接口调用失败");

                showDialogSDK("stop",message,"停止失败");
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteList) {

                Log.d("--------------stop", "stop接口调用成功");

                SPUtil.saveData(getAttachActivity(), "needSend","0");//停止保活服务调用发送接口



                NullSDKUserInformation();//清空上报参数



                JobHandlerService.stopJob();
            }
        });

    }




    /**
     * Pauses the order held in STUserInformation with a fixed reason; the route runs from the
     * actual start point to the current fix. Success resets the static fields and stops the job;
     * failure toasts the message and opens a retry dialog.
     */
    private void pauseSDK(){

        double startLongitude = STUserInformation.st_actualbeginLng;                                   //起点经度
        double startLatitude = STUserInformation.st_actualbeginLat;                                    //起点纬度
        double endLongitude = lng;                                   //当前位置经度
        double endLatitude = lat;                                    //当前位置纬度
        ShippingNoteInfo[] arrayShippingNotes = STUserInformation.getShippingNoteInfos(getAttachActivity(),startLongitude, startLatitude, endLongitude, endLatitude);

        LocationOpenApi.pause(getContext(),STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,"[98]清除无效运单缓存", arrayShippingNotes, new OnResultListener() {

            @Override
            public void onFailure(String code, String message) {

                toast(message);
                Log.d("--------------pause", "pause接口调用失败");

                showDialogSDK("pause", message,"暂停失败");

            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteList) {

                Log.d("--------------pause", "pause接口调用成功");

                NullSDKUserInformation();//清空上报参数

                JobHandlerService.stopJob();

            }
        });

    }

    /**
     * Restarts reporting with the current fix as route start and the stored end point as route
     * end. On success the upload interval is taken from the first returned note and the keep-alive
     * service is started; on failure the retry dialog calls restart with the static plate and
     * driver name, which the shown callers set to the same values beforehand.
     */
    public void restart(String vehicleNum,String driverName){


        double startLongitude = lng;        //起点经度
        double startLatitude = lat;         //起点纬度
        double endLongitude = STUserInformation.st_endLongitude;        //终点经度
        double endLatitude = STUserInformation.st_endLatitude;          //终点纬度
        ShippingNoteInfo[] arrayShippingNotes = STUserInformation.getShippingNoteInfos(getContext(),startLongitude, startLatitude, endLongitude, endLatitude);
        LocationOpenApi.restart(getContext(), vehicleNum, driverName,"[02]换手机|换车|换人",arrayShippingNotes, new OnResultListener() {

            @Override
            public void onFailure(String code, String message) {


                Log.d("--------------restart", "重启失败");
                EasyLog.print("restart", code+message);

                showDialogSDK("restart","交通监测系统服务重启失败，原因："+message+"状态码："+code,"重启失败");
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteList) {


                Log.d("--------------restart", "重启成功，开始调用send接口");
                EasyLog.print("restart",shippingNoteList.toString());

                if(shippingNoteList.size()>0){
                    STUserInformation.st_interval = shippingNoteList.get(0).getInterval();//上报间隔时间
                }
                start();
            }
        });

    }

    /**
     * Retry dispatches on type. A type without a branch here starts nothing when confirmed. The
     * dialog cannot be cancelled by back or an outside touch.
     */
    private void showDialogSDK(final String type, String warning,String title){
        // The warning becomes the message; cancel does nothing, so STUserInformation stays as the
        // failed call left it.
        new MessageDialog.Builder(getAttachActivity())
                .setTitle( title).setMessage(warning)
                // 确定按钮文本
                .setConfirm("重试")
                // 取消按钮文本
                .setCancel("取消")
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm( BaseDialog dialog ) {
                        if(type.equals("auth")) auth();
                        if(type.equals("stop")) stopSDK();
                        if(type.equals("pause")) pauseSDK();
                        if(type.equals("restart")) restart(STUserInformation.st_vehicleNumber,STUserInformation.st_driverName);
                        if(type.equals("pauseRenew")) pauseRenew("[03]换手机|换车|换人",orderUserIdDate);
                    }

                    @Override
                    public void onCancel( BaseDialog dialog ) {

                    }
                })
                .show();
    }

    /**
     * Set in getOrderProvinceVo just before pauseRenew; read only by the pauseRenew retry.
     */
    private ResultRecord.Result.OrderUserId orderUserIdDate;

    /**
     * Pauses the order currently loaded in STUserInformation, then on success clears the fields,
     * stops the job, loads the order passed as result and restarts it. The clear must come before
     * the load, otherwise NullSDKUserInformation would wipe the new order before restart reads its
     * end point.
     */
    private void pauseRenew(String type,ResultRecord.Result.OrderUserId result){


        // Start and end come from the paused order's actual start and the current fix, as in
        // pauseSDK.
        double startLongitude = STUserInformation.st_actualbeginLng;                                   //起点经度
        double startLatitude = STUserInformation.st_actualbeginLat;                                    //起点纬度
        double endLongitude = lng;                                   //当前位置经度
        double endLatitude = lat;                                    //当前位置纬度
        ShippingNoteInfo[] arrayShippingNotes = STUserInformation.getShippingNoteInfos(getAttachActivity(),startLongitude, startLatitude, endLongitude, endLatitude);

        LocationOpenApi.pause(getAttachActivity(),STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,type, arrayShippingNotes, new OnResultListener() {

            @Override
            public void onFailure(String code, String message) {

                Log.d("--------------pause", "pause接口调用失败");

                // The retry dialog calls pauseRenew again with orderUserIdDate rather than with
                // this call's arguments.
                showDialogSDK("pauseRenew", "原因"+message,"暂停失败");

            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteList) {

                Log.d("--------------pause", "pause接口调用成功，开始执行重启");

                NullSDKUserInformation();//清空上报参数

                JobHandlerService.stopJob();

                //重启，并把缓存清除了

                STUserInformation.st_vehicleNumber = result.getVehicleNum();                      //车牌号
                STUserInformation.st_driverName = result.getDriverName();                         //驾驶员名称
                STUserInformation.st_shippingNoteNumber = result.getOrderNo();                    //托运单号

                STUserInformation.st_serialNumber = "0000";                                            //上传序号
                STUserInformation.st_startCountrySubdivisionCode = result.getBeginAreaCode();     //起始行政区划
                STUserInformation.st_endCountrySubdivisionCode = result.getEndAreaCode();         //终点行政区划
                STUserInformation.st_startLongitude = Double.parseDouble(result.getBeginLng());   //始发地经度
                STUserInformation.st_startLatitude = Double.parseDouble(result.getBeginLat());    //始发地纬度
                STUserInformation.st_endLongitude = Double.parseDouble(result.getEndLng());       //终点地经度
                STUserInformation.st_endLatitude = Double.parseDouble(result.getEndLat());        //终点地纬度
                STUserInformation.st_startLocationText = result.getBeginProvinceName()+result.getBeginCityName()+
                        result.getBeginAreaName()+result.getBeginAddress();                  //始发地名称
                STUserInformation.st_endLocationText = result.getEndProvinceName()+result.getEndCityName()+
                        result.getEndAreaName()+result.getEndAddress();                      //终点地名称
                STUserInformation.st_orderId = result.getOrderId();                         //订单号

                STUserInformation.st_actualbeginLng = Double.parseDouble(result.getActualbeginLng());       //实际始发地经度
                STUserInformation.st_actualbeginLat = Double.parseDouble(result.getActualbeginLat());       //实际始发地纬度


                // restart reads the end point from the static fields just filled, and the current
                // fix as its start.
                restart(result.getVehicleNum(),result.getDriverName());
            }
        });

    }




    /**
     * Resets every reporting field; coordinates become 0.0, text fields empty, the interval 0 and
     * the serial number 0000 rather than empty.
     */
    private void NullSDKUserInformation(){

        STUserInformation.st_vehicleNumber = "";                                //车牌号
        STUserInformation.st_driverName = "";                                   //驾驶员名称
        STUserInformation.st_shippingNoteNumber = "";                             //托运单号

        STUserInformation.st_serialNumber = "0000";                                                     //上传序号
        STUserInformation.st_startCountrySubdivisionCode = "";             //起始行政区划
        STUserInformation.st_endCountrySubdivisionCode = "";                 //终点行政区划
        STUserInformation.st_startLongitude = 0.0;           //始发地经度
        STUserInformation.st_startLatitude = 0.0;            //始发地纬度
        STUserInformation.st_endLongitude = 0.0;               //终点地经度
        STUserInformation.st_endLatitude = 0.0;                //终点地纬度
        STUserInformation.st_startLocationText = "";                          //始发地名称
        STUserInformation.st_endLocationText = "";                              //终点地名称
        STUserInformation.st_orderId = "";                              //订单号

        STUserInformation.st_actualbeginLng = 0.0;                   //实际始发地经度
        STUserInformation.st_actualbeginLat = 0.0;                   //实际始发地纬度

        STUserInformation.st_interval = 0;


    }

    /**
     * Checks the user's verification state before scanning. Type 1 reads driver data, type 3 reads
     * carrier data; status 0, 2 or 3 blocks with a toast and a type-3 vehicle number of 0 asks for
     * a vehicle. Drivers then reload user info and need a driver code; other types go straight to
     * openCemera. True only means the checks passed, not that the scanner opened.
     */
    final boolean verify(){

        final int userType;
        userType = AppApplication.info.getUserType(); //1:司机 2：老板 3:车主
        // 判断认证状态，以及车主车辆是否添加

        int status = 0;
        // Stays 0 and empty when the driver data is missing, so such a driver gets the 0 status
        // message.
        String number = "";

        if(userType==1){
            try{
                status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                number = AppApplication.info.getDriverInfoVo().getVehicleNum();
            }catch (Exception e){
            }
        }else if(userType==3){
            status = AppApplication.info.getTransportationVo().getActualCarrierStatus();
            number = AppApplication.info.getTransportationVo().getVehicleNum();
        }


        if(status==0){
            toast("请先进行用户资料认证");
            return false;
        }else if (status==2){
            toast("认证资料审核中，请耐心等待");
            return false;
        }else if (status==3){
            toast("您的认证资料已过期，请更新最新证件信息");
            return false;
        }

        try{
            if(userType==3&&number.equals("0")){
                toast("请先添加车辆");
                return false;
            }
        }catch (Exception e){
        }

        if(userType == 1){
            showDialog();
            //查询用户信息
            final GetRequest api = EasyHttp.get(getAttachActivity())
                    .api(new UserInfoApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                    );
            // Network result of the user-info reload; only this path decides whether a type-1 user
            // reaches the scanner.
            api.request(new HttpCallback<UserInfoBean>(this) {

                @Override
                public void onStart(Call call) {
                    hideDialog();
                }

                @Override
                public void onEnd(Call call) {
                    // Hides the loading dialog on every ending path, success or failure.
                    hideDialog();

                }

                @Override
                public void onSucceed(UserInfoBean data) {

                    hideDialog();

                    if(OnTokenInvalid.doIt(getAttachActivity(),data)){return;}//登录过期

                    // For type-3 users the carrier type is kept in STUserInformation and in the
                    // carriertype preference, which locationListener reads back for the same user
                    // type.
                    if (data.getResult().getUserType() == 3){
                        String carrierType = data.getResult().getTransportationVo().getCarrierType();
                        STUserInformation.carrierType = carrierType;
                        STUserInformation.taxationState = data.getResult().getTaxationState();
                        //司机端判断运输方式来扫描运单
                        SPUtil.saveData(getContext(), "carriertype", carrierType);
                    }

                    // The fresh user info is saved as JSON under info before the driver-code
                    // check, so it is stored even when scanning is refused.
                    Gson gson = new Gson();
                    String info = gson.toJson(data.getResult());//把对象bean转换成JSONstr类型
                    SPUtil.saveData(getAttachActivity(), "info",info);

                    // A null driver code stops here with a toast; only a non-null code opens the
                    // camera.
                    String driverCode = data.getResult().getDriverInfoVo().getDriverCode();
                    if(driverCode == null) {
                        toast("请先绑定驾驶车辆");
                        return;
                    }

                    openCemera();

                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);

                    if (e.toString().contains("CancelException")){toast("服务器连接异常");}
                }

            });
        }else{
            openCemera();
        }

        return true;
    }

    /**
     * Opens the scanner only when every requested permission is granted; a denial only toasts.
     */
    private void openCemera() {

        XXPermissions.with(getAttachActivity())
                // 申请单个权限
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 跳转到扫码页面
                            startActivity(ScannerBarcodeActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        toast("相机权限被拒绝，请手动授予");
                    }
                });
    }



    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Handles each fix: error code 0 stores the coordinates in the fields and in
        // STUserInformation, uploads them with the reverse-geocoded names and shows city and
        // district. A failed fix leaves lat and lng at their previous values and shows 未定位; a null
        // location only prints an error.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                String adress = "未定位";

                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
                    lat = location.getLatitude();
                    lng = location.getLongitude();

                    STUserInformation.currentLag = location.getLatitude();
                    STUserInformation.currentLng = location.getLongitude();


                    provinceName = location.getProvince();
                    cityName = location.getCity();
                    areaName = location.getDistrict();
                    addressName = location.getAddress();

                    String cityDistrict = location.getCity()+" "+location.getDistrict();

                    Log.d("---------------------", "lat："+location.getLatitude()+"，lng："+location.getLongitude());


                    // City and district both empty give exactly one space, which skips the upload
                    // and keeps 未定位. Names X and Y give the label X Y.
                    if(!cityDistrict.equals(" ")) {
                        // The user type comes from the type preference, 0 when absent; type 3 also
                        // restores the carrier type saved by verify.
                        STUserInformation.userType = (int) SPUtil.getData(getAttachActivity(), "type", 0);
                        if(STUserInformation.userType == 3){
                            //司机查询运单，需要根据车主的运输方式做区分
                            STUserInformation.carrierType = ""+SPUtil.getData(getContext(), "carriertype", "");
                        }

                        //上传位置
                        final PostRequest api = EasyHttp.post(getAttachActivity())
                                .api(new UpdateUserLocationApi()
                                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                        .setLng(lng)
                                        .setLat(lat)
                                        .setProvinceName(provinceName)
                                        .setCityName(cityName)
                                        .setAreaName(areaName)
                                        .setAddressName(addressName)
                                );
                        // The upload result only matters when it fails: a non-200 code toasts the
                        // server message and any exception in handling is swallowed. The empty
                        // onStart and onEnd overrides replace the callback's defaults.
                        api.request(new HttpCallback<UserInfoBean>(getAttachActivity()) {

                            @Override
                            public void onSucceed(UserInfoBean data) {
                                try{
                                    OnTokenInvalid.doIt(getAttachActivity(),data);//登录过期处理

                                    if (data.getCode() != 200){
                                        if(data.getMessage()!=null){toast(data.getMessage());}
                                    }
                                }catch (Exception e){}
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                if (e.toString().contains("CancelException")){toast("服务器连接异常");}
                            }

                            @Override
                            public void onStart(Call call) {
                            }

                            @Override
                            public void onEnd(Call call) {
                            }
                        });

                        // The label only changes to city and district after the upload has been
                        // sent.
                        adress = cityDistrict;
                    }

                }

                //定位完成后地址显示
                home_location.setText(adress);


            } else {
                System.err.println("定位失败，loc is null");
            }
        }
    };


    /**
     * Applies the font colour at once; isStatusBarDarkFont reports the same rule when the bar is
     * set up again.
     */
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        if (shown) {
            getStatusBarConfig().statusBarDarkFont( true ).init();
        }else{
            getStatusBarConfig().statusBarDarkFont( false ).init();
        }
    }

    /**
     * Runs on every resume: refreshes the unread dot and requests a location fix. Without
     * permission an explanation dialog appears first and startLocation runs when it is dismissed,
     * so both paths reach the request. Exceptions are swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();

        try{

            getMsgCount();//更新未读消息数量

            if (!XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                new BaseDialog.Builder<>(getContext())

                        // 点击外部不消失
                        .setCanceledOnTouchOutside(false)
                        .setContentView(R.layout.yunshuwancheng_dialog)
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        .setText(R.id.tv_wancheng_title,"即将申请权限")
                        .setText(R.id.tv_zhuyishixiang,"定位权限：用于查找您所在位置附近的货物单子，方便您接单抢单")
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {

                            dialog.dismiss();

                        })
                        .addOnDismissListener(new BaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss(BaseDialog dialog) {
                                Log.d("--------", "Dialog 销毁了");

                                startLocation();
                            }
                        })
                        .show();

            }else{
                startLocation();
            }

        }catch (Exception e){}

    }

    /**
     * Only starts the keep-alive foreground service through KeepAliveManager, passing 1, empty
     * title and text and the app logo; tapping the notification just logs.
     */
    public void start(){

        Log.d("--------------", "启动保活服务，准备调用send接口");



        KeepAliveManager.toKeepAlive(getActivity().getApplication(), 1, "", "", R.mipmap.logo, new ForegroundNotification(new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {
                Log.d("JOB-->", " foregroundNotificationClick");
            }
        }));




    }





    /**
     * Grid taps in the vehicle dialog only record a pending index and move that adapter's
     * highlight. Taps on the list's phone icon show the contact: business 1 uses the platform's
     * company phone and name, anything else the cargo owner's mobile and company name.
     */
    @Override
    public void onChildClick( RecyclerView parent, View child, int position ) {
        if(parent == cxcc_cc_wrv || parent == cxcc_cx_wrv){
            if(parent == cxcc_cc_wrv){
                cc_index_pending = position;
            }else{
                cx_index_pending = position;
            }
            ( parent == cxcc_cc_wrv?ccAdapter:cxAdapter ).setCheckedPosition( position );
        }else {

            try {

                if(parent == mRecyclerView) {

                    if (child.getId() == R.id.img_call) {

                        String mobile;
                        String title;
                        if(mData.get(position).getBusiness().equals( "1" )){
                             mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                             title = mData.get(position).getPlatformInfoVo().getCompanyName();
                        }else{
                             mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                             title = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                        }


                        new MessageDialog.Builder(getAttachActivity())
                                .setTitle(title).setMessage(mobile)
                                // 确定按钮文本
                                .setConfirm("拨打")
                                // 取消按钮文本
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        ToolUtils.callPhone(mobile,getAttachActivity());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }

                }
            }catch (Exception e){
                // Any exception while reading the contact, such as missing contact data, ends here
                // instead of opening the dialog.
                toast("未获取到手机号");
            }


        }
    }

    //跳转货源详情页面
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        // Passes the whole record as data and its goods id as id; a result code of 666 reruns
        // getData, which rebuilds the filter lists and reloads after its 1000 ms delay.
        Intent intent = new Intent(getAttachActivity(), HuoYuanXiangQingSiJiActivity.class);

        intent.putExtra("data",mData.get(position));
        intent.putExtra("id",mData.get(position).getGoodId());
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 666) {
                getData();
            }
        });

    }
    /**
     * getDaTingData would reset the page here as well, since no load-more is running during a
     * refresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {


        pageNumber = 1;
        getDaTingData();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The page number advances before the request; a failed request gives it back.
        pageNumber++;

        // getDaTingData sees isLoading as true here, so it keeps the raised page number and
        // appends instead of clearing.
        getDaTingData();
    }

    /**
     * Uses the adapter's count, so it reflects the data just set by getDaTingData.
     */
    private void setNoData() {

        if(mAdapter.getCount() == 0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the red dot when the unread count is above zero and hides it at zero; other codes
     * toast the server message and exceptions are swallowed.
     */
    private void getMsgCount() {

        try{
            //查询消息数量
            final GetRequest api = EasyHttp.get(this)
                    .api(new GetWeiDuXiaoXiShuApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId() )
                    );
            api.request(new HttpCallback<ResultClassBean3>(this) {

                @Override
                public void onSucceed(ResultClassBean3 data) {


                    if(OnTokenInvalid.doIt(getAttachActivity(),data)){
                        return;
                    }


                    if (data.getCode() == 200){
                        if(data.getResult()>0){
                            home_xiaoxi_dian.setVisibility(View.VISIBLE);
                        }else{
                            home_xiaoxi_dian.setVisibility(View.GONE);
                        }

                    }else{
                        toast(data.getMessage());
                    }



                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);

                    if (e.toString().contains("CancelException")){toast("服务器连接异常");}
                }
            });

        }catch (Exception e){}

    }
}
