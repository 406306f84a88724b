/*
 * Driver home screen: it shows a paged list of cargo listings from the hall API, filtered by
 * departure area, destination area, vehicle length and vehicle type, and it reports the device's
 * location to the server. Each filter change, pull-to-refresh or detail result calls
 * getDaTingData, which reads the filter fields and the applied indexes cc_index and cx_index, then
 * fills mData and the adapter. pageNumber, mData and the refresh layout's isLoading state are
 * shared between onRefresh, onLoadMore and the request callbacks, and isLoading is what marks a
 * call as an append rather than a fresh load. initView must build the adapters and refresh layout
 * before initData runs getData, because getData fills the vehicle lists that getDaTingData reads
 * by index. Every onResume asks for location permission and starts a one-shot AMap fix, whose
 * listener uploads the place and shows city and district in the header.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetHuoYuanDaTingApi;
import com.braravel.huoyun.sj.http.request.UpdateUserLocationApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.BaseData;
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
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *    desc   : 首页界面
 */
public final class HomeSiJiFragment extends TitleBarFragment<MainActivity>
        implements XCollapsingToolbarLayout.OnScrimsListener, BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    /**
     * Its scrim state drives the status-bar font colour through onScrimsStateChange and
     * isStatusBarDarkFont.
     */
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;//**顶部布局
    private AppCompatTextView home_location, home_xiaoxi, home_zhjl;//**标题信息
    private AppCompatTextView home_siji_saomajiedan;//扫码
    private LinearLayout home_sx_chufadi, home_sx_mudidi, home_sx_huowu, home_sx_cxcc;//**顶部筛选
    private AppCompatTextView home_sx_chufadi_txt, home_sx_mudidi_txt, home_sx_huowu_txt, home_sx_cxcc_txt;

    /**
     * Chosen departure and destination places, all empty until the address dialogs return. The
     * names are fed back to the dialogs so they preselect the current choice, but only the two
     * area codes are sent with the listing request.
     */
    private String cfd_pro = "", cfd_city = "", cfd_area = "";
    private String mdd_pro = "", mdd_city = "", mdd_area = "";
    private String cfd_proCode = "", cfd_cityCode = "", cfd_areaCode = "";
    private String mdd_proCode = "", mdd_cityCode = "", mdd_areaCode = "";

    /**
     * Inflated once in initView and reused as the content of md every time the vehicle filter
     * opens.
     */
    View dialogView;
    private WrapRecyclerView cxcc_cc_wrv, cxcc_cx_wrv;
    /**
     * ccAdapter shows dataCheChang (lengths) and cxAdapter shows dataCheXing (types). Each list
     * starts with a blank Result added in getData, so position 0 is the default choice ahead of
     * the server-provided options.
     */
    CXCCListAdapter ccAdapter;
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    CXCCListAdapter cxAdapter;
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    private AppCompatTextView cxcc_queding;

    /**
     * Created lazily on the first tap of the vehicle filter, then shown again on later taps.
     */
    BaseDialog md;


    //**高德定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Latest successful fix, overwritten by the location listener and uploaded from there.
     */
    private double lat, lng;
    private String provinceName, cityName, areaName, addressName;

    /**
     * For a non-null location with error code 0 it stores the fix and builds "city district", for
     * example city A and district B give "A B". If both parts are empty the text is a single
     * space, so nothing is uploaded and the label keeps "未定位". A fix with any other error code
     * also sets the label to "未定位".
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                String locationText = "未定位";
                if (location.getErrorCode() == 0) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    provinceName = location.getProvince();
                    cityName = location.getCity();
                    areaName = location.getDistrict();
                    addressName = location.getAddress();
                    String lxr = location.getCity() + " " + location.getDistrict();
                    if (!lxr.equals(" ")) {
                        int type = (int) SPUtil.getData(getAttachActivity(), "type", 0);
                        // When the token is null or empty the literal string "null" is sent, the
                        // same as in getDaTingData. The upload runs in the background and nothing
                        // here waits for its reply.
                        EasyHttp.post(getAttachActivity())
                                .api(new UpdateUserLocationApi()
                                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                        .setLng(lng).setLat(lat)
                                        .setProvinceName(provinceName).setCityName(cityName).setAreaName(areaName)
                                        .setAddressName(addressName))
                                .request(new HttpCallback<UserInfoBean>(getAttachActivity()) {
                                    @Override
                                    public void onSucceed(UserInfoBean result) {
                                        // The boolean from the token handler is not checked here,
                                        // so the code check below still runs after it.
                                        OnTokenInvalid.doIt(getAttachActivity(), result);
                                        if (result.getCode() == 200) {

                                        } else {
                                            if (result.getMessage() != null)
                                                toast(result.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        super.onFail(e);
                                        // After the base handling, only failures whose text
                                        // contains CancelException show the connection toast.
                                        if (e.toString().contains("CancelException")){
                                            toast("服务器连接异常");
                                        }
                                    }

                                    @Override
                                    public void onEnd(Call call) {
                                    }

                                    @Override
                                    public void onStart(Call call) {
                                    }
                                });
                        // The label switches to the place name as soon as the upload is queued,
                        // whatever the server later answers.
                        locationText = lxr;
                    }

                }
                home_location.setText(locationText);

            } else {
                System.err.println("定位失败，loc is null");
            }

        }
    };

    /**
     * cc_index and cx_index are the applied selections that getDaTingData reads. The pending pair
     * records taps inside the dialog and is copied over only when the confirm button is pressed.
     * Tapping length position 3 and then cancelling leaves cc_index at 0, so the request is
     * unchanged.
     */
    private int cc_index = 0;
    private int cx_index = 0;
    private int cc_index_pending = 0;
    private int cx_index_pending = 0;


    private WrapRecyclerView mRecyclerView;
    private HomeSijiListAdapter mAdapter;//**适配器
    private SmartRefreshLayout mRefreshLayout;//**刷新
    private AppCompatTextView txt_nodata;//**无数据
    /**
     * Shared with the adapter. Click handlers look up listings by adapter position in this list.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    /**
     * Pages are numbered from 1 with 15 rows each. allCount is the server's total and decides when
     * load-more stops.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;

    /**
     * Creates a new fragment with no arguments.
     */
    public static HomeSiJiFragment newInstance() {
        return new HomeSiJiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_siji_fragment;
    }

    @Override
    protected void initView() {
        mCollapsingToolbarLayout = findViewById(R.id.ctl_bar);
        home_location = findViewById(R.id.home_location);
        home_xiaoxi = findViewById(R.id.home_xiaoxi);
        home_zhjl = findViewById(R.id.home_zhjl);
        home_siji_saomajiedan = findViewById(R.id.home_siji_saomajiedan);
        UIUtils.setTextViewDrawable(getContext(), home_xiaoxi, R.mipmap.home_xiaoxi, 24, 24, false, true, false, false);
        UIUtils.setTextViewDrawable(getContext(), home_zhjl, R.mipmap.home_zhjl, 24, 24, false, true, false, false);
        UIUtils.setTextViewDrawable(getContext(), home_location, R.mipmap.common_dingwei4, 24, 24, true, false, false, false);

        home_sx_chufadi = findViewById(R.id.home_sx_chufadi);
        home_sx_chufadi_txt = findViewById(R.id.home_sx_chufadi_txt);
        home_sx_mudidi = findViewById(R.id.home_sx_mudidi);
        home_sx_mudidi_txt = findViewById(R.id.home_sx_mudidi_txt);
        home_sx_huowu = findViewById(R.id.home_sx_huowu);
        home_sx_huowu_txt = findViewById(R.id.home_sx_huowu_txt);
        home_sx_cxcc = findViewById(R.id.home_sx_cxcc);
        home_sx_cxcc_txt = findViewById(R.id.home_sx_cxcc_txt);

        //**弹出车型
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        // md is never null here, because dialogView is only ever shown through md.
        dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(v -> md.dismiss());
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);
        //**车长

        GridLayoutManager manager = new GridLayoutManager(getAttachActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(manager);
        ccAdapter = new CXCCListAdapter(getAttachActivity());
        // Both option adapters and the main list send child clicks to this fragment, and
        // onChildClick tells them apart by the RecyclerView passed in.
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);
        //**车型
        GridLayoutManager manager1 = new GridLayoutManager(getAttachActivity(), 4);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(manager1);
        cxAdapter = new CXCCListAdapter(getAttachActivity());
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        mCollapsingToolbarLayout.setOnScrimsListener(this);

        //**无数据
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有货源信息哦！");
        UIUtils.setTextViewDrawable(getAttachActivity(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        //**刷新
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, a further page loads only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        //**主体列表
        mRecyclerView = findViewById(R.id.rv_status_list);
        //**适配器
        mAdapter = new HomeSijiListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mRecyclerView.setAdapter(mAdapter);
        //**刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Light status-bar text at start matches the state in which the toolbar scrim is not
        // shown.
        getAttachActivity().getStatusBarConfig().statusBarDarkFont(false).init();

        // cxcc_queding sits inside dialogView but is registered here too, so the dialog's confirm
        // is handled in onClick.
        setOnClickListener(home_zhjl, home_sx_chufadi, home_sx_mudidi, home_sx_huowu, home_sx_cxcc, home_xiaoxi, home_siji_saomajiedan, cxcc_queding);
    }

    @Override
    protected void initData() {
        //**定位
        locationClient = new AMapLocationClient(getAttachActivity().getApplicationContext());
        // The client is only configured here. startLocation, called from onResume, actually starts
        // it.
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);

        getData();
    }

    /**
     * Rebuilds both vehicle option lists from the cached base data, then reloads the listings. It
     * runs on first load and again when the detail screen returns code 666.
     */
    private void getData() {
        ResultListBean.Result result = new ResultListBean.Result();
        // If either cached list is missing, ToolUtils.jichushuju is called before the lists are
        // read from BaseData.
        if (BaseData.chexing_data == null || BaseData.chechang_data == null) {
            ToolUtils.jichushuju(getAttachActivity());
        }
        dataCheXing.clear();
        // The same blank Result heads both lists, which keeps index 0 as the default selection for
        // the request.
        dataCheXing.add(result);
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);
        dataCheChang.clear();
        dataCheChang.add(result);
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);
        getDaTingData();
    }

    /**
     * 更新信息
     */
    private void updateVersion() {
        // No dialog appears when base data is missing or the version name matches the configured
        // Android edition; for example, "1.2.0" on both sides only shows the no-update toast.
        if (BaseData.jichu_data == null || AppConfig.getVersionName().equals(BaseData.jichu_data.getAndroidEdition())) {
            toast(R.string.update_no_update);
            return;
        }

        // Only the exact value "不强制" counts as optional. Any other value, including null, gives
        // the forced text, an "退出" button and a finish() on cancel.
        new MessageDialog.Builder(getActivity())
                .setTitle("新版本提示")
                .setMessage("不强制".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "发现新版本，请前往应用商店更新" : "发现新版本，此版本需强制更新！请前往应用商店更新")
                // 确定按钮文本
                .setConfirm("去更新")
                .setCancel("不强制".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "再看看" : "退出")
                .setCancelable(false, R.id.close_btn)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the configured download address with a VIEW intent, leaving the
                        // choice of handling app to the system.
                        Intent intent = new Intent();
                        // 指定 intent 的动作为显示
                        intent.setAction("android.intent.action.VIEW");
                        // 创建 Uri
                        Uri uri = Uri.parse(BaseData.jichu_data.getAndroidDownload());
                        // 指定 intent 的数据
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        if (!"不强制".equals(BaseData.jichu_data.getIsForcedUpdate())) {
                            finish();
                        }

                    }
                }).show();
    }

    /**
     * 获取大厅货源
     */
    private void getDaTingData() {
        // Anything but a load-more starts again from the first page, with load-more enabled.
        if (!mRefreshLayout.isLoading()) {
            pageNumber = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        // Length and type come from the applied indexes, not the pending ones, so taps that have
        // not been confirmed do not change the request.
        EasyHttp.post(this)
                .api(new GetHuoYuanDaTingApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setpageSize(pageSize).setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode).setendAreaCode(mdd_areaCode)
                        .setvehicleLength(dataCheChang.get(cc_index).getValue())
                        .setvehicleType(dataCheXing.get(cx_index).getValue())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // Handling stops here when the token handler reports true.
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            // On a fresh load the list is replaced. During a load-more the new
                            // records are appended to the current ones.
                            allCount = result.getResult().getTotalElements();
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // A load-more marks the last page once the item count reaches the
                            // total. With a total of 32, page 2 leaves 30 rows and more can load;
                            // page 3 brings 32 and further pulls are turned off.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both are finished whichever action started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                        if (mRefreshLayout.isLoading()) {
                            // A failed load-more steps the page back, so the next pull asks for
                            // the same page again. For example, page 3 fails, pageNumber returns
                            // to 2, and the next pull requests 3.
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client when the fragment is destroyed.
        destroyLocation();
    }

    /**
     * High accuracy, a 30-second network timeout, Wi-Fi scanning off and one-shot mode, so each
     * start gives a single listener callback.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;//设置定位模式为高精度
        mOption.setLocationMode(mode);
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setOnceLocation(true);//设置为单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    private void startLocation() {
        // The permission request runs on the very first call, or whenever the permission is not
        // permanently denied. Either answer then stores isFirstLocation as false. A partial grant
        // returns without starting location.
        boolean isFirstLocation = (boolean) SPUtil.getData(getAttachActivity(), "isFirstLocation", true);
        if (isFirstLocation || !XXPermissions.isPermanentDenied(getAttachActivity(), Permission.ACCESS_FINE_LOCATION)) {
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                            if (!allGranted) {
                                return;
                            }
                            locationClient.startLocation();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                        }
                    });
        } else {
            // 权限被永久拒绝，提示手动授予
            toast("定位权限被拒绝，请手动授予");
            return;
        }
    }

    /**
     * Nulling the client makes a second call do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == home_xiaoxi) {
            MessageActivity.start(getContext());
        } else if (view == home_zhjl) {
            startActivity(ZhaoHuoJiLuActivity.class);
        } else if (view == home_siji_saomajiedan) {
            // Scanning needs AppApplication.info to be set and both the driver status and the
            // vehicle registration status to equal 1. The driver check runs first.
            if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() !=1) {
                toast("请先进行司机认证");
                return;
            }
            if (AppApplication.info.getDriverInfoVo().getRegistStatus() !=1) {
                toast("请先进行车辆认证");
                return;
            }
            openCemera();
        } else if (view == home_sx_chufadi) {
            // The lambda parameters shadow the fields, hence the this-qualified assignments. The
            // label shows only the area name, and the new filter reloads from page 1.
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(cfd_pro)
                    .setCity(cfd_city)
                    .setListener((dialog, cfd_pro, cfd_city, cfd_area, cfd_proCode, cfd_cityCode, cfd_areaCode) -> {

                        this.cfd_pro = cfd_pro;
                        this.cfd_city = cfd_city;
                        this.cfd_area = cfd_area;
                        this.cfd_proCode = cfd_proCode;
                        this.cfd_cityCode = cfd_cityCode;
                        this.cfd_areaCode = cfd_areaCode;

                        home_sx_chufadi_txt.setText(cfd_area);

                        getDaTingData();
                    }).show();
        } else if (view == home_sx_mudidi) {
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(mdd_pro)
                    .setCity(mdd_city)
                    .setListener((dialog, mdd_pro, mdd_city, mdd_area, mdd_proCode, mdd_cityCode, mdd_areaCode) -> {

                        this.mdd_pro = mdd_pro;
                        this.mdd_city = mdd_city;
                        this.mdd_area = mdd_area;
                        this.mdd_proCode = mdd_proCode;
                        this.mdd_cityCode = mdd_cityCode;
                        this.mdd_areaCode = mdd_areaCode;

                        home_sx_mudidi_txt.setText(mdd_area);

                        getDaTingData();
                    }).show();
        } else if (view == home_sx_huowu) {

        } else if (view == home_sx_cxcc) {
            // The dialog is built on the first tap and reused afterwards, keeping the option grids
            // and their checked marks.
            if (md == null) {
                md = new MenuDialog.Builder(getAttachActivity())
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }

        } else if (view == cxcc_queding) {
            // Confirm applies the pending indexes and labels the filter "length/type" from the two
            // descriptions, for example "A/B". Then it reloads from page 1.
            md.dismiss();
            cc_index = cc_index_pending;
            cx_index = cx_index_pending;
            String cpd = ccAdapter.getItem(cc_index).getDescription();
            String cxd = cxAdapter.getItem(cx_index).getDescription();
            home_sx_cxcc_txt.setText(cpd + "/" + cxd);

            getDaTingData();

        }

    }

    private void openCemera() {
        // CAMERA and MANAGE_EXTERNAL_STORAGE are requested together. The scanner opens only when
        // all are granted; otherwise, if XXPermissions reports them permanently denied, a toast
        // asks for a manual grant.
        if(!XXPermissions.isPermanentDenied(getAttachActivity(), Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)){
            XXPermissions.with(getAttachActivity())
                    .permission(Permission.CAMERA,Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                startActivity(ScannerBarcodeActivity.class);
                            }
                        }
                    });
        }else {
            toast("存储和相机权限被拒绝，请手动授予");
        }

    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status-bar text exactly while the scrim is shown, matching what onScrimsStateChange
        // applies.
        return mCollapsingToolbarLayout.isScrimsShown();
    }

    /**
     * {@link XCollapsingToolbarLayout.OnScrimsListener}
     */

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from startLocation is swallowed, so resuming continues without a location.
        try {
            startLocation();
        } catch (Exception e) {

        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (recyclerView == cxcc_cc_wrv || recyclerView == cxcc_cx_wrv) {
            if (recyclerView == cxcc_cc_wrv) {
                // Positions here count the blank entry at 0, so they line up directly with
                // dataCheChang and dataCheXing.
                cc_index_pending = position;
            } else {
                cx_index_pending = position;
            }
            // The checked mark follows the same position stored as the pending index, which the
            // confirm button applies to the label and the request.
            if (recyclerView == cxcc_cc_wrv) ccAdapter.setCheckedPosition(position);
            else cxAdapter.setCheckedPosition(position);
        }else if (recyclerView == mRecyclerView) {
            switch (childView.getId()) {
                case R.id.img_call://打电话
                    // The call button dials the mobile number from the listing's appointed company
                    // info.
                    ToolUtils.callPhone(mData.get(position).getAppointCompanyInfoVo().getMobile(), getAttachActivity());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Opens the detail screen with the tapped listing. A result code of 666 rebuilds the
        // filter lists and reloads page 1 through getData.
        Intent intent = new Intent(getAttachActivity(), HuoYuanXiangQingSiJiActivity.class);
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 666) {
                getData();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page and re-enables load-more before reloading.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getDaTingData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. Because isLoading is true during a load-more,
        // getDaTingData keeps this number instead of resetting it to 1.
        pageNumber++;
        getDaTingData();
    }

    private void setNoData() {
        // Switches between the list and the empty-state text based on the adapter's item count
        // after each successful load.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }
}
