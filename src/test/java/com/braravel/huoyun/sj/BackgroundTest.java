package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.CrashHandler;
import com.braravel.huoyun.sj.run.Driver;
import com.braravel.huoyun.sj.ui.activity.DingDanSiJiListActivity;
import com.braravel.huoyun.sj.ui.activity.LoginActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.ui.fragment.huozhu.HomeHuoZhuFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.HomeSiJi1Fragment;
import com.braravel.huoyun.sj.ui.fragment.siji.YunDan2Fragment;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.hjq.widget.tools.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.ykun.live_library.service.JobHandlerService;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/**
 * The background work: location reports, the freight-monitoring SDK (com.hdgq.locationlib stand-in), push
 * (JPush stand-in and the app's PushMessageReceiver), crash capture, and the socket host setting.
 * AMap gets no fix under Robolectric: a test gives the fix as Android's host would, by calling the
 * AMapLocationListener the page registered with AMapLocationClient with an AMapLocation it builds.
 */
public class BackgroundTest extends AppTest {

    // ---------------------------------------------------------------- 1. location upload on resume

    @Test
    public void driverHomePagesAskForAFixOnResumeAndUploadIt() {
        grantLocation();
        data("background-home", "driver");
        signedIn(1);
        // the goods hall (HomeSiJi1Fragment) opens first and asks AMap for a fix in onResume
        assertEquals("com.amap.api.location.APSService", startedServices().get(0));
        giveFix(fragment(HomeSiJi1Fragment.class), 113.66, 34.79);
        StandInServer.Recorded sent = last("userLogin/updateUserLogin");
        assertEquals("113.66", sent.fields.get("lng"));
        assertEquals("34.79", sent.fields.get("lat"));
        assertEquals("郑州市", sent.fields.get("cityName"));
        assertEquals("token-1", sent.fields.get("accessToken"));
        assertTrue(app.texts(), app.texts().contains("郑州市 金水区"));

        app.tab("bv_home_navigation", 0);
        giveFix(fragment(YunDan2Fragment.class), 112.43, 34.66);
        assertEquals("112.43", last("userLogin/updateUserLogin").fields.get("lng"));

        // the pager drops the page's view on the way to the goods hall and makes it again on the way back: the new
        // client keeps the listener
        app.tab("bv_home_navigation", 2);
        app.tab("bv_home_navigation", 0);
        giveFix(fragment(YunDan2Fragment.class), 112.45, 34.68);
        assertEquals("112.45", last("userLogin/updateUserLogin").fields.get("lng"));
    }

    @Test
    public void shipperHomeAsksForAFixOnResumeAndUploadsIt() {
        grantLocation();
        data("background-home", "shipper");
        signedIn(0);
        assertTrue(startedServices().contains("com.amap.api.location.APSService"));
        giveFix(fragment(HomeHuoZhuFragment.class), 113.66, 34.79);
        StandInServer.Recorded sent = last("userLogin/updateUserLogin");
        assertEquals("113.66", sent.fields.get("lng"));
        assertEquals("农业路1号", sent.fields.get("addressName"));
    }

    // ---------------------------------------------------------------- 2. freight-monitoring SDK

