/*
 * Screen where a driver attaches a weighbridge-slip photo and a person-with-vehicle photo to one
 * shipment, enters the net weight, and then confirms loading or, in "update" mode, confirms an
 * edit. The shipment record rcbrr comes from the serializable "data" extra. A single-shot AMap fix
 * fills the shared lat, lng and address fields, and the upload and submit steps check those fields
 * before they go on. Photos come from CameraActivity or ImageSelectActivity, are compressed with
 * Luban and uploaded with the current fileType, and the returned ids land in deliveryOrderPicId or
 * rhhzid. Confirming loading either posts right away through loading() or first runs
 * LocationOpenApi auth, then start or a cached-order lookup, which fill the static
 * STUserInformation fields. A voice prompt is started in initView and stopped in finish.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alct.mdp.model.Location;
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
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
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
import com.braravel.huoyun.sj.other.DoubleClickHelper;
import com.braravel.huoyun.sj.other.GetIngOrderCache;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageOkDialog;
import com.braravel.huoyun.sj.utils.LngLatChangeUtils;
import com.braravel.huoyun.sj.utils.LoopingPlayer;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.KeepAliveManager;
import com.ykun.live_library.config.ForegroundNotification;
import com.ykun.live_library.config.ForegroundNotificationClickListener;
import com.ykun.live_library.config.KeepAliveConfig;
import com.ykun.live_library.service.JobHandlerService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能：上传装车单，进行装货操作
 */
public class LoadingActivity extends AppActivity {

