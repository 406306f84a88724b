/*
 * Runs the order home screen: the current order with progress steps, load and unload details and
 * two state-dependent buttons, per-state counts, an unread-message dot and certification prompts.
 * Every refresh calls getHomeData, whose setRR fills orderRecord and orderState and renders
 * through stateYuanDan and setDanZiSize; clicks, navigation and status requests read those two
 * fields. A one-shot AMap position, started through startLocation after permission, fills lag/lng
 * and is uploaded. When home data carries a sender code, a delayed auth matches running and cached
 * orders against the LocationOpenApi SDK, offering retry dialogs on failure. State is shared
 * through static fields and SPUtil keys.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alct.mdp.model.Identity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.GetOrderProvinceVoApi;
import com.braravel.huoyun.sj.http.request.GetPingTaiInfoApi;
import com.braravel.huoyun.sj.http.request.GetWeiDuXiaoXiShuApi;
import com.braravel.huoyun.sj.http.request.JieSuanApi;
import com.braravel.huoyun.sj.http.request.UpdateUserLocationApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.request.YunDan2Api;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.http.response.YunDan2Bean;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.GetIngOrderCache;
import com.braravel.huoyun.sj.other.GpsUtils;
import com.braravel.huoyun.sj.ui.activity.BrowserActivity1;
import com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity;
import com.braravel.huoyun.sj.ui.activity.CheZhuRenZheng5Activity;
import com.braravel.huoyun.sj.ui.activity.DingDanSiJiListActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.LoadingActivity;
import com.braravel.huoyun.sj.ui.activity.MessageActivity;
import com.braravel.huoyun.sj.ui.activity.SiJiRenZheng1Activity;
import com.braravel.huoyun.sj.ui.activity.UnLoadActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.ui.activity.siji.ScannerBarcodeActivity;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.MarketUtils;
import com.braravel.huoyun.sj.utils.MessageEvent;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ykun.live_library.KeepAliveManager;
import com.ykun.live_library.config.ForegroundNotification;
import com.ykun.live_library.config.ForegroundNotificationClickListener;
import com.ykun.live_library.service.JobHandlerService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 订单页
 */
public final class YunDan2Fragment extends TitleBarFragment<MainActivity> implements OnRefreshLoadMoreListener {

    /**
     * Pull-to-refresh container. Load-more is switched off in initView, and getHomeData closes the
     * refresh indicator from both onEnd and onFail, so an error does not leave it spinning.
     */
    private SmartRefreshLayout mRefreshLayout;
    private AppCompatTextView txt_nodata;

    /**
     * Each progress step is a label, a connecting line and a dot. stateYuanDan only ever turns
     * them to the accent color, and setNoData is the only place that turns all nine back to gray.
     */
    private AppCompatTextView tv_daizhuanghuo, tv_daizhuanghuo_xian, tv_daizhuanghuo_dian;
    private AppCompatTextView tv_yunshuzhong, tv_yunshuzhong_xian, tv_yunshuzhong_dian;
    private AppCompatTextView tv_wancheng, tv_wancheng_xian, tv_wancheng_dian;
    /**
     * The message icon opens MessageActivity. home_xiaoxi_dian is the unread marker: getMsgCount
     * shows it when the server count is above zero and hides it otherwise.
     */
    private AppCompatImageView home_xiaoxi;
    private AppCompatTextView home_xiaoxi_dian;
    /**
     * Replaced together on every getHomeData response with code 200. A null yunDanDataD means
     * there is no current order: setRR then shows the empty view, and the scan handler lets a type
     * 1 user scan only in that case.
     */
    private YunDan2Bean.Result yunDanData;
    private YunDan2Bean.Result.OrderHomeStatisticsVo yunDanDataS;
    private YunDan2Bean.Result.OrderHomeDetailsVo yunDanDataD;
    // 业务数值显示
    private AppCompatTextView tv_ddbh, tv_daohang, tv_zh_dizhi, tv_zh_yj_time, tv_zh_sj_ds;
    private AppCompatTextView tv_xh_dizhi, tv_xh_yj_time, tv_xh_sj_ds;
    private AppCompatTextView tv_bq1, tv_bq2, tv_bq3, tv_bq4;
    private AppCompatTextView tv_zuo_quxiao, tv_you_shangchuan, tv_xx_xinxi;
    /**
     * The six count rows each open DingDanSiJiListActivity with a state filter. siJi hides
     * ll_chezhu_danzi for type 1 users.
     */
    private LinearLayout ll_chezhu_danzi, ll_daijiedan, ll_daizhuanghuo, ll_yunshuzhong, ll_daishenhe, ll_yiqianshou, ll_yiquxiao;
    /**
     * setInfo hides this banner only when the account status is 1 or 3; other statuses leave its
     * visibility as it was.
     */
    private LinearLayout ll_wrz;
    /**
     * Holds the order card. setRR shows it when a detail record exists, and setNoData hides it in
     * favour of txt_nodata.
     */
    private LinearLayout ll_ydxx;
    private AppCompatTextView tv_daijiedan_dz, tv_daizhuanghuo_dz, tv_yunshuzhong_dz, tv_daishenhe_dz, tv_yiqianshou_dz, tv_yiquxiao_dz, tv_saomajiedan, tv_key;
    /**
     * setRR creates it lazily and then overwrites it field by field on each refresh, so it is null
     * until the first detail record arrives. It is the "data" extra for the loading, unloading and
     * agreement screens. It also supplies the order id sent by changeOrderState and
     * examineSettlement, and the coordinates used for navigation.
     */
    private ResultClassBean.Result.Records orderRecord;
    private AppCompatTextView tv_title;
    /**
     * Holds the running order from getOrderProvinceVo just before pauseRenew. The "pauseRenew"
     * retry in showDialogSDK uses it to repeat the same pause-then-restart sequence.
     */
    private ResultRecord.Result.OrderUserId orderUserIdDate;

    /**
     * Cancel-reason picker, filled in initView with two fixed reasons. Picking one sends state -1
     * through changeOrderState, with the chosen description as the reason.
     */
    BDTools dbt_cancel;

    /**
     * Last good position from locationListener; both stay 0.0 until the first result arrives. They
     * are the current point in the SDK note infos built by stopSDK, pauseSDK, pauseRenew and
     * restart, and the route origin in tengXun.
     */
    private double lag;
    private double lng;
    /**
     * Reverse-geocoded parts of the last position, filled because initData turns on
     * setNeedAddress(true). They are only forwarded to UpdateUserLocationApi.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addressName;

    // 导航地图选择
    BaseDialog menuDialog;
    /**
     * Inflated once in initView and reused as the content of menuDialog. onClick builds that
     * dialog on the first navigation tap and shows the same instance afterwards.
     */
    View dialogView;
    /**
     * Created in initData and started only by startLocation after location permission is granted.
     * destroyLocation releases it and sets it to null.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * isAvilible checks these package names before launching each map app. The same names form the
     * store fallback when the app is not installed.
     */
    public static final String GAODE_PACKGENAME = "com.autonavi.minimap";
    public static final String BAIDU_PACKGENAME = "com.baidu.BaiduMap";
    public static final String TENCENT_PACKGENAME = "com.tencent.map";
    /**
     * Handles each one-shot result. An error code other than 0 is dropped without logging, and a
     * null location is only printed. A good result updates the fields above and the static
     * STUserInformation.currentLag/currentLng, then uploads the position to the server.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @SuppressLint("CheckResult")
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    lag = loc.getLatitude();
                    lng = loc.getLongitude();

                    STUserInformation.currentLag = loc.getLatitude();
                    STUserInformation.currentLng = loc.getLongitude();

                    provinceName = loc.getProvince();
                    cityName = loc.getCity();
                    areaName = loc.getDistrict();
                    addressName = loc.getAddress();

                    // rs equals a single space only when city and district are both empty strings:
                    // "" + " " + "" gives " ", and the upload is skipped. A null part becomes the
                    // text "null", so the upload still happens.
                    String rs = loc.getCity() + " " + loc.getDistrict();
                    Log.d("---------------------", "lat：" + loc.getLatitude() + "，lng：" + loc.getLongitude());
                    if (!rs.equals(" ")) {

                        // Re-reads the stored user type (key "type", default 0) into the static on
                        // every result. For type 3, the stored "carriertype" is turned into a
                        // String by the + "" concatenation.
                        STUserInformation.userType  = (int) SPUtil.getData(getAttachActivity(), "type", 0);
                        if(STUserInformation.userType == 3)
                            STUserInformation.carrierType = SPUtil.getData(getContext(), "carriertype", "") + "";

                        // As in every request here, the token falls back to the literal text
                        // "null" when AppApplication.token is null or empty, so the request is
                        // still sent. The callback below binds to the host activity cast to
                        // OnHttpListener, so the host must implement that interface or the cast
                        // throws.
                        EasyHttp.post(getAttachActivity())
                                .api(
                                        new UpdateUserLocationApi()
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setLng(lng)
                                                .setLat(lag)
                                                .setProvinceName(provinceName)
                                                .setCityName(cityName)
                                                .setAreaName(areaName)
                                                .setAddressName(addressName)
                                )
                                .request(new HttpCallback<UserInfoBean>((OnHttpListener) getAttachActivity()) {
                                    @Override
                                    public void onSucceed(UserInfoBean bean) {
                                        try {
                                            // Here the result of doIt does not stop processing.
                                            // Any exception from the check or the toast is
                                            // swallowed, so a bad response cannot break the
                                            // location callback.
                                            OnTokenInvalid.doIt(getAttachActivity(), bean);
                                            if (bean.getCode() != 200 && bean.getMessage() != null) {
                                                toast(bean.getMessage());
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        super.onFail(e);
                                        // Only a failure whose text contains "CancelException"
                                        // shows the connection toast; every other failure is left
                                        // to the base callback. getInfo, getMsgCount and verify
                                        // follow the same pattern.
                                        if (e.toString().contains("CancelException"))
                                            toast("服务器连接异常");
                                    }

                                    @Override
                                    public void onStart(Call call) {
                                    }

                                    @Override
                                    public void onEnd(Call call) {
                                    }
                                });
                    }
                }
            } else {
                System.err.println("定位失败，loc is null");
            }
        }
    };
    /**
     * Buttons inside dialogView for the three map apps and for cancel. Their labels are set in
     * initView, and the three map buttons share onClick.
     */
    private AppCompatTextView amapText;
    private AppCompatTextView baiduText;
    private AppCompatTextView tencentText;
    private AppCompatTextView cancelText;

    // 运单状态
    private int ZT_DJD = 0, ZT_DZH = 1, ZT_YSZ = 2, ZT_WC = 3;

    // 运单当前状态
    private int orderState;

    @Override
    protected int getLayoutId() {
        return R.layout.yundan2_fragment;
    }

