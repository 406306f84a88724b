/*
 * Shows a web page in a BrowserView with pull-to-refresh, a progress bar and a title bar fed by
 * the page. When it is opened with a nonzero flag, it also shows an order-acceptance panel whose
 * button sends an accept request to the server. The static start overloads put the URL, title,
 * flag, optional order record and ids into the Intent, and some of them set the static
 * STUserInformation.isId marker that later decides which request the button sends. initView reads
 * the extras and binds the views; initData wires the web clients, loads the URL and asks for a
 * one-shot location fix. The listener stores that fix in lat/lng, which the button needs before it
 * sends anything. The location client is released in onDestroy.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.action.StatusAction;
import com.braravel.huoyun.sj.aop.CheckNet;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DistributeLeafletsApi;
import com.braravel.huoyun.sj.http.request.ScanApi;
import com.braravel.huoyun.sj.http.request.ScanDriverApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.braravel.huoyun.sj.widget.BrowserView;
import com.braravel.huoyun.sj.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 *    desc   : 浏览器界面Activity
 */
public final class BrowserActivity1 extends AppActivity implements StatusAction, OnRefreshListener {

    /**
     * Extra keys written by the start overloads and read back in initView and initData; both sides
     * must use the same strings.
     */
    private static final String INTENT_KEY_IN_URL = "url";
    private static final String INTENT_KEY_IN_TITLE = "title";
    private static final String INTENT_KEY_IN_FLAG = "flag";
    private static final String INTENT_KEY_IN_DRIVERID = "driverId";
    private static final String INTENT_KEY_IN_ENTRUSTEDID = "entrustedId";

    /**
     * Order passed as a serializable extra, or null when the caller gave none; it supplies the
     * order id for the accept and status requests and the destination for the location listener.
     */
    ResultClassBean.Result.Records orderRecord = null;
    private StatusLayout mStatusLayout;
    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;
    private BrowserView mBrowserView;

    /**
     * Zero keeps the acceptance panel hidden; any other value shows it and wires the button in
     * initData.
     */
    private int flag = 0;
    /**
     * Parsed with Integer.parseInt when a request is built; a null or non-numeric value throws
     * inside the request method's try and ends as a toast.
     */
    private String driverId;
    private String entrustedId;
    /**
     * Caller's title; when it is non-empty it replaces the page's own title in onReceivedTitle.
     */
    private String setTitle;
    private AppCompatTextView btn;
    private LinearLayout ll_hetong;
    private ClearEditText qsht_cet_pwd;
    @CheckNet
    @DebugLog
    public static void start(AppActivity activity, String url, String title) {
        // Uses flag 0 and no order, so the acceptance panel stays hidden.
        start(activity, url, title, 0, null);
        EasyLog.print("start", url);
    }

    /**
     * Returns without doing anything for a null or empty URL; otherwise it packs the extras and
     * opens the page.
     */
    public static void start(AppActivity activity, String url, String title, int flag, ResultClassBean.Result.Records data) {
        if (url == null || "".equals(url)) {
            return;
        }
        // This overload targets BrowserActivity, while the overloads taking driver ids target
        // BrowserActivity1.
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        intent.putExtra(INTENT_KEY_IN_FLAG, flag);
        // The record is only added when non-null, so getSerializable in initView yields null
        // otherwise.
        if(data!=null){
            intent.putExtra(INTENT_KEY_IN_DATA, data);
        }
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If the opened screen finishes with result code 6 (the code changeOrderStatus sets), the
        // calling activity also sets 6, so the code passes back through chained screens.
        activity.startActivityForResult(intent, (resultCode, data1) -> {
            if(resultCode==6){
                activity.setResult(6);
            }
        });
        EasyLog.print("start", url);
    }
    /**
     * A compile-time constant, so declaring it after its first use in start has no effect on its
     * value.
     */
    private static final String INTENT_KEY_IN_DATA= "data";

    /**
     * Delegates with flag 0 and no order: the panel stays hidden, but the ids and the isId marker
     * are still set.
     */
    public static void start(AppActivity activity, String url, String title,String driverId,String entrustedId) {
        start(activity,url,title,0,null,driverId,entrustedId);
        EasyLog.print("start", url);
    }

