/*
 * Records the unloading of an order passed in as the "data" extra. It shows the order's receipt
 * and ORDER_MAN_CAR pictures and lets the driver photograph new ones, which are compressed and
 * uploaded. On confirm it sends either a bill update or the unloading position and weight. A
 * single-shot location request runs at init and again before each confirm; its listener writes
 * lat, lng and address into fields that the uploads and the unload request read later. Camera
 * clicks set fileType and currentImg, and cameraPhoto snapshots both so each upload's returned id
 * lands in the matching field and image view.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alct.mdp.model.Image;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DoXHDWDSCApi;
import com.braravel.huoyun.sj.http.request.UpdateLoadingApi;
import com.braravel.huoyun.sj.http.request.UploadTiHuoDanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.GetIngOrderCache;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UnLoad1Activity extends AppActivity {

    /**
     * Image view that the next camera upload's picture is loaded into; the click handler assigns
     * it before the camera opens.
     */
    AppCompatImageView currentImg;
    /**
     * Receipt picture id, first taken from the order and replaced after each successful receipt
     * upload; the unload button refuses to proceed while it is null or empty.
     */
    String deliveryOrderPicId;
    /**
     * ORDER_MAN_CAR picture id, taken from the order or set by a successful upload; when the
     * upload area is visible and this is still null, unloading is refused.
     */
    String manCarId;
    String manGoodId;

    /**
     * Id returned by the latest successful upload of any type; it stays 0 until one succeeds, and
     * the receipt preview uses it only as a greater-than-zero flag.
     */
    int xhbdid;
    /**
     * Order read from the "data" extra in initData; the requests send its id and the location
     * listener reads its end coordinates.
     */
    ResultRecord.Result rcbrr;
    /**
     * Written only by the location listener; both stay 0.0 until a fix succeeds, and the uploads
     * and the unload request send whatever values are held at that moment.
     */
    double lat, lng;
    String address;

    private AppCompatImageView img_dj_xhbd, img_dj_rchz;
    private AppCompatTextView tv_dj_xhbd, atv_unload, tv_dj_rchz;
    private LinearLayout ll_no, ll_rchz;
    /**
     * Path of the photo most recently returned by the camera, read by cameraPhoto when compression
     * starts.
     */
    String filePath = "";
    private String imgpath;
    /**
     * Compressed photo of any type other than ORDER_MAN_CAR; its path is also saved to preferences
     * under "podimage".
     */
    private File podImage = null;
    /**
     * Upload category sent with each file, one of the ORDER_* strings set by the camera click
     * branches.
     */
    String fileType;
    /**
     * Weight field, prefilled from the order in initData and sent unchanged as realGoodWeight by
     * uploadWeizhi.
     */
    private ClearEditText hydj_cet_qsds;

    /**
     * 地图定位 Client
     */
    private AMapLocationClient locationClient = null;

    /**
     * 地图定位参数
     */
    private AMapLocationClientOption locationOption = null;

    public static String realGoodWeight;
    /**
     * Receives the result of each single-shot request; only error code 0 updates the fields, so a
     * failed fix leaves the previous values in place (0.0 and null before any success).
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    address = aMapLocation.getAddress();
                    LatLng a = new LatLng(lat, lng);
                    LatLng b = new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng());
                    AMapUtils.calculateLineDistance(a, b);
                }
            }
        }
    };

    @Override

    protected int getLayoutId() {
        // Layout that supplies every view looked up in initView.
        return R.layout.unload_activity;
    }

    @Override
    protected void initView() {
        ll_no = (LinearLayout) findViewById(R.id.ll_no);
        ll_rchz = (LinearLayout) findViewById(R.id.ll_rchz);
        img_dj_xhbd = (AppCompatImageView) findViewById(R.id.img_dj_xhbd);
        tv_dj_xhbd = (AppCompatTextView) findViewById(R.id.tv_dj_xhbd);
        img_dj_rchz = (AppCompatImageView) findViewById(R.id.img_dj_rchz);
        tv_dj_rchz = (AppCompatTextView) findViewById(R.id.tv_dj_rchz);
        hydj_cet_qsds = findViewById(R.id.hydj_cet_qsds);
        atv_unload = (AppCompatTextView) findViewById(R.id.atv_unload);
        // Registers the five clickable views; onClick tells them apart by comparing view
        // references.
        setOnClickListener(img_dj_xhbd, img_dj_rchz, tv_dj_xhbd, atv_unload, tv_dj_rchz);
    }

    @Override
    protected void initData() {
        try {

            // The client is built on the application context and stays in this field until
            // destroyLocation releases it.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            //设置可选参数
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
            // Requests a first fix early, so coordinates are likely to be available before the
            // first photo upload reads them.
            startLocation();

            // Wrapping everything in the outer try means a null order stops initialisation at its
            // first unguarded use without crashing the screen.
            rcbrr = (ResultRecord.Result) getSerializable("data");
            try {
                // Each image load has its own try, so a failure on one picture does not skip the
                // other load or the visibility choice below.
                deliveryOrderPicId = rcbrr.getReceiptOrderPicId();

                GlideApp.with(getActivity())
                        .load(UrlTool.getFileUrl(deliveryOrderPicId, AppApplication.token))
                        .placeholder(R.mipmap.danju)
                        .error(R.mipmap.danju)
                        .into(img_dj_xhbd);
            } catch (Exception ignore) {

            }
            try {
                manCarId = rcbrr.getManCarOrderPicId();
                EasyLog.print(manCarId);
                GlideApp.with(getActivity())
                        .load(UrlTool.getFileUrl(manCarId, AppApplication.token))
                        .placeholder(R.mipmap.danju)
                        .error(R.mipmap.danju)
                        .into(img_dj_rchz);
            } catch (Exception ignored) {

            }

            // 已有人车合照编号时隐藏上传区域
            try {
                // Any value that parses as an int counts as an existing photo: "123" hides the
                // upload area and shows ll_no, while null, "" or "abc" throw and show the upload
                // area instead.
                Integer.parseInt(rcbrr.getManCarOrderPicId());
                ll_rchz.setVisibility(View.GONE);
                ll_no.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
                ll_rchz.setVisibility(View.VISIBLE);
                ll_no.setVisibility(View.GONE);
            }

            // A zero weight leaves the field empty; otherwise the value goes through
            // String.valueOf and BigDecimal, so 12.50 shows as "12.5" and 20.0 as "20", because
            // toPlainString avoids the "2E+1" form that stripTrailingZeros would give.
            hydj_cet_qsds.setText(rcbrr.getRealGoodWeight() != 0 ? "" + new BigDecimal(String.valueOf(rcbrr.getRealGoodWeight())).stripTrailingZeros().toPlainString() : "");
        } catch (Exception ignore) {

        }
    }


    @Override
    public void onClick(View v) {
        // Any exception thrown while handling a click is printed and swallowed, so the screen
        // stays open.
        try {
            if (v == img_dj_xhbd) {
                // xhbdid is 0 until an upload on this screen succeeds. After that the receipt id
                // of the latest receipt upload (or the order's own) is shown; before that the
                // order's own receipt id is used.
                if (xhbdid > 0) {
                    ImagePreviewActivity.start(getActivity(), deliveryOrderPicId != null ? UrlTool.getFileUrl(deliveryOrderPicId, AppApplication.token) : "2131623968");
                } else
                    ImagePreviewActivity.start(getActivity(), rcbrr.getReceiptOrderPicId() != null ? UrlTool.getFileUrl("" + rcbrr.getReceiptOrderPicId(), AppApplication.token) : "2131623968");
                return;
            }
            if (v == img_dj_rchz) {
                // manCarId comes either from the order in initData or from the latest successful
                // ORDER_MAN_CAR upload.
                ImagePreviewActivity.start(getActivity(), manCarId != null ? UrlTool.getFileUrl(manCarId, AppApplication.token) : "2131623968");
                return;
            }
            if (v == tv_dj_xhbd) {
                // fileType and currentImg must be set before the camera starts. The asynchronous
                // compress and upload callbacks use the values copied when the photo is returned.
                fileType = "ORDER_RECEIPT_PIC";
                currentImg = img_dj_xhbd;
                // The camera callback only records the file path; cameraPhoto then reads fileType
                // and currentImg as they stand at that moment.
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();
                    cameraPhoto();
                });
                return;
            }

            if (v == tv_dj_rchz) {
                fileType = "ORDER_MAN_CAR";
                currentImg = img_dj_rchz;
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();
                    cameraPhoto();
                });
                return;
            }

            if (v == atv_unload) {
                // A receipt id is the one hard requirement for both confirm paths; without it only
                // a toast is shown.
                if (deliveryOrderPicId != null && !deliveryOrderPicId.equals("") && !deliveryOrderPicId.isEmpty()) {
                    // The ORDER_MAN_CAR photo is demanded only when the upload area is visible,
                    // meaning the order had no numeric id, and only a null id is rejected here.
                    if (ll_rchz.getVisibility() == View.VISIBLE && manCarId == null) {
                        toast("请上传人车合照");
                        return;
                    }


                    // The button label selects the path: the edit label sends a bill update, and
                    // any other label stops tracking and sends the unload.
                    if (atv_unload.getText().toString().equals("确认修改")) {
                        new MessageDialog.Builder(this)
                                .setTitle("确认卸货")
                                .setMessage("请确认真实无误后点击确认")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Location is restarted and the update is posted one
                                        // second later, after the dialog closes.
                                        startLocation();
                                        postDelayed(() -> UpdateUpload(), 1000);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    } else {
                        new MessageDialog.Builder(this)
                                .setTitle("确认卸货")
                                .setMessage("请确认真实无误后点击确认")
                                .setConfirm("确认")
                                .setCancel("取消")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // When no shipping notes are cached, confirming does
                                        // nothing further: tracking is not stopped and no unload
                                        // is sent.
                                        ShippingNoteInfo[] shippingNoteInfos = GetIngOrderCache.getShippingNoteInfos(getApplicationContext());
                                        if (shippingNoteInfos == null) {
                                            return;
                                        }
                                        // Stops tracking for the cached notes using the order's
                                        // vehicle number and driver nickname. Success writes "0"
                                        // to "needSend"; failure only shows the message, and the
                                        // unload below is scheduled either way, because this call
                                        // returns before its callback.
                                        LocationOpenApi.stop(UnLoad1Activity.this.getContext(), rcbrr.getVehicleInfoVo().getVehicleNum(), rcbrr.getDriverInfoVo().getNickName(), "", shippingNoteInfos, new OnResultListener() {
                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                                                SPUtil.saveData(getContext(), "needSend", "0");

                                            }

                                            @Override
                                            public void onFailure(String code, String message) {
                                                toast(message);
                                            }
                                        });
                                        startLocation();
                                        // The one-second delay gives the single-shot fix time to
                                        // refresh lat and lng before uploadWeizhi reads them;
                                        // without a new fix the previous values are sent.
                                        postDelayed(() -> uploadWeizhi(), 1000);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    }
                } else {
                    toast("请上传卸货磅单");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a type "2" bill update for the order. OnTokenInvalid.doIt inspects the result first
     * and ends handling when it returns true; code 200 shows a toast and closes the screen a
     * second later, and any other code shows the server message if there is one.
     */
    private void UpdateUpload() {
        try {

            EasyHttp.post(this)
                    .api(new UpdateLoadingApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(rcbrr.getId())
                            .setbillType("2")
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(UnLoad1Activity.this, result))
                                return;

                            if (result.getCode() == 200) {
                                toast("修改成功");
                                postDelayed(() -> finish(), 1000);
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception ignore) {

        }
    }

    /**
     * Sends the unload record: vehicle number, coordinates turned into text by concatenation (30.5
     * becomes "30.5"), the current time formatted by StringUtil.convertToTime, the order id and
     * the raw weight text, so an empty field is sent as "". On code 200 the screen closes after
     * one second.
     */
    private void uploadWeizhi() {
        try {

            EasyHttp.post(this)
                    .api(new DoXHDWDSCApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleNum(rcbrr.getVehicleNum())
                            .setlat(lat + "")
                            .setlng(lng + "")
                            .settimes(StringUtil.convertToTime(System.currentTimeMillis()))
                            .setorderId(rcbrr.getId())
                            .setrealGoodWeight(hydj_cet_qsds.getText().toString())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(UnLoad1Activity.this, result))
                                return;

                            if (result.getCode() == 200) {
                                toast("卸货成功");
                                postDelayed(() -> finish(), 1000);
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception ignore) {

        }
    }

    /**
     * Changes the order state with a description. After a 200 result, every state except 5 shows
     * the tip a second later, sets result code 6 and finishes; state 5 only shows the success
     * toast and keeps the screen open.
     */
    private void doIt(int state, String tip, String desc) {
        try {

            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setuserId(AppApplication.info.getId())
                            .setorderId("" + rcbrr.getId())
                            .setstate(state)
                            .setdesc(desc)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(UnLoad1Activity.this, result))
                                return;

                            if (result.getCode() == 200) {
                                toast("卸货成功");
                                if (state != 5)
                                    postDelayed(() -> {
                                        toast(tip);
                                        setResult(6);
                                        finish();
                                    }, 1000);
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception ignore) {

        }
    }


    /**
     * Gallery path: only the first selected image is compressed and uploaded. fileType and
     * currentImg are read when compression finishes, not snapshotted, and a successful id always
     * goes to deliveryOrderPicId whatever the type.
     */
    private void pickPhoto() {
        try {

            ImageSelectActivity.start(this, data -> {
                // Stops before compressing when the user info is missing, so no upload is
                // attempted.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Luban leaves files of 100 KB or less uncompressed and writes its output to the
                // app's private files directory.
                Luban.with(this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(UnLoad1Activity.this)
                                        .api(new UploadTiHuoDanApi()
                                                //如果用 File 对象
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setorderId("" + rcbrr.getId())
                                                .setaddress(address)
                                                .setlng(lng)
                                                .setlat(lat)
                                                .setFileType(fileType)
                                        )
                                        .request(new HttpCallback<ResultClassBean3>(UnLoad1Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean3 result) {
                                                if (OnTokenInvalid.doIt(UnLoad1Activity.this, result))
                                                    return;

                                                if (result.getCode() == 200) {

                                                    xhbdid = result.getResult();
                                                    deliveryOrderPicId = "" + xhbdid;
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl("" + xhbdid, AppApplication.token))
                                                            .into(currentImg);
                                                } else {
                                                    if (result.getMessage() != null)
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
                                // 当压缩过程出现问题时调用
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();    //启动压缩
            });

            // Runs as soon as selection starts, before any upload finishes, so it logs the id held
            // beforehand.
            EasyLog.print(deliveryOrderPicId + "q");


        } catch (Exception ignore) {

        }
    }

    /**
     * Compresses the camera photo at filePath and uploads it with the address and coordinates held
     * when compression finishes; the result id and image target follow the snapshotted type.
     */
    private void cameraPhoto() {
        try {

            // Copied now so a second camera tap, which reassigns fileType and currentImg, cannot
            // redirect an upload that is already under way.
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // For "abc.jpg" the Image gets name "abc" and extension "jpg", Base64
                            // file data, a taken date from the file's modified time and an upload
                            // time, both in the yyyy-MM-dd HH:mm:ss pattern.
                            if (uploadType.equals("ORDER_MAN_CAR")) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String fileSuffix = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
                                Image image = new Image();
                                image.setFileName(file.getName().substring(0, file.getName().lastIndexOf(".")));
                                image.setFileData(StringUtil.imageToBase64(file.getPath()));
                                image.setFileExt(fileSuffix);
                                image.setImageTakenDate(format.format(file.lastModified()));
                                image.setBaiduLongitude(lng);
                                image.setBaiduLatitude(lat);
                                image.setLocation(address);
                                image.setTime(format.format(System.currentTimeMillis()));


                            } else {
                                // Other types keep the compressed file and persist its path,
                                // overwriting the previous "podimage" entry.
                                podImage = file;
                                imgpath = podImage.getPath();
                                SPUtil.saveData(getContext(), "podimage", imgpath);
                            }
                            // Both branches upload the compressed file itself under the
                            // snapshotted type.
                            EasyHttp.post(UnLoad1Activity.this)
                                    .api(new UploadTiHuoDanApi()
                                            //如果用 File 对象
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setorderId("" + rcbrr.getId())
                                            .setaddress(address)
                                            .setlng(lng)
                                            .setlat(lat)
                                            .setFileType(uploadType)
                                    )
                                    .request(new HttpCallback<ResultClassBean3>(UnLoad1Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean3 result) {
                                            if (OnTokenInvalid.doIt(UnLoad1Activity.this, result))
                                                return;

                                            if (result.getCode() == 200) {

                                                // The returned id is stored in the field that
                                                // matches the type this upload was started with.
                                                xhbdid = result.getResult();
                                                // A type matching none of the three leaves every id
                                                // field unchanged except xhbdid, but its picture is
                                                // still shown.
                                                if (uploadType.equals("ORDER_MAN_CAR"))
                                                    manCarId = "" + xhbdid;
                                                else if (uploadType.equals("ORDER_RECEIPT_PIC"))
                                                    deliveryOrderPicId = "" + xhbdid;
                                                else if (uploadType.equals("ORDER_MAN_GOODS"))
                                                    manGoodId = "" + xhbdid;
                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl("" + xhbdid, AppApplication.token))
                                                        .into(uploadImg);
                                            } else {
                                                if (result.getMessage() != null)
                                                    toast(result.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // On network failure the id fields and the image keep
                                            // their previous values.
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        // When compression fails nothing is uploaded, so ids and images are
                        // unchanged and the user must take the photo again.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();    //启动压缩

        } catch (Exception ignore) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns true so the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // With single-shot mode each startLocation yields at most one callback, which is why the
        // confirm paths restart location before posting; the network timeout is 30000 ms, that is
        // 30 seconds.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        //判断权限是否被永久拒绝
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            // When permission is permanently denied the client is not started, so lat, lng and
            // address keep their earlier values.
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        //动态申请定位权限
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Starts only when every requested permission is granted; with a single
                        // permission that means fine location.
                        if (all) {
                            //开始定位
                            locationClient.startLocation();
                        }
                    }
                });
    }


    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes repeated calls harmless, and clearing both fields drops the
        // released client.
        if (null != locationClient) {
            // 关闭定位并回收资源
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the location client after the base class has run its own teardown.
        destroyLocation();
    }
}