    @Override
    protected void initView() {
        // Every view is looked up here before any handler or renderer runs. onClick, stateYuanDan,
        // setNoData and setDanZiSize all use these fields without null checks.
        ll_wrz = findViewById(R.id.ll_wrz);
        tv_title = findViewById(R.id.tv_title);
        home_xiaoxi = findViewById(R.id.home_xiaoxi);
        home_xiaoxi_dian = findViewById(R.id.home_xiaoxi_dian);
        tv_daizhuanghuo = findViewById(R.id.tv_daizhuanghuo);
        tv_daizhuanghuo_xian = findViewById(R.id.tv_daizhuanghuo_xian);
        tv_daizhuanghuo_dian = findViewById(R.id.tv_daizhuanghuo_dian);
        tv_yunshuzhong = findViewById(R.id.tv_yunshuzhong);
        tv_yunshuzhong_xian = findViewById(R.id.tv_yunshuzhong_xian);
        tv_yunshuzhong_dian = findViewById(R.id.tv_yunshuzhong_dian);
        ll_chezhu_danzi = findViewById(R.id.ll_chezhu_danzi);
        tv_key = findViewById(R.id.tv_key);
        tv_wancheng = findViewById(R.id.tv_wancheng);
        tv_wancheng_xian = findViewById(R.id.tv_wancheng_xian);
        tv_wancheng_dian = findViewById(R.id.tv_wancheng_dian);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With load-more disabled, onLoadMore stays empty and only onRefresh reloads data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 业务数值显示
        tv_ddbh = findViewById(R.id.tv_ddbh);
        tv_daohang = findViewById(R.id.tv_daohang);
        tv_zh_dizhi = findViewById(R.id.tv_zh_dizhi);
        tv_zh_yj_time = findViewById(R.id.tv_zh_yj_time);
        tv_zh_sj_ds = findViewById(R.id.tv_zh_sj_ds);
        tv_xh_dizhi = findViewById(R.id.tv_xh_dizhi);
        tv_xh_yj_time = findViewById(R.id.tv_xh_yj_time);
        tv_xh_sj_ds = findViewById(R.id.tv_xh_sj_ds);
        tv_bq1 = findViewById(R.id.tv_bq1);
        tv_bq2 = findViewById(R.id.tv_bq2);
        tv_bq3 = findViewById(R.id.tv_bq3);
        tv_bq4 = findViewById(R.id.tv_bq4);
        tv_zuo_quxiao = findViewById(R.id.tv_zuo_quxiao);
        tv_you_shangchuan = findViewById(R.id.tv_you_shangchuan);
        tv_xx_xinxi = findViewById(R.id.tv_xx_xinxi);
        ll_daijiedan = findViewById(R.id.ll_daijiedan);
        tv_daijiedan_dz = findViewById(R.id.tv_daijiedan_dz);
        ll_daizhuanghuo = findViewById(R.id.ll_daizhuanghuo);
        tv_daizhuanghuo_dz = findViewById(R.id.tv_daizhuanghuo_dz);
        ll_yunshuzhong = findViewById(R.id.ll_yunshuzhong);
        tv_yunshuzhong_dz = findViewById(R.id.tv_yunshuzhong_dz);
        ll_daishenhe = findViewById(R.id.ll_daishenhe);
        tv_daishenhe_dz = findViewById(R.id.tv_daishenhe_dz);
        ll_yiqianshou = findViewById(R.id.ll_yiqianshou);
        tv_yiqianshou_dz = findViewById(R.id.tv_yiqianshou_dz);
        ll_yiquxiao = findViewById(R.id.ll_yiquxiao);
        tv_yiquxiao_dz = findViewById(R.id.tv_yiquxiao_dz);
        tv_saomajiedan = findViewById(R.id.tv_saomajiedan);
        ll_ydxx = findViewById(R.id.ll_ydxx);
        txt_nodata = findViewById(R.id.txt_nodata);
        // The empty-state text and its drawable are set once here; setRR and setNoData only toggle
        // its visibility.
        txt_nodata.setText("当前没有正在进行的运单！");
        UIUtils.setTextViewDrawable(getAttachActivity(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        // 清空账号
        STSDK.st_sdk_safetycode = "";
        STSDK.st_sdk_pattern = "";
        STSDK.st_sdk_enterpriseSenderCode = "";

        // 初始化取消下拉框
        dbt_cancel = new BDTools(getActivity(), null, 0, "请选择您要取消的原因");
        List<ResultListBean.Result> ddlDatas = new ArrayList<>();
        ResultListBean.Result ddlData = new ResultListBean.Result();
        ddlData.setDescription("双方已协商一致");
        ddlDatas.add(ddlData);
        ddlData = new ResultListBean.Result();
        ddlData.setDescription("其他");
        ddlDatas.add(ddlData);
        dbt_cancel.setDdlData(ddlDatas);
        // onItemClick reads the current selection after a choice is made. onOKClick is left empty,
        // so only picking an item triggers the cancel request.
        dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                changeOrderState(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String selectPoint, String selectValue) {
            }
        });

        // 导航地图选择
        menuDialog = null;
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
        // The four-button view is inflated with each view, and the lazily built menuDialog shows it.
        amapText = dialogView.findViewById(R.id.btn1);
        amapText.setText("高德地图");
        baiduText = dialogView.findViewById(R.id.btn2);
        baiduText.setText("百度地图");
        tencentText = dialogView.findViewById(R.id.btn3);
        tencentText.setText("腾讯地图");
        cancelText = dialogView.findViewById(R.id.btn4);
        cancelText.setText("取消");

        // The cancel button only dismisses menuDialog. The dialog exists by then, because
        // dialogView is shown only through menuDialog, which the first navigation tap builds.
        cancelText.setOnClickListener(menu -> {
            menuDialog.dismiss();
        });

        // One listener serves all these views, including the three map buttons inside dialogView;
        // onClick tells them apart by reference.
        setOnClickListener(home_xiaoxi, tv_daohang, tv_zuo_quxiao, tv_you_shangchuan, tv_xx_xinxi,
                ll_daijiedan, ll_daizhuanghuo, ll_yunshuzhong, ll_daishenhe, ll_yiqianshou, ll_yiquxiao, tv_saomajiedan
                , amapText, baiduText, tencentText);

        // Reset to "0" on every initView. typeRZ sets it to "1" just before opening the account or
        // driver certification screen.
        SPUtil.saveData(getContext(), "rzdj", "0");

        // rztype 登录标记 0：首次  1：非首次登录
        if ("0".equals((String) SPUtil.getData(getContext(), "rztype", "0"))) {
            SPUtil.saveData(getContext(), "rztype", "1");

            // Type 3 derives three flags: zl from actualCarrierStatus, sj from driverUserStatus
            // and cl from the vehicle count text. Status 0 stores "0", status 1 or 2 stores "1",
            // and any other status leaves the flag stored earlier.
            int type = AppApplication.info.getUserType();
            if (type == 3) {
                // Zl
                int actualCarrierStatus = 0;
                // SiJi
                int driverUserStatus = 0;
                // CheLiang
                String vehicleNum = "0";
                if (AppApplication.info.getTransportationVo() != null) {
                    actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                }
                if (actualCarrierStatus == 0) {
                    SPUtil.saveData(getContext(), "rztztypezl", "0");
                } else if (actualCarrierStatus == 1 || actualCarrierStatus == 2) {
                    SPUtil.saveData(getContext(), "rztztypezl", "1");
                }
                if (AppApplication.info.getDriverInfoVo() != null) {
                    driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                }
                if (driverUserStatus == 0) {
                    SPUtil.saveData(getContext(), "rztztypesj", "0");
                } else if (driverUserStatus == 1 || driverUserStatus == 2) {
                    SPUtil.saveData(getContext(), "rztztypesj", "1");
                }
                if (AppApplication.info.getTransportationVo() != null) {
                    vehicleNum = AppApplication.info.getTransportationVo().getVehicleNum();
                }
                // Any vehicleNum text other than "0", including null when the transport record
                // lacks it, stores "1".
                if ("0".equals(vehicleNum)) {
                    SPUtil.saveData(getContext(), "rztztypecl", "0");
                } else {
                    SPUtil.saveData(getContext(), "rztztypecl", "1");
                }

                // The flags are read back from preferences rather than from the locals. A status
                // outside 0 to 2 therefore falls back to whatever was stored earlier, or "0" if
                // nothing was.
                String rztztypezl = (String) SPUtil.getData(getContext(), "rztztypezl", "0");
                String rztztypesj = (String) SPUtil.getData(getContext(), "rztztypesj", "0");
                String rztztypecl = (String) SPUtil.getData(getContext(), "rztztypecl", "0");


                // Decision table on (zl, sj, cl). zl "0" prompts for account data when (sj, cl) is
                // (0,0), (0,1) or (1,1); zl "1" with sj "0" prompts for driver data; (1,1,0)
                // prompts to add a vehicle; (0,1,0) and (1,1,1) show nothing. Example: statuses 1
                // and 0 with vehicleNum "3" give (1,0,1), which opens the "sj" prompt.
                if (("0".equals(rztztypezl) && "0".equals(rztztypesj) && "0".equals(rztztypecl)) ||
                        ("0".equals(rztztypezl) && "0".equals(rztztypesj) && "1".equals(rztztypecl)) ||
                        ("0".equals(rztztypezl) && "1".equals(rztztypesj) && "1".equals(rztztypecl))) {
                    typeRZ("资料未认证，点击去认证资料", "zl");
                } else if (("1".equals(rztztypezl) && "0".equals(rztztypesj) && "0".equals(rztztypecl)) ||
                        ("1".equals(rztztypezl) && "0".equals(rztztypesj) && "1".equals(rztztypecl))) {
                    typeRZ("司机资料未认证，点击去认证司机", "sj");
                } else if (("1".equals(rztztypezl) && "1".equals(rztztypesj) && "0".equals(rztztypecl))) {
                    typeRZ("车辆未添加，点击去添加车辆", "cl");
                }

            } else if (type == 1) {
                // SiJi
                int driverUserStatus = 0;
                // CheLiang
                String vehicleNum = "0";
                // Type 1 reads both the status and the vehicle count from the driver record. Only
                // "0" and "1" update the cl flag, so any other count keeps the stored value.
                if (AppApplication.info.getDriverInfoVo() != null) {
                    driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                }
                if (driverUserStatus == 0) {
                    SPUtil.saveData(getContext(), "rztztypesj", "0");
                } else if (driverUserStatus == 1 || driverUserStatus == 2) {
                    SPUtil.saveData(getContext(), "rztztypesj", "1");
                }

                if (AppApplication.info.getDriverInfoVo() != null) {
                    vehicleNum = AppApplication.info.getDriverInfoVo().getVehicleNum();
                }
                if ("0".equals(vehicleNum)) {
                    SPUtil.saveData(getContext(), "rztztypecl", "0");
                } else if ("1".equals(vehicleNum)) {
                    SPUtil.saveData(getContext(), "rztztypecl", "1");
                }

                String rztztypesj = (String) SPUtil.getData(getContext(), "rztztypesj", "0");
                String rztztypecl = (String) SPUtil.getData(getContext(), "rztztypecl", "0");

                // For (sj, cl): sj "0" prompts for driver data, (1,0) prompts to add a vehicle,
                // and (1,1) shows nothing. Example: driverUserStatus 2 and vehicleNum "0" give
                // (1,0), so the vehicle prompt opens.
                if (("0".equals(rztztypesj) && "0".equals(rztztypecl)) || ("0".equals(rztztypesj) && "1".equals(rztztypecl))) {
                    typeRZ("司机资料未认证，点击去认证司机", "sj");
                } else if (("1".equals(rztztypesj) && "0".equals(rztztypecl))) {
                    typeRZ("车辆未添加，点击去添加车辆", "cl");
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Each resume sends three independent requests whose responses can arrive in any order, so
        // setRR and setInfo must not rely on each other having run.
        super.onResume();
        getHomeData();
        getMsgCount();
        // 获取用户信息
        getInfo();
    }

    @Override
    protected void initData() {
        // The client is built with the application context and configured here but not started;
        // starting waits for startLocation after permission. The option gets address lookup,
        // one-shot mode and mock disabled, and is then set on the client again.
        locationClient = new AMapLocationClient(getAttachActivity().getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setMockEnable(false);

        locationClient.setLocationOption(locationOption);

        // Loads the platform base data (BaseData.jichu_data), then checks the version.
        jichushuju();
    }

    public static YunDan2Fragment newInstance() {
        return new YunDan2Fragment();
    }

    /**
     * Runs on the main thread for every MessageEvent. Only the text "yundan" triggers a refresh,
     * and message must be non-null.
     */
    // 页面可见期间接收推送转来的 MessageEvent（PushMessageReceiver 发出）
    @Override
    public void onStart() {
        // Registering here and unregistering in onStop limits onMessageEvent to the time the
        // fragment is started. A push that arrives while it is stopped does not refresh hidden
        // views.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Performs the same four refreshes as onRefresh, but only for the exact text "yundan"; any
     * other text is logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.e("PushMessageReceiver", "发送了信息");
        if (messageEvent.message.equals("yundan")) {
            Log.d("PushMessageReceiver", "新版首页刷新了");
            getHomeData();
            getMsgCount();
            startLocation(false);
            getInfo();
        }
    }

    /**
     * The view checks are separate ifs, but each view is a distinct object, so a click matches one
     * branch. The two bottom buttons act on orderState as setRR last set it.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == home_xiaoxi) {
            MessageActivity.start(getContext());
        }
        // startLocation(false) asks for a fresh position before the map choice appears, so tengXun
        // can route from the current place. The result arrives asynchronously and may not be in
        // yet when a map is picked.
        if (view == tv_daohang) {
            try {
                startLocation(false);
                if (menuDialog == null) {
                    menuDialog = new MenuDialog.Builder(getActivity())
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    menuDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (view == tv_zuo_quxiao) {
            // stateYuanDan labels the left button for rejecting in state 0 and for cancelling in
            // state 1. In states 2 and 3 that button is hidden and nothing happens here.
            if (orderState == 0) {
                // 拒绝
                new MessageDialog.Builder(getActivity())
                        .setTitle("确认拒绝")
                        .setMessage("请确认拒绝此资源的承运服务吗？")
                        // 确定按钮文本
                        .setConfirm("拒绝")
                        .setCancel("再看看")
                        // 设置按钮文本颜色
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Without an SDK sender code, the rejection goes straight to the
                                // server. With one, the SDK rejection must succeed first; an SDK
                                // failure calls stopSDK instead, and no server update is made.
                                if ("".equals(STSDK.st_sdk_enterpriseSenderCode) || STSDK.st_sdk_enterpriseSenderCode == null) {
                                    changeOrderState(-1, "订单拒绝成功", "");
                                    return;
                                }
                                Identity identity = new Identity();
                                identity.setEnterpriseCode(STSDK.enterprise_code);
                                identity.setAppIdentity(STSDK.app_identity);
                                identity.setAppKey(STSDK.app_key);
                                // The driver identity comes from the driver record's num and the
                                // rest from STSDK statics. The order id passed below is the static
                                // st_orderId, which getOrderProvinceVo sets and
                                // NullSDKUserInformation resets to "".
                                identity.setDriverIdentity(AppApplication.info.getDriverInfoVo().getNum());
                                identity.setEnterpriseSenderCode(STSDK.st_sdk_enterpriseSenderCode);
                                //拒绝运单
                                LocationOpenApi.rejectShippingNote(getContext(), identity, STUserInformation.st_orderId, new OnResultListener() {
                                    @Override
                                    public void onFailure(String code, String msg) {
                                        Log.d("--------------拒绝运单", "code:" + code + ",msg:" + msg);
                                        stopSDK();
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                        Log.d("--------------拒绝运单", "拒绝运单接口：完成");
                                        changeOrderState(-1, "订单拒绝成功", "");
                                    }
                                });
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (orderState == 1) {
                // 取消
                dbt_cancel.show();
            }
        }
        if (view == tv_you_shangchuan) {

            // 接单
            if (orderState == 0) {
                // In state 0, jieDanZT shows a toast for each failed check and returns false; when
                // it passes, jieDan only opens the confirmation dialog. None of the following
                // state checks match 0, so nothing else runs.
                if (jieDanZT()) {
                    jieDan();
                }
            }
            // 上传装货/卸货磅单，确认运单
            if (orderState == 1) {
                // States 1 and 2 open the loading or unloading screen with orderRecord as "data".
                // Those screens get the copy built by setRR, including the picture ids and the
                // actual start point.
                Intent intent = new Intent(getActivity(), LoadingActivity.class);
                intent.putExtra("data", orderRecord);
                startActivity(intent);
            } else if (orderState == 2) {
                Intent intent = new Intent(getActivity(), UnLoadActivity.class);
                intent.putExtra("data", orderRecord);
                startActivity(intent);
            } else if (orderState == 3) {
                // 确认运单
                new MessageDialog.Builder(getActivity())
                        .setTitle("确认运单")
                        .setMessage("请确认运单(实结金额)是否正确")
                        // 确定按钮文本
                        .setConfirm("确认")
                        .setCancel("再看看")
                        .setCancelable(false)
                        // 设置按钮文本颜色
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The dialog is closed before the request. examineSettlement(1,
                                // "", "") sends approval with an empty reason and reloads the home
                                // data on code 200.
                                dialog.dismiss();
                                examineSettlement(1, "", "");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        }
        if (view == tv_xx_xinxi) {
            Intent intent = new Intent(getActivity(), DingDanXiangQingSiJiActivity.class);
            // The order id comes from yunDanDataD, so this button needs a detail record from the
            // last refresh.
            intent.putExtra("id", "" + yunDanDataD.getOrderId());
            intent.putExtra("type", "dd");
            startActivity(intent);
        }

        // The filter strings are single or comma-joined state codes: "0", "1", "2", "4,3", "5,6,7"
        // and "-1". "-1" is also the state that changeOrderState sends for reject and cancel.
        if (view == ll_daijiedan) {
            // 待接单
            startDingDanList("0");
        }
        if (view == ll_daizhuanghuo) {
            // 待装货
            startDingDanList("1");
        }
        if (view == ll_yunshuzhong) {
            // 运输中
            startDingDanList("2");
        }
        if (view == ll_daishenhe) {
            // 待审核
            startDingDanList("4,3");
        }
        if (view == ll_yiqianshou) {
            // 已签收
            startDingDanList("5,6,7");
        }
        if (view == ll_yiquxiao) {
            // 已取消
            startDingDanList("-1");
        }
        if (view == tv_saomajiedan) {

            // Without camera permission, an explanation dialog shows first, and the permission
            // request runs from its dismiss listener after OK closes it. In both branches, a type
            // 1 user with a current order gets a toast and no scanner.
            if (!XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA)) {
                new BaseDialog.Builder<BaseDialog.Builder>(getContext())
                        .setCanceledOnTouchOutside(false)//设置点击屏幕Dialog不消失
                        //设置内容布局
                        .setContentView(R.layout.yunshuwancheng_dialog)
                        // 设置动画样式
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        .setText(R.id.tv_wancheng_title, "即将申请权限")
                        .setText(R.id.tv_zhuyishixiang, "相机权限：用于您扫码接单")
                        .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                            @Override
                            public void onClick(BaseDialog dialog, Button button) {
                                dialog.dismiss();
                            }
                        })
                        .addOnDismissListener(new BaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss(BaseDialog dialog) {
                                Log.d("--------", "Dialog 销毁了");

                                if(AppApplication.info.getUserType() == 1 && yunDanDataD != null){
                                    toast("您有正在进行的运单，暂无法接单！");
                                    return;
                                }
                                XXPermissions.with(YunDan2Fragment.this)
                                        .permission(Manifest.permission.CAMERA)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                startActivity(ScannerBarcodeActivity.class);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                toast("相机权限被拒绝，请手动授予");
                                            }
                                        });
                            }
                        })
                        .show();
            } else {

                // 司机有正在进行的运单时不能扫码接单
                if(AppApplication.info.getUserType() == 1 && yunDanDataD != null){
                    toast("您有正在进行的运单，暂无法接单！");
                    return;
                }
                XXPermissions.with(YunDan2Fragment.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                startActivity(ScannerBarcodeActivity.class);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                toast("相机权限被拒绝，请手动授予");
                            }
                        });
            }

        }
        // 地图导航
        if (view == amapText) {
            // The map buttons live in dialogView but share this listener; each helper dismisses
            // menuDialog before launching anything.
            gaoDe();
        }
        if (view == baiduText) {
            baiDu();
        }
        if (view == tencentText) {
            tengXun();
        }
    }

    /** 业务功能 **/

    // 跳转到订单列表
    private void startDingDanList(String orderState) {
        // The parameter shadows the orderState field. It is the filter string passed as
        // "orderStates", not the current order's state.
        Intent intent = new Intent(getActivity(), DingDanSiJiListActivity.class);
        intent.putExtra("orderStates", orderState);
        startActivity(intent);
    }

    // 设置运单状态
    private void stateYuanDan(int state, YunDan2Bean.Result.OrderHomeDetailsVo data) {
        // Steps are cumulative: a step takes the accent color when the state is at or past it.
        // Example: state 2 colors the first and second steps and leaves the third alone. A state
        // outside 0 to 3 colors nothing and runs no button branch, so the buttons keep the
        // previous render's setup.
        if (state == ZT_DZH || state == ZT_YSZ || state == ZT_WC) {
            tv_daizhuanghuo.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_daizhuanghuo_xian.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_daizhuanghuo_dian.setTextColor(getResources().getColor(R.color.common_accent_color));
        }
        if (state == ZT_YSZ || state == ZT_WC) {
            tv_yunshuzhong.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_yunshuzhong_xian.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_yunshuzhong_dian.setTextColor(getResources().getColor(R.color.common_accent_color));

            tv_zuo_quxiao.setVisibility(View.VISIBLE);

            tv_zh_sj_ds.setVisibility(View.VISIBLE);
            // The weight goes through String.valueOf and BigDecimal to drop trailing zeros. 30.5
            // stays "30.5", and 30.0 becomes "30", because toPlainString avoids the "3E+1" form
            // that stripTrailingZeros alone would print.
            String yesGood = new BigDecimal(String.valueOf(data.getTransGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ";
            String realGoodTime = "**•**•** **:**:**";
            if (data.getLoadingTime() != null) {
                realGoodTime = data.getLoadingTime();
            }
            // A zero weight shows the masked placeholder even when a loading time exists.
            tv_zh_sj_ds.setText(data.getTransGoodWeight() != 0 ? "装载：" + yesGood + realGoodTime : "装载：0吨 **•**•** **:**:**");
        }
        if (state == ZT_WC) {
            tv_wancheng.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_wancheng_xian.setTextColor(getResources().getColor(R.color.common_accent_color));
            tv_wancheng_dian.setTextColor(getResources().getColor(R.color.common_accent_color));

            // Uses the same formatting as the loading line, applied to the signed weight and the
            // discharge time.
            tv_xh_sj_ds.setVisibility(View.VISIBLE);
            String realGood = new BigDecimal(String.valueOf(data.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ";
            String realGoodTime = "**•**•** **:**:**";
            if (data.getDischargeTime() != null) {
                realGoodTime = data.getDischargeTime();
            }
            tv_xh_sj_ds.setText(data.getRealGoodWeight() != 0 ? "签收：" + realGood + realGoodTime : "签收：0吨 **•**•** **:**:**");

            // Completed orders hide both buttons, which overrides the left button made visible in
            // the block above.
            tv_zuo_quxiao.setVisibility(View.GONE);
            tv_you_shangchuan.setVisibility(View.GONE);
        }
        // Button labels per state. In state 2 the left button, made visible above, is hidden
        // again, leaving only the unloading upload.
        if (state == ZT_DJD) {
            tv_you_shangchuan.setVisibility(View.VISIBLE);
            tv_you_shangchuan.setText("接单");
            tv_zuo_quxiao.setVisibility(View.VISIBLE);
            tv_zuo_quxiao.setText("拒绝");
        } else if (state == ZT_DZH) {
            tv_you_shangchuan.setVisibility(View.VISIBLE);
            tv_you_shangchuan.setText("上传装货磅单");
            tv_zuo_quxiao.setVisibility(View.VISIBLE);
            tv_zuo_quxiao.setText("取消订单");
        } else if (state == ZT_YSZ) {
            tv_zuo_quxiao.setVisibility(View.GONE);
            tv_you_shangchuan.setVisibility(View.VISIBLE);
            tv_you_shangchuan.setText("上传卸货榜单");
        }

        // The fields below are filled for any state. Estimated times get a " 前" suffix, or the
        // masked placeholder when null.
        tv_ddbh.setText(data.getOrderNo());
        tv_zh_dizhi.setText(data.getBeginCityName() + " " + data.getBeginAreaName());
        String shiJiLoadingTime = "**•**•** **:**:**";
        if (data.getEstimateLoadingTime() != null) {
            shiJiLoadingTime = data.getEstimateLoadingTime() + " 前";
        }
        tv_zh_yj_time.setText(shiJiLoadingTime);

        tv_xh_dizhi.setText(data.getEndCityName() + " " + data.getEndAreaName());
        String shijiDischargeTime = "**•**•** **:**:**";
        if (data.getEstimateDischargeTime() != null) {
            shijiDischargeTime = data.getEstimateDischargeTime() + " 前";
        }
        tv_xh_yj_time.setText(shijiDischargeTime);

        tv_bq1.setText(data.getGoodSubType());
        // The unit price uses the same trailing-zero formatting: 85.00 becomes "85.0", then "85",
        // giving "85元/吨".
        tv_bq2.setText("" + new BigDecimal(String.valueOf(data.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/吨");
        // With no driver name, both the driver tag and the plate tag are hidden, so a plate is
        // never shown without a name.
        if (data.getDriverName() == null) {
            tv_bq3.setVisibility(View.GONE);
            tv_bq4.setVisibility(View.GONE);
        } else {
            tv_bq3.setVisibility(View.VISIBLE);
            tv_bq4.setVisibility(View.VISIBLE);
            tv_bq3.setText(data.getDriverName());
            tv_bq4.setText(data.getVehicleNum());
        }
    }

    // 各状态运单数量
    private void setDanZiSize() {
        // Each count gets a "单" suffix. setRR calls this only when the statistics object is
        // present, whether or not a current order exists.
        tv_daijiedan_dz.setText(yunDanDataS.getReceivingNum() + "单");
        tv_daizhuanghuo_dz.setText(yunDanDataS.getLoadingNum() + "单");
        tv_yunshuzhong_dz.setText(yunDanDataS.getOnthewayNum() + "单");
        tv_daishenhe_dz.setText(yunDanDataS.getExamineNum() + "单");
        tv_yiqianshou_dz.setText(yunDanDataS.getSignforNum() + "单");
        tv_yiquxiao_dz.setText(yunDanDataS.getCancelNum() + "单");
    }

    // 设置用户信息
    private void setInfo(UserInfoBean.Result result) {
        // Copies six sub-records from the fresh profile into the shared AppApplication.info. An
        // exception shows a toast, and the method carries on with whatever was already copied.
        try {
            AppApplication.info.setDriverInfoVo(result.getDriverInfoVo());
            AppApplication.info.setTransportationVo(result.getTransportationVo());
            AppApplication.info.setRegistStatus(result.getRegistStatus());
            AppApplication.info.setCompanyInfoVo(result.getCompanyInfoVo());
            AppApplication.info.setTransportationLicense(result.getTransportationLicense());
            AppApplication.info.setWhetherPassword(result.getWhetherPassword());
        } catch (Exception e) {
            toast("错误：" + e.getMessage());
        }
        // The status used below is driverUserStatus for type 1 (0 without a driver record, and the
        // car-owner row is hidden) and actualCarrierStatus for type 3. Other types keep 0.
        int type = AppApplication.info.getUserType();
        int actualCarrierStatus = 0;
        if (type == 1) {
            actualCarrierStatus = AppApplication.info.getDriverInfoVo() == null ? 0 : AppApplication.info.getDriverInfoVo().getDriverUserStatus();
            siJi();
        } else if (type == 3) {
            actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        }
        // Statuses 1 and 3 hide the not-certified banner and set the title; 0 and 2 leave both as
        // they were. Title example for type 1: nickname N with a null driver code gives "N ", and
        // with a code gives "N" + " " + code.
        if (actualCarrierStatus == 1) {
            ll_wrz.setVisibility(View.GONE);

            if (type == 4) {
                tv_title.setText(AppApplication.info.getNickName());
            } else if (type == 3) {
                tv_title.setText(AppApplication.info.getTransportationVo().getTransportName() + " " + (AppApplication.info.getDriverInfoVo() != null && AppApplication.info.getDriverInfoVo().getDriverCode() != null ? AppApplication.info.getDriverInfoVo().getDriverCode() : ""));
            } else if (type == 1) {
                tv_title.setText(AppApplication.info.getDriverInfoVo().getNickName() + " " + (AppApplication.info.getDriverInfoVo() != null && AppApplication.info.getDriverInfoVo().getDriverCode() != null ? AppApplication.info.getDriverInfoVo().getDriverCode() : ""));
            }
        } else if (actualCarrierStatus == 3) {
            ll_wrz.setVisibility(View.GONE);
            if (type == 4) {
                tv_title.setText(AppApplication.info.getNickName());
            } else if (type == 3) {
                tv_title.setText(AppApplication.info.getTransportationVo().getTransportName() + " " + (AppApplication.info.getDriverInfoVo() != null && AppApplication.info.getDriverInfoVo().getDriverCode() != null ? AppApplication.info.getDriverInfoVo().getDriverCode() : ""));
            } else if (type == 1) {
                tv_title.setText(AppApplication.info.getDriverInfoVo().getNickName() + " " + (AppApplication.info.getDriverInfoVo() != null && AppApplication.info.getDriverInfoVo().getDriverCode() != null ? AppApplication.info.getDriverInfoVo().getDriverCode() : ""));
            }
        }
    }

    // 判断是否可以接单状态
    private boolean jieDanZT() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // account status 0, 2 or 3; registration 0; plate mismatch; registration 2, 3 or 4.
        // Example: status 1, registration 1 and a matching plate return true. For type 3 the
        // registration still comes from the driver record.
        int type = AppApplication.info.getUserType();
        int actualCarrierStatus = 0;
        int registStatus = 0;
        if (type == 1) {
            actualCarrierStatus = AppApplication.info.getDriverInfoVo() == null ? 0 : AppApplication.info.getDriverInfoVo().getDriverUserStatus();
            siJi();
        } else if (type == 3) {
            if (AppApplication.info.getTransportationVo() != null)
                actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        }
        if (actualCarrierStatus == 0) {
            toast("您的用户资料未认证");
            return false;
        }

        if (actualCarrierStatus == 2) {
            toast("认证资料审核中，请耐心等待");
            return false;
        }

        if (actualCarrierStatus == 3) {
            toast("您的认证资料已过期，请更新最新证件信息");
            return false;
        }

        registStatus = AppApplication.info.getDriverInfoVo() == null ? 0 : AppApplication.info.getDriverInfoVo().getRegistStatus();
        // 运单车牌号与当前驾驶车辆车牌号
        String vehicleNum = yunDanDataD.getVehicleNum();
        // equals is called on the order's plate, so the match fails whenever driverCode is null
        // and the order carries a plate.
        String driverCode = AppApplication.info.getDriverInfoVo() == null ? null : AppApplication.info.getDriverInfoVo().getDriverCode();
        if (registStatus == 0) {
            toast("请先绑定车辆");
            return false;
        }
        // The plate check comes before the registration 2, 3 and 4 checks. A driver whose vehicle
        // is pending approval but who drives another plate sees the mismatch message first.
        if (!vehicleNum.equals(driverCode)) {
            toast("当前驾驶车辆与运单匹配车辆不一致");
            return false;
        }
        if (registStatus == 2) {
            toast("车辆认证审核中，请耐心等待");
            return false;
        }
        if (registStatus == 3) {
            toast("您的车辆证件已过期，请更新最新证件信息");
            return false;
        }
        if (registStatus == 4) {
            toast("您的驾驶车辆已注销，请更新车辆信息");
            return false;
        }
        return true;
    }

    // 接单
    private void jieDan() {
        // No request is sent here; confirming only opens the agreement page through
        // distributeLeaflets. The message shows the order's driver name and plate so the user can
        // check the vehicle.
        new MessageDialog.Builder(getActivity())
                .setTitle("确认接单")
                .setMessage("请确认此次运输车辆为（" + yunDanDataD.getDriverName() + " " + yunDanDataD.getVehicleNum() + "），接单后请及时上传磅单点击确认装货")
                // 确定按钮文本
                .setConfirm("确认")
                .setCancel("再看看")
                // 设置按钮文本颜色
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        distributeLeaflets();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    // 打开车辆运输协议页面
    private void distributeLeaflets() {
        try {
            // The page address is the configured EasyHttp server host plus a path, with the token,
            // orderRecord's id and the order's driver user id in the query. Any exception, such as
            // orderRecord being null, is swallowed, and no screen opens.
            String url = EasyConfig.getInstance().getServer().getHost() +
                    "freight/system/contract?accessToken=" + AppApplication.token + "&orderId=" + orderRecord.getId()
                    + "&driverId=" + yunDanDataD.getDriverUserId();

            Intent intent = new Intent(getActivity(), BrowserActivity1.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "车辆运输协议");
            // The browser screen also receives "flag" 1, the driver id as a String and, when
            // present, orderRecord. The static isId marker is set to "homeYunDan" before the
            // launch.
            intent.putExtra("flag", 1);
            intent.putExtra("driverId", yunDanDataD.getDriverUserId() + "");
            STUserInformation.isId = "homeYunDan";
            if (orderRecord != null)
                intent.putExtra("data", orderRecord);
            // An attached fragment's activity is always an Activity, so the NEW_TASK flag is added
            // only when getActivity() returns null.
            if (!(getActivity() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    // 司机样式
    private void siJi() {
        // Hides the car-owner count block. setInfo and jieDanZT call it for type 1 users only, so
        // the block stays visible for other types.
        ll_chezhu_danzi.setVisibility(View.GONE);
    }

    /**
     * 当前无数据
     */
    private void setNoData() {
        // orderRecord and orderState keep their last values here; only visibility and step colors
        // change.
        ll_ydxx.setVisibility(View.GONE);
        txt_nodata.setVisibility(View.VISIBLE);
        // 设置变灰色
        tv_daizhuanghuo.setTextColor(getColor(R.color.gray));
        tv_daizhuanghuo_xian.setTextColor(getColor(R.color.gray));
        tv_daizhuanghuo_dian.setTextColor(getColor(R.color.gray));

        tv_yunshuzhong.setTextColor(getColor(R.color.gray));
        tv_yunshuzhong_xian.setTextColor(getColor(R.color.gray));
        tv_yunshuzhong_dian.setTextColor(getColor(R.color.gray));

        tv_wancheng.setTextColor(getColor(R.color.gray));
        tv_wancheng_xian.setTextColor(getColor(R.color.gray));
        tv_wancheng_dian.setTextColor(getColor(R.color.gray));
    }

    /** 网络数据 **/

    // 获取数据
    private void getHomeData() {
        // Only code 200 replaces the three data fields and renders them, so any other code keeps
        // the previous screen. A token-invalid response is handled by OnTokenInvalid and stops
        // processing here.
        EasyHttp.post(this)
                .api(
                        new YunDan2Api()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                )
        .request(new HttpCallback<YunDan2Bean>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onEnd(Call call) {
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSucceed(YunDan2Bean bean) {
                if (OnTokenInvalid.doIt(getActivity(), bean)) return;
                if (bean.getCode() == 200) {
                    // The three fields are replaced together. A response without details after an
                    // order ends therefore clears yunDanDataD, and setRR switches to the empty
                    // view.
                    yunDanData = bean.getResult();
                    yunDanDataD = yunDanData.getOrderHomeDetailsVo();
                    yunDanDataS = yunDanData.getOrderHomeStatisticsVo();
                    setRR();
                }
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    // 结算审核
    final void examineSettlement(int toExamine, String msg, String refuseDesc) {
        // Sends orderRecord's id, toExamine as text and refuseDesc. Code 200 reloads the home
        // data; any other code shows the server message when one is given.
        EasyHttp.post(this)
                .api(new JieSuanApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId(orderRecord.getId())
                        .settoExamine(toExamine + "")
                        .setrefuseDesc(refuseDesc)
                )
        .request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                if (OnTokenInvalid.doIt(getActivity(), bean)) return;
                if (bean.getCode() == 200) {
                    getHomeData();
                } else {
                    if (bean.getMessage() != null)
                        toast(bean.getMessage());
                }
            }
        });
    }


    // 获取个人用户信息
    private void getInfo() {
        // Fetches the user profile, stores it and applies it through setInfo. Errors raised while
        // building the request are swallowed.
        try {
            EasyHttp.get(getAttachActivity())
                    .api(
                            new UserInfoApi()
                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    )
            .request(new HttpCallback<UserInfoBean>(this) {
                @Override
                public void onSucceed(UserInfoBean bean) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean)) return;
                    if (bean.getResult().getUserType() == 3) {
                        // For type 3, carrierType and taxationState go into statics, and
                        // carrierType also into preferences, where locationListener reads it back.
                        STUserInformation.carrierType = bean.getResult().getTransportationVo().getCarrierType();
                        STUserInformation.taxationState = bean.getResult().getTaxationState() ;
                        SPUtil.saveData(getContext(), "carriertype", bean.getResult().getTransportationVo().getCarrierType());
                    }
                    // The whole profile result is stored as JSON under "info" before setInfo runs,
                    // so it persists even if setInfo throws afterwards.
                    SPUtil.saveData(getAttachActivity(), "info", new Gson().toJson(bean.getResult()));
                    setInfo(bean.getResult());
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");
                }

                @Override
                public void onStart(Call call) {
                }

                @Override
                public void onEnd(Call call) {
                }
            });
        } catch (Exception e) {
        }
    }

    // 改变订单状态
    final void changeOrderState(int orderState, String successMsg, String refuseDesc) {
        // The orderState parameter is the target state (callers pass -1) and shadows the field. On
        // code 200 the STSDK credentials are cleared, so the next setRR reloads them from the new
        // home data, and then the home data is reloaded.
        EasyHttp.post(this)
                .api(
                        new ChangeDingDanZhuangTaiApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setuserId(AppApplication.info.getId())
                                .setorderId(orderRecord.getId() + "")
                                .setstate(orderState)
                                .setdesc(refuseDesc)
                )
        .request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                if (OnTokenInvalid.doIt(getActivity(), bean)) return;
                if (bean.getCode() == 200) {
                    // 清空账号
                    STSDK.st_sdk_safetycode = "";
                    STSDK.st_sdk_pattern = "";
                    STSDK.st_sdk_enterpriseSenderCode = "";

                    getHomeData();
                } else {
                    if (bean.getMessage() != null)
                        toast(bean.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    // starBigIsStop：为 true 时，定位权限授予后延迟 3 秒进行授权并获取运输中订单
    @SuppressLint("CheckResult")
    private void startLocation(boolean starBigIsStop) {
        // The first request is always made; after that, a permanently denied permission only shows
        // a toast. Both grant and denial clear "isFirstLocation", so the permanent-denial check
        // applies from the second call on.
        if (!(Boolean) SPUtil.getData(getAttachActivity(), "isFirstLocation", true) && XXPermissions.isPermanentDenied(getAttachActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予");
            return;
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                        if (allGranted) {
                            // The one-shot location starts on a full grant. Inside the try, a
                            // driver record with a null num or a driverUserStatus other than 1
                            // returns from onGranted itself, which skips the delayed auth below.
                            // Without a driver record, the auth still runs.
                            locationClient.startLocation();
                            try {
                                if (AppApplication.info.getDriverInfoVo() != null) {
                                    if (AppApplication.info.getDriverInfoVo().getNum() == null) return;

                                    if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() != 1) return;

                                    Identity identity = new Identity();
                                    identity.setEnterpriseCode(STSDK.enterprise_code);
                                    identity.setAppIdentity(STSDK.app_identity);
                                    identity.setAppKey(STSDK.app_key);
                                    identity.setDriverIdentity(AppApplication.info.getDriverInfoVo().getNum());
                                }
                            } catch (Exception e) {

                            }
                            // starBigIsStop is true only when called from setRR. After 3000 ms,
                            // auth runs along with GetIngOrderCache.getIngOrder, for which the
                            // host activity is cast to AppActivity.
                            if (starBigIsStop) {
                                postDelayed(() -> {
                                    auth();
                                    GetIngOrderCache.getIngOrder((AppActivity) getAttachActivity(), false);
                                }, 3000);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                    }
                });
    }

    /**
     * Builds high-accuracy, one-shot options with no Wi-Fi scan and a 30000 ms network timeout.
     * initData then adds address lookup and disables mock on the returned object.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位请求的超时时间
        mOption.setHttpTimeOut(30000);
        // 只定位一次
        mOption.setOnceLocation(true);
        // 关闭 WiFi 扫描
        mOption.setWifiScan(false);
        // 设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    private void destroyLocation() {
        // Unregisters the listener, destroys the client and nulls both references. Calling
        // startLocation after this needs initData to rebuild the client first.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            if (null != locationListener) {
                locationClient.unRegisterLocationListener(locationListener);
            }
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    // 交通监测系统 SDK 授权
    private void auth() {
        // Runs only when a sender code is set. On success, the first returned note, if any, seeds
        // the shared vehicle, driver, note number, serial and interval. Failure offers an "auth"
        // retry.
        if (!"".equals(STSDK.st_sdk_enterpriseSenderCode) && STSDK.st_sdk_enterpriseSenderCode != null) {
            Log.d("--------------auth", "开始授权");
            LocationOpenApi.auth(getContext(), STSDK.app_licationid, STSDK.st_sdk_safetycode,
                    STSDK.st_sdk_enterpriseSenderCode, STSDK.st_sdk_pattern, new OnResultListener() {
                        @Override
                        public void onFailure(String code, String msg) {
                            Log.d("--------------auth", "授权失败");
                            showDialogSDK("auth", "交通监测系统服务对接授权失败，原因：" + msg + "状态码：" + code, "授权失败");
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            Log.d("--------------auth", "授权成功，准备获取运输中订单");
                            // An empty list leaves the shared fields unchanged, but
                            // getOrderProvinceVo still runs with whatever note number is already
                            // stored.
                            if (list.size() > 0) {
                                STUserInformation.st_vehicleNumber = list.get(0).getVehicleNumber();
                                STUserInformation.st_driverName = list.get(0).getDriverName();
                                STUserInformation.st_shippingNoteNumber = list.get(0).getShippingNoteNumber();
                                STUserInformation.st_serialNumber = list.get(0).getSerialNumber();
                                STUserInformation.st_interval = list.get(0).getInterval();
                            }
                            getOrderProvinceVo();
                        }
                    });
        }
    }

    // 获取运输中及缓存中的订单，并据此调用 SDK 的 send/pause/restart/stop 接口
    private void getOrderProvinceVo() {
        // Sends the note number left by auth. On code 200, the whole record is saved as JSON under
        // "shippingNoteInfo" before the branches below choose the SDK call.
        EasyHttp.post(getAttachActivity())
                .api(
                        new GetOrderProvinceVoApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setOrderNo(STUserInformation.st_shippingNoteNumber)
                )
        .request(new HttpCallback<ResultRecord>((OnHttpListener) getAttachActivity()) {
            @Override
            public void onSucceed(ResultRecord record) {
                Log.d("--------------后台", "获取运输中订单成功");
                Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->成功->code：" + record.getCode());
                if (OnTokenInvalid.doIt(getAttachActivity(), record)) return;
                if (record.getCode() == 200) {
                    String json = new Gson().toJson(record);
                    SPUtil.saveData(getAttachActivity(), "shippingNoteInfo", json);
                    ResultRecord.Result.OrderOrderNo orderOrderNo = record.getResult().getOrderOrderNo();
                    ResultRecord.Result.OrderUserId orderUserId = record.getResult().getOrderUserId();
                    // A running order whose number matches the SDK note is reused and started. A
                    // different number with a cached order pauses the cached one, then restarts
                    // the running one. A running order without a cache is restarted. With no
                    // running order but a cache, the cache is stopped if it is this user's
                    // cancelled order (-1), else paused.
                    if (orderUserId != null) {
                        Log.d("--------------", "当前正在执行运单存在");
                        // The running order's number is compared with the note number that was
                        // sent, which came from the SDK's first note.
                        if (orderUserId.getOrderNo().equals(STUserInformation.st_shippingNoteNumber)) {
                            Log.d("--------------", "当前执行运单编号和缓存运单编号一致,直接调用SDK send接口");
                            STUserInformation.st_vehicleNumber = orderUserId.getVehicleNum();
                            STUserInformation.st_driverName = orderUserId.getDriverName();
                            STUserInformation.st_shippingNoteNumber = orderUserId.getOrderNo();
                            STUserInformation.st_serialNumber = "0000";
                            STUserInformation.st_startCountrySubdivisionCode = orderUserId.getBeginAreaCode();
                            STUserInformation.st_endCountrySubdivisionCode = orderUserId.getEndAreaCode();
                            // Double.parseDouble throws on null or non-numeric text. Only the
                            // branch without a running order substitutes "0.0" for missing actual
                            // start coordinates.
                            STUserInformation.st_startLongitude = Double.parseDouble(orderUserId.getBeginLng());
                            STUserInformation.st_startLatitude = Double.parseDouble(orderUserId.getBeginLat());
                            STUserInformation.st_endLongitude = Double.parseDouble(orderUserId.getEndLng());
                            STUserInformation.st_endLatitude = Double.parseDouble(orderUserId.getEndLat());
                            STUserInformation.st_startLocationText = orderUserId.getBeginProvinceName() + orderUserId.getBeginCityName() + orderUserId.getBeginAreaName() + orderUserId.getBeginAddress();
                            STUserInformation.st_endLocationText = orderUserId.getEndProvinceName() + orderUserId.getEndCityName() + orderUserId.getEndAreaName() + orderUserId.getEndAddress();
                            STUserInformation.st_orderId = orderUserId.getOrderId();
                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderUserId.getActualbeginLng());
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderUserId.getActualbeginLat());
                            // "needSend" is set to "1" before start() both here and in restart's
                            // success path; stopSDK's success sets it back to "0".
                            SPUtil.saveData(getContext(), "needSend", "1");
                            start();
                        } else if (orderOrderNo != null) {
                            Log.d("--------------", "当前缓存运单存在，开始执行pause接口");
                            STUserInformation.st_vehicleNumber = orderOrderNo.getVehicleNum();
                            STUserInformation.st_driverName = orderOrderNo.getDriverName();
                            STUserInformation.st_shippingNoteNumber = orderOrderNo.getOrderNo();
                            STUserInformation.st_serialNumber = "0000";
                            STUserInformation.st_startCountrySubdivisionCode = orderOrderNo.getBeginAreaCode();
                            STUserInformation.st_endCountrySubdivisionCode = orderOrderNo.getEndAreaCode();
                            STUserInformation.st_startLongitude = Double.parseDouble(orderOrderNo.getBeginLng());
                            STUserInformation.st_startLatitude = Double.parseDouble(orderOrderNo.getBeginLat());
                            STUserInformation.st_endLongitude = Double.parseDouble(orderOrderNo.getEndLng());
                            STUserInformation.st_endLatitude = Double.parseDouble(orderOrderNo.getEndLat());
                            STUserInformation.st_startLocationText = orderOrderNo.getBeginProvinceName() + orderOrderNo.getBeginCityName() + orderOrderNo.getBeginAreaName() + orderOrderNo.getBeginAddress();
                            STUserInformation.st_endLocationText = orderOrderNo.getEndProvinceName() + orderOrderNo.getEndCityName() + orderOrderNo.getEndAreaName() + orderOrderNo.getEndAddress();
                            STUserInformation.st_orderId = orderOrderNo.getOrderId();
                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderOrderNo.getActualbeginLng());
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderOrderNo.getActualbeginLat());
                            // The shared fields now describe the cached order, which pauseRenew
                            // pauses. orderUserId is kept in the field so the retry dialog can
                            // repeat the pause and the restart.
                            orderUserIdDate = orderUserId;
                            pauseRenew("[03]换手机|换车|换人", orderUserId);
                        } else {
                            Log.d("--------------", "没有缓存，直接执行重启接口");
                            STUserInformation.st_vehicleNumber = orderUserId.getVehicleNum();
                            STUserInformation.st_driverName = orderUserId.getDriverName();
                            STUserInformation.st_shippingNoteNumber = orderUserId.getOrderNo();
                            STUserInformation.st_serialNumber = "0000";
                            STUserInformation.st_startCountrySubdivisionCode = orderUserId.getBeginAreaCode();
                            STUserInformation.st_endCountrySubdivisionCode = orderUserId.getEndAreaCode();
                            STUserInformation.st_startLongitude = Double.parseDouble(orderUserId.getBeginLng());
                            STUserInformation.st_startLatitude = Double.parseDouble(orderUserId.getBeginLat());
                            STUserInformation.st_endLongitude = Double.parseDouble(orderUserId.getEndLng());
                            STUserInformation.st_endLatitude = Double.parseDouble(orderUserId.getEndLat());
                            STUserInformation.st_startLocationText = orderUserId.getBeginProvinceName() + orderUserId.getBeginCityName() + orderUserId.getBeginAreaName() + orderUserId.getBeginAddress();
                            STUserInformation.st_endLocationText = orderUserId.getEndProvinceName() + orderUserId.getEndCityName() + orderUserId.getEndAreaName() + orderUserId.getEndAddress();
                            STUserInformation.st_orderId = orderUserId.getOrderId();
                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderUserId.getActualbeginLng());
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderUserId.getActualbeginLat());
                            restart(orderUserId.getVehicleNum(), orderUserId.getDriverName());
                        }
                    } else {
                        Log.d("--------------", "当前执行运单不存在");
                        if (orderOrderNo != null) {
                            STUserInformation.st_vehicleNumber = orderOrderNo.getVehicleNum();
                            STUserInformation.st_driverName = orderOrderNo.getDriverName();
                            STUserInformation.st_shippingNoteNumber = orderOrderNo.getOrderNo();
                            STUserInformation.st_serialNumber = "0000";
                            STUserInformation.st_startCountrySubdivisionCode = orderOrderNo.getBeginAreaCode();
                            STUserInformation.st_endCountrySubdivisionCode = orderOrderNo.getEndAreaCode();
                            STUserInformation.st_startLongitude = Double.parseDouble(orderOrderNo.getBeginLng());
                            STUserInformation.st_startLatitude = Double.parseDouble(orderOrderNo.getBeginLat());
                            STUserInformation.st_endLongitude = Double.parseDouble(orderOrderNo.getEndLng());
                            STUserInformation.st_endLatitude = Double.parseDouble(orderOrderNo.getEndLat());
                            STUserInformation.st_startLocationText = orderOrderNo.getBeginProvinceName() + orderOrderNo.getBeginCityName() + orderOrderNo.getBeginAreaName() + orderOrderNo.getBeginAddress();
                            STUserInformation.st_endLocationText = orderOrderNo.getEndProvinceName() + orderOrderNo.getEndCityName() + orderOrderNo.getEndAreaName() + orderOrderNo.getEndAddress();
                            STUserInformation.st_orderId = orderOrderNo.getOrderId();
                            STUserInformation.st_actualbeginLng = Double.parseDouble(orderOrderNo.getActualbeginLng() == null ? "0.0" : orderOrderNo.getActualbeginLng());
                            STUserInformation.st_actualbeginLat = Double.parseDouble(orderOrderNo.getActualbeginLat() != null ? orderOrderNo.getActualbeginLat() : "0.0");
                            // A cancelled state (-1) together with a matching driver id stops the
                            // SDK trip; any other cached order is paused with the invalid-cache
                            // reason.
                            if (orderOrderNo.getOrderState() == -1 && orderOrderNo.getDriverUserId().equals(AppApplication.info.getId())) {
                                Log.d("--------------", "是自已的运单，但已取消，直接调用stop接口");
                                stopSDK();
                            } else {
                                Log.d("--------------", "无效缓存，直接调用pause接口");
                                pauseSDK();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                Log.d("--------------后台", "获取运输中订单失败");
                Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->失败->错误信息：" + e.getMessage());
                // Only "CancelException" failures show a toast, with the error message appended.
                if (e.toString().contains("CancelException"))
                    toast("服务器连接异常" + e.getMessage());
            }
        });
    }

    /**
     * Reports the trip from the planned start to the current position. On success it clears
     * "needSend", resets the shared SDK fields and stops the background job; on failure the "stop"
     * retry calls this again with the same shared fields.
     */
    public void stopSDK() {
        ShippingNoteInfo[] shippingNoteInfos = STUserInformation.getShippingNoteInfos(getAttachActivity(),
                STUserInformation.st_startLongitude, STUserInformation.st_startLatitude, lng, lag);
        LocationOpenApi.stop(getAttachActivity(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,
                "[00]车辆损坏货物无法送达", shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String msg) {
                        Log.d("--------------stop", "stop接口调用失败");
                        showDialogSDK("stop", msg, "停止失败");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        Log.d("--------------stop", "stop接口调用成功");
                        SPUtil.saveData(getAttachActivity(), "needSend", "0");
                        NullSDKUserInformation();
                        JobHandlerService.stopJob();
                    }
                });
    }

    /**
     * Reports from the actual start to the current position. On failure it shows the SDK message
     * as a toast and a dialog whose retry runs auth again, repeating the whole lookup.
     */
    private void pauseSDK() {
        ShippingNoteInfo[] shippingNoteInfos = STUserInformation.getShippingNoteInfos(getAttachActivity(),
                STUserInformation.st_actualbeginLng, STUserInformation.st_actualbeginLat, lng, lag);
        LocationOpenApi.pause(getContext(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,
                "[98]清除无效运单缓存", shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String msg) {
                        toast(msg);
                        Log.d("--------------pause", "pause接口调用失败");
                        showDialogSDK("pause", msg, "暂停失败");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        Log.d("--------------pause", "pause接口调用成功");
                        NullSDKUserInformation();
                        JobHandlerService.stopJob();
                    }
                });
    }

    public void restart(String vehicleNumber, String driverName) {
        // Reports from the current position to the order's end point; while lag/lng are still 0.0,
        // the segment starts at 0,0. On success it adopts the interval from the first returned
        // note, sets "needSend" to "1" and starts the keep-alive service.
        ShippingNoteInfo[] shippingNoteInfos = STUserInformation.getShippingNoteInfos(getContext(), lng, lag,
                STUserInformation.st_endLongitude, STUserInformation.st_endLatitude);
        LocationOpenApi.restart(getContext(), vehicleNumber, driverName, "[02]换手机|换车|换人",
                shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String msg) {
                        Log.d("--------------restart", "重启失败");
                        EasyLog.print("restart", code + msg);
                        showDialogSDK("restart", "交通监测系统服务重启失败，原因：" + msg + "状态码：" + code, "重启失败");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        Log.d("--------------restart", "重启成功，开始调用send接口");
                        EasyLog.print("restart", list.toString());
                        if (list.size() > 0) {
                            STUserInformation.st_interval = list.get(0).getInterval();
                        }
                        SPUtil.saveData(getContext(), "needSend", "1");
                        start();
                    }
                });
    }

    // 暂停缓存中的运单，成功后重启当前执行的运单
    private void pauseRenew(String remark, ResultRecord.Result.OrderUserId result) {
        // Pauses the order now in the shared fields (the cached one), from its actual start to the
        // current position, and only after success loads result and restarts it. Failure offers a
        // "pauseRenew" retry, which uses orderUserIdDate.
        ShippingNoteInfo[] shippingNoteInfos = STUserInformation.getShippingNoteInfos(getAttachActivity(),
                STUserInformation.st_actualbeginLng, STUserInformation.st_actualbeginLat, lng, lag);
        LocationOpenApi.pause(getAttachActivity(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,
                remark, shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String msg) {
                        Log.d("--------------pause", "pause接口调用失败");
                        showDialogSDK("pauseRenew", "原因" + msg, "暂停失败");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        Log.d("--------------pause", "pause接口调用成功，开始执行重启");
                        // The reset must come after the pause succeeds and before the fields are
                        // refilled from result; run later, it would wipe the running order that
                        // restart is about to use.
                        NullSDKUserInformation();
                        JobHandlerService.stopJob();
                        // result is the running order captured in getOrderProvinceVo. restart then
                        // reports from the current position to its end point.
                        STUserInformation.st_vehicleNumber = result.getVehicleNum();
                        STUserInformation.st_driverName = result.getDriverName();
                        STUserInformation.st_shippingNoteNumber = result.getOrderNo();
                        STUserInformation.st_serialNumber = "0000";
                        STUserInformation.st_startCountrySubdivisionCode = result.getBeginAreaCode();
                        STUserInformation.st_endCountrySubdivisionCode = result.getEndAreaCode();
                        STUserInformation.st_startLongitude = Double.parseDouble(result.getBeginLng());
                        STUserInformation.st_startLatitude = Double.parseDouble(result.getBeginLat());
                        STUserInformation.st_endLongitude = Double.parseDouble(result.getEndLng());
                        STUserInformation.st_endLatitude = Double.parseDouble(result.getEndLat());
                        STUserInformation.st_startLocationText = result.getBeginProvinceName() + result.getBeginCityName() + result.getBeginAreaName() + result.getBeginAddress();
                        STUserInformation.st_endLocationText = result.getEndProvinceName() + result.getEndCityName() + result.getEndAreaName() + result.getEndAddress();
                        STUserInformation.st_orderId = result.getOrderId();
                        STUserInformation.st_actualbeginLng = Double.parseDouble(result.getActualbeginLng());
                        STUserInformation.st_actualbeginLat = Double.parseDouble(result.getActualbeginLat());
                        restart(result.getVehicleNum(), result.getDriverName());
                    }
                });
    }

    // SDK 接口调用失败时的重试对话框
    private void showDialogSDK(String type, String message, String title) {
        // The dialog cannot be closed by back or an outside touch. Its cancel button does nothing,
        // so the SDK state stays as the failed call left it.
        new MessageDialog.Builder(getAttachActivity())
                .setTitle(title)
                .setMessage(message)
                .setConfirm("重试")
                .setCancel("取消")
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Retry routing by type. "pause" reruns auth(), which repeats the whole
                        // lookup. "pauseRenew" reuses orderUserIdDate. "restart" restarts the
                        // order STUserInformation holds (set just before each restart).
                        if (type.equals("auth")) {
                            auth();
                        } else if (type.equals("stop")) {
                            stopSDK();
                        } else if (type.equals("pause")) {
                            auth();
                        } else if (type.equals("pauseRenew")) {
                            pauseRenew("[03]换手机|换车|换人", orderUserIdDate);
                        } else if (type.equals("restart")) {
                            restart(STUserInformation.st_vehicleNumber, STUserInformation.st_driverName);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    // 清空 SDK 运单信息
    private void NullSDKUserInformation() {
        // Resets every shared SDK order field to empty or zero. The serial number goes back to
        // "0000" rather than empty, the same value set whenever an order is loaded.
        STUserInformation.st_vehicleNumber = "";
        STUserInformation.st_driverName = "";
        STUserInformation.st_shippingNoteNumber = "";
        STUserInformation.st_serialNumber = "0000";
        STUserInformation.st_startCountrySubdivisionCode = "";
        STUserInformation.st_endCountrySubdivisionCode = "";
        STUserInformation.st_startLongitude = 0.0;
        STUserInformation.st_startLatitude = 0.0;
        STUserInformation.st_endLongitude = 0.0;
        STUserInformation.st_endLatitude = 0.0;
        STUserInformation.st_startLocationText = "";
        STUserInformation.st_endLocationText = "";
        STUserInformation.st_orderId = "";
        STUserInformation.st_actualbeginLng = 0.0;
        STUserInformation.st_actualbeginLat = 0.0;
        STUserInformation.st_interval = 0L;
    }

    @Override
    public void onDestroyView() {
        // Location resources are tied to the view. The client is freed here, while the EventBus
        // unregistration already happened in onStop.
        super.onDestroyView();
        destroyLocation();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Performs the same four refreshes as the "yundan" event; getHomeData's callbacks close
        // the refresh indicator.
        getHomeData();
        getMsgCount();
        startLocation(false);
        getInfo();
    }

    /**
     * Returns false with a toast when the account status is 0, 2 or 3, or when a type 3 account
     * has vehicle count "0"; otherwise it returns true at once. Type 3 opens the camera directly,
     * while type 1 opens it only after a fresh profile shows a driver code.
     */
    final boolean verify() {
        int type = AppApplication.info.getUserType();
        int actualCarrierStatus = 0;
        // 车牌
        String vehicleNum = "";
        if (type == 1) {
            try {
                // A missing driver record throws here and the exception is swallowed, leaving
                // status 0, which produces the "certify first" toast.
                actualCarrierStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                vehicleNum = AppApplication.info.getDriverInfoVo().getVehicleNum();
            } catch (Exception e) {
            }
        } else if (type == 3) {
            actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
            vehicleNum = AppApplication.info.getTransportationVo().getVehicleNum();
        }
        if (actualCarrierStatus == 0) {
            toast("请先进行用户资料认证");
            return false;
        }

        if (actualCarrierStatus == 2) {
            toast("认证资料审核中，请耐心等待");
            return false;
        }

        if (actualCarrierStatus == 3) {
            toast("您的认证资料已过期，请更新最新证件信息");
            return false;
        }
        try {
            if (type == 3) {
                // A null vehicleNum throws inside the try and the exception is swallowed, so the
                // vehicle check is skipped rather than failing.
                if (vehicleNum.equals("0")) {
                    toast("请先添加车辆");
                    return false;
                }
            }
        } catch (Exception e) {

        }

        if (type == 1) {
            showDialog();
            EasyHttp.get(getAttachActivity())
                    .api(
                            new UserInfoApi()
                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    )
            .request(new HttpCallback<UserInfoBean>(this) {
                @Override
                public void onStart(Call call) {
                    hideDialog();
                }

                @Override
                public void onEnd(Call call) {
                    hideDialog();
                }

                @Override
                public void onSucceed(UserInfoBean bean) {
                    hideDialog();
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean)) return;
                    if (bean.getResult().getUserType() == 3) {
                        STUserInformation.carrierType = bean.getResult().getTransportationVo().getCarrierType();
                        STUserInformation.taxationState = bean.getResult().getTaxationState() ;
                        SPUtil.saveData(getContext(), "carriertype", bean.getResult().getTransportationVo().getCarrierType());
                    }
                    SPUtil.saveData(getAttachActivity(), "info", new Gson().toJson(bean.getResult()));

                    // Unlike getInfo, this stores the profile but does not pass it to setInfo. The
                    // scanner opens only when the driver record has a driver code.
                    if (bean.getResult().getDriverInfoVo().getDriverCode() == null) {
                        toast("请先绑定驾驶车辆");
                        return;
                    }
                    openCemera();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");
                }
            });
        } else {
            openCemera();
        }
        return true;
    }

    /**
     * Starts the scanner only when every requested permission is granted; a denial shows a toast.
     */
    private void openCemera() {
        // 申请摄像头权限
        XXPermissions.with(getAttachActivity())
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            startActivity(ScannerBarcodeActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        toast("相机权限被拒绝，请手动授予");
                    }
                });
    }

    /**
     * Starts the keep-alive foreground service with the app logo as the notification icon; tapping
     * the notification only logs. Callers set "needSend" to "1" just before calling this.
     */
    public void start() {
        Log.d("--------------", "启动保活服务，准备调用send接口");
        KeepAliveManager.toKeepAlive(getActivity().getApplication(), 1, "", "", R.mipmap.logo, new ForegroundNotification(new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {
                Log.d("JOB-->", " foregroundNotificationClick");
            }
        }));
    }

    /**
     * Shows the unread dot for a count above zero and hides it otherwise; a non-200 code shows the
     * server message.
     */
    private void getMsgCount() {
        try {
            EasyHttp.get(this)
                    .api(
                            new GetWeiDuXiaoXiShuApi()
                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                    .setUserId(AppApplication.info.getId())
                    )
            .request(new HttpCallback<ResultClassBean3>(this) {
                @Override
                public void onSucceed(ResultClassBean3 bean) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean)) return;
                    if (bean.getCode() == 200) {
                        if (bean.getResult() > 0) {
                            home_xiaoxi_dian.setVisibility(View.VISIBLE);
                        } else {
                            home_xiaoxi_dian.setVisibility(View.GONE);
                        }
                    } else {
                        toast(bean.getMessage());
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The user id is sent as text, or null before AppApplication.info is set. The result goes into
     * BaseData.jichu_data without a code check, and then updateVersion runs, so the version check
     * uses the response just stored.
     */
    private void jichushuju() {
        EasyHttp.get(getAttachActivity())
                .api(
                        new GetPingTaiInfoApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setuserId(AppApplication.info != null ? AppApplication.info.getId() + "" : null)
                )
        .request(new HttpCallback<ResultClassBean>((OnHttpListener) getAttachActivity()) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                if (OnTokenInvalid.doIt(getAttachActivity(), bean)) return;
                BaseData.jichu_data = bean.getResult();
                // 检测版本
                updateVersion();
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    // 检测版本
    private void updateVersion() {
        // A profile whose mobile equals this literal skips the version check entirely.
        if ("13900000000".equals(AppApplication.info.getMobile())) {
            return;
        }
        if (null != BaseData.jichu_data) {
            // Any difference between the local version name and the server text triggers the
            // prompt, whether the server value is newer or older. For example, "2.1.0" against
            // "2.0.9" still prompts.
            if (!AppConfig.getVersionName().equals(BaseData.jichu_data.getAndroidEdition())) {
                // IsForcedUpdate "0" makes the update optional: the dialog auto-dismisses and its
                // cancel button reads "再看看". Any other value keeps the dialog open, and its cancel
                // button finishes the host activity.
                new MessageDialog.Builder(getActivity())
                        .setAutoDismiss("0".equals(BaseData.jichu_data.getIsForcedUpdate()))
                        .setTitle("新版本提示")
                        .setMessage("0".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "发现新版本，请前往应用商店更新" : "发现新版本，此版本需强制更新！请前往应用商店更新")
                        .setConfirm("去更新")
                        .setCancel("0".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "再看看" : "退出")
                        .setCancelable(false, R.id.close_btn)
                        // 设置按钮文本颜色
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // 跳转应用市场
                                if (!MarketUtils.getTools().startMarket(getActivity(), "com.braravel.huoyun.sj")) {
                                    // 如果没有找到，则使用系统浏览器打开
                                    Intent intent = new Intent();
                                    // When no store app handles the package, the server's download
                                    // address opens in a browser instead.
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(BaseData.jichu_data.getAndroidDownload());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                if (!"0".equals(BaseData.jichu_data.getIsForcedUpdate()))
                                    finish();
                            }
                        })
                        .show();
            }
        }
    }

    // type: zl/sj/cl
    private void typeRZ(String typeJS, String type) {
        // "zl" and "sj" set "rzdj" to "1" before opening their certification screens. "cl" opens
        // vehicle certification with empty text extras and "gc" set to "0". Any other type does
        // nothing.
        new MessageDialog.Builder(getActivity())
                .setAutoDismiss(true)
                .setTitle("用户认证")
                .setMessage(typeJS)
                // 确定按钮文本
                .setConfirm("去认证")
                .setCancel("再看看")
                .setCancelable(false, R.id.close_btn)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if ("zl".equals(type)) {
                            SPUtil.saveData(getContext(), "rzdj", "1");
                            startActivity(CheZhuRenZheng5Activity.class);
                        } else if ("sj".equals(type)) {
                            SPUtil.saveData(getContext(), "rzdj", "1");
                            startActivity(SiJiRenZheng1Activity.class);
                        } else if ("cl".equals(type)) {
                            Intent intent = new Intent(getContext(), CheLiangRenZhengActivity.class);
                            intent.putExtra("companyName", "");
                            intent.putExtra("roadPermitNo", "");
                            intent.putExtra("roadPermitNoDate", "");
                            intent.putExtra("add", "");
                            intent.putExtra("gc", "0");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 显示主界面数据
     */
    private void setRR() {
        // With a detail record, SDK credentials are copied only when the home data names a carrier
        // account and none is stored; startLocation(true) then schedules auth. A stored account is
        // left alone, so auth is scheduled only after changeOrderState, initView or the else
        // branch here clears it. An empty or null account name clears STSDK.
        if (yunDanDataD != null) {
            // getCarryUserOrderVo() is used directly whenever a detail record exists.
            if (!"".equals(yunDanData.getCarryUserOrderVo().getUserName()) && yunDanData.getCarryUserOrderVo().getUserName() != null) {
                if ("".equals(STSDK.st_sdk_enterpriseSenderCode) || STSDK.st_sdk_enterpriseSenderCode == null) {
                    STSDK.st_sdk_safetycode = yunDanData.getCarryUserOrderVo().getAndroidAppKey();
                    STSDK.st_sdk_pattern = yunDanData.getCarryUserOrderVo().getEnvironment();
                    STSDK.st_sdk_enterpriseSenderCode = yunDanData.getCarryUserOrderVo().getUserName();

                    startLocation(true);
                }
            } else {
                // 清空账号
                STSDK.st_sdk_safetycode = "";
                STSDK.st_sdk_pattern = "";
                STSDK.st_sdk_enterpriseSenderCode = "";
            }

            ll_ydxx.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
            if (orderRecord == null) {
                orderRecord = new ResultClassBean.Result.Records();
            }
            orderRecord.setBeginAddress(yunDanDataD.getBeginAddress());
            orderRecord.setBeginAreaCode(yunDanDataD.getBeginAreaCode());
            orderRecord.setBeginAreaName(yunDanDataD.getBeginAreaName());
            orderRecord.setBeginCityCode(yunDanDataD.getBeginCityCode());
            orderRecord.setBeginCityName(yunDanDataD.getBeginCityName());
            orderRecord.setBeginLat(yunDanDataD.getBeginLat());
            orderRecord.setBeginLng(yunDanDataD.getBeginLng());
            orderRecord.setBeginProvinceCode(yunDanDataD.getBeginProvinceCode());
            orderRecord.setBeginProvinceName(yunDanDataD.getBeginProvinceName());
            orderRecord.setDriverName(yunDanDataD.getDriverName());
            orderRecord.setDriverUnitPrice(yunDanDataD.getDriverUnitPrice());
            orderRecord.setEndAddress(yunDanDataD.getEndAddress());
            orderRecord.setEndAreaCode(yunDanDataD.getEndAreaCode());
            orderRecord.setEndAreaName(yunDanDataD.getEndAreaName());
            orderRecord.setEndCityCode(yunDanDataD.getEndCityCode());
            orderRecord.setEndCityName(yunDanDataD.getEndCityName());
            orderRecord.setEndLat(yunDanDataD.getEndLat());
            orderRecord.setEndLng(yunDanDataD.getEndLng());
            orderRecord.setEndProvinceCode(yunDanDataD.getEndProvinceCode());
            orderRecord.setEndProvinceName(yunDanDataD.getEndProvinceName());
            orderRecord.setEstimateDischargeTime(yunDanDataD.getEstimateDischargeTime());
            orderRecord.setEstimateLoadingTime(yunDanDataD.getEstimateLoadingTime());
            orderRecord.setGoodSubType(yunDanDataD.getGoodSubType());
            // orderId arrives as text and is parsed twice with Integer.parseInt, once for orderId
            // and once for id; a non-numeric id throws out of the callback. The id field is what
            // changeOrderState, examineSettlement and distributeLeaflets send.
            orderRecord.setOrderId(Integer.parseInt(yunDanDataD.getOrderId()));
            orderRecord.setOrderNo(yunDanDataD.getOrderNo());
            orderRecord.setOrderState(yunDanDataD.getOrderState());
            orderRecord.setRealGoodWeight(yunDanDataD.getRealGoodWeight());
            orderRecord.setTransGoodWeight(yunDanDataD.getTransGoodWeight());
            orderRecord.setVehicleId(yunDanDataD.getVehicleId());
            orderRecord.setVehicleNum(yunDanDataD.getVehicleNum());

            ResultClassBean.Result.Records.VehicleInfoVo vehicleInfoVo = new ResultClassBean.Result.Records.VehicleInfoVo();
            vehicleInfoVo.setVehicleNum(yunDanDataD.getVehicleNum());
            orderRecord.setVehicleInfoVo(vehicleInfoVo);

            ResultClassBean.Result.Records.AppointDriverInfoVo appointDriverInfoVo = new ResultClassBean.Result.Records.AppointDriverInfoVo();
            appointDriverInfoVo.setNickName(yunDanDataD.getDriverName());
            orderRecord.setDriverInfoVo(appointDriverInfoVo);

            // Absent values stay null (the upload checks and the SDK's start point test for null)
            orderRecord.setActualbeginLat(yunDanDataD.getActualbeginLat());
            orderRecord.setActualbeginLng(yunDanDataD.getActualbeginLng());
            orderRecord.setDeliveryOrderPicId(yunDanDataD.getDeliveryOrderPicId());
            orderRecord.setReceiptOrderPicId(yunDanDataD.getReceiptOrderPicId());
            orderRecord.setManCarOrderPicId(yunDanDataD.getManCarOrderPicId());
            orderRecord.setManGoodsOrderPicId(yunDanDataD.getManGoodsOrderPicId());
            orderRecord.setId(Integer.parseInt(yunDanDataD.getOrderId()));

            // This copy of the state drives onClick and the navigation helpers, and setNoData does
            // not reset it.
            orderState = orderRecord.getOrderState();

            // 设置运单当前状态
            stateYuanDan(yunDanDataD.getOrderState(), yunDanDataD);
        } else {
            setNoData();
        }
        // Counts render whether or not a current order exists.
        if (yunDanDataS != null) {
            // 设置各状态运单数量
            setDanZiSize();
        }
    }

    // 签收成功
    private void showImageChengGong() {
        // The dialog closes only through its OK button, because outside touches are disabled. The
        // create, show, cancel, dismiss and key listeners only log, and the key listener returns
        // false so keys keep their default handling.
        new BaseDialog.Builder<BaseDialog.Builder>(getActivity())
                .setCanceledOnTouchOutside(false)//设置点击屏幕Dialog不消失
                //设置内容布局
                .setContentView(R.layout.chenggong_dialog)
                // 设置动画样式
                .setAnimStyle(BaseDialog.ANIM_SCALE)
                .setText(R.id.tv_zhuyishixiang, "签署合同 \n签署合同\n签署合同\n签署合同")
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button button) {
                        dialog.dismiss();
                    }
                })
                .setOnCreateListener(new BaseDialog.OnCreateListener() {
                    @Override
                    public void onCreate(BaseDialog dialog) {
                        Log.d("--------", "Dialog 创建了");
                    }
                })
                .addOnShowListener(new BaseDialog.OnShowListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        Log.d("--------", "Dialog 显示了");
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        Log.d("--------", "Dialog 取消了");
                    }
                })
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        Log.d("--------", "Dialog 销毁了");
                    }
                })
                .setOnKeyListener(new BaseDialog.OnKeyListener() {
                    @Override
                    public boolean onKey(BaseDialog dialog, KeyEvent event) {
                        Log.d("--------", "按键代码：" + event.getKeyCode());
                        return false;
                    }
                })
                .show();
    }

    // 导航相关
    private void gaoDe() {
        // Navigates to the loading point (begin coordinates) in state 1 and to the destination in
        // state 2; in other states, nothing happens after the menu closes. When the map app is not
        // installed, a toast shows and its store page opens.
        menuDialog.dismiss();
        // 如果安装了高德地图客户端
        if (isAvilible(getActivity(), GAODE_PACKGENAME)) {

            if (orderState == 1) {
                try {
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=" + "装货地" + "&lat=" + orderRecord.getBeginLat() + "&lon=" + orderRecord.getBeginLng() + "&dev=0");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d("--------------", "启动导航出现错误:" + e.getMessage());
                    e.printStackTrace();
                }
            } else if (orderState == 2) {
                try {
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=" + "目的地" + "&lat=" + orderRecord.getEndLat() + "&lon=" + orderRecord.getEndLng() + "&dev=0");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.d("--------------", "启动导航出现错误:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            toast("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    private void baiDu() {
        // Converts the target from GCJ-02 to BD-09 with gcj02ToBd09 and opens a point view rather
        // than a route: the begin point in state 1, the end point in state 2. When the app is not
        // installed, a toast shows and its store page opens.
        menuDialog.dismiss();
        GpsUtils.gcj02_To_Bd09(orderRecord.getEndLat(), orderRecord.getEndLng());

        if (isAvilible(getActivity(), BAIDU_PACKGENAME)) {

            if (orderState == 1) {
                try {

                    LatLng startPoint = new LatLng(orderRecord.getBeginLat(), orderRecord.getBeginLng());
                    LatLng endPoint = new LatLng(orderRecord.getEndLat(), orderRecord.getEndLng());

                    double[] start = gcj02ToBd09(startPoint.latitude, startPoint.longitude);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "baidumap://map/geocoder?location=" + start[0] + "," + start[1]
                    ));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (orderState == 2) {
                double[] end = gcj02ToBd09(orderRecord.getEndLat(), orderRecord.getEndLng());

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "baidumap://map/geocoder?location=" + end[0] + "," + end[1]
                ));
                startActivity(intent);
            }
        } else {
            toast("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    private void tengXun() {
        // Builds a driving route from the current position to the begin point in state 1 or to the
        // end point in state 2; before the first location result, the origin is 0,0. When the app
        // is not installed, a toast shows and its store page opens.
        menuDialog.dismiss();
        if (isAvilible(getActivity(), TENCENT_PACKGENAME)) {
            if (orderState == 1) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("qqmap://map/routeplan?type=drive&from=" + "&fromcoord=" + lag + "," + lng
                                    + "&to=" + "装货地" + "&tocoord=" + orderRecord.getBeginLat() + "," + orderRecord.getBeginLng() + "&policy=0&referer=appName"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (orderState == 2) {
                try {

                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("qqmap://map/routeplan?type=drive&from=" + "&fromcoord=" + lag + "," + lng
                                    + "&to=" + "目的地" + "&tocoord=" + orderRecord.getEndLat() + "," + orderRecord.getEndLng() + "&policy=0&referer=appName"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            toast("您尚未安装腾讯地图");
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        // Lists every installed package visible to this app and looks for an exact name match; a
        // null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    // GCJ-02 坐标转 BD-09 坐标，52.35987755982988 为 π * 3000 / 180
    private double[] gcj02ToBd09(double lat, double lon) {
        // x is longitude and y latitude. z is the point's distance from the origin plus a small
        // sine offset, and theta its angle plus a small cosine offset; result[0] is latitude and
        // result[1] longitude. Example: 30, 120 gives about 30.0064, 120.0064.
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double[] result = new double[2];
        result[0] = z * Math.sin((theta)) + 0.006;
        result[1] = z * Math.cos((theta)) + 0.0065;
        return result;
    }

}