    @Test
    public void waybillCredentialsAuthorizeTheSdkAndRestartTheOrderInTransit() {
        noTrackedOrder();
        grantLocation();
        data("background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        // auth with the waybill's credentials, then the in-transit order decides: restart it and keep reporting
        assertNotNull(last("orderOrder/getOrderProvinceVo", "orderNo"));
        assertEquals("YD202401010001", STUserInformation.st_shippingNoteNumber);
        assertEquals("1", SPUtil.getData(app.app(), "needSend", ""));
        assertTrue(startedServices().contains(JobHandlerService.class.getName()));
        assertFalse(app.texts(), app.texts().contains("失败"));
    }

    @Test
    public void sdkAuthFailureOffersARetry() {
        noTrackedOrder();
        grantLocation();
        // the waybill carries no app key: the SDK refuses auth
        data("background-sdkfail", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        assertTrue(app.texts(), app.texts().contains("授权失败"));
        assertTrue(app.texts(), app.texts().contains("appId或appSecurity为空"));
        app.clickText("重试");
        assertTrue(app.texts(), app.texts().contains("授权失败"));
        assertNull(last("orderOrder/getOrderProvinceVo", "orderNo"));
    }

    @Test
    public void sdkPauseFailureOffersARetryThatLooksTheOrdersUpAgain() {
        noTrackedOrder();
        grantLocation();
        // the backend names a cached order that this app's SDK never started: the SDK refuses to pause it
        data("background-pausefail", "background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        assertTrue(app.texts(), app.texts().contains("暂停失败"));
        assertTrue(app.texts(), app.texts().contains("运单YD202401010002未开启"));
        Dialog failed = app.dialog();
        // the retry of a pause authorises and looks the orders up again, which pauses again
        app.clickText("重试");
        app.waitForNetwork();
        assertEquals(2, sentCount("orderOrder/getOrderProvinceVo", "orderNo"));
        assertNotNull(app.dialog());
        assertNotSame(failed, app.dialog());
        assertTrue(app.texts(), app.texts().contains("暂停失败"));
    }

    @Test
    public void sdkStopFailureOffersARetry() {
        noTrackedOrder();
        grantLocation();
        SPUtil.saveData(app.app(), "needSend", "1");
        // own cancelled cached order whose record lacks its number: the SDK refuses the stop
        data("background-stopfail", "background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        assertTrue(app.texts(), app.texts().contains("停止失败"));
        assertTrue(app.texts(), app.texts().contains("运单号为空"));
        Dialog failed = app.dialog();
        app.clickText("重试");
        app.waitForNetwork();
        assertNotNull(app.dialog());
        assertNotSame(failed, app.dialog());
        assertTrue(app.texts(), app.texts().contains("停止失败"));
        assertEquals(1, sentCount("orderOrder/getOrderProvinceVo", "orderNo"));
        assertEquals("1", SPUtil.getData(app.app(), "needSend", ""));
    }

    @Test
    public void sdkRestartFailureOffersARetry() {
        noTrackedOrder();
        grantLocation();
        // the order in transit comes without its vehicle number: the SDK refuses the restart
        data("background-restartfail", "background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        assertTrue(app.texts(), app.texts().contains("重启失败"));
        assertTrue(app.texts(), app.texts().contains("交通监测系统服务重启失败，原因：车牌号为空状态码：-1"));
        Dialog failed = app.dialog();
        app.clickText("重试");
        app.waitForNetwork();
        assertNotNull(app.dialog());
        assertNotSame(failed, app.dialog());
        assertTrue(app.texts(), app.texts().contains("重启失败"));
    }

    @Test
    public void ownCancelledCachedOrderIsStopped() {
        noTrackedOrder();
        grantLocation();
        SPUtil.saveData(app.app(), "needSend", "1");
        data("background-sdkstop", "background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        // stop (not pause) ends the reporting
        assertEquals("0", SPUtil.getData(app.app(), "needSend", ""));
        assertEquals("", STUserInformation.st_shippingNoteNumber);
    }

    @Test
    public void logoutDeletesThePushAliasAndPausesTheTrackedOrder() {
        noTrackedOrder();
        grantLocation();
        data("background-sdk", "background-home", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        afterDelay();
        assertEquals("13800000001", push().getString("alias", null));
        assertEquals("YD202401010001", STUserInformation.st_shippingNoteNumber);

        app.tab("bv_home_navigation", 4);
        app.click("me_shezhi");
        app.click("sz_logout");
        app.click("btn2");
        app.waitForNetwork();
        assertEquals(LoginActivity.class, app.current().getClass());
        assertNull(push().getString("alias", null));
        // the pause succeeded: the tracked order is cleared
        assertEquals("", STUserInformation.st_shippingNoteNumber);
        assertEquals("", STUserInformation.st_startLocationText);
    }

    // ---------------------------------------------------------------- 3. push

    @Test
    public void pushMessagesRefreshTheirPages() {
        data("background-home", "driver");
        signedIn(1);
        afterDelay();
        // JPush is initialised, and the driver's mobile is the alias
        assertNotNull(push().getString("registrationId", null));
        assertEquals("13800000001", push().getString("alias", null));

        app.tab("bv_home_navigation", 0);
        assertTrue(pushed("yundan").contains("POST orderVo/getUserOrderHomeVo"));
        app.tab("bv_home_navigation", 4);
        assertTrue(pushed("my").contains("GET userLogin/userInfoVo"));
        app.tab("bv_home_navigation", 0);
        app.click("ll_yunshuzhong");
        app.waitForNetwork();
        assertEquals(DingDanSiJiListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("郑钢贸易"));
        assertTrue(pushed("yd").contains("POST orderVo/getDriverOrderInfoByState"));
    }

    @Test
    public void pushStoppedWhenTheDriverScreenEndedResumesWhenItOpensAgain() {
        data("background-home", "driver");
        signedIn(1);
        app.restart();
        app.waitForNetwork();
        assertEquals(MainActivity.class, app.current().getClass());
        assertFalse(JPushInterface.isPushStopped(app.app()));
    }

    @Test
    public void anotherDeviceSigningInDeletesThePushAlias() {
        data("background-401", "background-home", "driver");
        signedIn(1);
        afterDelay();
        assertEquals("13800000001", push().getString("alias", null));
        app.tab("bv_home_navigation", 0);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("您的账号已在其他设备登录！"));
        assertNull(push().getString("alias", null));
        app.clickText("确认");
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    // ---------------------------------------------------------------- 4. crash capture after consent

    @Test
    public void consentRegistersTheCrashHandlerAndBugly() {
        AppApplication.isFirst = -1;
        Thread.setDefaultUncaughtExceptionHandler(null);
        app.start();
        assertNull(Thread.getDefaultUncaughtExceptionHandler());
        app.clickText("同意");
        app.waitForNetwork();
        assertEquals(AppConfig.getBuglyId(), CrashReport.getAppID());
        CrashHandler handler = crashHandler(Thread.getDefaultUncaughtExceptionHandler(), 0);
        assertNotNull(handler);
        // what it records of a crash (the handler after it is none here, so nothing else happens)
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
        String trace = app.app().getSharedPreferences("crash_file", Context.MODE_PRIVATE).getString("key_crash_trace", "");
        assertTrue(trace, trace.contains("test crash"));
    }

    // ---------------------------------------------------------------- 5. socket host setting

    @Test
    public void socketHostComesFromTheSetting() throws Exception {
        // connect() has no caller in the app; the setting points it at this machine, never at its default address
        System.setProperty("app.socket.host", "127.0.0.1");
        try (ServerSocket listener = new ServerSocket(8888, 1, InetAddress.getByName("127.0.0.1"))) {
            listener.setSoTimeout(5000);
            Thread worker = new Thread(MainActivity::connect);
            worker.start();
            try (Socket peer = listener.accept()) {
                peer.setSoTimeout(5000);
                InputStream in = peer.getInputStream();
                byte[] buf = new byte[64];
                int n = in.read(buf);
                assertTrue(new String(buf, 0, n, StandardCharsets.UTF_8).startsWith("send heart beat"));
            }
            worker.join(5000);
        } finally {
            System.clearProperty("app.socket.host");
        }
    }

    // ---------------------------------------------------------------- helpers

    private void grantLocation() {
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A fresh process tracks no waybill; the static tracking state outlives a test here. */
    private static void noTrackedOrder() {
        STUserInformation.st_shippingNoteNumber = "";
        STUserInformation.st_startLocationText = "";
    }

    /** Lets the delayed work run (the SDK auth 3 s after the fix request, the alias 5 s after the main screen). */
    private void afterDelay() {
        app.waitForNetwork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        app.waitForNetwork();
    }

    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app.app()).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + app.current());
    }

    /** Calls the listener the page registered with its AMapLocationClient, as the location service would. */
    private void giveFix(Fragment page, double lng, double lat) {
        try {
            Field f = page.getClass().getDeclaredField("locationListener");
            f.setAccessible(true);
            AMapLocation loc = new AMapLocation("gps");
            loc.setErrorCode(0);
            loc.setLongitude(lng);
            loc.setLatitude(lat);
            loc.setProvince("河南省");
            loc.setCity("郑州市");
            loc.setDistrict("金水区");
            loc.setAddress("农业路1号");
            ((AMapLocationListener) f.get(page)).onLocationChanged(loc);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.waitForNetwork();
    }

    /** The latest request for path (holding the field, when one is named). */
    private StandInServer.Recorded last(String path, String field) {
        StandInServer.Recorded found = null;
        for (StandInServer.Recorded r : server.requests()) {
            if (r.path.equals(path) && (field == null || r.fields.containsKey(field))) found = r;
        }
        return found;
    }

    /** How many requests for path (holding the field) the backend got. */
    private int sentCount(String path, String field) {
        int n = 0;
        for (StandInServer.Recorded r : server.requests()) {
            if (r.path.equals(path) && r.fields.containsKey(field)) n++;
        }
        return n;
    }

    private SharedPreferences push() {
        return app.app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /** Sends a custom message as the push service does; returns the requests it caused. */
    private List<String> pushed(String message) {
        app.waitForNetwork();
        int before = server.requests().size();
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(Driver.PACKAGE).setPackage(Driver.PACKAGE)
                .putExtra("message", message).putExtra("extras", "{}");
        app.app().sendBroadcast(intent);
        app.waitForNetwork();
        List<String> sent = new ArrayList<>();
        List<StandInServer.Recorded> all = server.requests();
        for (StandInServer.Recorded r : all.subList(before, all.size())) sent.add(r.method + " " + r.path);
        return sent;
    }

    /** The CrashHandler in the chain of handlers (a reporter that registers later keeps the one before it). */
    private static CrashHandler crashHandler(Thread.UncaughtExceptionHandler h, int depth) {
        if (h instanceof CrashHandler) return (CrashHandler) h;
        if (h == null || depth > 3) return null;
        for (Field f : h.getClass().getDeclaredFields()) {
            if (f.getType() != Thread.UncaughtExceptionHandler.class) continue;
            try {
                f.setAccessible(true);
                CrashHandler c = crashHandler((Thread.UncaughtExceptionHandler) f.get(h), depth + 1);
                if (c != null) return c;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return null;
    }
}
