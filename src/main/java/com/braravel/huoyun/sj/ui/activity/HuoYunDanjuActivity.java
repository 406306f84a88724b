/*
 * Shows four photo slots for one freight order, lets the user capture a photo for a slot and
 * upload it with the device's last known location, and shows the loading and discharge review
 * states. initView reads the order from the launching intent and wires the views. initData merges
 * refreshed order data when the intent's type extra is not "default", loads the stored images,
 * greys out the upload buttons that the order state or the user's role forbids, and starts a
 * one-shot location request. An upload tap sets fileType and currentImg and opens CameraActivity;
 * its callback passes the file path to cameraPhoto, which compresses and posts the file and then
 * shows it in the slot. Leaving the screen returns result code 6 with the order, which may have
 * been updated.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UploadTiHuoDanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class HuoYunDanjuActivity extends AppActivity {


    int flag=0;
    /**
     * Path of the last captured photo, written by each CameraActivity callback just before
     * cameraPhoto reads it.
     */
    String filePath="";
    /**
     * Upload category sent with the file; one of four constants chosen by the tapped upload
     * button.
     */
    String fileType;
    /**
     * Image slot that shows a photo after its upload succeeds; set together with fileType.
     */
    AppCompatImageView currentImg;
    /**
     * Filled only by a successful location result; until then uploads send a null address and 0.0
     * coordinates.
     */
    String address;
    double lng;
    double lat;
    /**
     * Order passed in as the "data" extra; initData overwrites its photo ids, weights, state and
     * review states from the refreshed record, and it is returned to the caller on exit.
     */
    ResultClassBean.Result.Records orderRecord;
    /**
     * Refreshed order from the "refresh" extra; stays null on the "default" path, where onClick
     * never reads it.
     */
    ResultRecord.Result refreshResult;
    private AppCompatImageView img_dj_zhbd;
    private AppCompatImageView img_dj_xhbd;
    private AppCompatImageView img_dj_rchz;
    private AppCompatImageView img_dj_rhhz;
    private AppCompatTextView tv_dj_zhbd;
    private AppCompatTextView tv_dj_xhbd;
    private AppCompatTextView tv_dj_rchz;
    private AppCompatTextView tv_dj_rhhz;
    private AppCompatTextView loading;
    private AppCompatTextView unloading;

    private AppCompatTextView loadingRefuseReason;

    private AppCompatTextView dischargeRefuseReason;

    private ClearEditText hydj_cet_zzds;

    private ClearEditText hydj_cet_qsds;

    private String deliveryOrderPicId;

    private String receiptOrderPicId;

    private String manCarOrderPicId;

    private String manGoodsOrderPicId;

    private String approvedLoad;

    /**
     * Created in initData and released in destroyLocation, which nulls both fields so a repeat
     * call does nothing.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Runs on each location result; a non-zero error code leaves lat, lng and address at their
     * previous values, so an upload uses whatever the last good result stored.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    // These three values are read later by cameraPhoto and pickPhoto when they
                    // build the upload request.
                    lat = aMapLocation.getLatitude();//获取纬度
                    lng = aMapLocation.getLongitude();//获取经度
                    address = aMapLocation.getAddress();//地址
                    // 计算两点间直线距离，单位：米
                    AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(orderRecord.getEndLat(), orderRecord.getEndLng()));
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.huoyundanju_activity;
    }

    /**
     * Reads the order and the int "flag" extra, binds the views, and routes all eight slot and
     * button views to onClick.
     */
    @Override
    protected void initView() {
        orderRecord =  (ResultClassBean.Result.Records)getSerializable("data");
        flag=getInt("flag");
        img_dj_zhbd = findViewById(R.id.img_dj_zhbd);
        tv_dj_zhbd = findViewById(R.id.tv_dj_zhbd);
        img_dj_xhbd = findViewById(R.id.img_dj_xhbd);
        tv_dj_xhbd = findViewById(R.id.tv_dj_xhbd);
        img_dj_rchz = findViewById(R.id.img_dj_rchz);
        tv_dj_rchz = findViewById(R.id.tv_dj_rchz);
        img_dj_rhhz = findViewById(R.id.img_dj_rhhz);
        tv_dj_rhhz = findViewById(R.id.tv_dj_rhhz);
        loading = findViewById(R.id.loading);
        unloading = findViewById(R.id.unloading);
        loadingRefuseReason=findViewById(R.id.loadingRefuseReason);
        dischargeRefuseReason=findViewById(R.id.dischargeRefuseReason);
        hydj_cet_zzds=findViewById(R.id.hydj_cet_zzds);
        hydj_cet_qsds=findViewById(R.id.hydj_cet_qsds);
        setOnClickListener(img_dj_zhbd, tv_dj_zhbd,img_dj_xhbd, tv_dj_xhbd,img_dj_rchz, tv_dj_rchz,img_dj_rhhz, tv_dj_rhhz);
        // The title-bar back arrow does the same as onBackPressed: result code 6 with the current
        // orderRecord, then finish.
        getTitleBar().getLeftView().setOnClickListener(v -> {
            Intent intent = new Intent();
            //将数据发送给另一个Activiy中
            intent.putExtra("data", orderRecord);
            setResult(6, intent);
            finish();
        });
    }

    /**
     * Image taps open a full-screen preview; text-button taps start the camera for that slot. Each
     * preview branch chooses its id source by the "type" extra: "default" reads orderRecord, any
     * other value (including a missing extra) reads refreshResult.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // A missing id passes a fixed fallback string to the preview instead of a file URL. Any
        // exception, such as a null refreshResult, is ignored and no preview opens.
        if (view == img_dj_zhbd) {
            try {
                if ("default".equals(getIntent().getStringExtra("type"))) {
                    //直接获取
                    ImagePreviewActivity.start(getActivity(), orderRecord.getDeliveryOrderPicId() != null ? UrlTool.getFileUrl("" + orderRecord.getDeliveryOrderPicId(), AppApplication.token) : "2131623944");
                } else {
                    //刷新后获取
                    ImagePreviewActivity.start(getActivity(), refreshResult.getDeliveryOrderPicId() != null ? UrlTool.getFileUrl("" + refreshResult.getDeliveryOrderPicId(), AppApplication.token) : "2131623944");
                }
            } catch (Exception e) {
            }
        } else if (view == img_dj_xhbd) {
            try {
                if ("default".equals(getIntent().getStringExtra("type"))) {
                    //直接获取
                    ImagePreviewActivity.start(getActivity(), orderRecord.getReceiptOrderPicId() != null ? UrlTool.getFileUrl("" + orderRecord.getReceiptOrderPicId(), AppApplication.token) : "2131623943");
                } else {
                    //刷新后获取
                    ImagePreviewActivity.start(getActivity(), refreshResult.getReceiptOrderPicId() != null ? UrlTool.getFileUrl("" + refreshResult.getReceiptOrderPicId(), AppApplication.token) : "2131623943");
                }
            } catch (Exception e) {
            }
        } else if (view == img_dj_rchz) {
            // This id is an int on the order record, so 0 rather than null marks a missing photo;
            // the refreshed record holds it as a String, so its branch tests for null.
            try {
                if ("default".equals(getIntent().getStringExtra("type"))) {
                    //直接获取
                    ImagePreviewActivity.start(getActivity(), orderRecord.getManCarOrderPicId() != 0 ? UrlTool.getFileUrl("" + orderRecord.getManCarOrderPicId(), AppApplication.token) : "2131623943");
                } else {
                    //刷新后获取
                    ImagePreviewActivity.start(getActivity(), refreshResult.getManCarOrderPicId() != null ? UrlTool.getFileUrl("" + refreshResult.getManCarOrderPicId(), AppApplication.token) : "2131623943");
                }
            } catch (Exception e) {
            }
        } else if (view == img_dj_rhhz) {
            // Same rule as the branch above: an int id of 0 on the order record means there is no
            // photo.
            try {
                if ("default".equals(getIntent().getStringExtra("type"))) {
                    //直接获取
                    ImagePreviewActivity.start(getActivity(), orderRecord.getManGoodsOrderPicId() != 0 ? UrlTool.getFileUrl("" + orderRecord.getManGoodsOrderPicId(), AppApplication.token) : "2131623943");
                } else {
                    //刷新后获取
                    ImagePreviewActivity.start(getActivity(), refreshResult.getManGoodsOrderPicId() != null ? UrlTool.getFileUrl("" + refreshResult.getManGoodsOrderPicId(), AppApplication.token) : "2131623943");
                }
            } catch (Exception e) {
            }
        } else if (view == tv_dj_zhbd) {
            // cameraPhoto reads fileType and currentImg when it starts, once the photo is taken.
            // So both must be set before CameraActivity starts, and they hold
            // whatever the last tapped button set.
            fileType = "ORDER_DELIVERY_PIC";
            currentImg = img_dj_zhbd;
            // The callback runs after CameraActivity returns a file; cameraPhoto then copies
            // fileType and currentImg before compressing.
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        } else if (view == tv_dj_xhbd) {
            try {
                // Logs both order states; refreshResult is printed as "null" when the refresh
                // extra has not been read yet.
                EasyLog.print(orderRecord.getOrderState()+","+(refreshResult != null ? refreshResult.getOrderState() : "null"));
                // The receipt photo is allowed only in order state 2. Any exception in this check,
                // such as a missing type extra or record, is ignored, and the code goes on to open
                // the camera.
                if (getIntent().getStringExtra("type").equals("default")) {
                    if(orderRecord.getOrderState()!=2){
                        toast("请在卸货并签收后上传");
                        return;
                    }

                } else {
                    // Reads the refresh extra again on each tap, so the check uses the state
                    // passed at launch.
                    refreshResult = (ResultRecord.Result) getSerializable("refresh");
                    if (refreshResult.getOrderState() != 2) {
                        toast("请在卸货并签收后上传");
                        return;
                    }
                }
            } catch (Exception e) {
            }
            // The type and target are set only after the state check passes, so a rejected tap
            // leaves the previous values in place.
            fileType = "ORDER_RECEIPT_PIC";
            currentImg = img_dj_xhbd;
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        } else if (view == tv_dj_rchz) {
            // This branch and the next have no state check here; only initData's disabling of the
            // buttons limits them.
            fileType = "ORDER_MAN_CAR";
            currentImg = img_dj_rchz;
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        } else if (view == tv_dj_rhhz) {
            fileType = "ORDER_MAN_GOODS";
            currentImg = img_dj_rhhz;
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        }


    }

    /**
     * Steps run in order inside one try; an exception stops every later step, including the
     * location setup and button disabling, and only prints the stack trace. Disabling is one-way:
     * no step re-enables a button, so the final state is the union of all the rules that matched.
     */
    @Override
    protected void initData() {
        try {
            // User type 4 gets a read-only screen: all four upload buttons are disabled before any
            // other rule runs.
            if (AppApplication.info.getUserType() == 4) {
                over();
            }
            // Read before the refresh merge; it is read again after the merge so that later rules
            // use the refreshed state.
            int orderState = orderRecord.getOrderState();
            deliveryOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getDeliveryOrderPicId() + "?accessToken" + "=" + AppApplication.token + "&preview=true";
            receiptOrderPicId =EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getReceiptOrderPicId() + "?accessToken" + "=" + AppApplication.token + "&preview=true";
            manCarOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getManCarOrderPicId() + "?accessToken" + "=" + AppApplication.token  + "&preview=true";
            manGoodsOrderPicId =EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getManGoodsOrderPicId() + "?accessToken" + "=" + AppApplication.token + "&preview=true";

            // 刷新数据失败时不加载图片
            boolean refreshFailed = false;
            try {
                // A missing type extra makes equals throw here, which counts as a failed refresh;
                // a failed refresh shows the exception text and skips all four image loads.
                if (!getIntent().getStringExtra("type").equals("default")) {
                    refreshResult = (ResultRecord.Result) getSerializable("refresh");
                    // The merge writes into orderRecord, so the record returned on exit and the
                    // rules below both see the refreshed values.
                    orderRecord.setDeliveryOrderPicId(refreshResult.getDeliveryOrderPicId());
                    orderRecord.setReceiptOrderPicId(refreshResult.getReceiptOrderPicId());
                    if (refreshResult.getManCarOrderPicId() != null) {
                        // The refreshed ids are Strings; a non-numeric value makes parseInt throw,
                        // and the refresh is treated as failed.
                        orderRecord.setManCarOrderPicId(Integer.parseInt(refreshResult.getManCarOrderPicId()));
                    }
                    if (refreshResult.getManGoodsOrderPicId() != null) {
                        orderRecord.setManGoodsOrderPicId(Integer.parseInt(refreshResult.getManGoodsOrderPicId()));
                    }
                    // Fields copied before a failure stay on orderRecord even when refreshFailed
                    // is set.
                    orderRecord.setTransGoodWeight(refreshResult.getTransGoodWeight());
                    orderRecord.setRealGoodWeight(refreshResult.getRealGoodWeight());
                    orderRecord.setOrderState(refreshResult.getOrderState());
                    //刷新 载货审核
                    orderRecord.setLoadingExamineState(refreshResult.getLoadingExamineState());
                    orderRecord.setDischargeExamineState(refreshResult.getDischargeExamineState());
                }
            } catch (Exception e) {
                toast("" + e);
                refreshFailed = true;
            }
            // Each slot loads on its own with a 5 dp rounded-corner transform, so one failing
            // request leaves the other three unaffected. The placeholder and error image are the
            // same, so a missing id looks the same as a slot still loading.
            if (!refreshFailed) {
                try {
                    GlideApp.with(getActivity())
                            .load(UrlTool.getFileUrl("" + orderRecord.getDeliveryOrderPicId(), AppApplication.token))
                            .placeholder(R.mipmap.danju)
                            .error(R.mipmap.danju)
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                            .into(img_dj_zhbd);
                } catch (Exception e) {
                }
                try {
                    GlideApp.with(getActivity())
                            .load(UrlTool.getFileUrl("" + orderRecord.getReceiptOrderPicId(), AppApplication.token))
                            .placeholder(R.mipmap.danju)
                            .error(R.mipmap.danju)
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                            .into(img_dj_xhbd);
                } catch (Exception e) {
                }
                try {
                    GlideApp.with(getActivity())
                            .load(UrlTool.getFileUrl("" + orderRecord.getManCarOrderPicId(), AppApplication.token))
                            .placeholder(R.mipmap.danju)
                            .error(R.mipmap.danju)
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                            .into(img_dj_rchz);
                } catch (Exception e) {
                }
                try {
                    GlideApp.with(getActivity())
                            .load(UrlTool.getFileUrl("" + orderRecord.getManGoodsOrderPicId(), AppApplication.token))
                            .placeholder(R.mipmap.danju)
                            .error(R.mipmap.danju)
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                            .into(img_dj_rhhz);
                } catch (Exception e) {
                }
            }
            // Re-read after the merge, so for example a launch state of 1 refreshed to 5 disables
            // every button through over().
            orderState = orderRecord.getOrderState();
            // 订单已结束或已取消时全部不可操作
            if (orderState > 4 || orderState == -1) {
                // States above 4 and -1 close the screen to uploads entirely.
                over();
            }
            // 装货审核未通过前不可上传卸货磅单和人车合照
            if (orderState <= 2 && orderRecord.getLoadingExamineState() != 2) {
                // Example: orderState 2 with loading review 1 disables these two buttons here; the
                // loading-review rule below then disables the other two, so all four are off.
                tv_dj_xhbd.setClickable(false);
                tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rchz.setClickable(false);
                tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }

            // The client uses the application context; the listener and the one-shot options are
            // attached before startLocation requests permission and starts it.
            locationClient = new AMapLocationClient(getApplicationContext());
            // 初始化定位参数
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            startLocation();
            // Blue text marks the "under review" state for both the loading and the discharge
            // label; the other states use resource colours.
            int reviewColor = Color.rgb(80, 148, 243);
            //0 待提交，1审核中，2已通过，3不通过
            if (orderRecord.getLoadingExamineState() == 0) {
                // Only state 3 fills the refusal reason; states outside 0 to 3 leave the label's
                // text and colour as they are.
                loading.setText("待提交");
            } else if (orderRecord.getLoadingExamineState() == 1) {
                loading.setText("审核中");
                loading.setTextColor(reviewColor);

            } else if (orderRecord.getLoadingExamineState() == 2) {
                loading.setText("已通过");
                loading.setTextColor(getResources().getColor(R.color.common_accent_color));

            } else if (orderRecord.getLoadingExamineState() == 3) {
                loading.setText("不通过");
                loading.setTextColor(getResources().getColor(R.color.red));
                loadingRefuseReason.setText(orderRecord.getLoadingRefuseReason());

            }

            // Once the loading photos are under review or approved, their two upload buttons lock.
            if (orderRecord.getLoadingExamineState() == 1 || orderRecord.getLoadingExamineState() == 2) {
                tv_dj_zhbd.setClickable(false);
                tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rhhz.setClickable(false);
                tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }
            //0 待提交，1审核中，2已通过，3不通过
            if (orderRecord.getDischargeExamineState() == 0) {
                // Same mapping as the loading label, driven by the discharge review state.
                unloading.setText("待提交");
            } else if (orderRecord.getDischargeExamineState() == 1) {
                unloading.setText("审核中");
                unloading.setTextColor(reviewColor);

            } else if (orderRecord.getDischargeExamineState() == 2) {
                unloading.setText("已通过");
                unloading.setTextColor(getResources().getColor(R.color.common_accent_color));

            } else if (orderRecord.getDischargeExamineState() == 3) {
                unloading.setText("不通过");
                unloading.setTextColor(getResources().getColor(R.color.red));
                dischargeRefuseReason.setText(orderRecord.getDischargeRefuseReason());

            }
            // Once the discharge photos are under review or approved, the receipt and car-photo
            // buttons lock. Example: loading 2, discharge 0 and order state 3 leaves all four
            // buttons enabled, unless the driver check below disables them.
            if (orderRecord.getDischargeExamineState() == 1 || orderRecord.getDischargeExamineState() == 2) {
                tv_dj_xhbd.setClickable(false);
                tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rchz.setClickable(false);
                tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }
            //非本单司机不可操作
            if (AppApplication.info.getUserType() == 3) {
                // User type 3 may upload only to an order whose driver's user id equals the
                // logged-in id; if they differ, all four buttons are disabled.
                if (orderRecord.getDriverInfoVo().getUserId() != AppApplication.info.getId()) {
                    tv_dj_zhbd.setClickable(false);
                    tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                    tv_dj_rchz.setClickable(false);
                    tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                    tv_dj_xhbd.setClickable(false);
                    tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                    tv_dj_rhhz.setClickable(false);
                    tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                }
            }


        } catch (Exception e) {
            // Any step above can throw, for example on a null orderRecord or user info; the screen
            // then stays with the buttons as they were set so far.
            e.printStackTrace();
        }
    }

    /**
     * 禁用全部上传按钮
     */
    private void over() {
        // Clears clickability and greys out all four upload buttons; calling it more than once has
        // the same effect.
        tv_dj_zhbd.setClickable(false);
        tv_dj_xhbd.setClickable(false);
        tv_dj_rchz.setClickable(false);
        tv_dj_rhhz.setClickable(false);
        tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
    }

    /**
     * Returns result code 6 with orderRecord, carrying any values merged from the refresh, before
     * the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        //将数据发送给另一个Activiy中
        intent.putExtra("data", orderRecord);
        setResult(6, intent);
        super.onBackPressed();
    }

    /**
     * 获取默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy, single-shot request with a 30000 ms network timeout and Wi-Fi scanning
        // off, so the listener receives at most one result per start.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        // 设置定位一次
        mOption.setOnceLocation(true);
        // 关闭wifi扫描
        mOption.setWifiScan(false);
        // Geocoded address language is left to the SDK default.
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A permanent denial shows a toast and never starts the client, so uploads keep the
        // default coordinates and a null address.
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Location starts only when every requested permission is granted; a
                        // partial grant starts nothing.
                        if (all) {
                            // 开始定位
                            locationClient.startLocation();
                        }
                    }
                });


    }

    /**
     * 销毁定位
     */

    private void destroyLocation() {
        // The client is destroyed only if one was created; initData can throw before creating it.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling the fields makes a second call do nothing.
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, releasing the location client this activity created.
        destroyLocation();
    }

    // 从相册选择图片，压缩后上传
    private void pickPhoto() {
        // Gallery variant of the upload: compresses the first selected image and posts it like
        // cameraPhoto does. It reads fileType and currentImg when the responses arrive, not when
        // the image is chosen.
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {

                @Override
                public void onSelected(List<String> data) {
                    // Without the logged-in user info, nothing is compressed or uploaded.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    // Images under 100 KB skip compression; the output goes to the app's private
                    // files directory.
                    Luban.with(HuoYunDanjuActivity.this)
                            .load(data.get(0))                     //传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())

                            // 这里压缩完成后的回调
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后上传压缩后的图片文件
                                    EasyHttp.post(HuoYunDanjuActivity.this)
                                            .api(new UploadTiHuoDanApi()
                                                    .setFile(file)
                                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                    .setorderId(orderRecord.getId() + "")
                                                    .setaddress(address)
                                                    .setlng(lng)
                                                    .setlat(lat)
                                                    .setFileType(fileType)
                                            )
                                            .request(new HttpCallback<ResultClassBean3>(HuoYunDanjuActivity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean3 result) {
                                                    // When OnTokenInvalid.doIt reports true for the
                                                    // result, nothing else is done with it.
                                                    if (OnTokenInvalid.doIt(HuoYunDanjuActivity.this, result)) {
                                                        return;
                                                    }
                                                    if (result.getCode() == 200) {


                                                        // Shows the compressed local file instead of
                                                        // reloading from the server.
                                                        GlideApp.with(getActivity()).load(file).into(currentImg);


                                                    } else if (result.getMessage() != null) {
                                                        toast(result.getMessage());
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
        } catch (Exception e) {
        }

    }

    //获取拍摄的照片，然后做上传功能
    private void cameraPhoto() {
        // Compresses the captured file into the app's files directory and then uploads it. Luban
        // skips compression for images under ignoreBy's 100 KB. A compression failure shows a
        // message and uploads nothing.
        final String uploadType = fileType;
        // Copying both fields here keeps a later button tap from changing the type or target slot
        // of an upload already in progress.
        final AppCompatImageView targetImg = currentImg;
        try {
            // Any exception thrown while the compression is being built or launched is ignored,
            // and nothing is uploaded.
            Luban.with(HuoYunDanjuActivity.this)
                    .load(filePath)                     //传入要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())

                    // 这里压缩完成后的回调
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        // The upload carries the order id, the last stored location and the copied
                        // upload type; a null token or an empty one becomes the string "null".
                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后上传压缩后的图片文件
                            EasyHttp.post(HuoYunDanjuActivity.this)
                                    .api(new UploadTiHuoDanApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setorderId(orderRecord.getId() + "")
                                            .setaddress(address)
                                            .setlng(lng)
                                            .setlat(lat)
                                            .setFileType(uploadType)
                                    )
                                    .request(new HttpCallback<ResultClassBean3>(HuoYunDanjuActivity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean3 result) {
                                            // When OnTokenInvalid.doIt reports true for the
                                            // result, nothing else is done with it.
                                            if (OnTokenInvalid.doIt(HuoYunDanjuActivity.this, result)) {
                                                return;
                                            }
                                            // Only code 200 counts as success; any other code
                                            // shows the server message when there is one, and
                                            // otherwise does nothing.
                                            if (result.getCode() == 200) {


                                                // Displays the compressed file in the slot captured
                                                // at the start, not whatever currentImg points to
                                                // now.
                                                GlideApp.with(getActivity()).load(file).into(targetImg);


                                            } else if (result.getMessage() != null) {
                                                toast(result.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // A transport failure leaves the slot image unchanged.
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The captured original stays at filePath; the user must capture again
                            // to retry.
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {

        }
    }


    /**
     * Routes the hardware back key through onBackPressed so the order result is always set, and
     * returns true to consume the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
