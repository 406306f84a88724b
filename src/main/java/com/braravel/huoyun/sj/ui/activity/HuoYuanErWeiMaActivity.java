/*
 * Shows a QR code for a goods record passed under the "data" extra and lets the user save it as a
 * PNG in the public Downloads folder. initView binds the views, registers back and save clicks,
 * and adds a one-shot layout listener that makes the image as tall as it is wide. initData encodes
 * a fixed prefix plus the goods id with CodeUtils.createQrcode, keeps the bitmap in bt, and fills
 * the labels, unless AppApplication.info is null, in which case it toasts and stops. Saving asks
 * for MANAGE_EXTERNAL_STORAGE through XXPermissions and writes bt through CodeUtils.saveFile to a
 * timestamped file.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.CodeUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class HuoYuanErWeiMaActivity extends AppActivity {
    private AppCompatImageView hyewmBack;
    private AppCompatTextView hyewmSave;
    private AppCompatTextView hyewmComName;
    private AppCompatTextView hyewmRz;
    private AppCompatImageView hyewmImgBarcode;
    private AppCompatTextView hyewmHwmc;
    private AppCompatTextView hyewmHybh;
    private AppCompatTextView hyewmXianlu;

    /**
     * Read from the intent in initView; initData dereferences it once the AppApplication.info
     * check passes.
     */
    ResultClassBean.Result.Records rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.hyewma_activity;
    }

    @Override
    protected void initView() {
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        hyewmBack = findViewById(R.id.hyewm_back);
        hyewmSave = findViewById(R.id.hyewm_save);
        hyewmComName = findViewById(R.id.hyewm_com_name);
        hyewmRz = findViewById(R.id.hyewm_rz);
        hyewmImgBarcode = findViewById(R.id.hyewm_img_barcode);
        hyewmHwmc = findViewById(R.id.hyewm_hwmc);
        hyewmHybh = findViewById(R.id.hyewm_hybh);
        hyewmXianlu = findViewById(R.id.hyewm_xianlu);

        // Requests non-dark status bar text for this screen.
        getStatusBarConfig().statusBarDarkFont(false).init();
        setOnClickListener(hyewmBack, hyewmSave);


        // Keep the QR code image square once its width is known
        ViewTreeObserver observer = hyewmImgBarcode.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again because the one captured at registration may no
                // longer be alive, and removing from a dead observer throws IllegalStateException;
                // removing first keeps the resize to a single run.
                ViewTreeObserver liveObserver = hyewmImgBarcode.getViewTreeObserver();
                if (liveObserver.isAlive()) {
                    liveObserver.removeOnGlobalLayoutListener(this);
                }
                // A measured width of 600 px sets the height to 600 px.
                hyewmImgBarcode.getLayoutParams().height = hyewmImgBarcode.getMeasuredWidth();
                hyewmImgBarcode.requestLayout();
            }
        });

    }

    @Override
    protected void initData() {

        // An early return here leaves bt null and the labels unfilled.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        // The payload is the fixed prefix followed directly by the goods id.
        bt = CodeUtils.createQrcode("ShiLiYunShuJiTuan-ShiLiApp-GoodsId:" + rcbrr.getGoodId());
        hyewmImgBarcode.setImageBitmap(bt);

        hyewmHwmc.setText("货物名称：" + rcbrr.getGoodSubType());
        hyewmHybh.setText("货源编号：" + rcbrr.getGoodNo());
        hyewmXianlu.setText("线路：" + rcbrr.getBeginCityName() + "-" + rcbrr.getEndCityName());


    }

    /**
     * Shared between initData, which creates it, and the save callback, which writes it out.
     */
    Bitmap bt;
    /**
     * Used only to build the full target path passed to CodeUtils.saveFile.
     */
    private File barCodeFile;


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == hyewmBack) {
            finish();
        }

        // Any exception from starting the permission request is swallowed, so the user sees no
        // message in that case.
        if (view == hyewmSave) {
            try {
                downloadImg();
            } catch (Exception ignored) {
            }
        }
    }


    private void downloadImg() {
        // A permanently denied permission will not prompt again, so the user is told to grant it
        // manually and no request is made.
        if (XXPermissions.isPermanentDenied(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            toast("存储权限被拒绝，请手动授予");
            return;
        }

        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The failure message is used whenever allGranted is false.
                        if (allGranted) {
                            // The name is "barcode" plus fourteen digits from year to second, so
                            // two saves within the same second get the same file name.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                            barCodeFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "barcode" + sdf.format(new Date()) + ".png");
                            try {
                                // Passes the Downloads directory path and the full file path
                                // separately.
                                CodeUtils.saveFile(bt, path, barCodeFile.getAbsolutePath());
                                toast("图片保存成功！");
                            } catch (IOException e) {
                                e.printStackTrace();
                                toast("保存图片失败！");
                            }
                        } else {
                            toast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });

    }
}