    /**
     * Adds driverId and entrustedId and marks the launch as entrusted-id based for the button
     * handler.
     */
    public static void start(AppActivity activity, String url, String title,int flag,ResultClassBean.Result.Records data, String driverId,String entrustedId) {
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(activity, BrowserActivity1.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        intent.putExtra(INTENT_KEY_IN_FLAG, flag);
        intent.putExtra(INTENT_KEY_IN_DRIVERID, driverId);
        intent.putExtra(INTENT_KEY_IN_ENTRUSTEDID, entrustedId);
        // isId receives the literal key "entrustedId". For a type-3 user the click handler
        // compares against this same constant to choose uploadWeizhi. Because the field is static,
        // the last start call made before the click decides the branch.
        STUserInformation.isId=INTENT_KEY_IN_ENTRUSTEDID;
        if(data!=null){
            intent.putExtra(INTENT_KEY_IN_DATA, data);
        }
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivityForResult(intent, (resultCode, data1) -> {
            if(resultCode==6){
                activity.setResult(6);
            }
        });
        EasyLog.print("start", url);
    }
    /**
     * Order-id variant: no entrustedId extra is added and isId becomes "orderId". A type-3 user's
     * button then calls distributeLeaflets, and a type-1 user's button calls uploadWeizhi, because
     * the marker is not "homeYunDan".
     */
    public static void start(AppActivity activity, String url, String title,int flag,ResultClassBean.Result.Records data, String driverId) {
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(activity, BrowserActivity1.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        intent.putExtra(INTENT_KEY_IN_FLAG, flag);
        intent.putExtra(INTENT_KEY_IN_DRIVERID, driverId);
        STUserInformation.isId="orderId";
        if(data!=null){
            intent.putExtra(INTENT_KEY_IN_DATA, data);
        }
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivityForResult(intent, (resultCode, data1) -> {
            if(resultCode==6){
                activity.setResult(6);
            }
        });
    }
    /**
     * Empty title, so onReceivedTitle shows the page's own title.
     */
    public static void start(AppActivity activity,String url){
        start(activity,url,"");
    }

    /**
     * 定位相关
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Last fix written by locationListener. Both start at 0, and the button treats 0 in either one
     * as no fix yet and asks for location again instead of sending.
     */
    private double lat, lng;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        // Null when the starter passed no record.
        orderRecord = (ResultClassBean.Result.Records) getSerializable(INTENT_KEY_IN_DATA);
        this.flag = getInt(INTENT_KEY_IN_FLAG);
        this.driverId = getString(INTENT_KEY_IN_DRIVERID);
        this.entrustedId = getString(INTENT_KEY_IN_ENTRUSTEDID);
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        btn = findViewById(R.id.btn);
        ll_hetong= findViewById(R.id.ll_hetong);
        qsht_cet_pwd = findViewById(R.id.qsht_cet_pwd);

        mBrowserView.setLifecycleOwner(this);
        // Pulling calls onRefresh, which reloads the page; onPageFinished stops the spinner.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // A null title is turned into "" so onReceivedTitle can call equals on it directly.
        setTitle = getString(INTENT_KEY_IN_TITLE);
        if (setTitle == null) {
            setTitle = "";
        }
        if (this.flag != 0) {
            ll_hetong.setVisibility(View.VISIBLE);
            btn.setOnClickListener(view -> {
                // Precondition for sending: permission granted and both coordinates nonzero.
                // Otherwise it starts another location request and returns, so the user presses
                // again once the fix has arrived.
                if (!locationGranted || lat == 0d || lng == 0d) {
                    startLocation();
                    return;
                }
                // The user type read from AppApplication.info picks the request, so nothing is
                // sent without it.
                if(AppApplication.info==null){
                    toast("网络忙，请重启App重试");
                    return;
                }
                // The dialog is hidden in each request's callbacks or catch block.
                showDialog();
                // Dispatch by user type. Type 4 goes to distributeLeaflets. Type 3 goes to
                // uploadWeizhi when isId is "entrustedId", otherwise to distributeLeaflets. Type 1
                // goes to distributeLeafletsHome when isId is "homeYunDan", otherwise to
                // uploadWeizhi. Example: a start with driverId and entrustedId sets isId to
                // "entrustedId", so a type-3 user sends ScanApi.
                if (AppApplication.info.getUserType() == 4) {
                    distributeLeaflets();
                } else if (AppApplication.info.getUserType() == 3) {
                    if(INTENT_KEY_IN_ENTRUSTEDID.equals(STUserInformation.isId)){
                        uploadWeizhi();
                    }else{
                        distributeLeaflets();
                    }
                } else if (AppApplication.info.getUserType() == 1) {
                    if(!"homeYunDan".equals(STUserInformation.isId)){
                        uploadWeizhi();
                    }else{
                        distributeLeafletsHome();
                    }
                }
            });
        }
        // The loading view is replaced by showComplete in onPageFinished or by the error view in
        // onReceivedError.
        showLoading();
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        // The start overloads only open this screen with a non-empty URL.
        mBrowserView.loadUrl(getString(INTENT_KEY_IN_URL));

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        //开始定位
        startLocation();
    }

    /**
     * StatusAction's loading, error and complete helpers draw into this layout.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history; it falls through to super only when the
        // WebView has no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBrowserView.canGoBack()) {
                mBrowserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @CheckNet
    private void reload() {
        mBrowserView.reload();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * 浏览器视图客户端
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Posted rather than called inline; the error view's retry click reloads the page.
            post(() -> showError(v -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // Ends a pull-to-refresh started in onRefresh; when no refresh is running it only
            // hides the content states.
            mRefreshLayout.finishRefresh();
            showComplete();
        }
    }

    /**
     * 浏览器视图客户端
     */
    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The caller's title wins; the page title is used only when the caller gave "" and the
            // page title is non-null.
            if (!setTitle.equals("")) {
                setTitle(setTitle);
            } else {
                if (title != null) {
                    setTitle(title);
                }
            }

        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                // Shows the page favicon as the title bar's right icon; a null icon leaves the
                // current one.
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The WebView reports progress from 0 to 100, which feeds the bar directly.
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * 接单
     */
    private void distributeLeaflets() {
        // Sends an accept with state 1, the order id, the current coordinates as strings and the
        // parsed driverId. A missing or empty token is sent as the literal "null". Exceptions
        // thrown while building the request hide the dialog and show their message.
        try {
            EasyHttp.post(this).api(new DistributeLeafletsApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setorderId(orderRecord.getId())
                    .setlat("" + lat)
                    .setlng("" + lng)
                    .setState(1)
                    .setdriverId(Integer.parseInt(driverId))
            ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean baseResponse) {
                    hideDialog();
                    // A true return means the invalid-token response was already handled, so
                    // nothing else happens here.
                    if (OnTokenInvalid.doIt(BrowserActivity1.this, baseResponse)) {
                        return;
                    }
                    // Code 200 sets the static jdSucceed flag, returns result 888 and closes the
                    // screen; any other code shows the server message if there is one.
                    if (baseResponse.getCode() == 200) {
                        toast("接单成功");
                        STUserInformation.jdSucceed=1;
                        setResult(888);
                        finish();
                    } else {
                        if (baseResponse.getMessage() != null) {
                            toast(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    hideDialog();
                    // Only failures whose text contains CancelException get the connection toast;
                    // other failures are left to super.onFail.
                    if (e.toString().contains("CancelException")) {
                        toast("服务器连接异常");
                    }
                }
            });
        } catch (Exception e) {
            hideDialog();
            toast(e.getMessage());
        }
    }
    /**
     * 接单
     */
    private void distributeLeafletsHome() {
        // Sends the same DistributeLeafletsApi request with the same success handling as
        // distributeLeaflets; it is chosen for type-1 users when isId is "homeYunDan".
        try {
            EasyHttp.post(this).api(new DistributeLeafletsApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setorderId(orderRecord.getId())
                    .setlat("" + lat)
                    .setlng("" + lng)
                    .setState(1)
                    .setdriverId(Integer.parseInt(driverId))
            ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean baseResponse) {
                    hideDialog();
                    if (OnTokenInvalid.doIt(BrowserActivity1.this, baseResponse)) {
                        return;
                    }
                    if (baseResponse.getCode() == 200) {
                        toast("接单成功");
                        STUserInformation.jdSucceed=1;
                        setResult(888);
                        finish();
                    } else {
                        if (baseResponse.getMessage() != null) {
                            toast(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    hideDialog();
                    if (e.toString().contains("CancelException")) {
                        toast("服务器连接异常");
                    }
                }
            });
        } catch (Exception e) {
            hideDialog();
            toast(e.getMessage());
        }
    }

    /**
     * 上报位置
     */
    private void uploadWeizhi() {
        try {
            // Checked again here because uploadWeizhi reads the user type on its own.
            if(AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }
            // Type 4 is sent to distributeLeaflets even when this method was chosen.
            if (AppApplication.info.getUserType() == 4) {
                distributeLeaflets();
                return;
            }
            // Type 1 sends ScanDriverApi and other types send ScanApi; both carry the entrustedId
            // extra, the coordinates and the parsed driverId.
            EasyHttp.post(this).api(AppApplication.info.getUserType() != 1 ?
                    new ScanApi()
                            .setAccessToken(AppApplication.token != null && !"".equals(AppApplication.token) ? AppApplication.token : "null")
                            .setentrustedId(entrustedId)
                            .setlat("" + lat)
                            .setlng("" + lng)
                            .setdriverId(Integer.parseInt(driverId))
                    : new ScanDriverApi()
                    .setAccessToken(AppApplication.token != null && !"".equals(AppApplication.token) ? AppApplication.token : "null")
                    .setentrustedId(entrustedId)
                    .setlat("" + lat)
                    .setlng("" + lng)
                    .setdriverId(Integer.parseInt(driverId))
            ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    hideDialog();
                    if (OnTokenInvalid.doIt(BrowserActivity1.this, result)) {
                        return;
                    }
                    // The same success path as distributeLeaflets: result 888, jdSucceed set,
                    // screen closed.
                    if (result.getCode() == 200) {
                        toast("接单成功");
                        setResult(888);
                        STUserInformation.jdSucceed=1;
                        finish();
                    } else {
                        if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            hideDialog();
            // Build errors such as parseInt failures end up here with an error prefix.
            toast("错误：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 改变订单状态
     */
    private void changeOrderStatus() {
        // Sets the order's state to 2. Code 200 returns result 6, which the start callbacks
        // forward to the caller. No dialog is shown around this request.
        try {
            if(AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }
            // The order id is sent as a string here but as a number to DistributeLeafletsApi.
            EasyHttp.post(this).api(new ChangeDingDanZhuangTaiApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setorderId("" + orderRecord.getId())
                    .setstate(2)).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean baseResponse) {
                    if (OnTokenInvalid.doIt(BrowserActivity1.this, baseResponse)) {
                        return;
                    }
                    if (baseResponse.getCode() == 200) {
                        toast("操作成功");
                        setResult(6);
                        finish();
                    } else {
                        if (baseResponse.getMessage() != null) {
                            toast(baseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException")) {
                        toast("服务器连接异常");
                    }
                }
            });
        } catch (Exception e) {
            toast(e.toString());
        }
    }

    /**
     * 定位监听器
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 updates lat/lng. Codes 12 and 7 show a toast, and any other code
            // is ignored, which leaves the previous coordinates in place.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    if (orderRecord != null) {
                        AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(orderRecord.getEndLat(), orderRecord.getEndLng()));
                    }
                } else if (aMapLocation.getErrorCode() == 12) {
                    toast("未获取到定位权限或未打开GPS");
                } else if (aMapLocation.getErrorCode() == 7) {
                    toast("key鉴权失败");
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy mode, a 30000 ms network timeout, a single fix and no Wi-Fi scan. Because
        // only one fix is requested, a new fix needs a new startLocation call, which the button
        // makes while the coordinates are still zero.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //可选，设置是否仅定位一次
        mOption.setOnceLocation(true);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(false);

        //可选，设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * Becomes true only in onGranted when every requested permission was granted; the button will
     * not send while it is false.
     */
    private boolean locationGranted;

    /**
     * 启动定位
     */
    private void startLocation() {
        //判断权限
        boolean isFirst = (boolean) SPUtil.getData(BrowserActivity1.this, "isFirstLocation", true);
        // isFirstLocation in SPUtil defaults to true and is saved as false after the first grant
        // or denial. After that, a permanent denial only shows a toast instead of asking again.
        if (!isFirst && XXPermissions.isPermanentDenied(BrowserActivity1.this, Permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予定位权限之后再进行接单操作");
            locationGranted = false;
        } else {
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            SPUtil.saveData(BrowserActivity1.this, "isFirstLocation", false);
                            if (all) {
                                // The client starts only when every permission was granted; a
                                // partial grant leaves locationGranted unchanged.
                                locationClient.startLocation();
                                locationGranted = true;
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            toast("定位权限被拒绝，请手动打开定位权限之后再进行接单操作");
                            SPUtil.saveData(BrowserActivity1.this, "isFirstLocation", false);
                            locationGranted = false;
                        }
                    });
        }

    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes repeated calls harmless; the fields are cleared so no released
        // client is used again.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        // The location client is released after the framework's own teardown.
        super.onDestroy();

        destroyLocation();
    }
}
