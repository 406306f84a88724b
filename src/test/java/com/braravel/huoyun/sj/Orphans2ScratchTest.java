package com.braravel.huoyun.sj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class Orphans2ScratchTest extends AppTest {
    static File jpeg() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f;
    }

    @Test
    public void scratch() throws Exception {
        data("orphans2-order", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        app.waitForNetwork();
        app.launch("ui.activity.DingDanXiangQingSiJi1Activity", "id=501");
        app.waitForNetwork();
        System.out.println("S1 " + app.screen());
        app.click("ddxq_btn2_commit");
        app.waitForNetwork();
        System.out.println("S2 " + app.screen());
        app.click("tv_dj_zhbd");
        System.out.println("S3 " + app.screen());
        app.pick(jpeg());
        app.waitForNetwork();
        System.out.println("S4 " + app.screen());
        app.click("tv_dj_rhhz");
        app.pick(jpeg());
        app.waitForNetwork();
        java.lang.reflect.Field f = app.current().getClass().getDeclaredField("locationListener");
        f.setAccessible(true);
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setLatitude(39.01); fix.setLongitude(117.71); fix.setErrorCode(0); fix.setAddress("天津市滨海新区港口大道1号");
        ((com.amap.api.location.AMapLocationListener) f.get(app.current())).onLocationChanged(fix);
        app.click("atv_loading");
        System.out.println("S5 " + app.screen());
        app.clickText("确认");
        app.waitForNetwork();
        System.out.println("S6 " + app.screen());
        data("orphans2-unload", "orphans2-order", "driver");
        app.launch("ui.activity.DingDanXiangQingSiJi2Activity", "id=501");
        app.waitForNetwork();
        System.out.println("S7 " + app.screen());
        app.click("ddxq_tihuodan_huidan");
        app.waitForNetwork();
        System.out.println("S8 " + app.screen());
        app.back();
        app.click("ddxq_btn2_commit");
        app.waitForNetwork();
        System.out.println("S9 " + app.screen());
        app.click("tv_dj_xhbd");
        app.pick(jpeg());
        app.waitForNetwork();
        app.click("tv_dj_rchz");
        app.pick(jpeg());
        app.waitForNetwork();
        app.type("hydj_cet_qsds", "30.5");
        app.click("atv_unload");
        app.clickText("确认");
        app.waitForNetwork();
        Thread.sleep(1200);
        app.waitForNetwork();
        System.out.println("S10 " + app.screen());
        System.out.println("REQ " + app.requests());
    }
}
