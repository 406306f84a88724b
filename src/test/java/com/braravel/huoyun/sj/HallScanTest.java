package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.braravel.huoyun.sj.ui.activity.BrowserActivity1;
import com.braravel.huoyun.sj.ui.activity.ChooseCarActivity;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJi1Activity;
import com.braravel.huoyun.sj.ui.activity.ImageSelectActivity;
import com.braravel.huoyun.sj.ui.activity.siji.ScannerBarcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


/** Taking an order by scanning a goods QR code, from the camera or from a gallery image. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallScanTest extends AppTest {

    private static final String CODE = "HeNanShanTuKeJiYouXianGongShi-ShanTuHuoYun-GoodsId:301";

    /** Signs in as the driver and taps 扫码 on the goods hall (camera permission granted). */
    private void openScanner(String... folders) {
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        data(folders);
        signedIn(1);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.click("home_siji_saomajiedan");
        app.waitForNetwork();
        assertEquals(ScannerBarcodeActivity.class, app.current().getClass());
    }

    /** The camera reads TEXT: the runner hands it to the spotting scanner's delegate, as the camera would. */
    private void cameraReads(String text) {
        app.scan(text);
        app.waitForNetwork();
    }

    /** Scan → goods → 接单 → choose the vehicle → agree to the contract with a location fix → the order is made. */
    @Test
    public void scanningTakesTheOrder() throws Exception {
        openScanner("hall", "driver");
        cameraReads(CODE);
        assertEquals(HuoYuanXiangQingSiJi1Activity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("中原建材") && app.texts().contains("WT301"));
        app.click("hyxq_wycy");
        app.waitForNetwork();
        assertEquals(ChooseCarActivity.class, app.current().getClass());
        app.child("rv_status_list", 0, "tv_choose");
        assertTrue(app.texts(), app.texts().contains("京A12345"));
        app.clickText("确认");
        assertEquals(BrowserActivity1.class, app.current().getClass());
        // AMap gets no fix under Robolectric: BrowserActivity1 gets one as the device would deliver it.
        app.fix(34.75, 113.62, "");
        app.click("btn");
        app.waitForNetwork();
        assertTrue(ShadowToast.showedToast("接单成功"));
        assertEquals("301", sent("pcOrderEntrusted/genDriverScanCodeOrder", "entrustedId"));
        assertEquals("101", sent("pcOrderEntrusted/genDriverScanCodeOrder", "driverId"));
        assertEquals("34.75", sent("pcOrderEntrusted/genDriverScanCodeOrder", "lat"));
        assertTrue(app.current().getClass().getName(), app.current() instanceof com.braravel.huoyun.sj.ui.activity.siji.MainActivity);
    }

    /**
     * 从相册读取 → ImageSelectActivity asks Android's picker (ACTION_GET_CONTENT), answered here as Android would
     * with a PNG of a QR code made by the test (ZXing); the scanner decodes it for real and fetches the goods.
     */
    @Test
    public void galleryImageIsDecoded() throws Exception {
        openScanner("hall", "driver");
        app.click("scanner_cxcdq");
        Activity picker = app.current();
        assertEquals(ImageSelectActivity.class, picker.getClass());
        BitMatrix m = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File png = new File(app.app().getCacheDir(), "qr.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Intent ask = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.settle();
        app.waitForNetwork();
        assertEquals("301", sent("pcOrderEntrusted/getEntrustedDetails", "entrustedId"));
        assertEquals(HuoYuanXiangQingSiJi1Activity.class, app.current().getClass());
    }

    /** Scan rules: a foreign code, expired goods and a vehicle under review stop the order. */
    @Test
    public void scanRules() {
        openScanner("hall-expired", "hall", "driver");
        cameraReads("https://example.com/other");
        assertEquals("请扫描正确的二维码！！！", app.toast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("pcOrderEntrusted/getEntrustedDetails")));
        cameraReads(CODE.replace("301", "30l"));
        assertEquals("请扫描正确的二维码！！！", app.toast());
        cameraReads(CODE);
        assertEquals("该货源已失效!", app.toast());
        assertEquals(ScannerBarcodeActivity.class, app.current().getClass());

        data("hall", "driver");
        cameraReads(CODE);
        app.click("hyxq_wycy");
        app.waitForNetwork();
        app.child("rv_status_list", 1, "tv_choose");
        assertEquals("车辆信息审核中，请重新选择", app.toast());
        assertEquals(ChooseCarActivity.class, app.current().getClass());
    }
}
