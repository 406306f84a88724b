/*
 * Drives the screen where a driver photographs the loading slip and a driver-with-goods photo for
 * an order, uploads both with the current position, and then confirms loading. An AMap one-shot
 * location client fills lat, lng and address, which the uploads and the confirm flow read, so
 * startLocation is called ahead of each step that needs a fix. Confirming first authorises the
 * LocationOpenApi SDK. It then reuses a matching shipping record, asks the user to clear a stale
 * one through getOrderProvinceVo and pause, or registers this order with startSDK, and only those
 * first and last paths reach loading(), which posts the event and starts the keep-alive service.
 * Shipping details are shared through the static fields of STUserInformation, which these flows
 * write and NullSDKUserInformation resets. An edit mode, picked by the confirm button's label,
 * skips the SDK and posts updateLoading instead.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DoZHDWDSCApi;
import com.braravel.huoyun.sj.http.request.GetOrderProvinceVoApi;
import com.braravel.huoyun.sj.http.request.UpdateLoadingApi;
import com.braravel.huoyun.sj.http.request.UploadTiHuoDanApi;
import com.braravel.huoyun.sj.http.response.GetOrderProvinceVo;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.GetIngOrderCache;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageOkDialog;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.KeepAliveManager;
import com.ykun.live_library.config.ForegroundNotification;
import com.ykun.live_library.config.ForegroundNotificationClickListener;
import com.ykun.live_library.service.JobHandlerService;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static com.braravel.huoyun.sj.app.AppApplication.token;
import static com.braravel.huoyun.sj.utils.STUserInformation.*;

public class Loading1Activity extends AppActivity {

    private AppCompatTextView atv_loading;
    AppCompatImageView img_dj_zhbd, img_dj_rhhz;
    private AppCompatTextView tv_dj_zhbd, tv_dj_rhhz;
    /**
     * zhbdid and rhhzid hold file ids returned by the server; 0 means no id is known. rhhzid is
     * also seeded from the order record in initData, while zhbdid starts at 0 until an upload in
     * this screen succeeds.
     */
    int zhbdid, rhhzid, rchzid;
    /**
     * Sent as the file type with each upload. A tap on an upload button sets it before the camera
     * opens, because the upload callback reads it only after compression finishes.
     */
    String fileType;
    /**
     * Starts as the record's loading-slip id. The confirm check treats a null or empty value as
     * "slip missing". A successful upload in cameraPhoto or pickPhoto overwrites it with the new
     * id.
     */
    String deliveryOrderPicId;
    /**
     * Image view the pending upload belongs to. The upload callback compares it by reference with
     * the two image fields to decide which id field to fill and where to show the result.
     */
    AppCompatImageView currentImg;
    /**
     * Order record read from the serializable extra "data". Almost every request and the SDK calls
     * take ids, order number, vehicle, driver and coordinates from it. If the extra is absent, the
     * dereference in initData throws, the outer catch swallows it and startLocation is never
     * reached there.
     */
    ResultRecord.Result rcbrr;

    /**
     * Builds an intent for PdfActivity carrying the given weight under the "weight" extra and
     * starts it from the caller.
     */
    public static void start(Activity activity, String weight) {

        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("weight", weight);
        // activity is typed Activity, so this branch is never taken and the flag is never added.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loading_activity;
    }

    @Override
    protected void initView() {
        atv_loading = findViewById(R.id.atv_loading);
        img_dj_zhbd = findViewById(R.id.img_dj_zhbd);
        tv_dj_zhbd = findViewById(R.id.tv_dj_zhbd);
        img_dj_rhhz = findViewById(R.id.img_dj_rhhz);
        tv_dj_rhhz = findViewById(R.id.tv_dj_rhhz);
        setOnClickListener(atv_loading,
                img_dj_zhbd, tv_dj_zhbd,
                img_dj_rhhz, tv_dj_rhhz);
    }

    /**
     * Path of the last photo returned by CameraActivity. cameraPhoto reads it as the compression
     * input, so it must be set before that call.
     */
    String filePath = "";
    GetOrderProvinceVo.Result resultData = null;

    @Override
    protected void initData() {
        // The outer try means any failure in this block stops the remaining setup silently,
        // including the final startLocation.
        try {
            // The client is created and the listener attached before any startLocation call.
            // startLocation dereferences locationClient without a null check.
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);

            //获取装货单据相关信息
            rcbrr = (ResultRecord.Result) getSerializable("data");
            deliveryOrderPicId = rcbrr.getDeliveryOrderPicId();
            try {
                // Placeholder and error drawable are the same, so the slot keeps showing the danju
                // image unless the file URL loads.
                GlideApp.with(getActivity())
                        .load(UrlTool.getFileUrl(rcbrr.getDeliveryOrderPicId() + "", token))
                        .placeholder(R.mipmap.danju)
                        .error(R.mipmap.danju)
                        .into(img_dj_zhbd);
            } catch (Exception e) {
            }

            try {
                // parseInt throws on a null or non-numeric id. The catch then skips the image load
                // as well and leaves rhhzid at 0, so confirming will ask for the photo again.
                // Example: "57" gives rhhzid 57 and loads file 57, while null leaves 0.
                rhhzid = Integer.parseInt(rcbrr.getManGoodsOrderPicId());
                GlideApp.with(getActivity())
                        .load(UrlTool.getFileUrl(rcbrr.getManGoodsOrderPicId() + "", token))
                        .placeholder(R.mipmap.danju)
                        .error(R.mipmap.danju)
                        .into(img_dj_rhhz);
            } catch (Exception e) {
            }

            // Kicks off a one-shot fix early so lat and lng are likely filled by the time the user
            // confirms. The result arrives later in locationListener.
            startLocation();
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
        try {
            // Image taps open a preview. An id from an upload in this screen wins; otherwise the
            // record's id is used, and a null record id passes the drawable resource number as
            // text instead of a URL.
            if (v == img_dj_zhbd) {
                if (zhbdid > 0) {
                    ImagePreviewActivity.start(getActivity(), UrlTool.getFileUrl(zhbdid + "", token));
                } else {
                    ImagePreviewActivity.start(getActivity(),
                            rcbrr.getDeliveryOrderPicId() == null ? R.mipmap.danju + "" : UrlTool.getFileUrl(rcbrr.getDeliveryOrderPicId() + "", token));
                }
            } else if (v == img_dj_rhhz) {
                // Same choice for the second photo, except rhhzid may already hold the record's id
                // from initData, so the fallback branch runs only when that parse failed.
                if (rhhzid > 0) {
                    ImagePreviewActivity.start(getActivity(), UrlTool.getFileUrl(rhhzid + "", token));
                } else {
                    ImagePreviewActivity.start(getActivity(), rcbrr.getManGoodsOrderPicId() == null ? R.mipmap.danju + "" : UrlTool.getFileUrl(rcbrr.getManGoodsOrderPicId() + "", token));
                }
            } else if (v == tv_dj_zhbd) {
                // fileType and currentImg are set before the camera opens, because cameraPhoto
                // reads both asynchronously when the shot comes back. The startLocation call
                // refreshes the position sent with the upload.
                fileType = "ORDER_DELIVERY_PIC";
                currentImg = img_dj_zhbd;
                startLocation();
                CameraActivity.start(this, new CameraActivity.OnCameraListener() {
                    @Override
                    public void onSelected(File file) {
                        filePath = file.getPath();
                        cameraPhoto();
                    }
                });
            } else if (v == tv_dj_rhhz) {
                //人货合照
                fileType = "ORDER_MAN_GOODS";
                // Same setup as the loading-slip button, targeting the second image view.
                currentImg = img_dj_rhhz;
                startLocation();
                CameraActivity.start(this, new CameraActivity.OnCameraListener() {
                    @Override
                    public void onSelected(File file) {
                        filePath = file.getPath();
                        cameraPhoto();
                    }
                });
            } else if (v == atv_loading) {
                startLocation();
                // The null test must come first to avoid a NullPointerException. The slip is
                // checked before the photo, so with both missing only the slip toast appears.
                if (deliveryOrderPicId == null || deliveryOrderPicId.equals("") || deliveryOrderPicId.isEmpty()) {
                    toast("请上传装货磅单");
                } else if (rhhzid == 0) {
                    toast("请上传人货合照");
                } else {
                    // The button's current text picks the mode: the edit label leads to
                    // updateLoading without any SDK call, and any other text leads to the full
                    // loading flow.
                    if (atv_loading.getText().toString().equals("确认修改")) {
                        new MessageDialog.Builder(this)
                                .setTitle("修改单据")
                                .setMessage("请确认真实无误后点击确认")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        updateLoading();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                }).show();
                    } else {
                        new MessageDialog.Builder(this)
                                .setTitle("确认装货")
                                .setMessage("请确认真实无误后点击确认")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {

                                        // startLocation only requests a new one-shot fix; the test
                                        // below still sees the previous result. lat and lng start
                                        // at 0, so before the first successful fix confirmation is
                                        // refused. Example: lat 30.52 and lng 114.31 pass, while 0
                                        // and 114.31 fail.
                                        startLocation();
                                        if (lat != 0 && lng != 0) {
                                            // Progress dialog closed by hideDialog in the later
                                            // success or failure callbacks of authSDK,
                                            // getOrderProvinceVo, startSDK or loading.
                                            showDialog();
                                            authSDK();


                                        } else {
                                            toast("定位失败，请检查定位后重试");
                                            startLocation();
                                        }
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                }).show();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reverse-geocoded address from the last successful fix, null until one arrives. It is sent
     * with every photo upload.
     */
    String address;

    /**
     * Authorises the monitoring SDK with the STSDK constants. A non-empty result means the SDK
     * already holds a running shipping, whose first entry is copied into STUserInformation. If its
     * number equals this order's number, loading proceeds directly; otherwise the stale shipping
     * is looked up for clearing. An empty result registers this order through startSDK.
     */
    private void authSDK() {
        LocationOpenApi.auth(getContext(), STSDK.app_licationid, STSDK.st_sdk_safetycode, STSDK.st_sdk_enterpriseSenderCode, STSDK.st_sdk_pattern, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> result) {
                if (result.size() > 0) {
                    STUserInformation.st_vehicleNumber = result.get(0).getVehicleNumber();
                    STUserInformation.st_driverName = result.get(0).getDriverName();
                    STUserInformation.st_shippingNoteNumber = result.get(0).getShippingNoteNumber();
                    STUserInformation.st_serialNumber = result.get(0).getSerialNumber();
                    STUserInformation.st_interval = result.get(0).getInterval();
                    if (rcbrr.getOrderNo().equals(STUserInformation.st_shippingNoteNumber)) {
                        loading();
                    } else {
                        getOrderProvinceVo();
                    }
                } else {
                    startSDK();
                }

            }

            @Override
            public void onFailure(String code, String message) {
                // Failure reports the SDK's message and code and closes the progress dialog, so
                // the user can tap confirm again.
                toast("交通监测系统服务对接授权失败，原因：" + message + "状态码：" + code);
                hideDialog();
            }
        });
    }

    /**
     * Fetches the order behind the SDK's cached shipping number, not this screen's order. The call
     * ends in a warning dialog whose button clears that shipping through pause, and it never calls
     * loading, so the user must confirm again afterwards.
     */
    private void getOrderProvinceVo() {
        EasyHttp.post(this)
                .api(new GetOrderProvinceVoApi()
                        .setAccessToken(token == null || token.equals("") ? "null" : token)
                        .setOrderNo(STUserInformation.st_shippingNoteNumber))
                .request(new HttpCallback<ResultRecord>(this) {

                    @Override
                    public void onSucceed(ResultRecord result) {
                        Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->成功->" + "code：" + result.getCode());
                        // When the token-invalid check reports true, the callback stops before
                        // hideDialog and the rest of the handling.
                        if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                            return;
                        }
                        hideDialog();

                        if (result.getCode() == 200) {
                            Gson gson = new Gson();
                            // The whole response is stored as JSON under "shippingNoteInfo" before
                            // the static fields are refilled from it.
                            SPUtil.saveData(Loading1Activity.this, "shippingNoteInfo", gson.toJson(result));

                            ResultRecord.Result.OrderOrderNo data = result.getResult().getOrderOrderNo();
                            //清除无效缓存
                            if (data != null) {
                                STUserInformation.st_vehicleNumber = data.getVehicleNum();
                                STUserInformation.st_driverName = data.getDriverName();
                                STUserInformation.st_shippingNoteNumber = data.getOrderNo();
                                // Serial number "0000" is the same fixed value startSDK registers
                                // and NullSDKUserInformation restores.
                                STUserInformation.st_serialNumber = "0000";
                                STUserInformation.st_startCountrySubdivisionCode = data.getBeginAreaCode();
                                STUserInformation.st_endCountrySubdivisionCode = data.getEndAreaCode();
                                // The service returns coordinates as text, so they are parsed to
                                // doubles for the static fields used later by pause.
                                STUserInformation.st_startLongitude = Double.parseDouble(data.getBeginLng());
                                STUserInformation.st_startLatitude = Double.parseDouble(data.getBeginLat());
                                STUserInformation.st_endLongitude = Double.parseDouble(data.getEndLng());
                                STUserInformation.st_endLatitude = Double.parseDouble(data.getEndLat());
                                STUserInformation.st_startLocationText = data.getBeginProvinceName() + data.getBeginCityName() + data.getBeginAreaName() + data.getBeginAddress();
                                STUserInformation.st_endLocationText = data.getEndProvinceName() + data.getEndCityName() + data.getEndAreaName() + data.getEndAddress();
                                STUserInformation.st_orderId = data.getOrderId();
                                STUserInformation.st_actualbeginLng = Double.parseDouble(data.getActualbeginLng());
                                STUserInformation.st_actualbeginLat = Double.parseDouble(data.getActualbeginLat());
                                showDialogSDKs("当前存在清除无效运单缓存(运单号：" + STUserInformation.st_shippingNoteNumber + ")，请点清除按钮清除缓存", "警告提示", "清除");
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->失败->" + "错误信息：" + e.getMessage());
                        hideDialog();
                        // Only cancellation errors get a toast here; other failures are left to
                        // super.onFail.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常" + e.getMessage());
                        }
                    }

                });
    }


    /**
     * Registers this order as a new shipping with the SDK. The start point sent is the current fix
     * (lng, lat), while the end point and texts come from the order. On success it mirrors the
     * registration into STUserInformation, posts loading() and stores the next-send marker.
     */
    private void startSDK() {
        ShippingNoteInfo startInst = new ShippingNoteInfo();
        startInst.setShippingNoteNumber(rcbrr.getOrderNo());
        startInst.setSerialNumber("0000");
        startInst.setStartCountrySubdivisionCode(rcbrr.getBeginAreaCode());
        startInst.setEndCountrySubdivisionCode(rcbrr.getEndAreaCode());
        startInst.setStartLongitude(lng);
        startInst.setStartLatitude(lat);
        startInst.setEndLongitude(rcbrr.getEndLng());
        startInst.setEndLatitude(rcbrr.getEndLat());
        startInst.setStartLocationText(rcbrr.getBeginAddress());
        startInst.setEndLocationText(rcbrr.getEndAddress());
        startInst.setVehicleNumber(rcbrr.getVehicleInfoVo().getVehicleNum());
        startInst.setDriverName(rcbrr.getDriverInfoVo().getNickName());
        ShippingNoteInfo[] shippingNoteInfo = {startInst};
        // Vehicle number and driver name are taken from the nested vehicle and driver objects of
        // the record, matching the values stored in the success callback.
        LocationOpenApi.start(getContext(), rcbrr.getVehicleInfoVo().getVehicleNum(), rcbrr.getDriverInfoVo().getNickName(), "", shippingNoteInfo, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> result) {
                if (result.size() > 0) {
                    STUserInformation.st_interval = result.get(0).getInterval();
                }
                STUserInformation.st_vehicleNumber = rcbrr.getVehicleInfoVo().getVehicleNum();
                STUserInformation.st_driverName = rcbrr.getDriverInfoVo().getNickName();
                STUserInformation.st_shippingNoteNumber = rcbrr.getOrderNo();
                STUserInformation.st_serialNumber = "0000";
                STUserInformation.st_startCountrySubdivisionCode = rcbrr.getBeginAreaCode();
                STUserInformation.st_endCountrySubdivisionCode = rcbrr.getEndAreaCode();
                // The stored start coordinates are the order's planned ones, while the
                // actual-begin pair below keeps the fix that was registered with the SDK.
                STUserInformation.st_startLongitude = rcbrr.getBeginLng();
                STUserInformation.st_startLatitude = rcbrr.getBeginLat();
                STUserInformation.st_endLongitude = rcbrr.getEndLng();
                STUserInformation.st_endLatitude = rcbrr.getEndLat();
                STUserInformation.st_startLocationText = rcbrr.getBeginProvinceName() + rcbrr.getBeginCityName() + rcbrr.getBeginAreaName() + rcbrr.getBeginAddress();
                STUserInformation.st_endLocationText = rcbrr.getEndProvinceName() + rcbrr.getEndCityName() + rcbrr.getEndAreaName() + rcbrr.getEndAddress();
                STUserInformation.st_orderId = rcbrr.getId() + "";
                STUserInformation.st_actualbeginLng = lng;
                STUserInformation.st_actualbeginLat = lat;
                loading();
                SPUtil.saveData(getContext(), "needSend", "1");
                // The next due time is the current millisecond clock plus the SDK's interval.
                // Example: currentTimeMillis 1,000,000 plus interval 60,000 stores "1060000". It
                // reads the first result entry directly, without the size test used above.
                SPUtil.saveData(getContext(), "time", (System.currentTimeMillis() + result.get(0).getInterval()) + "");
            }

            @Override
            public void onFailure(String code, String message) {
                toast("交通监测系统服务对接开启失败，原因：" + message + "状态码：" + code);
                hideDialog();
            }
        });
    }


    /**
     * Ends the cached shipping with the SDK under the given reason text. An empty start text means
     * nothing is cached, so the method returns without calling the SDK.
     */
    private void pause(String type) {
        if (STUserInformation.st_startLocationText.equals("")) {
            return;
        }

        double actualbeginLng = STUserInformation.st_actualbeginLng;
        double actualbeginLat = STUserInformation.st_actualbeginLat;
        // The end point sent is the device's current position from STUserInformation, not the
        // order's destination.
        double endLng = STUserInformation.currentLng;
        double endLat = STUserInformation.currentLag;

        ShippingNoteInfo[] pausevehicleStatusInfo = STUserInformation.getShippingNoteInfos(getApplicationContext(), actualbeginLng, actualbeginLat, endLng, endLat);
        LocationOpenApi.pause(getApplicationContext(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName, type, pausevehicleStatusInfo, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> result) {
                // Only a successful pause resets the cached fields and stops the upload job. A
                // failure just logs, so the old shipping stays cached and the next confirm takes
                // the stale path again.
                NullSDKUserInformation();
                //停止定位上传任务
                JobHandlerService.stopJob();
            }

            @Override
            public void onFailure(String code, String message) {
                Log.d("JOB-->省厅SDK", "pause->暂停失败");
            }
        });
    }

    /**
     * Clears every STUserInformation field that authSDK, startSDK and getOrderProvinceVo fill. The
     * serial goes back to "0000" rather than empty, and the empty start text makes later pause
     * calls return early.
     */
    private void NullSDKUserInformation() {
        //交通部监测服务系统用
        st_vehicleNumber = "";                 //车牌号
        st_driverName = "";                    //司机姓名
        st_shippingNoteNumber = "";    //运单编号
        st_serialNumber = "0000";       //分段运单编号
        st_startCountrySubdivisionCode = "";   //运输起点地行政区划代码
        st_endCountrySubdivisionCode = "";     //运输终点地行政区划代码
        st_startLongitude = 0;                  //出发地点位置经度
        st_startLatitude = 0;                   //出发地点位置纬度
        st_endLongitude = 0;                    //目的地点位置经度
        st_endLatitude = 0;                     //目的地点位置纬度
        st_startLocationText = "";     //出发地点位置文字
        st_endLocationText = "";       //目的地点位置文字
        st_orderId = "";               //订单id
        st_actualbeginLng = 0;             //实际开始经度
        st_actualbeginLat = 0;              //实际开始纬度
        st_interval = 0;                        //定位上传间隔
    }

    /**
     * Non-cancellable one-button dialog. Only a button labelled with the clear text triggers
     * pause, passing the fixed reason string, so any other label just closes it.
     */
    private void showDialogSDKs(String text, String titl, String ok) {
        new MessageOkDialog.Builder(Loading1Activity.this)
                .setTitle(titl)
                .setMessage(text)
                .setConfirm(ok)
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageOkDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (ok.equals("清除")) {
                            pause("[98]清除无效运单缓存");
                        }
                    }
                }).show();
    }


    /**
     * Edit mode: posts the order id with bill type "1". No progress dialog is shown, so no
     * hideDialog is needed. On success the screen closes one second after the toast.
     */
    private void updateLoading() {
        try {
            EasyHttp.post(this)
                    .api(new UpdateLoadingApi()
                            .setAccessToken(token == null || token.equals("") ? "null" : token)
                            .setorderId(rcbrr.getId())
                            .setbillType("1"))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onStart(Call call) {
                        }

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                toast("修改成功");
                                postDelayed(() -> finish(), 1000);
                            } else {
                                if (result.getMessage() != null) {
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
        } catch (Exception e) {
        }
    }

    /**
     * Posts the loading event with vehicle number, order id and the current fix as text. On code
     * 200 it starts the keep-alive service and refreshes the in-progress order cache with the flag
     * true; the screen stays open. Every path except an invalid token closes the progress dialog.
     */
    private void loading() {
        try {
            EasyHttp.post(this)
                    .api(new DoZHDWDSCApi()
                            .setAccessToken(token == null || token.equals("") ? "null" : token)
                            .setvehicleNum(rcbrr.getVehicleNum())
                            .setorderId(rcbrr.getId() + "")
                            .setlat(lat + "")
                            .setlng(lng + ""))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onStart(Call call) {
                        }

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                                return;
                            }
                            hideDialog();
                            if (result.getCode() == 200) {
                                //开始装货
                                toast("装货成功");
                                startSen();
                                GetIngOrderCache.getIngOrder(Loading1Activity.this, true);
                            } else {
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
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
        }
    }


    //修改订单状态
    private void doIt() {
        try {

            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }

            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi()
                            .setAccessToken(token == null || token.equals("") ? "null" : token)
                            .setorderId(rcbrr.getId() + "")
                            .setstate(2)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                toast("操作成功");
                                setResult(6);
                                finish();
                            } else {
                                if (result.getMessage() != null) {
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
        } catch (Exception e) {
            toast(e.toString());
        }
    }

    /**
     * Gallery counterpart of cameraPhoto. Only the first selected image is compressed and
     * uploaded, with the same fields and the same id handling on success.
     */
    private void pickPhoto() {

        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {

                @Override
                public void onSelected(List<String> data) {

                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }

                    // With Luban, images under 100 KB are left uncompressed, and results are
                    // written to the app's private files directory.
                    Luban.with(Loading1Activity.this)
                            .load(data.get(0))
                            .ignoreBy(100)
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(java.io.File file) {
                                    EasyHttp.post(Loading1Activity.this)
                                            .api(new UploadTiHuoDanApi()
                                                    .setFile(file)
                                                    .setAccessToken(token == null || token.equals("") ? "null" : token)
                                                    .setorderId(rcbrr.getId() + "")
                                                    .setaddress(address)
                                                    .setlng(lng)
                                                    .setlat(lat)
                                                    .setFileType(fileType)
                                            )
                                            .request(new HttpCallback<ResultClassBean3>(Loading1Activity.this) {

                                                @Override
                                                public void onSucceed(ResultClassBean3 result) {
                                                    if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                                                        return;
                                                    }
                                                    if (result.getCode() == 200) {
                                                        if (currentImg == img_dj_zhbd) {
                                                            zhbdid = result.getResult();
                                                            deliveryOrderPicId = zhbdid + "";
                                                            GlideApp.with(getActivity())
                                                                    .load(UrlTool.getFileUrl(zhbdid + "", token))
                                                                    .into(currentImg);
                                                        } else if (currentImg == img_dj_rhhz) {
                                                            rhhzid = result.getResult();
                                                            deliveryOrderPicId = rhhzid + "";

                                                            GlideApp.with(getActivity())
                                                                    .load(UrlTool.getFileUrl(rhhzid + "", token))
                                                                    .into(currentImg);
                                                        }
                                                    } else {
                                                        if (result.getMessage() != null) {
                                                            toast(result.getMessage());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    toast("连接服务器失败，请稍后重试");
                                                }

                                            });

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast("图片压缩失败，请重新选择");
                                }

                            }).launch();
                }
            });
            // Runs right after the picker is launched, before any selection, so it logs the value
            // held at that moment.
            EasyLog.print(deliveryOrderPicId + "q");
        } catch (Exception e) {

        }
    }

    /**
     * Starts the keep-alive foreground service that keeps location reporting running after loading
     * succeeds. The notification click listener only logs.
     */
    public void startSen() {
        Log.d("JOB-->", " HomeSiJi1Fragment->start->启动方法");
        KeepAliveManager.toKeepAlive(getActivity().getApplication(), 1, "", "", R.mipmap.logo, new ForegroundNotification(new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {
                Log.d("JOB-->", " foregroundNotificationClick");
            }
        }));
    }
    /**
     * Compresses the photo at filePath and uploads it with fileType, the current fix and the
     * address. On code 200 the returned id goes to zhbdid or rhhzid, depending on which view
     * currentImg points to, and the uploaded image is shown there.
     */
    private void cameraPhoto() {
        try {
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(java.io.File file) {
                            EasyHttp.post(Loading1Activity.this)
                                    .api(new UploadTiHuoDanApi()
                                            .setFile(file)
                                            .setAccessToken(token == null || token.equals("") ? "null" : token)
                                            .setorderId(rcbrr.getId() + "")
                                            .setaddress(address)
                                            .setlng(lng)
                                            .setlat(lat)
                                            .setFileType(fileType)
                                    )
                                    .request(new HttpCallback<ResultClassBean3>(Loading1Activity.this) {

                                        @Override
                                        public void onSucceed(ResultClassBean3 result) {
                                            if (OnTokenInvalid.doIt(Loading1Activity.this, result)) {
                                                return;
                                            }
                                            if (result.getCode() == 200) {
                                                // Either branch also copies the new id into
                                                // deliveryOrderPicId, the value the confirm check in
                                                // onClick reads.
                                                if (currentImg == img_dj_zhbd) {
                                                    zhbdid = result.getResult();
                                                    deliveryOrderPicId = zhbdid + "";
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl(zhbdid + "", token))
                                                            .into(currentImg);
                                                } else if (currentImg == img_dj_rhhz) {
                                                    rhhzid = result.getResult();
                                                    deliveryOrderPicId = rhhzid + "";
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl(rhhzid + "", token))
                                                            .into(currentImg);
                                                }
                                            } else {
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // Failure only toasts; super.onFail is not called
                                            // here, unlike the other requests.
                                            toast("连接服务器失败，请稍后重试");
                                        }

                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("图片压缩失败，请重新选择");
                        }

                    }).launch();
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly and consumes the event; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //表示按返回键 时的操作
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Created in initData and released by destroyLocation, which sets it back to null.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;
    /**
     * 0 marks "no fix yet"; the confirm path refuses to continue while either coordinate is 0.
     */
    double lng = 0f;
    double lat = 0f;

    /**
     * A one-shot, high-accuracy request, so each startLocation call yields at most one listener
     * callback, with a 30 second network timeout.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setOnceLocation(true);//设置为单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * A permanently denied permission only shows a toast, since a request could not be granted.
     * Otherwise the permission is requested, and the client starts only when every requested
     * permission is granted.
     */
    private void startLocation() {
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            //定位权限被永久拒绝，需手动授予
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            locationClient.startLocation();
                        }
                    }
                });
    }

    /**
     * The null check makes repeated calls harmless; after the first call the client and option are
     * dropped.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // 释放定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    public static String realGoodWeight;

    /**
     * Only callbacks with error code 0 update the position. Failed fixes leave the previous
     * values, so an older non-zero fix still passes the confirm check.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            if (location != null) {
                if (location.getErrorCode() == 0) {
                    //定位成功，记录经纬度和地址
                    lat = location.getLatitude();//获取纬度
                    lng = location.getLongitude();//获取经度
                    address = location.getAddress();
                    AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng()));
                }
            }

        }

    };

    /**
     * Releases the location client after the base class has handled destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Any child screen that returns result code 6 also closes this screen, whatever the request
     * code, matching the setResult(6) in doIt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 6:
                finish();
                break;
        }
    }


    /**
     * Two-button dialog that uses ok as the title and the titl argument as the reason text. Both
     * listeners are empty, so either button only dismisses it.
     */
    private void showDialogSDK(String text, String titl, String ok) {
        new MessageDialog.Builder(Loading1Activity.this)
                .setTitle(ok)
                .setMessage("原因" + titl)
                .setConfirm("重试")
                .setCancel("取消")
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();

    }

}
