/*
 * Lets the user type a password and, once a single location fix succeeds, has the server check
 * that password and then sets the order passed in under "data" to state 2. The flow runs click,
 * then the location permission request, then the AMap location fix, then uploadWeizhi,
 * confirmPassword and doIt, with each network step starting only after the previous one returns
 * code 200. The location client lives from initData until onDestroy. On success the activity
 * returns result code 6 and closes.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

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
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DoYanZhengMiMaApi;
import com.braravel.huoyun.sj.http.response.GuiZeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.util.List;

public final class QianShuHeTongActivity extends AppActivity
        {

    private ClearEditText qsht_cet_pwd;
    private AppCompatTextView qsht_btn;

    /**
     * The order record read from the intent extra "data". Its id is sent with the state change and
     * its end coordinates are read in the location callback.
     */
    ResultClassBean.Result.Records rcbrr;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * The latitude and longitude from the latest successful fix. Nothing else in this class reads
     * them.
     */
    private double lat,lng;



    @Override
    protected int getLayoutId() {
        return R.layout.qianshuhetong_activity;
    }

    @Override
    protected void initView() {
        // The cast assumes the extra holds a Records instance. A different Serializable would
        // throw ClassCastException here.
        rcbrr=(ResultClassBean.Result.Records)getSerializable("data");

        qsht_cet_pwd = findViewById(R.id.qsht_cet_pwd);
        qsht_btn = findViewById(R.id.qsht_btn);
        setOnClickListener(qsht_btn);

    }

    @Override
    protected void initData() {
        // The client is created once per activity instance. startLocation calls
        // locationClient.startLocation() without a null check, so it relies on this having run
        // first.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Only error code 0 counts as a fix. Codes 12 and 7 get a toast, and any other
                // non-zero code is dropped silently, so the user sees no response.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功

                    lat=aMapLocation.getLatitude();
                    lng=aMapLocation.getLongitude();

                    float ss  = AMapUtils.calculateLineDistance(new LatLng(lat,lng),new LatLng(rcbrr.getEndLat(),rcbrr.getEndLng()));

                    // The options request a single fix, so each startLocation produces one
                    // callback and therefore at most one password check and state change.
                    uploadWeizhi();

                } else if (aMapLocation.getErrorCode()==12) {

                    toast("未获取到定位权限或未打开GPS");


                }else if (aMapLocation.getErrorCode()==7) {

                    toast("key鉴权失败");


                }
            }
        }

    };




    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == qsht_btn) {
            // The emptiness test uses the untrimmed text, while confirmPassword sends the trimmed
            // text. Input made only of spaces passes this test and is sent as an empty password.
            // The hint text is reused as the prompt.
            if(qsht_cet_pwd.getText().toString().equals("")){
                toast(qsht_cet_pwd.getHint().toString());
                return;
            }
            // The user id from info is needed later by confirmPassword, so the flow stops before
            // asking for location permission if info is missing.
            if(AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }
            // Nothing is sent from here; the request chain continues in locationListener once a
            // fix arrives.
            startLocation();
        }

    }



    /**
     * Re-checks info, because it may have changed while waiting for the location fix, then starts
     * the password check. Any exception thrown while building the request is caught and produces
     * no message.
     */
    private void uploadWeizhi(){


        try{

            if(AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }

            confirmPassword();

        }catch (Exception e){

        }
    }

    /**
     * The typed password is checked on the server (oauth2/confirmPassword) first; only a 200 goes
     * on to doIt and signs the order.
     */
    private void confirmPassword(){
        // When the token is null or empty, the literal string "null" is sent as the access token
        // instead.
        EasyHttp.post(this)
                .api(new DoYanZhengMiMaApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .setUserId(AppApplication.info.getId())
                        .setpassword(qsht_cet_pwd.getText().toString().trim()))
                .request(new HttpCallback<GuiZeBean>(this) {

                    @Override
                    public void onSucceed(GuiZeBean result) {
                        // When OnTokenInvalid.doIt returns true, it has handled the response
                        // itself, so the code check below is skipped.
                        if(OnTokenInvalid.doIt(QianShuHeTongActivity.this,result))return;
                        if(result.getCode() == 200){
                            doIt();
                        }else if(result.getMessage()!=null){
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A toast appears only when the exception text contains "CancelException".
                        // Other failures are left to the base callback's onFail.
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }

                });
    }



    /**
     * Sends the state change for the current order. It is reached only from a 200 response in
     * confirmPassword.
     */
    private void doIt() {

        try{

            if(AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }
        // Posts state 2 with the order id converted to a string, using the same "null" token
        // fallback as confirmPassword.
        EasyHttp.post(QianShuHeTongActivity.this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .setorderId(rcbrr.getId()+"")
                        .setstate(2)

                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean resultClassBean) {

                        if(OnTokenInvalid.doIt(QianShuHeTongActivity.this,resultClassBean))return;

                        if(resultClassBean.getCode() == 200){
                            toast("操作成功");
                            // Result code 6 tells the calling screen that the state change
                            // succeeded. It is set before finish so the caller receives it.
                            setResult(6);
                            QianShuHeTongActivity.this.finish();
                        }else{
                            if(resultClassBean.getMessage()!=null){
                                toast(resultClassBean.getMessage());

                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }

                    }

                });

        }catch (Exception e){
            // Errors raised while building the request, for example a null rcbrr, are shown as the
            // raw exception text.
            toast(e.toString());
        }

    }



    /**
     * Builds a new option object on every call. initData calls it once.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }
    private void startLocation(){

        // Once the permission is permanently denied, no request dialog is shown; the user must
        // grant it in system settings.
        if(XXPermissions.isPermanentDenied(QianShuHeTongActivity.this, Permission.ACCESS_FINE_LOCATION)){
            toast("定位权限被拒绝，请手动授予");
        }else {

            //权限申请
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Location starts only when every requested permission is granted. A
                            // partial grant or a denial ends the flow without a message.
                            if (all) {
                                //启动定位

                                locationClient.startLocation();

                            }

                        }
                    });

        }

    }

    private void destroyLocation(){
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Clearing both references makes a second call a no-op.
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is released after the base class teardown, and it is released even if
        // location was never started.
        destroyLocation();
    }
}