    /**
     * Launches the screen with the given string under the "weight" extra. The "type" and "data"
     * extras that initData reads are not set here.
     */
    public static void start(Activity activity, String weight) {
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.putExtra("weight", weight);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
    public static String realGoodWeight;
    private AppCompatTextView atv_loading;//确认装货按钮
    private AppCompatImageView img_dj_zhbd;//装货磅单图片
    private AppCompatTextView tv_dj_zhbd;//装货磅单
    private AppCompatImageView img_dj_rhhz;//人车合照图片
    private AppCompatTextView tv_dj_rhhz;//人车合照
    private AppCompatTextView tv_renhuohezhao;
    private TitleBar title;//标题
    View dialogView;//选择图片方式的弹窗布局
    /**
     * Set by a slot tap just before md opens. Each upload copies it into a local when the request
     * is built, and that local decides which id field receives the result.
     */
    AppCompatImageView currentImg;//当前上传的图片控件
    /**
     * Built with show() on the first slot tap and reused by later taps. tv1 and tv2 dismiss it
     * before acting, so they rely on a slot having been tapped first.
     */
    BaseDialog md;//选择图片方式的弹窗
    private ClearEditText hydj_cet_zzds;//吨数输入框
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    /**
     * LoopingPlayer wraps this player. goDo starts it at the end of initView and stopD runs from
     * finish.
     */
    private MediaPlayer mediaPlayer;
    private LoopingPlayer loopingPlayer;

    /**
     * Written by the CameraActivity callback just before cameraPhoto runs, because cameraPhoto
     * reads this field rather than taking a parameter.
     */
    String filePath = "";//拍照图片路径
    CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
        }
    };

    GetOrderProvinceVo.Result resultData = null;
    /**
     * Filled only by locationListener on a successful fix. Both coordinates stay 0 until then, and
     * the `lat <= 0 || lng <= 0` checks treat that as no position.
     */
    String address;
    double lat, lng;
    /**
     * Holds "ORDER_DELIVERY_PIC" or "ORDER_MAN_GOODS", set by the slot tap and fixed into the next
     * upload request when that request is built.
     */
    String fileType;
    /**
     * Kept as text. yanZheng and onBackPressed treat null, empty or "0" as no slip uploaded.
     */
    String deliveryOrderPicId;//装货磅单图片id
    /**
     * Numeric id from the last slip upload. Its text form is copied into deliveryOrderPicId, which
     * is the value the checks read.
     */
    int zhbdid;
    int rchzid;
    /**
     * Person-with-vehicle photo id. It is seeded from the record in initData and replaced by
     * uploads, and yanZheng treats 0 as missing.
     */
    int rhhzid;
    //定位客户端
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    //初始化监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only error code 0 updates lat, lng and address. A null result or any other code
            // leaves the previous values in place, so the position checks keep failing until a
            // later successful fix.
            if (location != null) {
                if (location.getErrorCode() == 0) {//errorCode等于0说明定位成功
                    lat = location.getLatitude();//更新经度和纬度
                    lng = location.getLongitude();
                    address = location.getAddress();
                    AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                            new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng()));
                }
            }
        }
    };

    /**
     * 当前运单数据
     */
    ResultClassBean.Result.Records rcbrr;

    /**
     * Layout in which initView looks up all the views below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.loading_activity;
    }

    /**
     * Binds the views, prepares the three-button picture-source layout for md, registers clicks
     * and starts the voice prompt. The dialog layout is inflated once here and given to md on the
     * first tap, so the same three buttons serve both photo slots.
     */
    @Override
    protected void initView() {
        atv_loading = (AppCompatTextView) findViewById(R.id.atv_loading);
        img_dj_zhbd = (AppCompatImageView) findViewById(R.id.img_dj_zhbd);
        tv_dj_zhbd = (AppCompatTextView) findViewById(R.id.tv_dj_zhbd);
        img_dj_rhhz = (AppCompatImageView) findViewById(R.id.img_dj_rhhz);
        tv_dj_rhhz = (AppCompatTextView) findViewById(R.id.tv_dj_rhhz);
        tv_renhuohezhao = (AppCompatTextView) findViewById(R.id.tv_renhuohezhao);
        title = findViewById(R.id.title);
        hydj_cet_zzds = findViewById(R.id.hydj_cet_zzds);//吨数输入框

        //选择图片方式的弹窗布局
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = (AppCompatTextView) dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2 = (AppCompatTextView) dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = (AppCompatTextView) dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        // tv3 closes the dialog directly, while tv1 and tv2 go through onClick, which dismisses md
        // and then opens the camera or the picker.
        tv3.setOnClickListener(v -> md.dismiss());
        // tv3 is left out of this list because its own listener is set above.
        setOnClickListener(atv_loading, img_dj_zhbd, tv_dj_zhbd, img_dj_rhhz, tv_dj_rhhz, tv1, tv2);
        mediaPlayer = MediaPlayer.create(this, R.raw.zhuanghuo);//循环播放装货提示语音
        loopingPlayer = new LoopingPlayer(mediaPlayer);
        loopingPlayer.goDo();
    }

    /**
     * Reads the mode, sets up the location client, shows any photos already on the record, and
     * then requests permission and a fix. Each step has its own catch. If rcbrr ends up null, the
     * id lookups throw into these catches and both images keep their placeholders, while
     * startLocation still runs.
     */
    @Override
    protected void initData() {
        try {
            String type = getIntent().getStringExtra("type");
            // In update mode the button text becomes "确认修改". onClick later chooses the edit flow
            // by comparing against exactly this text.
            if ("update".equals(type)) {//修改模式下更改标题和按钮文字
                title.setTitle("修改单据");
                atv_loading.setText("确认修改");
            }
        } catch (Exception e) {
        }
        try {
            //初始化定位client
            locationClient = new AMapLocationClient(getApplicationContext());
            //获取定位参数
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位监听
            locationClient.setLocationListener(locationListener);

            // rcbrr is read later by the uploads, loading, startSDK, authSDK and updateLoading.
            rcbrr = (ResultClassBean.Result.Records) getSerializable("data");//获取运单数据
            try {
                // Seeding deliveryOrderPicId from the record lets yanZheng pass without a new
                // upload when the shipment already has a slip. A stored id of "0" still counts as
                // missing.
                deliveryOrderPicId=rcbrr.getDeliveryOrderPicId();
                //加载装货磅单图片
                GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + rcbrr.getDeliveryOrderPicId(), AppApplication.token))
                        .placeholder(R.mipmap.danju).error(R.mipmap.danju).into(img_dj_zhbd);
            } catch (Exception e) { }
            //加载人车合照图片
            rhhzid = rcbrr.getManGoodsOrderPicId();
            // rhhzid is seeded the same way, so a non-zero stored photo id already satisfies
            // yanZheng. The placeholder image stays when the id does not resolve to a picture.
            GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + rhhzid, AppApplication.token))
                    .placeholder(R.mipmap.danju).error(R.mipmap.danju).into(img_dj_rhhz);
        } catch (Exception e) { }
        // Sits outside both try blocks, so a fix is requested even when reading the record failed.
        startLocation();//启动定位
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Routes every registered view. tv1 and tv2 pick the picture source. The two slot pairs set
     * fileType and currentImg and then show md. atv_loading validates the inputs and opens a
     * confirmation dialog. Slot taps are refused while lat or lng is not positive, and each
     * refusal starts a new fix.
     */
    @Override
    public void onClick(View v) {
        if (v == tv1) {//拍照
            md.dismiss();
            // The callback stores the path before calling cameraPhoto, because cameraPhoto
            // compresses whatever filePath holds at that moment.
            CameraActivity.start(LoadingActivity.this, file -> {
                filePath = file.getPath();
                cameraPhoto();//压缩并上传照片
            });
        } else if (v == tv2) {//从相册获取
            md.dismiss();
            pickPhoto();
        } else if (v == tv_dj_zhbd || v == img_dj_zhbd) {//上传装货磅单
            // Slot taps need a positive position because the upload sends lat, lng and address
            // with the photo.
            if (lat <= 0 || lng <= 0) {
                toast("定位失败，请检查定位后重试");
                startLocation();//重新启动定位
            } else {
                // fileType and currentImg must be set before md shows, because the upload that
                // follows the user's source choice reads both.
                fileType = "ORDER_DELIVERY_PIC";
                currentImg = img_dj_zhbd;
                // Both slots share one dialog. This works because the only things that differ
                // between them are fileType and currentImg, which are set just above.
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }
        } else if (v == tv_dj_rhhz || v == img_dj_rhhz) {//上传人车合照
            // Same position gate as the slip slot, written as an early return.
            if (lat <= 0 || lng <= 0) {
                toast("定位失败，请检查定位后重试");
                startLocation();//重新启动定位
                return;
            }
            fileType = "ORDER_MAN_GOODS";
            currentImg = img_dj_rhhz;
            if (md == null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        } else if (v == atv_loading) {//确认装货按钮
            // yanZheng covers the slip id, the photo id, the weight text and the position, so
            // neither confirmation dialog opens until all of them pass.
            if (!yanZheng()) return;
            // The text set in initData picks the edit flow over the loading flow.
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
                                // Position is checked again at confirm time, so updateLoading is
                                // reached only with a positive lat and lng.
                                if (lat <= 0 || lng <= 0) {
                                    toast("定位失败，请检查定位后重试");
                                    startLocation();//重新启动定位
                                } else {
                                    updateLoading();//修改装车单接口
                                }
                            }
                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else {
                new MessageDialog.Builder(this)
                        .setTitle("确认装货")
                        .setMessage("请检查您上传装车单据，”单据清晰“并且”真实无误“后点击确认(为了保证运费正常结算，请勿关闭示例物流APP)")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setCancelable(false)
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                if (lat <= 0 || lng <= 0) {
                                    toast("定位失败，请检查定位后重试");
                                    startLocation();//重新启动定位
                                } else {
                                    // Opens the progress dialog. The paths below close it with
                                    // hideDialog in their completion or failure callbacks.
                                    showDialog();
                                    // When STSDK.ST_SDK_KG equals "g", the LocationOpenApi steps
                                    // are skipped and loading posts at once. Otherwise authSDK
                                    // decides between loading, a cached-order lookup and startSDK.
                                    if ("g".equals(STSDK.ST_SDK_KG))
                                    {
                                        String beginAreaCode=rcbrr.getBeginAreaCode();
                                        String endAreaCode=rcbrr.getEndAreaCode();
                                        double startLongitude=lng;
                                        double startLatitude=lat;
                                        double endLongitude=rcbrr.getEndLng();
                                        double endLatitude=rcbrr.getEndLat();

                                        loading();
                                    }else
                                    authSDK();
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        }
    }
    /**
     * Stops at the first unmet requirement in this order: slip, person-with-vehicle photo, weight
     * text, position. It toasts one message for that requirement and returns false. The weight is
     * only tested for being non-empty here, and loading parses it later. A position failure also
     * starts a new fix.
     */
    private boolean yanZheng()
    {
        //校验装货磅单、人车合照、净重吨位和定位
        if (deliveryOrderPicId== null  || deliveryOrderPicId.equals("") || deliveryOrderPicId.isEmpty() || "0".equals(deliveryOrderPicId)) {
            toast("请上传装货磅单");
            return false;
        }
        if (rhhzid == 0) {
            toast("请上传人车合照");
            return false;
        }
        if ((hydj_cet_zzds.getText() == null || "".equals(hydj_cet_zzds.getText().toString()))) {
            toast("请填写净重吨位");
            return false;
        }

        if (lat <= 0 || lng <= 0) {
            toast("定位失败，请检查定位后重试");
            startLocation();//重新启动定位
            return false;
        }
        return true;
    }

    /**
     * Authorises LocationOpenApi with the STSDK values. A non-empty result list is read as a
     * cached shipping note: its first entry is copied into STUserInformation. Then loading runs
     * directly when that note's number equals rcbrr's order number, and getOrderProvinceVo runs
     * when they differ. An empty list goes to startSDK. Failure toasts the message and code and
     * closes the progress dialog.
     */
    private void authSDK() {
        LocationOpenApi.auth(getContext(),
                STSDK.app_licationid, STSDK.st_sdk_safetycode, STSDK.st_sdk_enterpriseSenderCode, STSDK.st_sdk_pattern, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String message) {
                        toast("交通监测系统服务对接授权失败，原因：" + message + "状态码：" + code);
                        hideDialog();
                    }
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        if (list.size() > 0) {
                            // Only the first entry of the list is read; any others are ignored.
                            STUserInformation.st_vehicleNumber = list.get(0).getVehicleNumber();
                            STUserInformation.st_driverName = list.get(0).getDriverName();
                            STUserInformation.st_shippingNoteNumber = list.get(0).getShippingNoteNumber();
                            STUserInformation.st_serialNumber = list.get(0).getSerialNumber();
                            STUserInformation.st_interval = list.get(0).getInterval();

                            //检测缓存里面的运单号和 当前选择的运单号是不是一致
                            if (rcbrr.getOrderNo().equals(STUserInformation.st_shippingNoteNumber))
                                //一致则直接调用装货
                                loading();
                            else
                                getOrderProvinceVo();

                        } else { //如果没有数据，则进行调用start接口
                            Log.d("--------------", "没有缓存，准备直接调用start接口");

                            startSDK();
                        }
                    }
                });

    }

    /**
     * 功能：获取缓存中的运单信息
     * 使用方法：getOrderProvinceVo();
     */
    private void getOrderProvinceVo() {
        // Fetches the order behind the cached shipping-note number. On code 200 the whole response
        // is saved as JSON under "shippingNoteInfo", and its order fields are copied into
        // STUserInformation. Then a dialog with a "清除" button is shown, and its confirm calls
        // pause to clear that note. loading is not called on this path, so loading for the
        // selected order has to be confirmed again afterwards.
        EasyHttp.post(this).api(new GetOrderProvinceVoApi()
                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                .setOrderNo(STUserInformation.st_shippingNoteNumber)

        ).request(new HttpCallback<ResultRecord>(this) {

                    @Override
                    public void onSucceed(ResultRecord bean) {
                        Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->成功->code：" + bean.getCode());
                        // When OnTokenInvalid.doIt returns true, handling ends here, before
                        // hideDialog.
                        if (OnTokenInvalid.doIt(LoadingActivity.this, bean)) {//处理token被踢
                            return;
                        }
                        Log.d("--------------", "缓存运单获取成功");
                        hideDialog();
                        if (bean.getCode() == 200) {
                            //缓存
                            Gson gson = new Gson();
                            String stringData = gson.toJson(bean);
                            SPUtil.saveData(LoadingActivity.this, "shippingNoteInfo", stringData);

                            ResultRecord.Result.OrderOrderNo data = bean.getResult().getOrderOrderNo();
                            if (data != null) {
                                STUserInformation.st_vehicleNumber = data.getVehicleNum();
                                STUserInformation.st_driverName = data.getDriverName();
                                STUserInformation.st_shippingNoteNumber = data.getOrderNo();
                                // The serial number is fixed to "0000", the same value startSDK
                                // uses.
                                STUserInformation.st_serialNumber = "0000";
                                STUserInformation.st_startCountrySubdivisionCode = data.getBeginAreaCode();
                                STUserInformation.st_endCountrySubdivisionCode = data.getEndAreaCode();
                                // Coordinates arrive as strings here and are parsed, unlike
                                // startSDK, which reads doubles straight from rcbrr.
                                STUserInformation.st_startLongitude = Double.parseDouble(data.getBeginLng());
                                STUserInformation.st_startLatitude = Double.parseDouble(data.getBeginLat());
                                STUserInformation.st_endLongitude = Double.parseDouble(data.getEndLng());
                                STUserInformation.st_endLatitude = Double.parseDouble(data.getEndLat());
                                STUserInformation.st_startLocationText = data.getBeginProvinceName() + data.getBeginCityName() + data.getBeginAreaName() + data.getBeginAddress();
                                STUserInformation.st_endLocationText = data.getEndProvinceName() + data.getEndCityName() + data.getEndAreaName() + data.getEndAddress();
                                STUserInformation.st_orderId = data.getOrderId();
                                // The server's recorded actual start point becomes the start that
                                // pause later sends for this note.
                                STUserInformation.st_actualbeginLng = Double.parseDouble(data.getActualbeginLng());
                                STUserInformation.st_actualbeginLat = Double.parseDouble(data.getActualbeginLat());


                                // Passing "清除" as the confirm text is what makes the dialog's
                                // confirm call pause.
                                showDialogSDKs("当前存在清除无效运单缓存(运单号：" + STUserInformation.st_shippingNoteNumber + ")，请点清除按钮清除缓存", "警告提示", "清除");

                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.d("--------------后台", "缓存运单获取失败");
                        Log.d("JOB-->公司接口", "HomeSiJi1Fragment->获得运输中,缓存中的订单->失败->错误信息：" + e.getMessage());
                        hideDialog();
                        // Only failures whose text contains "CancelException" get a toast from
                        // this method.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常" + e.getMessage());
                        }
                    }

                });
    }

    /**
     * Registers a new shipping note for rcbrr with LocationOpenApi.start. The note uses the
     * current fix as its start and the record's end point and addresses. On success it mirrors the
     * note into STUserInformation, runs loading, and saves "needSend" as "1" and "time" as now
     * plus the returned interval. Failure toasts the message and code and closes the progress
     * dialog.
     */
    private void startSDK() {
        ShippingNoteInfo info = new ShippingNoteInfo();
        info.setShippingNoteNumber(rcbrr.getOrderNo());//订单号
        info.setSerialNumber("0000");//订单子流水号
        info.setStartCountrySubdivisionCode(rcbrr.getBeginAreaCode());//起始地区编码
        info.setEndCountrySubdivisionCode(rcbrr.getEndAreaCode());//目的地区编码
        // The note registered with the API starts at the driver's live position.
        // STUserInformation, filled below, takes the record's planned start instead and keeps the
        // live point in st_actualbeginLng and st_actualbeginLat.
        info.setStartLongitude(lng);//当前经度
        info.setStartLatitude(lat);//当前纬度
        info.setEndLongitude(rcbrr.getEndLng());//目的经度
        info.setEndLatitude(rcbrr.getEndLat());//目的纬度
        // Province, city, district and street parts are joined with no separator, for example
        // "ProvCityDistrictStreet".
        info.setStartLocationText(rcbrr.getBeginProvinceName() + rcbrr.getBeginCityName() + rcbrr.getBeginAreaName() + rcbrr.getBeginAddress());//起始地址
        info.setEndLocationText(rcbrr.getEndProvinceName() + rcbrr.getEndCityName() + rcbrr.getEndAreaName() + rcbrr.getEndAddress());//目的地址
        info.setVehicleNumber(rcbrr.getVehicleInfoVo().getVehicleNum());//车牌号
        info.setDriverName(rcbrr.getDriverInfoVo().getNickName());//司机名字
        ShippingNoteInfo[] infos = {info};

        Log.d("--------------", "开始调用start接口");
        LocationOpenApi.start(getContext(), rcbrr.getVehicleInfoVo().getVehicleNum(), rcbrr.getDriverInfoVo().getNickName(), "", infos, new OnResultListener() {
            @Override
            public void onFailure(String code, String message) {
                toast("交通监测系统服务对接开启失败，原因：" + message + "状态码：" + code);
                Log.d("--------------start", "start接口调用失败" + message + "code:" + code);
                hideDialog();

            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("--------------start", "start接口调用成功，list条数:" + list.size());
                if (list.size() > 0) {
                    // st_interval keeps its earlier value when the list is empty, whether that
                    // value came from auth or from a reset to 0.
                    STUserInformation.st_interval = list.get(0).getInterval();
                }
                STUserInformation.st_vehicleNumber = rcbrr.getVehicleInfoVo().getVehicleNum();
                STUserInformation.st_driverName = rcbrr.getDriverInfoVo().getNickName();
                STUserInformation.st_shippingNoteNumber = rcbrr.getOrderNo();
                STUserInformation.st_serialNumber = "0000";
                STUserInformation.st_startCountrySubdivisionCode = rcbrr.getBeginAreaCode();
                STUserInformation.st_endCountrySubdivisionCode = rcbrr.getEndAreaCode();
                STUserInformation.st_startLongitude = rcbrr.getBeginLng();
                STUserInformation.st_startLatitude = rcbrr.getBeginLat();
                STUserInformation.st_endLongitude = rcbrr.getEndLng();
                STUserInformation.st_endLatitude = rcbrr.getEndLat();
                STUserInformation.st_startLocationText = rcbrr.getBeginProvinceName() + rcbrr.getBeginCityName() + rcbrr.getBeginAreaName() + rcbrr.getBeginAddress();
                STUserInformation.st_endLocationText = rcbrr.getEndProvinceName() + rcbrr.getEndCityName() + rcbrr.getEndAreaName() + rcbrr.getEndAddress();
             STUserInformation.st_orderId= rcbrr.getId()+"";

                STUserInformation.st_actualbeginLng = lng;
                STUserInformation.st_actualbeginLat = lat;

                Log.d("--------------start", "准备调用装货接口");
                loading();
                SPUtil.saveData(getContext(), "needSend", "1");
                // The sum is stored as decimal text. For example, an st_interval of 60000 and a
                // current time of T gives "T+60000" as a single number.
                SPUtil.saveData(getContext(), "time", (System.currentTimeMillis() + STUserInformation.st_interval) + "");
            }
        });
    }

    /**
     * 功能：弹出只有确认按钮的提示框，确认文本为“清除”时暂停并清除运单缓存
     *
     * @param message 提示内容
     * @param title   标题
     * @param confirm 确认按钮文本
     */
    private void showDialogSDKs(String message, String title, String confirm) {

        // The dialog cannot be cancelled, so the user has to press its one button. Only the exact
        // text "清除" triggers pause; any other confirm text does nothing here.
        new MessageOkDialog.Builder(LoadingActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setConfirm(confirm)
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageOkDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (confirm.equals("清除"))
                            pause("[98]清除无效运单缓存");
                    }
                })
                .show();
    }

    /**
     * Pauses the note held in STUserInformation. It sends the recorded actual start and the
     * current position from currentLng and currentLag as end points, with type as the reason text.
     * An empty st_startLocationText is taken to mean no cached note, and the method returns at
     * once. On success every note field is reset and JobHandlerService.stopJob is called. Failure
     * only logs.
     */
    private void pause(String type) {

        //没有缓存的运单信息时不需要暂停
        if (STUserInformation.st_startLocationText.equals(""))
            return;

        double actualbeginLng = STUserInformation.st_actualbeginLng;
        double actualbeginLat = STUserInformation.st_actualbeginLat;

        double endLng = STUserInformation.currentLng;
        double endLat = STUserInformation.currentLag;


        ShippingNoteInfo[] infos = STUserInformation.getShippingNoteInfos(getApplicationContext(), actualbeginLng, actualbeginLat, endLng, endLat);
        LocationOpenApi.pause(getApplicationContext(), STUserInformation.st_vehicleNumber,
                STUserInformation.st_driverName, type, infos, new OnResultListener() {
                    @Override
                    public void onFailure(String code, String message) {
                        Log.d("JOB-->省厅SDK", "pause->暂停失败");
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {

                        NullSDKUserInformation();
                        JobHandlerService.stopJob();
                    }
                });

    }

    /**
     * 功能：装货，提交净重吨数和当前经纬度
     */
    private void loading() {
        // Parses the weight, scales large entries down, and posts the vehicle number, order id,
        // position and weight. On code 200 it toasts success, starts the keep-alive service
        // through startSen, saves "needSend" as "1" and refreshes the in-progress order through
        // GetIngOrderCache. Other codes toast the server message when there is one.
        double value;
        try {
            value = Double.parseDouble(hydj_cet_zzds.getText().toString().trim());
        } catch (NumberFormatException e) {
            // A weight that is no number hides the loading dialog and says so, as unloading does.
            hideDialog();
            toast(e.getMessage());
            return;
        }
        // Entries of 100 or more are divided until they fall below 100. Examples: 25000 becomes
        // 25.0, 2500 becomes 25.0, 250 becomes 25.0, and 25 stays 25.0. Values that do not divide
        // evenly keep a fraction, so 1234 becomes 12.34.
        if (value >= 10000) value = value / 1000;
        else if (value >= 1000) value = value / 100;
        else if (value >= 100) value = value / 10;
        Log.d("--------------", "开始调用装货接口，Num：" + rcbrr.getVehicleNum() + "orderId:" + rcbrr.getId());
        EasyHttp.post(this).api(new DoZHDWDSCApi()//装货接口
                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                .setvehicleNum(rcbrr.getVehicleNum())//车牌号
                .setorderId(rcbrr.getId()+"")//运单id
                .setlat(lat + "")//纬度
                .setlng(lng + "")//经度
                .settransGoodWeight(value+"")//货物重量
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onStart(Call call) {
            }
            @Override
            public void onSucceed(ResultClassBean responseResultClassBean) {
                if (OnTokenInvalid.doIt(LoadingActivity.this, responseResultClassBean)) {//处理token被踢
                    return;
                }
                Log.d("--------------", "装货接口调用成功，code:" + responseResultClassBean.getCode()+"间隔时间："+STUserInformation.st_interval);
                hideDialog();
                // hideDialog has already run above, so the progress dialog closes whatever code
                // the server returns.
                if (responseResultClassBean.getCode() == 200) {
                    toast("装货成功");

                    Log.d("--------------", "第一次的间隔时间:" + STUserInformation.st_interval+"X="+KeepAliveConfig.JOB_TIME_X );

                    //若调用装货成功
                    startSen();
                    //存入需要发送
                    SPUtil.saveData(getContext(), "needSend", "1");

                    // Runs only after a 200 response, after the keep-alive start and the
                    // "needSend" write.
                    GetIngOrderCache.getIngOrder( LoadingActivity.this, true);
                } else if (responseResultClassBean.getMessage() != null) {
                    toast(responseResultClassBean.getMessage());
                }
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                Log.d("--------------", "装货接口调用失败：" + e.getMessage());
                hideDialog();
                // As elsewhere, only failures whose text contains "CancelException" are toasted.
                if (e.toString().contains("CancelException")) {
                    toast("服务器连接异常");
                }

            }
        });
    }
    /**
     * Starts KeepAliveManager for the application with the integer 1, two empty strings and the
     * app logo for its foreground notification. Tapping that notification only logs.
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
     * Clears each STUserInformation field that authSDK, startSDK and getOrderProvinceVo fill.
     * Strings become empty and numbers become 0, except the serial number, which goes back to
     * "0000". The empty st_startLocationText is what makes the next pause return early.
     */
    private void NullSDKUserInformation() {
        STUserInformation.st_vehicleNumber = "";
        STUserInformation.st_driverName = "";
        STUserInformation.st_shippingNoteNumber = "";
        STUserInformation.st_serialNumber = "0000";
        STUserInformation.st_startCountrySubdivisionCode = "";
        STUserInformation.st_endCountrySubdivisionCode = "";
        STUserInformation.st_startLongitude = 0;
        STUserInformation.st_startLatitude = 0;
        STUserInformation.st_endLongitude = 0;
        STUserInformation.st_endLatitude = 0;
        STUserInformation.st_startLocationText = "";
        STUserInformation.st_endLocationText = "";
        STUserInformation.st_orderId = "";
        STUserInformation.st_actualbeginLng = 0;
        STUserInformation.st_actualbeginLat = 0;
        STUserInformation.st_interval = 0;
    }
    //修改装车单接口
    private void updateLoading(){
        // Posts the order id with billType "1" to the edit endpoint. Photo ids, weight and
        // position are not part of this request. Code 200 toasts and closes the screen after 1000
        // ms; other codes toast the server message. Exceptions thrown while building the request
        // are caught and ignored.
        try{
        EasyHttp.post(this).api(new UpdateLoadingApi()//修改装车单接口
                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?
                        AppApplication.token : "null")
                .setorderId(rcbrr.getId())//运单id
                .setbillType("1")
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onStart(Call call) {
            }
            @Override
            public void onSucceed(ResultClassBean responseResultClassBean) {
                if (OnTokenInvalid.doIt(LoadingActivity.this, responseResultClassBean)) {//处理token被踢
                    return;
                }
                if (responseResultClassBean.getCode() == 200) {
                    toast("修改成功");
                    // finish runs 1000 ms later and, through the finish override, also stops the
                    // voice prompt.
                    postDelayed(() -> finish(), 1000);
                } else if (responseResultClassBean.getMessage() != null) {
                    toast(responseResultClassBean.getMessage());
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
    }catch (Exception e){ }
    }

    /**
     * 功能：更改订单状态
     */
    private void doIt() {
        try {
            if (null == AppApplication.info) {
                toast("网络忙，请重启App重试");
                return;
            }
            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi()//修改订单状态接口
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?
                                    AppApplication.token : "null")
                            .setorderId("" + rcbrr.getId())//订单id
                            .setstate(2)
                    ).request(new HttpCallback<ResultClassBean>(this) {


                @Override
                public void onSucceed(ResultClassBean responseResultClassBean) {
                    if (OnTokenInvalid.doIt(LoadingActivity.this, responseResultClassBean)) {//处理token被踢
                        return;
                    }
                    if (responseResultClassBean.getCode() == 200) {
                        toast("操作成功");
                        setResult(6);
                        finish();
                    } else if (responseResultClassBean.getMessage() != null)
                        toast(responseResultClassBean.getMessage());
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
     * Opens ImageSelectActivity. When AppApplication.info is null, the flow stops with a toast
     * before compression. Otherwise the first selected image is compressed into the app's files
     * directory and, if lat and lng are both non-zero, uploaded with the order id, address,
     * coordinates and fileType.
     */
    private void pickPhoto() {
        try {

            ImageSelectActivity.start(this, data -> {
                if (null == AppApplication.info) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                //压缩选中的图片
                Luban.with(LoadingActivity.this)//加载
                        .load(data.get(0))// 传入要压缩的图片
                        .ignoreBy(100)//设置忽略大小
                        .putGear(10)//设置压缩档次
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//缓存目录
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // A zero lat or lng stops the upload at this point and starts a
                                // new fix. The compressed file stays in the files directory.
                                if (lat == 0 || lng == 0) {
                                    toast("位置信息获取其失败，请重试");
                                    startLocation();//重新启动定位
                                    return;
                                }
                                // The slot is captured before the asynchronous request starts, so
                                // the result is matched against the slot chosen for this upload.
                                final AppCompatImageView targetImg = currentImg;
                                EasyHttp.post(LoadingActivity.this)
                                        .api(new UploadTiHuoDanApi()//上传图片接口
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?
                                                        AppApplication.token : "null")
                                                .setorderId("" + rcbrr.getId())//运单id
                                                .setaddress(address)//地址
                                                .setlng(lng)//经度
                                                .setlat(lat)//纬度
                                                .setFileType(fileType)//ORDER_MAN_GOODS，人车合照；ORDER_DELIVERY_PIC，装货磅单
                                        ).request(new HttpCallback<ResultClassBean3>(LoadingActivity.this) {
                                    @Override
                                    public void onSucceed(ResultClassBean3 responseResultClassBean) {
                                        if (OnTokenInvalid.doIt(LoadingActivity.this, responseResultClassBean)) {//处理token被踢
                                            return;
                                        }
                                        if (responseResultClassBean.getCode() != 200) {
                                            if (null != responseResultClassBean.getMessage())
                                                toast(responseResultClassBean.getMessage());
                                            return;
                                        }
                                        // The target slot is taken from currentImg when the upload
                                        // starts, as fileType is fixed into the request when it is
                                        // built. If the other slot is tapped while an upload is in
                                        // flight, this id still goes to the slot it was uploaded
                                        // for.
                                        if (targetImg == img_dj_zhbd) {
                                            zhbdid = responseResultClassBean.getResult();
                                            deliveryOrderPicId=zhbdid+"";
                                            GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + zhbdid, AppApplication.token)).into(targetImg);
                                        } else if (targetImg == img_dj_rhhz) {
                                            rhhzid = responseResultClassBean.getResult();
                                            GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + rhhzid, AppApplication.token)).into(targetImg);
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // Any transport failure, including a cancelled call, shows
                                        // this same message, and no id is changed.
                                        toast("连接服务器失败，请稍后重试");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重试");
                            }
                        }).

                        launch();//启动压缩
            });
            EasyLog.print( deliveryOrderPicId + "q");

        } catch (Exception e) {
        }
    }

    /**
     * Same compress-and-upload path as pickPhoto, but for the camera file at filePath. Here the
     * position rule is that lat and lng are both above zero, and AppApplication.info is not
     * checked.
     */
    private void cameraPhoto() {
        try {
            //压缩拍照的图片
            Luban.with(this).load(filePath)// 传入要压缩的图片
                    .ignoreBy(100)//设置忽略大小
                    .putGear(10)//设置压缩档次
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//缓存目录
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            // The position is read after compression finishes, so a fix that
                            // arrived during compression is used.
                            if (lat <= 0 || lng <= 0) {
                                toast("位置信息获取其失败，请重试");
                                startLocation();//重新启动定位
                                return;
                            } else if (fileType.equals("ORDER_MAN_GOODS")) {
                            }
                            // Captured at request time, the same way as in pickPhoto.
                            final AppCompatImageView targetImg = currentImg;
                            EasyHttp.post(LoadingActivity.this)
                                    .api(new UploadTiHuoDanApi()//上传图片接口
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?
                                                    AppApplication.token : "null")
                                            .setorderId("" + rcbrr.getId())//运单id
                                            .setaddress(address)//地址
                                            .setlng(lng)//经度
                                            .setlat(lat)//纬度
                                            .setFileType(fileType)//ORDER_MAN_GOODS，人车合照；ORDER_DELIVERY_PIC，装货磅单
                                    ).request(new HttpCallback<ResultClassBean3>(LoadingActivity.this) {
                                @Override
                                public void onSucceed(ResultClassBean3 responseResultClassBean) {
                                    if (OnTokenInvalid.doIt(LoadingActivity.this, responseResultClassBean)) {//处理token被踢
                                        return;
                                    }
                                    if (responseResultClassBean.getCode() != 200) {
                                        if (null != responseResultClassBean.getMessage())
                                            toast(responseResultClassBean.getMessage());
                                        return;
                                    }
                                    // A slip result sets both zhbdid and its text copy
                                    // deliveryOrderPicId, which yanZheng reads. A
                                    // person-with-vehicle result goes only to rhhzid.
                                    if (targetImg == img_dj_zhbd) {
                                        zhbdid = responseResultClassBean.getResult();
                                        deliveryOrderPicId=zhbdid+"";
                                        GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + zhbdid, AppApplication.token)).into(targetImg);
                                    } else if (targetImg == img_dj_rhhz) {
                                        rhhzid = responseResultClassBean.getResult();
                                        GlideApp.with(getActivity()).load(UrlTool.getFileUrl("" + rhhzid, AppApplication.token)).into(targetImg);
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
                            toast("图片压缩失败，请重试");
                        }
                    }).launch();//启动压缩
        } catch (Exception e) {
        }
    }

    /**
     * 功能：将高德坐标转换为百度坐标并构建位置信息
     */
    private void SWPickup() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Location myPickup = new Location();//实例化的目的是后面利用set方法设置数据
        double GPSposition[] = LngLatChangeUtils.gd2bd(lat, lng);
        //高德坐标转百度坐标后的经度
        myPickup.setBaiduLongitude(GPSposition[1]);
        //百度坐标纬度
        myPickup.setBaiduLatitude(GPSposition[0]);
        //地址
        myPickup.setLocation(address);
        //时间
        myPickup.setTime(format.format(System.currentTimeMillis()));
    }

    /**
     * 功能：展示装车注意事项
     * 重点：自定义Dialog的使用，并设置了一系列的监听
     */
    private void showImageChengGong() {
        new BaseDialog.Builder<>(this)//创建对话框
                .setCanceledOnTouchOutside(false)//不能按屏幕取消
                .setContentView(R.layout.chenggong_dialog)// 设置内容布局
                .setAnimStyle(BaseDialog.ANIM_SCALE)//设置动画
                .setText(R.id.tv_zhuyishixiang, "*运费结算注意事项* \n① 上传磅单清晰，点击图片查看大图检查\n② 点击【确认装货】按钮，完成装货操作\n③ 运费未结算前请保存好原始单据")//弹窗显示内容
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button button) {
                        dialog.dismiss();
                    }
                })//对事件进行监听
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

                        // 这里是演示按键代码的使用
                        Log.d("--------", "按键代码：" + event.getKeyCode());
                        return false;
                    }
                })
                .show();//显示出来
    }

    /**
     * 功能：返回键的监听
     * 已填写吨数并上传磅单时，提示确认装货
     */
    @Override
    public void onBackPressed() {
        // When DoubleClickHelper reports a double press, the task moves to the background instead
        // of finishing. Otherwise the screen closes directly if the weight is empty or no slip id
        // is present, and it asks about loading through returnProcessing only when both are
        // filled.
        if(DoubleClickHelper.isOnDoubleClick()){
            moveTaskToBack(false);
            return;
        }
        if (hydj_cet_zzds.getText() == null || "".equals(hydj_cet_zzds.getText().toString())){
            finish();
            return;
        }
        if (deliveryOrderPicId== null || deliveryOrderPicId.equals("") || deliveryOrderPicId.isEmpty() || "0".equals(deliveryOrderPicId)) {
            finish();
            return;
        }
        returnProcessing();
    }
    //返回时弹出确认装货提示框
    private void returnProcessing(){
        // Shows a loading confirmation when leaving with data entered. Confirm runs the same
        // checks and branch as the confirm-loading button. "先返回" finishes the screen without
        // posting anything.
        if (deliveryOrderPicId==null || deliveryOrderPicId.equals("") || deliveryOrderPicId.isEmpty()) {
            finish();
            return;
        }
        new MessageDialog.Builder(LoadingActivity.this)
                .setTitle("确认装货")
                .setMessage("请检查您上传你的单据，真实无误后点击确认(为了保证运费正常结算，请勿关闭示例物流APP)")
                .setConfirm("确认")                 //确定按钮文本
                .setCancel("先返回")                    //后退按钮文本
                .setCancelable(false)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (lat <= 0 || lng <= 0) {
                            toast("定位失败，请检查定位后重试");
                            startLocation();//重新启动定位
                        } else {
                            if (!yanZheng()) return;
                            showDialog();

                            // Like the confirm button, this path runs yanZheng and the ST_SDK_KG
                            // check first.
                            if ("g".equals(STSDK.ST_SDK_KG))
                                loading();
                            else
                                authSDK();
                        }

                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling this dialog closes the screen and discards the unsent weight.
                        finish();
                    }
                })
                .show();
    }

    /**
     * 获取定位参数
     *
     * @return
     */
    private AMapLocationClientOption getDefaultOption() {
        // Requests a single-shot, high-accuracy fix with a 30000 ms network timeout and Wi-Fi
        // scanning off. Because each startLocation yields one result, every failed position check
        // calls startLocation again to get a fresh attempt.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setHttpTimeOut(30000);//网络请求超时时间
        mOption.setOnceLocation(true);//单次定位
        mOption.setWifiScan(false); //不开启wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * 权限申请
     */
    final void startLocation() {
        // Shows a toast and returns when fine-location permission is permanently denied. Otherwise
        // it requests the permission and starts the client only when the callback reports every
        // requested permission granted.
        if (XXPermissions.isPermanentDenied(LoadingActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
            //权限被永久拒绝时提示手动授予
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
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
     * 销毁定位
     */
    private void destroyLocation() {
        // Nulling both fields lets this null check skip a repeated call.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Stopping the voice here covers each finish call on this screen, including the delayed one in
     * updateLoading and the one in onActivityResult.
     */
    @Override    //finish关闭界面的时候关闭音频
    public void finish() {
        super.finish();
        loopingPlayer.stopD();
    }

    /**
     * Releases the location client after the activity itself is torn down.
     */
    @Override    //销毁定位
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * A child activity that returns result code 6 closes this screen too; other result codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 6) {//结果码为6时关闭此界面
            finish();
        }
    }
}
