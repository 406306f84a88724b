/*
 * Scans QR codes with a camera preview and opens the goods detail page for a valid code.
 * onScanQRCodeSuccess accepts only text that carries a fixed marker, parses the number after it
 * and fetches the details with GoodsOrderDetailsApi. If the status is not 2, it vibrates, opens
 * HuoYuanXiangQingSiJi1Activity with the result and finishes. Every rejection path calls startSpot
 * so recognition resumes. The torch button keeps its on/off state in its own text, and an image
 * picked from the gallery is decoded by the scanner view.
 */
package com.braravel.huoyun.sj.ui.activity.siji;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GoodsOrderDetailsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJi1Activity;
import com.braravel.huoyun.sj.ui.activity.ImageSelectActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**扫一扫*/
public final class ScannerBarcodeActivity extends AppActivity  implements QRCodeView.Delegate {

    private static final String TAG = ScannerBarcodeActivity.class.getSimpleName();
    private TitleBar scanner_Tb;
    private ZXingView scanner_zxingview;
    private AppCompatTextView scanner_deng_kaiguan;
    private AppCompatTextView scannerCxcdq;

    @Override
    protected int getLayoutId() {
        return R.layout.scanner_barcode_activity;
    }

    @Override
    protected void initView() {
        getStatusBarConfig()
                .statusBarDarkFont(false)
                .init();

        scanner_zxingview = findViewById(R.id.scanner_zxingview);
        scanner_zxingview.setDelegate(this);

        scanner_Tb = findViewById(R.id.scanner_tb);
        scanner_deng_kaiguan = findViewById(R.id.scanner_deng_kaiguan);
        UIUtils.setTextViewDrawable(getContext(), scanner_deng_kaiguan, R.mipmap.common_sdt_guan,  40, 40, false, true, false, false);
        scannerCxcdq = findViewById(R.id.scanner_cxcdq);
        setOnClickListener(scanner_deng_kaiguan,scannerCxcdq);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The button text holds the torch state: "轻触照亮" means off. Icon and text are swapped
        // together, and the brightness callback reads the same text.
        if (view == scanner_deng_kaiguan) {

            if (scanner_deng_kaiguan.getText().toString().equals("轻触照亮")){
                scanner_zxingview.openFlashlight();
                UIUtils.setTextViewDrawable(getContext(), scanner_deng_kaiguan, R.mipmap.common_sdt_kai,  40, 40, false, true, false, false);
                scanner_deng_kaiguan.setText("轻触关闭");
            }else{
                scanner_zxingview.closeFlashlight();
                UIUtils.setTextViewDrawable(getContext(), scanner_deng_kaiguan, R.mipmap.common_sdt_guan,  40, 40, false, true, false, false);
                scanner_deng_kaiguan.setText("轻触照亮");
            }
        }else if (view == scannerCxcdq){
            // Only the first selected path is decoded.
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    String picturePath = data.get(0);
                    scanner_zxingview.decodeQRCode(picturePath);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanner_zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        scanner_zxingview.startCamera(Camera.CameraInfo.CAMERA_FACING_FRONT); // 打开前置摄像头开始预览，但是并未开始识别
        scanner_zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop, and onStart opens it again when the screen
        // returns, so scanning resumes.
        scanner_zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scanner_zxingview.onDestroy();//销毁二维码
        super.onDestroy();
    }
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //判断是否是当前应用的二维码
        if (result != null && result.contains("HeNanShanTuKeJiYouXianGongShi-ShanTuHuoYun-GoodsId:")) {
            String entrustedId = StringUtils.substringAfter(result,"HeNanShanTuKeJiYouXianGongShi-ShanTuHuoYun-GoodsId:");
            //根据二维码获取数据，跳转页面
            try {
                getData(new Long(entrustedId));
            } catch (NumberFormatException e) {
                toast("请扫描正确的二维码！！！");
                scanner_zxingview.startSpot();
            }
        } else {
            toast("请扫描正确的二维码！！！");
            // Recognition is restarted after a rejected code.
            scanner_zxingview.startSpot();
        }

    }

    private void getData(long entrustedId) {
        //根据二维码获取数据
        EasyHttp.post(this)
                .api(new GoodsOrderDetailsApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("")?AppApplication.token:"null")
                        .setentrustedId(entrustedId))
                .request(new HttpCallback<ResultClassBean2>(this) {//货源详情接口
                    @Override
                    public void onSucceed(ResultClassBean2 data) {
                        //登录失效，Token失效
                        if (OnTokenInvalid.doIt(ScannerBarcodeActivity.this,data)){
                            return;
                        }else {
                            if (data.getCode() == 200) {
                                // Status 2 is rejected, and any other status opens the detail
                                // page. finish() closes the scanner so Back does not return to it.
                                if (data.getResult().getStatus() !=2){
                                    vibrate();
                                        Intent intent = new Intent(ScannerBarcodeActivity.this, HuoYuanXiangQingSiJi1Activity.class);
                                        intent.putExtra("data", data.getResult());
                                        startActivity(intent);
                                        finish();
                                }else{
                                    //status=2 已失效
                                    toast("该货源已失效!");
                                    scanner_zxingview.startSpot();
                                }
                            }else{
                                // The server's message is shown when there is one; otherwise a
                                // fixed fallback is shown.
                                toast(data.getMessage()!=null?data.getMessage():"该二维码失效!");
                                scanner_zxingview.startSpot();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("数据请求错误："+ e.getMessage());
                        scanner_zxingview.startSpot();
                    }
                });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The torch button is shown when the camera reports a dark scene, and stays shown while the torch is on.
        if (isDark) {
            scanner_deng_kaiguan.setVisibility(View.VISIBLE);
        } else if (scanner_deng_kaiguan.getText().toString().equals("轻触照亮")) {
            scanner_deng_kaiguan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        System.err.println("打开相机出错");
    }
}
