/*
 * Hosts a web page whose URL and title come from the launching intent, and can add an
 * order-acceptance panel with a password field. When the intent's flag is nonzero, the panel's
 * button leads one of two ways. User type 4 posts a leaflet-distribution request at once. User
 * type 3 asks for location permission and takes a single location fix; the listener stores lat/lng
 * and then calls uploadWeizhi to post an order-receiving request. A successful request sets result
 * 888 and finishes after one second. The page can also call $api.getLocation to get the last
 * stored coordinates back through a JavaScript callback. The location client is created in
 * initData and released in onDestroy.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.action.StatusAction;
import com.braravel.huoyun.sj.aop.CheckNet;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DistributeLeafletsApi;
import com.braravel.huoyun.sj.http.request.OrderReceivingApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.widget.BrowserView;
import com.braravel.huoyun.sj.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public final class BrowserActivity extends AppActivity implements StatusAction, OnRefreshListener {

    /**
     * Delegates with flag 0 and no order record, so the opened page has no acceptance panel.
     */
    @CheckNet
    @DebugLog
    public static void start(AppActivity activity, String url, String title) {
        start(activity, url, title, 0, null);
    }

    /**
     * A null or empty url returns without launching anything. The extras written here are read
     * back in initView and initData under the same keys. When the opened page finishes with result
     * 6, the same code is set on the calling activity, so it passes one level up; result 888 is
     * not forwarded.
     */
    public static void start(AppActivity activity, String url, String title, int flag, ResultClassBean.Result.Records data) {
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        if (data != null) {
            intent.putExtra("data", data);
        }


        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivityForResult(intent, (resultCode, data1) -> {
            if (resultCode==6) {
                activity.setResult(6);
            }
        });
    }
    /**
     * Like the three-argument form, but also carries a driver id, which uploadWeizhi sends with
     * the order-receiving request.
     */
    public static void start(AppActivity activity, String url,String title, String driverId) {
        start(activity,url,title,0,null,driverId);

    }
    /**
     * Same launch path as the five-argument form, plus the "driverId" extra; a null url or an
     * empty one still launches nothing.
     */
    public static void start(AppActivity activity, String url,String title, int flag, ResultClassBean.Result.Records data, String driverId) {
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        intent.putExtra("driverId", driverId);
        if (data != null) {
            intent.putExtra("data", data);
        }


        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivityForResult(intent, (resultCode, data1) -> {
            if (resultCode == 6) {
                activity.setResult(6);
            }
        });
    }
    /**
     * Passes an empty title, so onReceivedTitle shows the page's own title instead.
     */
    public static void start(AppActivity activity, String url) {
        start(activity,url,"");
    }


    private StatusLayout mStatusLayout;
    private SmartRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;
    private BrowserView mBrowserView;
    private AppCompatTextView btn;
    private LinearLayout ll_hetong;
    private ClearEditText qsht_cet_pwd;
    /**
     * Zero means a plain browser; any other value shows the acceptance panel in initData.
     */
    private int flag=0;
    /**
     * Order record passed as the "data" extra; its id and end coordinates are read by the request
     * methods and the location listener.
     */
    ResultClassBean.Result.Records rcbrr;
    /**
     * Fixed title from the intent, normalised to "" when absent; an empty value lets the page's
     * title through.
     */
    private String setTitle;
    /**
     * Read from the intent, so it is null when one of the overloads without a driver id was used.
     */
    private String driverId;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        // Resizing the window when the soft keyboard opens keeps the bottom password panel above
        // the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        flag= getInt("flag");
        driverId= getString("driverId");
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        btn = findViewById(R.id.btn);
        ll_hetong = findViewById(R.id.ll_hetong);
        qsht_cet_pwd = findViewById(R.id.qsht_cet_pwd);
        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    protected void initData() {
        // A missing title becomes "" so that onReceivedTitle can call equals on it without a null
        // check.
        setTitle = getString("title");
        if (setTitle == null) {
            setTitle = "";
        }
        // Any nonzero flag shows the panel and wires its button; with flag 0 the button gets no
        // listener here.
        if (flag!=0) {
            ll_hetong.setVisibility(View.VISIBLE);
            btn.setOnClickListener(v->{
                // An empty password shows the field's own hint text as the prompt and sends
                // nothing.
                if (qsht_cet_pwd.getText().toString().equals("")) {
                    toast(qsht_cet_pwd.getHint().toString());
                    return;
                }
                // Type 4 posts straight away with whatever lat/lng is stored (0.0 before any fix).
                // Type 3 first needs a location fix, whose listener sends the request. Any other
                // type does nothing.
                if (AppApplication.info==null) {
                    toast("网络忙，请重启App重试");
                } else if (AppApplication.info.getUserType()==4) {
                    distributeLeaflets();
                } else if (AppApplication.info.getUserType()==3) {
                    startLocation();
                }
            });
        }
        // The loading state stays until onPageFinished calls showComplete.
        showLoading();
        // 支持 JS
        mBrowserView.getSettings().setJavaScriptEnabled(true);
        // 允许加载网络图片
        mBrowserView.getSettings().setBlockNetworkImage(false);
        // Renders the web view on a hardware layer.
        mBrowserView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 添加通信接口
        mBrowserView.addJavascriptInterface(new JsEventInterface(), "$api");

        // These clients drive the progress bar, the title and the error or complete states while
        // the page loads.
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        mBrowserView.loadUrl(getString("url"));

        // The client is only configured here; no fix is taken until startLocation runs after the
        // permission is granted. Because the listener is set before any start, every fix reaches
        // locationListener.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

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
        // Back first walks the web view's history; only when there is no earlier page does the
        // activity get the key and close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            // 如果有上一个网页就返回上一个网页
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by pull-to-refresh and by the retry tap on the error view.
     */
    @CheckNet
    private void reload() {
        mBrowserView.reload();
    }

    /**
     * {@link OnRefreshListener}
     *
     * @param refreshLayout SmartRefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the current page; onPageFinished then ends the refresh
        // animation.
        reload();
    }

    /**
     * Posts the order id, the stored coordinates as strings and the driver id held in
     * DaiJieDanActivity, not this activity's driverId. A null or empty token is sent as the text
     * "null". The response first goes to OnTokenInvalid.doIt, which can end handling. Code 200
     * shows a toast and, 1000 ms later, sets result 888 and finishes. Any other code shows the
     * server message when there is one.
     */
    private void distributeLeaflets(){
        try{

            EasyHttp.post(this)
                    .api(new DistributeLeafletsApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setorderId(rcbrr.getId())
                            .setlat(""+lat)
                            .setlng(""+lng)
                            .setdriverId(DaiJieDanActivity.driverId))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(BrowserActivity.this, result)) {
                                return;
                            }
                            if (result.getCode()==200) {
                                toast("接单成功");
                                postDelayed(()->{
                                    setResult(888);
                                    finish();
                                },1000);
                            } else {
                                if (result.getMessage()!=null) {
                                    toast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The base failure handling runs first; a failure whose text contains
                            // CancelException also shows a connection toast.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        }catch (Exception e){

        }
    }
    /**
     * Called from the location listener once a fix is stored. It checks the user again, and type 4
     * turns to distributeLeaflets. Otherwise it posts state 1, the trimmed password, the fix and
     * this activity's driverId. Success and error handling match distributeLeaflets: 200 leads to
     * result 888 and finish after one second.
     */
    private void uploadWeizhi(){
        try{
            if (AppApplication.info==null) {
                toast("网络忙，请重启App重试");
                return;
            } else if (AppApplication.info.getUserType()==4) {
                distributeLeaflets();
                return;
            }
            EasyHttp.post(this)
                    .api(new OrderReceivingApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setorderId(rcbrr.getId())
                            .setstate(1)
                            .setpassword(qsht_cet_pwd.getText().toString().trim())
                            .setlat(""+lat)
                            .setlng(""+lng)
                            .setdriverId(driverId))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(BrowserActivity.this, result)) {
                                return;
                            }
                            if (result.getCode()==200) {
                                toast("接单成功");
                                postDelayed(()->{
                                    setResult(888);
                                    finish();
                                },1000);
                            } else {
                                if (result.getMessage()!=null) {
                                    toast(result.getMessage());
                                }
                            }
                        }

                    });
        }catch (Exception e){

        }
    }
    private void doIt(){
        try{
            if (AppApplication.info==null) {
                toast("网络忙，请重启App重试");
                return;
            }
            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setorderId(""+rcbrr.getId())
                            .setstate(2))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(BrowserActivity.this, result)) {
                                return;
                            }
                            if (result.getCode()==200) {

                                toast("操作成功");
                                setResult(6);
                                finish();
                            } else {
                                if (result.getMessage()!=null) {
                                    toast(result.getMessage());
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
        }catch (Exception e){
            toast(e.toString());
        }
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Both stay 0.0 until the first successful fix. They are shared by the listener, both requests
     * and the JavaScript getLocation bridge.
     */
    private double lat;
    private double lng;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null callback is ignored. Error code 0 means success; codes 12 and 7 get their own
            // toasts and any other failure is silent, so no request is sent without a fix.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {// 定位成功

                    // The fix is stored before uploading, so the request and any later getLocation
                    // call use these values.
                    lat = amapLocation.getLatitude();
                    lng = amapLocation.getLongitude();
                    AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng()));

                    // With single-shot mode set, each startLocation call leads to at most one
                    // upload.
                    uploadWeizhi();
                } else {
                    //定位失败：
                    if (amapLocation.getErrorCode() == 12) {
                        toast("未获取到定位权限或未打开GPS");
                    } else if (amapLocation.getErrorCode() == 7) {
                        toast("key鉴权失败");
                    }
                }
            }
        }
    };


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single-shot mode makes the client stop after one result, so each button press gives at
        // most one fix and one upload.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//设置为单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 启动定位
     */

    private void startLocation() {
        // 申请定位权限
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            // 权限被永久拒绝时，提示用户手动授予
            toast("定位权限被拒绝，请手动授予");
            // When the permission is permanently denied, no request dialog is shown and the
            // location is never started.
            return;
        }
        // The fix starts only when every requested permission is granted; a denial does nothing
        // here.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            locationClient.startLocation();
                        }
                    }

                });
    }

    /**
     * Passes title, favicon and load progress from the web view to the title bar and progress bar.
     */
    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A fixed title from the intent always wins; otherwise the page title is used, and a
            // null page title leaves the current title as it is.
            if (!setTitle.equals("")) {
                BrowserActivity.this.setTitle(setTitle);
            } else if (title != null) {
                BrowserActivity.this.setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                // The page favicon becomes the title bar's right icon; a null icon leaves the bar
                // unchanged.
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs 0 to 100; the bar itself is shown and hidden by the view client.
            mProgressBar.setProgress(newProgress);
        }
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Posting defers the switch to the error view; tapping it calls reload.
            post(() -> {
                // 加载出错时显示错误界面，点击重新加载
                showError(v -> reload());
            });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the progress bar each time a page starts, including after back navigation or a
            // reload.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished load hides the progress bar, ends any pull-to-refresh and clears the
            // status overlay.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            showComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base teardown.
        destroyLocation();
    }

    /**
     * 销毁定位
     */

    private void destroyLocation() {
        // The null check and the nulling that follows make a second call do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 通信接口
     */
    class JsEventInterface {

        /**
         * Builds a javascript: URL that calls the page's callback with 1 and the stored
         * coordinates. For callback "cb", lat 30.5 and lng 114.3 it gives
         * "javascript:cb(1,{lat:30.5,lng:114.3})", and before any fix both values are 0.0. The
         * callback name is inserted as given.
         */
        @JavascriptInterface
        public void getLocation(String callback) {
                        // 获取当前位置
                        String js = "javascript:" + callback + "(" + 1 + "," + "{lat:" + lat + ",lng:" + lng + "})";
                        // Interface methods called from JavaScript run off the main thread, so the
                        // load is posted to the web view's thread.
                        mBrowserView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBrowserView.loadUrl(js);
                            }
                        });
                    }

    }

}
