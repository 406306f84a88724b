/*
 * Lets a driver view and upload four photos for one freight order, each with an image view for
 * preview and a text button for upload. initView reads the order record from the "data" extra.
 * initData merges in a refreshed record unless the "type" extra is "default", loads the
 * thumbnails, greys out upload buttons by order state, review state and user, and asks for a
 * one-shot location fix. Tapping an upload button stores the photo type and target thumbnail and
 * opens the camera; cameraPhoto then compresses the shot and posts it with the last known
 * location. Leaving by the back key or the title bar returns the record to the caller with result
 * code 6.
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
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class HuoYunDanju1Activity extends AppActivity {
    /**
     * Image and text views come in pairs per photo slot: zhbd uploads ORDER_DELIVERY_PIC, xhbd
     * ORDER_RECEIPT_PIC, rchz ORDER_MAN_CAR and rhhz ORDER_MAN_GOODS.
     */
    private AppCompatImageView img_dj_zhbd;
    private AppCompatTextView tv_dj_zhbd;
    private AppCompatImageView img_dj_xhbd;
    private AppCompatTextView tv_dj_xhbd;
    private AppCompatImageView img_dj_rchz;
    private AppCompatTextView tv_dj_rchz;
    private AppCompatImageView img_dj_rhhz;
    private AppCompatTextView tv_dj_rhhz;
    /**
     * loading and unloading show the loading and discharge review states; the two refuse-reason
     * views are filled only when their state is 3.
     */
    private AppCompatTextView loading,unloading,loadingRefuseReason,dischargeRefuseReason;
    private ClearEditText hydj_cet_zzds/*预填装载数*/, hydj_cet_qsds /*预填签送数*/;
   /**
    * Read from the "flag" extra in initView.
    */
   int flag=0;
    /**
     * currentImg and fileType are overwritten on each upload tap and read by cameraPhoto when it
     * starts.
     */
    AppCompatImageView currentImg;
    String fileType;
    /**
     * Order record from the "data" extra; refreshed fields are merged into it in initData, and it
     * goes back to the caller on exit.
     */
    ResultRecord.Result rcbrr;
    /**
     * Refreshed record from the "refresh" extra, set only when the type extra is not "default"; it
     * stays null otherwise.
     */
    ResultRecord.Result rr;
    /**
     * Set by the camera callback just before cameraPhoto reads it.
     */
    String filePath="";

    private String deliveryOrderPicId;  //装货图片
    private String receiptOrderPicId; //卸车图片
    private String manCarOrderPicId;  //人车合照
    private String manGoodsOrderPicId; //人货合照
    private String approvedLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.huoyundanju_activity;
    }


    @Override
    protected void initView() {
        loading=findViewById(R.id.loading);
        unloading=findViewById(R.id.unloading);
        loadingRefuseReason=findViewById(R.id.loadingRefuseReason);
        dischargeRefuseReason=findViewById(R.id.dischargeRefuseReason);

        rcbrr= (ResultRecord.Result) getSerializable("data");
        flag=getInt("flag");

        img_dj_zhbd =  findViewById(R.id.img_dj_zhbd);
        tv_dj_zhbd = (AppCompatTextView) findViewById(R.id.tv_dj_zhbd);
        img_dj_xhbd =  findViewById(R.id.img_dj_xhbd);
        tv_dj_xhbd = (AppCompatTextView) findViewById(R.id.tv_dj_xhbd);
        img_dj_rchz =  findViewById(R.id.img_dj_rchz);
        tv_dj_rchz = (AppCompatTextView) findViewById(R.id.tv_dj_rchz);
        img_dj_rhhz =  findViewById(R.id.img_dj_rhhz);
        tv_dj_rhhz = (AppCompatTextView) findViewById(R.id.tv_dj_rhhz);
        hydj_cet_zzds =  findViewById(R.id.hydj_cet_zzds);//预填装载数
        hydj_cet_qsds =  findViewById(R.id.hydj_cet_qsds); //预填签送数

        setOnClickListener(img_dj_zhbd,tv_dj_zhbd,img_dj_xhbd,tv_dj_xhbd,
                img_dj_rchz,tv_dj_rchz,
                img_dj_rhhz,tv_dj_rhhz);
        // The title-bar back arrow does what onBackPressed does: it hands the merged rcbrr back
        // with result code 6 and finishes.
        getTitleBar().getLeftView().setOnClickListener(v->{
            Intent intent= new Intent();
            intent.putExtra("data",rcbrr);
            setResult(6,intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        try{
            // User type 4 locks all four upload buttons at the start; nothing later in initData
            // makes a button clickable again, so later checks can only lock more.
            if(AppApplication.info.getUserType()==4){
                over();
            }
            // If rcbrr is null, this call throws and the outer catch skips the rest of setup,
            // including the location request.
            rcbrr.getOrderState();
            // Each URL joins the server host, a file path, the picture id and the token, using the
            // ids as passed in, before the refresh merge below.
            deliveryOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getDeliveryOrderPicId()+"?accessToken="+AppApplication.token+"&preview=true";
            receiptOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getReceiptOrderPicId()+"?accessToken="+AppApplication.token+"&preview=true";
            manCarOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getManCarOrderPicId()+"?accessToken="+AppApplication.token+"&preview=true";
            manGoodsOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getManGoodsOrderPicId()+"?accessToken="+AppApplication.token+"&preview=true";
            // 图片只在刷新数据合并成功后才加载
            try{
                // A missing type extra also counts as not "default", so the refresh record is
                // merged in that case too.
                if(!"default".equals(getIntent().getStringExtra("type"))){
                    rr= (ResultRecord.Result) getSerializable("refresh");
                    // Picture ids are replaced only when the refresh record has one, so an id
                    // already in rcbrr survives a null in rr; the two weights and the order state
                    // are copied over as they are.
                    if(rr.getDeliveryOrderPicId()!=null){
                        rcbrr.setDeliveryOrderPicId(rr.getDeliveryOrderPicId());
                    }
                    if(rr.getReceiptOrderPicId()!=null){
                        rcbrr.setReceiptOrderPicId(rr.getReceiptOrderPicId());
                    }
                    if(rr.getManCarOrderPicId()!=null){
                        rcbrr.setManCarOrderPicId(rr.getManCarOrderPicId());
                    }
                    if(rr.getManGoodsOrderPicId()!=null){
                        rcbrr.setManGoodsOrderPicId(rr.getManGoodsOrderPicId());
                    }
                    rcbrr.setTransGoodWeight(rr.getTransGoodWeight());
                    rcbrr.setRealGoodWeight(rr.getRealGoodWeight());
                    rcbrr.setOrderState(rr.getOrderState());
                }
                // Each thumbnail load has its own try, so one failure leaves the others loading.
                // The id is joined to "" first, so a null id becomes the text "null". The 5 dp
                // corner radius becomes pixels, e.g. 15 px at density 3.0.
                try{
                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+rcbrr.getDeliveryOrderPicId(),AppApplication.token)).placeholder(R.mipmap.danju).error(R.mipmap.danju).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img_dj_zhbd);
                }catch (Exception e){
                }
                try{
                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+rcbrr.getReceiptOrderPicId(),AppApplication.token)).placeholder(R.mipmap.danju).error(R.mipmap.danju).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img_dj_xhbd);
                }catch (Exception e){
                }
                try{
                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+rcbrr.getManCarOrderPicId(),AppApplication.token)).placeholder(R.mipmap.danju).error(R.mipmap.danju).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img_dj_rchz);
                }catch (Exception e){
                }
                try{
                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+rcbrr.getManGoodsOrderPicId(),AppApplication.token)).placeholder(R.mipmap.danju).error(R.mipmap.danju).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img_dj_rhhz);
                }catch (Exception e){
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Read after the merge, so a refreshed order state decides. Example: a state of 5, or
            // of -1, locks all four buttons through over().
            int orderState=rcbrr.getOrderState();
            if(orderState>4||orderState==-1){
                over();
            }
            // Example: order state 2 with loading review state 1 locks the xhbd and rchz buttons;
            // they stay open at state 2 only once the loading review reaches 2.
            if(orderState<=2&&rcbrr.getLoadingExamineState()!=2){
                tv_dj_xhbd.setClickable(false);
                tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rchz.setClickable(false);
                tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }

            //初始化定位
            locationClient =new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // The fix arrives later through locationListener; until then lat and lng are 0 and
            // address is null, and uploads send those values.
            startLocation();
            // Text colour used for review state 1.
            int h = Color.rgb(80,148,243);
            // States 0 to 3 each get a label; any other value leaves the layout's own text and
            // colour.
            if(rcbrr.getLoadingExamineState()==0){
                loading.setText("待提交");
            }else if(rcbrr.getLoadingExamineState()==1){
                loading.setText("审核中");
                loading.setTextColor(h);
            }else if(rcbrr.getLoadingExamineState()==2){
                loading.setText("已通过");
                loading.setTextColor(getResources().getColor(R.color.common_accent_color));
            }else if(rcbrr.getLoadingExamineState()==3){

                loading.setText("不通过");
                loading.setTextColor(getResources().getColor(R.color.red));
                loadingRefuseReason.setText(rcbrr.getLoadingRefuseReason());
            }
            // While the loading review is pending or passed, the zhbd and rhhz buttons are locked.
            if(rcbrr.getLoadingExamineState()==1||rcbrr.getLoadingExamineState()==2){
                tv_dj_zhbd.setClickable(false);
                tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rhhz.setClickable(false);
                tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }
            if(rcbrr.getDischargeExamineState()==0){
                unloading.setText("待提交");
            }else if(rcbrr.getDischargeExamineState()==1){
                unloading.setText("审核中");
                unloading.setTextColor(h);
            }else if(rcbrr.getDischargeExamineState()==2){
                unloading.setText("已通过");
                unloading.setTextColor(getResources().getColor(R.color.common_accent_color));
            }else if(rcbrr.getDischargeExamineState()==3){
                unloading.setText("不通过");
                unloading.setTextColor(getResources().getColor(R.color.red));
                dischargeRefuseReason.setText(rcbrr.getDischargeRefuseReason());
            }
            // Discharge state 1 or 2 locks the xhbd and rchz buttons, the same way loading state
            // locks its pair above.
            if(rcbrr.getDischargeExamineState()==1||rcbrr.getDischargeExamineState()==2){
                tv_dj_xhbd.setClickable(false);
                tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
                tv_dj_rchz.setClickable(false);
                tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
            }
            // For user type 3, all four buttons are locked unless the order's driver user id
            // matches the logged-in user's id.
            if(AppApplication.info.getUserType()==3){
                if(rcbrr.getDriverInfoVo().getUserId()!=AppApplication.info.getId()){//如果不是当前登录用户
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
        }catch (Exception e){
            // Any exception in setup is only printed, so the buttons keep whatever locked state
            // was reached before it.
            e.printStackTrace();
        }

    }
    /**
     * Locks and greys all four upload buttons; the image views stay tappable for preview.
     */
    private void over(){
        tv_dj_zhbd.setClickable(false);
        tv_dj_xhbd.setClickable(false);
        tv_dj_rchz.setClickable(false);
        tv_dj_rhhz.setClickable(false);
        tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
    }
    @SingleClick
    @Override
    public void onClick(View v) {
            // Image taps open a preview of that slot's picture, using rcbrr's id when the type
            // extra is "default" and rr's otherwise. A null id sends a fixed string instead of a
            // file URL, and any exception, such as a null rr, just means no preview opens.
            if(v==img_dj_zhbd){//装货标单
                try {
                    if("default".equals(getIntent().getStringExtra("type"))){
                        ImagePreviewActivity.start(getActivity(),
                                rcbrr.getDeliveryOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rcbrr.getDeliveryOrderPicId(),AppApplication.token) :
                                "2131623944");
                    }else{
                        ImagePreviewActivity.start(getActivity(),
                                rr.getDeliveryOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rr.getDeliveryOrderPicId(),AppApplication.token) :
                                "2131623944");
                    }

                }catch (Exception e){}
            }else if(v==img_dj_xhbd){//卸货标单
                try {
                    if("default".equals(getIntent().getStringExtra("type"))){
                        ImagePreviewActivity.start(getActivity(),
                                rcbrr.getReceiptOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rcbrr.getReceiptOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }else{
                        ImagePreviewActivity.start(getActivity(),
                                rr.getReceiptOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rr.getReceiptOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }
                }catch (Exception e){}
            }else if(v==img_dj_rchz){//人车合照
                try {

                    if("default".equals(getIntent().getStringExtra("type"))){
                        ImagePreviewActivity.start(getActivity(),
                                rcbrr.getManCarOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rcbrr.getManCarOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }else{
                        ImagePreviewActivity.start(getActivity(),
                                rr.getManCarOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rr.getManCarOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }
                }catch (Exception e){}

            }else if(v==img_dj_rhhz){//人货合照
                try {

                    if("default".equals(getIntent().getStringExtra("type"))){
                        ImagePreviewActivity.start(getActivity(),
                                rcbrr.getManGoodsOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rcbrr.getManGoodsOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }else{
                        ImagePreviewActivity.start(getActivity(),
                                rr.getManGoodsOrderPicId()!=null ?
                                UrlTool.getFileUrl(""+rr.getManGoodsOrderPicId(),AppApplication.token) :
                                "2131623943");
                    }

                }catch (Exception e){}
            }else if(v==tv_dj_zhbd){//装货标单
                // fileType and currentImg must be set before the camera starts, because
                // cameraPhoto reads both fields once the photo is taken. The file is tagged with
                // fileType, and the thumbnail shown after success goes into currentImg.
                fileType="ORDER_DELIVERY_PIC";
                currentImg = img_dj_zhbd;
                // The callback receives the photo file the camera produced.
                CameraActivity.start(this, file -> {
                    filePath=file.getPath();
                    cameraPhoto();
                });
            }else if(v==tv_dj_xhbd){//卸货标单
                // An unloading upload is only allowed while the order state is 2; otherwise a
                // toast shows and the camera does not open. In non-default mode the refresh extra
                // is read again for this check.
                try {
                    EasyLog.print(rcbrr.getOrderState()+","+(rr!=null?rr.getOrderState():""));
                    if(getIntent().getStringExtra("type").equals("default")){
                        if(rcbrr.getOrderState()!=2){
                            toast("请在卸货并签收后上传");
                            return;
                        }
                    }else{
                        rr= (ResultRecord.Result) getSerializable("refresh");
                        if(rr.getOrderState()!=2){
                            toast("请在卸货并签收后上传");
                            return;
                        }
                    }
                }catch (Exception e){

                }
                fileType="ORDER_RECEIPT_PIC";
                currentImg = img_dj_xhbd;
                CameraActivity.start(this, file -> {
                    filePath=file.getPath();
                    cameraPhoto();
                });
            }else if(v==tv_dj_rchz){//人车合照
                fileType="ORDER_MAN_CAR";
                currentImg = img_dj_rchz;
                CameraActivity.start(this, file -> {
                    filePath=file.getPath();
                    cameraPhoto();
                });
            }else if(v==tv_dj_rhhz){//人货合照
                fileType="ORDER_MAN_GOODS";
                currentImg = img_dj_rhhz;
                CameraActivity.start(this, file -> {
                    filePath=file.getPath();
                    cameraPhoto();
                });
            }

    }
    @Override
    public void onBackPressed() {
        // Result code 6 carries the merged rcbrr; it is set before super.onBackPressed finishes
        // the activity.
        Intent intent= new Intent();
        intent.putExtra("data",rcbrr);
        setResult(6,intent);
        super.onBackPressed();

    }
    String address;
    double lat,lng;
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Asks for a single high-accuracy fix with a 30000 ms (30 s) HTTP timeout and no Wi-Fi
        // scan, so the client reports once and stops.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setHttpTimeOut(30000);
        mOption.setOnceLocation(true);
        mOption.setWifiScan(false); //设置不开启wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * 启动定位
     */
    private void startLocation(){
        // After a permanent denial no request is made, so no fix arrives and uploads send lat 0,
        // lng 0 and a null address.
        if(XXPermissions.isPermanentDenied(this,"android.permission.ACCESS_FINE_LOCATION")){
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                // 申请定位权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Location starts only when every requested permission was granted; on
                        // denial nothing is started.
                        if(all){
                            // 如果是全部授予的状态，则表示此时已拥有定位权限，可以进行定位
                            locationClient.startLocation();
                        }
                    }
                });
    }
    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // The null check lets this run more than once; the first call releases the client and
        // clears both fields.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    @Override
    public void onDestroy() {
        // The location client is released after the base class's own teardown.
        super.onDestroy();
        destroyLocation();
    }


    AMapLocationListener locationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a non-zero error code leaves lat, lng and address as they were.
            if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                if (errorCode == 0) {//定位成功回调信息，设置相关消息
                    lat = amapLocation.getLatitude();
                    lng = amapLocation.getLongitude();
                    address = amapLocation.getAddress();
                    AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(rcbrr.getEndLat(), rcbrr.getEndLng()));
                }
            }
        }
    };
    /**
     * Gallery variant of cameraPhoto: it compresses the first selected image and uploads it the
     * same way. Unlike cameraPhoto it reads fileType and currentImg when the server answers, not
     * when it starts.
     */
    private void pickPhoto(){
         try {
             ImageSelectActivity.start(this, (data)->{
                 // Without user info the upload is not attempted and only a message shows.
                 if (AppApplication.info == null){
                     toast("网络忙，请重启App重试");
                 }else {
                     // 压缩图片
                     Luban.with(this)
                             .load(data.get(0))
                             .ignoreBy(100)
                             .putGear(10)
                             .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                         @Override
                         public void onStart() {
                             // 压缩开始前调用，可以在方法内启动 loading UI
                         }
                         @Override
                         public void onSuccess(File file) {
                             // 压缩成功后调用，返回压缩后的图片文件
                             EasyHttp.post(HuoYunDanju1Activity.this)
                                     .api(new UploadTiHuoDanApi().setFile(file).setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("") ? AppApplication.token:"null").setorderId(""+rcbrr.getId()).setaddress(address).setlng(lng).setlat(lat).setFileType(fileType))
                                     .request(new HttpCallback<ResultClassBean>(HuoYunDanju1Activity.this) {
                                         @Override
                                         public void onSucceed(ResultClassBean resultClassBean) {
                                             // When OnTokenInvalid.doIt returns true the response
                                             // is left to it and the thumbnail is not touched.
                                             if(OnTokenInvalid.doIt(HuoYunDanju1Activity.this,resultClassBean))return;
                                             if(resultClassBean.getCode() == 200){
                                                 GlideApp.with(getActivity()).load(file).into(currentImg);
                                             }else{
                                                 if(resultClassBean.getMessage()!=null){
                                                     toast(resultClassBean.getMessage());
                                                 }
                                             }
                                         }

                                         @Override
                                         public void onFail(Exception e) {
                                             // A network failure only shows a message; the
                                             // thumbnail keeps its old picture.
                                             toast("连接服务器失败，请稍后重试");
                                         }
                                     });
                         }
                         @Override
                         public void onError(Throwable e) {
                             // 当压缩过程出现问题时调用
                             toast("图片压缩失败，请重新选择");
                         }
                     }).launch();
                 }
             });
         }catch (Exception e){

         }
    }
    private void cameraPhoto(){
        // Both fields are copied at the start, so a later tap that changes fileType or currentImg
        // cannot redirect this upload or its thumbnail.
        final String uploadType = fileType;
        final AppCompatImageView targetImg = currentImg;
        try {
            // 压缩图片
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }
                @Override
                public void onSuccess(File file) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    EasyHttp.post(HuoYunDanju1Activity.this)
                            .api(new UploadTiHuoDanApi().setFile(file).setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("") ? AppApplication.token:"null").setorderId(""+rcbrr.getId()).setaddress(address).setlng(lng).setlat(lat).setFileType(uploadType))
                            .request(new HttpCallback<ResultClassBean>(HuoYunDanju1Activity.this) {
                                @Override
                                public void onSucceed(ResultClassBean resultClassBean) {
                                    if(OnTokenInvalid.doIt(HuoYunDanju1Activity.this,resultClassBean))return;
                                    // Only code 200 counts as success. The compressed local file
                                    // is then shown in targetImg; rcbrr itself is not changed
                                    // here.
                                    if(resultClassBean.getCode() == 200){
                                        GlideApp.with(getActivity()).load(file).into(targetImg);
                                    }else{
                                        if(resultClassBean.getMessage()!=null){
                                            toast(resultClassBean.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Network failure: only a message, and the thumbnail is left
                                    // unchanged.
                                    toast("连接服务器失败，请稍后重试");
                                }
                            });
                }
                // A compression failure shows a message and sends no upload.
                @Override
                public void onError(Throwable e) {
                    // 当压缩过程出现问题时调用
                    toast("图片压缩失败，请重新选择");
                }
            }).launch();


        }catch (Exception e){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so it returns the same result as the title-bar
        // arrow; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
