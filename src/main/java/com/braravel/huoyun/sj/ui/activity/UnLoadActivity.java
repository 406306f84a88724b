/*
 * Runs the unload step for one order. The order record comes in through the intent. The screen
 * gets a single location fix, and the driver photographs or picks images for two slots. Each image
 * is compressed and uploaded with the current coordinates and address, and the net weight is then
 * submitted. The lat, lng and address fields filled by the location listener are shared by the
 * slot taps, the upload callbacks and the submit path, and each of these stops and calls
 * startLocation again while either coordinate is not above zero. Submitting goes through yanZheng
 * and a confirm dialog. From there it either calls uploadWeizhi directly or goes through authSDK
 * and stopSDK first, depending on STSDK.ST_SDK_KG. In update mode the confirm calls UpdateUpload
 * instead.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DoXHDWDSCApi;
import com.braravel.huoyun.sj.http.request.UpdateLoadingApi;
import com.braravel.huoyun.sj.http.request.UploadTiHuoDanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.DoubleClickHelper;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.LngLatChangeUtils;
import com.braravel.huoyun.sj.utils.LoopingPlayer;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.service.JobHandlerService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UnLoadActivity extends AppActivity {
    /**
     * ll_rchz's visibility decides in yanZheng whether the person-and-vehicle photo is required.
     * This class never changes it, so the layout sets it.
     */
    private LinearLayout ll_no, ll_rchz;
    /**
     * Tapping the xhbd image or text opens the photo menu for type ORDER_RECEIPT_PIC, and the rchz
     * pair opens it for ORDER_MAN_CAR. Upload results show their preview in the matching image
     * view.
     */
    private AppCompatImageView img_dj_xhbd, img_dj_rchz;
    private AppCompatTextView tv_dj_xhbd, tv_dj_rchz;
    /**
     * Reverse-geocoded address from the latest successful fix. It is sent with every image upload
     * and stays null until the first fix arrives.
     */
    String address;
    /**
     * Net weight input. yanZheng only checks that it is not empty. uploadWeizhi parses and
     * rescales it, so text that is not a number is caught only at submit time.
     */
    private ClearEditText hydj_cet_qsds;
    /**
     * Started in initView and stopped only in finish, so the sound keeps looping for as long as
     * the screen is in use.
     */
    private LoopingPlayer loopingPlayer;
    private MediaPlayer mediaPlayer;
    private AppCompatTextView atv_unload,
            tv_renchehezhao;
    private TitleBar title;
    private AppCompatTextView
            takePhotoText,
            albumText,
            cancelText;

    public static String realGoodWeight;

    /**
     * Path of the last camera image uploaded as a type other than ORDER_MAN_CAR. It is also saved
     * to shared preferences under "podimage".
     */
    private String imgpath;
    /**
     * Set by the CameraActivity callback just before cameraPhoto reads it, so it always holds the
     * most recent camera shot.
     */
    String filePath = "";

    /**
     * Order record read from the "data" extra in initData. Every upload, the SDK stop and the
     * final submit read the order id, coordinates and vehicle data from it.
     */
    ResultClassBean.Result.Records
            rcbrr;

    /**
     * Id of the person-and-vehicle photo. It is preloaded from the record and replaced by each
     * successful ORDER_MAN_CAR upload. yanZheng treats 0 as not uploaded.
     */
    int manCarId;
    /**
     * Id returned by the most recent successful upload of any type, copied into the type-specific
     * field right after it is set.
     */
    int uploadedImageId;
    int manGoodId;
    /**
     * Id of the weight slip, kept as a string. null, empty or "0" all count as missing in
     * yanZheng, onBackPressed and returnProcessing.
     */
    String deliveryOrderPicId;
    private List<Image> images;

    /**
     * Built on the first slot tap and reused afterwards. The take-photo, album and cancel buttons
     * all dismiss it.
     */
    BaseDialog menuDialog;
    /**
     * Inflated once in initView and shared by the single menuDialog, so the button listeners only
     * need to be attached once.
     */
    View dialogView;
    /**
     * Upload type of the slot tapped last. The copies taken by pickPhoto and cameraPhoto decide
     * where a result is stored.
     */
    String fileType;

    private File podImage = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Both stay 0.0 until a fix succeeds. Every check uses <= 0.0, so only strictly positive
     * coordinates count as located, and a zero or negative value on either axis blocks the action.
     */
    double lng = 0.0, lat = 0.0;

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {

            if (null != aMapLocation) {

                // Only error code 0 is a usable fix. Any other code leaves the previous lat, lng
                // and address untouched, so the checks keep failing until a later fix succeeds.
                if (aMapLocation.getErrorCode() == 0) {

                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();

                    address = aMapLocation.getAddress();
                    LatLng xiehuoLocation = new LatLng(lat, lng);
                    LatLng unSignLocation = new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng());
                    //获取 2 点距离(米)
                    float distance = AMapUtils.calculateLineDistance(xiehuoLocation, unSignLocation);

                }

            }

        }

    };
    /**
     * Image view of the slot tapped last. Like fileType, it is copied into a final local before
     * the upload starts.
     */
    AppCompatImageView currentImg;

    @Override
    protected void initView() {
        ll_no = findViewById(R.id.ll_no);
        ll_rchz = findViewById(R.id.ll_rchz);

        img_dj_xhbd = findViewById(R.id.img_dj_xhbd);
        tv_dj_xhbd = findViewById(R.id.tv_dj_xhbd);
        img_dj_rchz = findViewById(R.id.img_dj_rchz);
        tv_dj_rchz = findViewById(R.id.tv_dj_rchz);
        hydj_cet_qsds = findViewById(R.id.hydj_cet_qsds);
        atv_unload = findViewById(R.id.atv_unload);
        tv_renchehezhao = findViewById(R.id.tv_renchehezhao);
        title = findViewById(R.id.title);


        // Inflated without a parent because it becomes the content of the bottom menu dialog, not
        // part of the activity layout.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        takePhotoText = dialogView.findViewById(R.id.btn1);
        takePhotoText.setText("拍照");
        takePhotoText.setTextColor(getResources().getColor(R.color.blue));
        albumText = dialogView.findViewById(R.id.btn2);
        albumText.setText("从相册获取");
        albumText.setTextColor(getResources().getColor(R.color.blue));
        cancelText = dialogView.findViewById(R.id.btn3);
        cancelText.setText("取消");
        cancelText.setTextColor(getResources().getColor(R.color.blue));
        // Cancel can only be tapped once the dialog is showing, so by then menuDialog has already
        // been built in onClick.
        cancelText.setOnClickListener(v -> {
            menuDialog.dismiss();
        });


        // These views are routed to onClick. cancelText is left out because it has its own
        // listener above.
        setOnClickListener(
                img_dj_xhbd,
                tv_dj_xhbd,
                atv_unload,
                tv_dj_rchz,
                img_dj_rchz,
                takePhotoText,
                albumText
        );

        mediaPlayer = MediaPlayer.create(this, R.raw.xiehuo);
        loopingPlayer = new LoopingPlayer(mediaPlayer);
        // Playback starts as soon as the views are bound and is stopped in finish.
        loopingPlayer.goDo();
    }

    @Override
    protected void initData() {
        try {
            // When the intent carries type "update", the screen switches to edit mode. onClick
            // later detects this mode by comparing the button text with "确认修改", so the two strings
            // must stay the same.
            String type = getIntent().getStringExtra("type");

            if ("update".equals(type)) {
                title.setTitle("修改单据");
                atv_unload.setText("确认修改");
            }

        } catch (Exception e) {

        }

        // The location client is set up before the record is read. If anything in this block
        // throws, the method returns early and neither stored image preview is loaded.
        try {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);

            // startLocation asks for the fine-location permission first. The option is one-shot,
            // so this produces at most one fix.
            startLocation();

            // If the extra is missing, rcbrr stays null. The two preview blocks below then throw,
            // and their empty catches skip them.
            rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        try {
            // Preloading the stored weight-slip id means yanZheng can pass in edit mode without a
            // new upload. The danju image is shown while loading and on error.
            deliveryOrderPicId = rcbrr.getReceiptOrderPicId();
            GlideApp.with(getActivity())
                    .load(UrlTool.getFileUrl(deliveryOrderPicId, AppApplication.token))
                    .placeholder(R.mipmap.danju)
                    .error(R.mipmap.danju)
                    .into(img_dj_xhbd);
        } catch (Exception e) {

        }
        try {
            // The int id is turned into a string only for building the file URL. The field keeps
            // the number that yanZheng compares with 0.
            manCarId = rcbrr.getManCarOrderPicId();
            GlideApp.with(getActivity())
                    .load(UrlTool.getFileUrl(manCarId + "", AppApplication.token))
                    .placeholder(R.mipmap.danju)
                    .error(R.mipmap.danju)
                    .into(img_dj_rchz);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Take photo closes the menu and opens the camera. The callback stores the path and
            // then calls cameraPhoto, which uses the fileType and currentImg that were set when
            // the slot was tapped.
            if (view == takePhotoText) {
                menuDialog.dismiss();
                CameraActivity.start(UnLoadActivity.this, file -> {
                    filePath = file.getPath();

                    cameraPhoto();

                });
            } else if (view == albumText) {
                // The album picker is launched before the menu is dismissed. The picker result is
                // handled later in pickPhoto's callback.
                pickPhoto();

                menuDialog.dismiss();
            } else if (view == tv_dj_xhbd || view == img_dj_xhbd) {

                // A slot cannot be opened without a fix. startLocation requests a new one, and the
                // driver has to tap again after it arrives.
                if (lat <= 0.0 || lng <= 0.0) {
                    toast("定位失败，请检查定位后重试");
                    startLocation();
                    return;
                }
                // fileType and currentImg are fields. The upload callbacks use the values copied
                // when the photo is returned.
                fileType = "ORDER_RECEIPT_PIC";
                currentImg = img_dj_xhbd;
                // The first tap builds and shows the dialog. Later taps on either slot show the
                // same instance, whose buttons act on the fileType and currentImg just set.
                if (menuDialog == null)
                    menuDialog = new MenuDialog.Builder(UnLoadActivity.this)
                            // 设置 dialog 的View
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            // 设置 dialog 高度
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            // 设置 dialog 动画
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                else menuDialog.show();

            } else if (view == tv_dj_rchz || view == img_dj_rchz) {
                if (lat <= 0.0 || lng <= 0.0) {
                    toast("定位失败，请检查定位后重试");
                    startLocation();
                    return;
                }
                fileType = "ORDER_MAN_CAR";
                currentImg = img_dj_rchz;

                if (menuDialog == null)
                    menuDialog = new MenuDialog.Builder(UnLoadActivity.this)
                            // 设置 dialog 的View
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            // 设置 dialog 高度
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            // 设置 dialog 动画
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                else menuDialog.show();
            } else if (view == atv_unload) {
                // Validation runs before either confirm dialog, so every field is known to be
                // filled before the driver confirms.
                if (!yanZheng()) return;
                if (atv_unload.getText().toString().equals("确认修改")) {
                    new MessageDialog.Builder(this)
                            .setTitle("确认卸货")
                            .setMessage("请确认真实无误后点击确认")
                            .setConfirm("确认")
                            // 设置 null 表示不显示取消按钮
                            .setCancel("取消")
                            .setCancelable(false)
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Location is checked again at confirm time, because the
                                    // dialog can stay open for a long time.
                                    if (lat <= 0.0 || lng <= 0.0) {
                                        startLocation();
                                        toast("位置信息获取失败，请重试");
                                        return;
                                    }
                                    // UpdateUpload sends only the order id and billType "2", after
                                    // a one-second delay.
                                    postDelayed(() -> UpdateUpload(), 1000);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                    return;
                } else {
                    // Normal unload confirm. It checks location again, shows the loading dialog,
                    // and then picks the reporting path.
                    new MessageDialog.Builder(this).setTitle("确认卸货").setMessage("请检查您上传卸车单据，”单据清晰“并且”真实无误“后点击确认").setConfirm("确认").setCancel("取消").setCancelable(false).setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray)).setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color)).setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            if (lat <= 0.0 || lng <= 0.0) {
                                startLocation();
                                Log.d("--------------", "定位失败");
                                toast("定位失败，请检查定位后重试");
                            } else {
                                Log.d("--------------", "定位成功，开始调用认证接口");
                                showDialog();
                                // When ST_SDK_KG equals "g", the LocationOpenApi auth and stop
                                // calls are skipped and the weight goes straight to uploadWeizhi.
                                if ("g".equals(STSDK.ST_SDK_KG)) {
                                    String st_beginAreaCode = rcbrr.getBeginAreaCode();//起始地区编码
                                    String st_endAreaCode = rcbrr.getEndAreaCode();//终点地区编码
                                    String st_actualbeginLng = rcbrr.getActualbeginLng();
                                    String st_actualbeginLat = rcbrr.getActualbeginLat();
                                    double endLon = lng;
                                    double endLat = lat;
                                    uploadWeizhi();
                                } else {
                                    // Otherwise the chain is authSDK, then stopSDK, then
                                    // uploadWeizhi. The loading dialog is hidden by whichever
                                    // failure callback fires, or by uploadWeizhi's success
                                    // callback.
                                    authSDK();
                                }
                            }

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
                }
            }
        } catch (Exception e) {
            // Any exception thrown inside the click handlers ends here and is shown to the driver
            // as a toast with its message.
            e.printStackTrace();
            Log.d("--------------", "错误：" + e.getMessage());
            toast("错误：" + e.getMessage());
        }


    }

    /**
     * The checks run in a fixed order: location, weight slip, person-and-vehicle photo, then the
     * weight text. The first one that fails shows its toast and returns false, so only one problem
     * is reported at a time. For example, with a fix and deliveryOrderPicId "0", the method asks
     * for the weight slip even if the weight is also empty.
     */
    private boolean yanZheng() {
        if (lat <= 0.0 || lng <= 0.0) {
            startLocation();
            Log.d("--------------", "定位失败");
            toast("定位失败，请检查定位后重试");
            return false;
        }


        if (deliveryOrderPicId == null
                || deliveryOrderPicId.equals("")
                || deliveryOrderPicId.isEmpty()
                || "0".equals(deliveryOrderPicId)) {
            toast("请上传卸货磅单");
            return false;
        }


        // The person-and-vehicle photo is only required while its row is visible. A hidden row
        // lets manCarId 0 pass.
        if (ll_rchz.getVisibility() == View.VISIBLE
                && manCarId == 0) {
            toast("请上传人车合照");
            return false;
        }

        if (hydj_cet_qsds.getText() == null || "".equals(hydj_cet_qsds.getText().toString())) {
            toast("请填写净重吨位");
            return false;
        }


        return true;
    }


    private void authSDK() {
        Log.d("--------------", "开始调用授权接口：");
        // Authorises with the credential values held in STSDK's static fields. uploadWeizhi clears
        // three of those fields after a successful unload.
        LocationOpenApi.auth(getContext(), STSDK.app_licationid, STSDK.st_sdk_safetycode, STSDK.st_sdk_enterpriseSenderCode, STSDK.st_sdk_pattern, new OnResultListener() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure the driver sees the SDK's message and code, and the loading dialog is
                // closed. Nothing is uploaded.
                toast("交通监测系统服务对接授权失败，原因：" + msg + "状态码：" + code);
                Log.d("--------------", "认证接口调用失败");
                hideDialog();
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("--------------auth", "认证接口调用成功");
                // Location is checked once more because auth runs asynchronously. Only after that
                // does stopSDK close the SDK waybill.
                if (lat <= 0.0 || lng <= 0.0) {
                    startLocation();
                    toast("位置信息获取失败，请重试");
                    return;
                }

                stopSDK();

            }
        });
    }


    /*
    关闭运单，上传卸货位置
     */
    public void stopSDK() {
        // isStop is set to true after a successful SDK stop and reset to false only after a
        // successful unload. If the weight upload fails after a successful stop, a retry skips the
        // second stop and goes straight to uploadWeizhi.
        if (STUserInformation.isStop) {
            uploadWeizhi();
        } else {
            // Builds a single waybill entry for this order. The start point comes from the
            // record's actual begin coordinates, and the end point is the current fix.
            ShippingNoteInfo[] shippingNoteInfoArr = new ShippingNoteInfo[1];
            ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
            shippingNoteInfo.setShippingNoteNumber(rcbrr.getOrderNo());// 运单编号
            shippingNoteInfo.setSerialNumber("0000");// 运单序列号
            shippingNoteInfo.setStartCountrySubdivisionCode(rcbrr.getBeginAreaCode());// 起始地区编码
            shippingNoteInfo.setEndCountrySubdivisionCode(rcbrr.getEndAreaCode());// 终点地区编码
            // A null coordinate string becomes "0.0". A non-numeric one makes Double.parseDouble
            // throw NumberFormatException before the stop request is sent.
            shippingNoteInfo.setStartLongitude(Double.parseDouble(rcbrr.getActualbeginLng() == null ? "0.0" : rcbrr.getActualbeginLng()));// 起点经度
            shippingNoteInfo.setStartLatitude(Double.parseDouble(rcbrr.getActualbeginLat() == null ? "0.0" : rcbrr.getActualbeginLat()));// 起点纬度
            shippingNoteInfo.setEndLongitude(lng);// 结束经度
            shippingNoteInfo.setEndLatitude(lat);// 结束纬度
            shippingNoteInfo.setStartLocationText(rcbrr.getBeginProvinceName() + rcbrr.getBeginCityName() + rcbrr.getBeginAreaName() + rcbrr.getBeginAddress());// 起始位置文本描述
            shippingNoteInfo.setEndLocationText(rcbrr.getEndProvinceName() + rcbrr.getEndCityName() + rcbrr.getEndAreaName() + rcbrr.getEndAddress());// 结束位置文本描述
            shippingNoteInfo.setVehicleNumber(rcbrr.getVehicleInfoVo().getVehicleNum());// 车牌号
            shippingNoteInfo.setDriverName(rcbrr.getDriverInfoVo().getNickName());//司机姓名
            shippingNoteInfoArr[0] = shippingNoteInfo;
            LocationOpenApi.stop(getContext(), rcbrr.getVehicleInfoVo().getVehicleNum(), rcbrr.getDriverInfoVo().getNickName(), "", shippingNoteInfoArr, new OnResultListener() {

                @Override
                public void onFailure(String code, String msg) {
                    Log.d("JOB-->省厅SDK", "stop->停止失败");
                    toast("交通监测系统服务对接关闭失败，原因：" + msg + "状态码：" + code);
                    // Failure code "888884" still continues to the weight upload. Any other code
                    // only shows the toast. hideDialog runs in both cases.
                    if ("888884".equals(code)) {
                        uploadWeizhi();
                    }
                    hideDialog();
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> list) {
                    // On success, the pending-send flag is cleared, the static SDK fields are
                    // reset, the stop is recorded in isStop, and the background job is stopped,
                    // all before the weight is sent.
                    SPUtil.saveData(UnLoadActivity.this, "needSend", "0");
                    NullSDKUserInformation();

                    STUserInformation.isStop = true;
                    JobHandlerService.stopJob();

                    uploadWeizhi();

                }
            });
        }
    }


    /*
        清空静态变量
     */
    private void NullSDKUserInformation() {
        //车牌
        STUserInformation.st_vehicleNumber = "";
        //司机姓名
        STUserInformation.st_driverName = "";
        //运单号
        STUserInformation.st_shippingNoteNumber = "";
        //序列号
        STUserInformation.st_serialNumber = "0000";
        //起始地区编码
        STUserInformation.st_startCountrySubdivisionCode = "";
        //结束地区编码
        STUserInformation.st_endCountrySubdivisionCode = "";
        //起始经度
        STUserInformation.st_startLongitude = 0.0;
        //起始纬度
        STUserInformation.st_startLatitude = 0.0;
        //结束经度
        STUserInformation.st_endLongitude = 0.0;
        //结束纬度
        STUserInformation.st_endLatitude = 0.0;
        //起始位置
        STUserInformation.st_startLocationText = "";
        //结束位置
        STUserInformation.st_endLocationText = "";
        //订单号
        STUserInformation.st_orderId = "";
        //实际起始地经度
        STUserInformation.st_actualbeginLng = 0.0;
        //实际起始地纬度
        STUserInformation.st_actualbeginLat = 0.0;
        //间隔
        STUserInformation.st_interval = 0;
    }


    /*
    上传卸货位置与净重
     */
    private void uploadWeizhi() {
        // Parsing, request building and sending all sit in one try, so any exception closes the
        // loading dialog and shows its message.
        try {
            // A weight that is no number reaches the catch below, which hides the loading dialog
            // and says so.
            double qsds = Double.parseDouble(hydj_cet_qsds.getText().toString().trim());
            // Readings of 100 or more are scaled down by a power of ten chosen by range. For
            // example, 35 stays 35.0, 350 becomes 35.0, 3500 becomes 35.0, 35000 becomes 35.0 and
            // 12345 becomes 12.345. A value like 99.9 is sent unchanged.
            if (qsds >= 10000) {
                qsds = qsds / 1000;
            } else if (qsds >= 1000) {
                qsds = qsds / 100;
            } else if (qsds >= 100) {
                qsds = qsds / 10;
            }

            // An empty or null token is sent as the string "null". Coordinates are sent as
            // strings, and gross weight is always empty.
            EasyHttp.post(this)
                    .api(new DoXHDWDSCApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setvehicleNum(rcbrr.getVehicleNum())
                            .setlat(lat + "")
                            .setlng(lng + "")
                            .setgrossWeight("")
                            .setorderId(rcbrr.getId())
                            .setrealGoodWeight(qsds + "")
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                                 @Override
                                 public void onSucceed(ResultClassBean ps) {
                                     // When OnTokenInvalid.doIt returns true, the callback stops
                                     // before hideDialog.
                                     if (OnTokenInvalid.doIt(UnLoadActivity.this, ps)) return;
                                     hideDialog();
                                     // On code 200, isStop is reset for the next order and the SDK
                                     // credentials are cleared. The completion dialog is shown,
                                     // and dismissing it finishes the activity.
                                     if (ps.getCode() == 200) {
                                         SWUnload();
                                         toast("卸货成功");
                                         STUserInformation.isStop = false;
                                         showImageChengGong();
                                         SPUtil.saveData(getContext(), "needSend", "0");
                                         STSDK.st_sdk_safetycode = "";
                                         STSDK.st_sdk_pattern = "";
                                         STSDK.st_sdk_enterpriseSenderCode = "";
                                     } else if (ps.getMessage() != null) toast("错误：" + ps.getMessage());
                                 }
                             }
                    );
        } catch (Exception e) {
            hideDialog();
            toast(e.getMessage());
        }
    }


    private void UpdateUpload() {
        try {
            // Unlike uploadWeizhi, this request sends no location or weight. The images were
            // already uploaded one by one with their own coordinates.
            EasyHttp.post(this)
                    .api(new UpdateLoadingApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setorderId(rcbrr.getId())
                            .setbillType("2")
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                                 @Override
                                 public void onSucceed(ResultClassBean ps) {

                                     if (OnTokenInvalid.doIt(UnLoadActivity.this, ps)) return;
                                     if (ps.getCode() == 200) {
                                         toast("修改成功");
                                         // The one-second delay gives the toast time to show
                                         // before the screen closes.
                                         postDelayed(() -> finish(), 1000);

                                     } else if (ps.getMessage() != null) toast(ps.getMessage());
                                 }
                             }
                    );
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }


    private void pickPhoto() {
        try {
            // Only the first selected image is used. Everything below runs in the picker callback,
            // after the menu has already been dismissed.
            ImageSelectActivity.start(this, list -> {
                // AppApplication.info must be set before an upload starts. When it is null, the
                // picked image is dropped with a toast.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // The copies are taken when the picker returns, so a slot tapped during
                // compression or upload cannot change this upload's type or target view.
                final String uploadType = fileType;
                final AppCompatImageView uploadImg = currentImg;
                // Luban skips compressing files under 100 KB. Its output goes into the app's
                // internal files directory.
                Luban.with(this)
                        .load(list.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Location is checked again after compression, since the fix is
                                // read only when the upload is built.
                                if (lat <= 0.0 || lng <= 0.0) {
                                    startLocation();
                                    toast("位置信息获取失败，请重试");
                                    return;
                                }
                                EasyHttp.post(UnLoadActivity.this)
                                        .api(new UploadTiHuoDanApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                                .setorderId(rcbrr.getId() + "")
                                                .setaddress(address)
                                                .setlng(lng)
                                                .setlat(lat)
                                                .setFileType(uploadType)
                                        )
                                        .request(new HttpCallback<ResultClassBean3>(UnLoadActivity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean3 bean) {
                                                if (OnTokenInvalid.doIt(UnLoadActivity.this, bean))
                                                    return;
                                                if (bean.getCode() == 200) {
                                                    // The returned id goes into the field that matches
                                                    // the type this upload was started with. yanZheng
                                                    // later reads deliveryOrderPicId and manCarId.
                                                    uploadedImageId = bean.getResult();
                                                    if (uploadType.equals("ORDER_MAN_CAR")) {
                                                        manCarId = uploadedImageId;
                                                    } else if (uploadType.equals("ORDER_RECEIPT_PIC")) {
                                                        deliveryOrderPicId = uploadedImageId + "";
                                                    } else if (uploadType.equals("ORDER_MAN_GOODS")) {
                                                        manGoodId = uploadedImageId;
                                                    }

                                                    // The preview goes to the slot this upload was
                                                    // started for.
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl(uploadedImageId + "", AppApplication.token))
                                                            .into(uploadImg);
                                                } else if (bean.getMessage() != null)
                                                    toast(bean.getMessage());
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // On a network failure only a toast appears. The
                                                // slot's id and preview keep their previous values.
                                                toast("连接服务器失败，请稍后重试");

                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();


            });
            // This runs right after the picker is launched, before any upload finishes, so it logs
            // the id held before this pick.
            EasyLog.print(deliveryOrderPicId + "q");
        } catch (Exception e) {

        }

    }

    private void cameraPhoto() {
        try {
            // Copied before compression, for the same reason as in pickPhoto.
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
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
                        public void onSuccess(File file) {
                            if (lat <= 0.0 || lng <= 0.0) {
                                startLocation();
                                toast("位置信息获取失败，请重试");
                                return;
                            }

                            // ORDER_MAN_CAR images go to SWUploadUnloadImage. Every other type,
                            // including ORDER_RECEIPT_PIC, goes to SWUploadPODImage and has its
                            // path stored in podImage, imgpath and shared preferences.
                            if (uploadType.equals("ORDER_MAN_CAR")) {
                                SWUploadUnloadImage(file);
                            } else {
                                SWUploadPODImage(file);
                                podImage = file;

                                imgpath = podImage.getPath();

                                SPUtil.saveData(getContext(), "podimage", imgpath);
                            }
                            // The multipart upload itself matches pickPhoto's, and so does the
                            // handling of the returned id below.
                            EasyHttp.post(UnLoadActivity.this)
                                    .api(new UploadTiHuoDanApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                            .setorderId(rcbrr.getId() + "")
                                            .setaddress(address)
                                            .setlng(lng)
                                            .setlat(lat)
                                            .setFileType(uploadType)
                                    )
                                    .request(new HttpCallback<ResultClassBean3>(UnLoadActivity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean3 bean) {
                                            if (OnTokenInvalid.doIt(UnLoadActivity.this, bean))
                                                return;
                                            if (bean.getCode() == 200) {
                                                // The returned id is stored by type exactly as in
                                                // pickPhoto. Any type other than the three named
                                                // ones only updates uploadedImageId and the preview.
                                                uploadedImageId = bean.getResult();
                                                if (uploadType.equals("ORDER_MAN_CAR")) {
                                                    manCarId = uploadedImageId;
                                                } else if (uploadType.equals("ORDER_RECEIPT_PIC")) {
                                                    deliveryOrderPicId = uploadedImageId + "";
                                                } else if (uploadType.equals("ORDER_MAN_GOODS")) {
                                                    manGoodId = uploadedImageId;
                                                }

                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl(uploadedImageId + "", AppApplication.token))
                                                        .into(uploadImg);
                                            } else if (bean.getMessage() != null)
                                                toast(bean.getMessage());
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
        } catch (Exception e) {

        }


    }

    private void showImageChengGong() {
        // The dialog does not close on an outside tap. Every way of dismissing it ends in the
        // dismiss listener, which finishes the activity.
        new BaseDialog.Builder<>(UnLoadActivity.this)
                // 设置点击空白处不关闭
                .setCanceledOnTouchOutside(false)
                // 设置 Dialog 的布局
                .setContentView(R.layout.yunshuwancheng_dialog)
                // 设置 Dialog 动画
                .setAnimStyle(BaseDialog.ANIM_SCALE)
                .setText(R.id.tv_zhuyishixiang, "您已完成此次运输，请到<待审核>运单处查看运单状态")
                // 设置 Dialog 点击事件
                .setOnClickListener(R.id.btn_dialog_custom_ok,
                        (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                            dialog.dismiss();
                        })
                // 设置 Dialog 创建监听
                .setOnCreateListener(dialog -> {
                    Log.d("--------", "Dialog 创建了");
                })
                // 设置 Dialog 显示监听
                .addOnShowListener(dialog -> {
                    Log.d("--------", "Dialog 显示了");
                })
                // 设置 Dialog 取消监听
                .addOnCancelListener(dialog -> {
                    Log.d("--------", "Dialog 取消了");
                })
                // 设置 Dialog 销毁监听
                .addOnDismissListener(dialog -> {
                    Log.d("--------", "Dialog 销毁了");
                    // Finishing here also stops the looping sound, because finish is overridden to
                    // do that.
                    finish();
                })
                // 设置 Dialog 按键监听
                .setOnKeyListener((dialog, event) -> {
                    Log.d("--------", "按键代码：" + event.getKeyCode());
                    return false;
                })
                .show();
    }

    private void SWUnload() {
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        Location location = new Location();
        // gd2bd is called with (lat, lng). Its result is read with index 0 as latitude and index 1
        // as longitude.
        double[] gd2bd = LngLatChangeUtils.gd2bd(lat, lng);
        location.setBaiduLongitude(gd2bd[1]);
        location.setBaiduLatitude(gd2bd[0]);
        location.setLocation(address);
        // The time is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
        location.setTime(format.format(System.currentTimeMillis()));
    }

    private void SWUploadUnloadImage(File file) {
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The extension is the text after the last dot and the name is the text before it. For
        // example, "a.b.jpg" gives "jpg" and "a.b". A file name with no dot makes substring(0, -1)
        // throw, and cameraPhoto's empty catch swallows that.
        String fileExt = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
        Image img = new Image();
        img.setFileName(file.getName().substring(0, file.getName().lastIndexOf(".")));
        // The whole compressed file is Base64-encoded into the Image.
        img.setFileData(StringUtil.imageToBase64(file.getPath()));
        img.setFileExt(fileExt);
        // The taken date is the file's last-modified time, which is when compression wrote it, not
        // when the shutter fired.
        img.setImageTakenDate(format.format(file.lastModified()));
        double[] doubles = LngLatChangeUtils.gd2bd(lat, lng);
        img.setBaiduLongitude(doubles[1]);
        img.setBaiduLatitude(doubles[0]);
        img.setLocation(address);
        img.setTime(format.format(System.currentTimeMillis()));
    }

    /**
     * Builds the same Image fields as SWUploadUnloadImage, so the extension and naming rules there
     * apply here too.
     */
    private void SWUploadPODImage(File file) {
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fileExt = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
        Image img = new Image();
        img.setFileName(file.getName().substring(0, file.getName().lastIndexOf(".")));
        img.setFileData(StringUtil.imageToBase64(file.getPath()));
        img.setFileExt(fileExt);
        img.setImageTakenDate(format.format(file.lastModified()));
        double[] doubles = LngLatChangeUtils.gd2bd(lat, lng);
        img.setBaiduLongitude(doubles[1]);
        img.setBaiduLatitude(doubles[0]);
        img.setLocation(address);
        img.setTime(format.format(System.currentTimeMillis()));
    }

    @Override
    public void onBackPressed() {

        // A quick second back press sends the task to the background instead of acting on the
        // screen.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            // With no weight entered, back simply closes the screen without a prompt.
            if (hydj_cet_qsds.getText() == null || "".equals(hydj_cet_qsds.getText().toString())) {
                finish();
                return;
            }
            if (deliveryOrderPicId == null
                    || deliveryOrderPicId.equals("")
                    || deliveryOrderPicId.isEmpty() || "0".equals(deliveryOrderPicId)) {
                finish();
                return;
            }
            // With both present, the driver is asked to finish the unload. Its confirm runs
            // yanZheng, as the unload button does.
            returnProcessing();

        } else {
            moveTaskToBack(false);
        }


    }

    private void returnProcessing() {
        // Only null and empty are checked here. The "0" case was already handled in onBackPressed.
        if (deliveryOrderPicId == null || deliveryOrderPicId.equals("") || deliveryOrderPicId.isEmpty()) {
            finish();
            return;
        }
        // Cancel ("先返回") finishes the activity. The unload button's dialog does nothing on cancel.
        new MessageDialog.Builder(this).setTitle("确认卸货").setMessage("请确认真实无误后点击确认").setConfirm("确认").setCancel("先返回").setCancelable(false).setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray)).setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color)).setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                if (lat <= 0.0 || lng <= 0.0) {
                    toast("定位失败，请检查定位后重试");
                    startLocation();
                    return;
                }
                if (!yanZheng()) return;
                showDialog();
                // Same ST_SDK_KG branch as the unload button, after the same validation and
                // loading dialog.
                if ("g".equals(STSDK.ST_SDK_KG)) {
                    uploadWeizhi();
                } else {
                    authSDK();
                }
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                finish();
            }
        }).show();

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single-shot high-accuracy mode means each startLocation call yields at most one
        // callback. That is why every failed check calls startLocation again.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // 30000 ms timeout for the network part of each fix.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//设置为单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    final void startLocation() {
        // After a permanent denial, the permission dialog is not shown again. The driver only gets
        // a toast and must grant the permission in system settings.
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Location starts only when every requested permission is granted. No
                        // denial callback is overridden, so a partial grant does nothing.
                        if (all) locationClient.startLocation();
                    }
                });

    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Guarded by the null check, so repeated calls are harmless. After this, locationClient is
        // null.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The sound is stopped after the superclass finish.
        loopingPlayer.stopD();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client when the activity is destroyed.
        destroyLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unload_activity;
    }
}
