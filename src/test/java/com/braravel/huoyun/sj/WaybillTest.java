package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.AdjustmentReasonActivity;
import com.braravel.huoyun.sj.ui.activity.BrowserActivity1;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanSiJiListActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.HuoYunDanjuActivity;
import com.braravel.huoyun.sj.ui.activity.ImagePreviewActivity;
import com.braravel.huoyun.sj.ui.activity.LoadingActivity;
import com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity;
import com.braravel.huoyun.sj.ui.activity.SiJiRenZheng1Activity;
import com.braravel.huoyun.sj.ui.activity.UnLoadActivity;
import com.braravel.huoyun.sj.ui.fragment.siji.YunDan2Fragment;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.hjq.widget.tools.SPUtil;
import com.ykun.live_library.service.JobHandlerService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import org.robolectric.shadows.ShadowDialog;

/** The driver's waybill jobs, from the app's start on the driver's main screen (YunDan2Fragment). */
public class WaybillTest extends AppTest {

    /** The last recorded request for PATH. */
    private YunDan2Fragment home() {
        // Looks only at the top-level fragments of the current activity's support manager and
        // returns the first one that is a YunDan2Fragment. Child fragments are not searched, and a
        // current activity that is not a FragmentActivity fails the cast.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof YunDan2Fragment) return (YunDan2Fragment) f;
        }
        throw new AssertionError("no YunDan2Fragment");
    }

    /** AMap's client gets no fix under Robolectric: the screen gets one as the device would deliver it. */
    private void fix(double lat, double lng) {
        // Province, city, district and address are fixed here; the address is what the loading
        // upload is later expected to carry in its `address` field.
        app.fix(lat, lng, "天津市", "天津市", "滨海新区", "天津市滨海新区港口大道1号");
        // A fix can set off requests (the accept and loading screens send lat with theirs), so the
        // answers are awaited before the test goes on.
        app.waitForNetwork();
    }

    /** The showing dialog that shows TEXT (a later dialog may have come and gone above it). */
    private android.app.Dialog shown(String text) {
        // Walks every dialog Robolectric has seen shown, oldest first, so the first match wins
        // even when several dialogs carry the text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            java.util.ArrayList<android.view.View> out = new java.util.ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains TEXT, ignoring case, so a
            // longer message still matches.
            d.getWindow().getDecorView().findViewsWithText(out, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            // A dialog that was shown and then dismissed stays in the list; `isShowing()` filters
            // it out.
            if (d.isShowing() && !out.isEmpty()) return d;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private void grantLocation() {
        // Granted before the app starts, so the location and camera requests are already allowed
        // and no permission screen comes between the taps below.
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * Starts the app signed in as the driver (location granted before) and shows the 运单 page (YunDan2Fragment, the
     * pager's page 0).
     */
    private void openHome() {
        grantLocation();
        signedIn(1);
        // Page 0 of the bottom navigation is the 运单 page; selecting it explicitly keeps the test
        // independent of which tab the app restores.
        app.tab("bv_home_navigation", 0);
        app.waitForNetwork();
    }

    @Test
    public void homeShowsTheCurrentOrderAndCounters() {
        data("waybill-home");
        openHome();
        String t = app.texts();
        // `texts()` joins every shown TextView into one string, so each `contains` checks one
        // field of the current order card.
        assertTrue(t, t.contains("YD20240501") && t.contains("天津市 滨海新区") && t.contains("125元/吨") && t.contains("接单"));
        assertTrue(t, t.contains("1单") && t.contains("3单") && t.contains("5单"));
        // The message dot must be visible with this data set.
        assertEquals(android.view.View.VISIBLE, app.view("home_xiaoxi_dian").getVisibility());
    }

    // no current order
    @Test
    public void homeWithoutOrderSaysSo() {
        data("waybill-none", "waybill-home");
        openHome();
        assertTrue(app.texts(), app.texts().contains("当前没有正在进行的运单！"));
    }

    @Test
    public void uncertifiedDriverIsSentToCertification() {
        data("waybill-uncert", "waybill-home");
        openHome();
        android.app.Dialog d = shown("司机资料未认证，点击去认证司机");
        // The dialog's confirm button is pressed directly; `settle()` then follows the activity it
        // starts.
        d.findViewById(R.id.tv_ui_confirm).performClick();
        app.settle();
        assertEquals(SiJiRenZheng1Activity.class, app.current().getClass());
    }

    @Test
    public void newerVersionAsksForTheUpdate() {
        data("waybill-update", "waybill-home");
        openHome();
        assertTrue(app.texts(), app.texts().contains("发现新版本，此版本需强制更新！请前往应用商店更新"));
        app.clickText("去更新");
        // The newest intent sent outside the app is the one the update button fired, and its data
        // must be the download link.
        Intent out = app.outside.get(app.outside.size() - 1);
        assertEquals("https://app.example/huoyun-2.2.0.apk", String.valueOf(out.getData()));
    }

    @Test
    public void acceptingAnOrderSignsTheContractWithTheFix() throws Exception {
        data("waybill-home");
        openHome();
        app.click("tv_you_shangchuan");
        // The accept button first asks to confirm the vehicle, naming the driver and the plate.
        assertTrue(app.texts(), app.texts().contains("请确认此次运输车辆为（李师傅 京A12345）"));
        app.clickText("确认");
        assertEquals(BrowserActivity1.class, app.current().getClass());
        // The contract screen needs a fix before `btn`, because the receiving request carries its
        // latitude.
        fix(39.01, 117.71);
        app.click("btn");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderReceiving");
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("101", r.fields.get("driverId"));
        // State 1 is what accepting sends, −1 is what rejecting and cancelling send (see the next
        // tests), and 5 is what the owner's confirmation sends.
        assertEquals("1", r.fields.get("state"));
        assertEquals("39.01", r.fields.get("lat"));
        assertEquals("接单成功", app.toast());
    }

    @Test
    public void rejectingAnOrderSetsItCancelled() {
        data("waybill-home");
        openHome();
        // The same left button that reads 取消订单 once the order is accepted rejects a new one here;
        // no reason is asked for.
        app.click("tv_zuo_quxiao");
        app.clickText("拒绝");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderReceiving");
        assertEquals("-1", r.fields.get("state"));
        assertEquals("501", r.fields.get("orderId"));
    }

    @Test
    public void cancellingAnAcceptedOrderSendsTheReason() {
        data("waybill-loading", "waybill-home");
        openHome();
        assertTrue(app.texts(), app.texts().contains("取消订单"));
        app.click("tv_zuo_quxiao");
        // Choosing a reason both closes the chooser and sends the request; the chosen text travels
        // as `desc`.
        app.clickText("双方已协商一致");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderReceiving");
        assertEquals("-1", r.fields.get("state"));
        assertEquals("双方已协商一致", r.fields.get("desc"));
    }

    @Test
    public void navigationWithoutTheMapAppOffersTheMarket() {
        data("waybill-transit", "waybill-home");
        openHome();
        assertTrue(app.texts(), app.texts().contains("装载：32.5 吨 2024-05-01 09:30"));
        app.click("tv_daohang");
        // The host has no 高德地图 installed, so the app tells the user and sends a market intent for
        // it instead.
        app.clickText("高德地图");
        assertEquals("您尚未安装高德地图", app.toast());
        assertEquals("market://details?id=com.autonavi.minimap", String.valueOf(app.outside.get(app.outside.size() - 1).getData()));
    }

    @Test
    public void countersOpenTheOrdersOfThatState() {
        data("waybill-home");
        openHome();
        app.click("ll_daishenhe");
        assertEquals(DingDanSiJiListActivity.class, app.current().getClass());
        // The 待审核 counter asks for states 4 and 3 together, joined with a comma.
        assertEquals("4,3", last("orderVo/getDriverOrderInfoByState").fields.get("orderStates"));
        String t = app.texts();
        assertTrue(t, t.contains("待审核") && t.contains("天津市-滨海新区") && t.contains("125元/吨") && t.contains("津钢贸易"));
        // Item 1 and item 0 of the list lead to different screens; `back()` returns to the list
        // between the two taps.
        app.item("rv_status_list", 1);
        assertEquals(DaiJieDanActivity.class, app.current().getClass());
        app.back();
        app.item("rv_status_list", 0);
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
    }

    @Test
    public void detailsShowTheOrderItsAdjustmentsAndGoods() {
        data("waybill-home");
        openHome();
        app.click("tv_xx_xinxi");
        app.waitForNetwork();
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
        // The details request carries the order id as a query parameter, while the adjustment list
        // sends it as a form field.
        assertEquals("501", last("orderVo/getOrderVoInfo").query.get("orderId"));
        String t = app.texts();
        assertTrue(t, t.contains("YD20240501") && t.contains("天津市 滨海新区") && t.contains("石家庄市 长安区") && t.contains("125元/吨"));
        app.click("ll_img");
        app.waitForNetwork();
        assertEquals(AdjustmentReasonActivity.class, app.current().getClass());
        assertEquals("501", last("orderPayRule/appOrderAdjustmentList").fields.get("orderId"));
        t = app.texts();
        assertTrue(t, t.contains("超时扣款") && t.contains("-50元") && t.contains("高速补贴") && t.contains("120元"));
        app.back();
        app.click("ddxq_hwxq");
        assertEquals(DaiJieDanActivity.class, app.current().getClass());
        // The goods button reuses DaiJieDanActivity in its `details` mode.
        assertEquals("details", app.current().getIntent().getStringExtra("type"));
    }

    /** A small JPEG file, as a camera or the gallery would hand over. */
    private File jpeg() throws Exception {
        // Written to a fresh temporary file each call; callers copy it or hand its Uri over.
        File f = File.createTempFile("photo", ".jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        // The stream is closed before the file is returned, so the JPEG is complete when it is
        // copied or read.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Answers the camera app that the app's CameraActivity started (outside) as Android would: the picture is written
     * to the file the app asked for.
     */
    private void camera() throws Exception {
        // This must be the activity that started the capture, because its own `mFile` names the
        // target.
        Activity camera = app.current();
        Intent capture = app.outside.get(app.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // `getDeclaredField` looks only at the activity's own class, so `mFile` must be declared
        // there and not in a superclass.
        Field f = camera.getClass().getDeclaredField("mFile");
        f.setAccessible(true);
        // `Files.copy` without options fails if the target already exists, so the app must not
        // have created the file.
        Files.copy(jpeg().toPath(), ((File) f.get(camera)).toPath());
        // The result carries no data Intent; the picture is only in the file.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        app.waitForNetwork();
    }

    /** Picks a photo through the app's ImageSelectActivity: the gallery (outside) answers with a JPEG's Uri. */
    private void gallery() throws Exception {
        // The chooser's gallery entry starts ImageSelectActivity, which in turn asks outside for
        // content; that ask is the newest outside intent.
        app.clickText("从相册获取");
        Activity select = app.current();
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery's answer is the JPEG's file Uri set as the result's data.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        app.waitForNetwork();
    }

    @Test
    public void loadingUploadsThePhotosStartsTheMonitoringAndSendsTheWeight() throws Exception {
        data("waybill-load", "waybill-home");
        openHome();
        app.click("tv_you_shangchuan");
        assertEquals(LoadingActivity.class, app.current().getClass());
        fix(39.01, 117.71);
        app.click("tv_dj_zhbd");
        app.clickText("拍照");
        camera();
        app.click("tv_dj_rhhz");
        gallery();
        // Uploads are in tap order: the slip through the camera first, then the photo of the
        // person with the goods through the gallery.
        List<StandInServer.Recorded> ups = all("orderOrder/uploadOrderPicId");
        assertEquals(2, ups.size());
        assertEquals("ORDER_DELIVERY_PIC", ups.get(0).fields.get("fileType"));
        assertEquals("ORDER_MAN_GOODS", ups.get(1).fields.get("fileType"));
        assertEquals("501", ups.get(1).fields.get("orderId"));
        assertEquals("天津市滨海新区港口大道1号", ups.get(1).fields.get("address"));
        // The upload must be multipart, with the picture in a part named `file`.
        assertTrue(ups.get(1).parts.toString(), ups.get(1).parts.contains("file"));
        // "." is accepted by the field but fails number parsing; the expected toast is the text a
        // Java parse failure gives for it, and no save request may follow.
        app.type("hydj_cet_zzds", ".");
        app.click("atv_loading");
        app.clickText("确认");
        app.waitForNetwork();
        assertEquals("For input string: \".\"", app.toast());
        assertTrue(all("orderExtend/saveOrderExtend").isEmpty());
        app.type("hydj_cet_zzds", "3250");
        app.click("atv_loading");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderExtend/saveOrderExtend");
        // The typed 3250 is expected back as 32.5 in the request.
        assertEquals("32.5", r.fields.get("transGoodWeight"));
        assertEquals("京A12345", r.fields.get("vehicleNum"));
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("39.01", r.fields.get("lat"));
        assertEquals("装货成功", app.toast());
        // Loading leaves the waybill number in a static field, starts the keep-alive job service
        // and sets `needSend` to "1"; unloading later sets it to "0".
        assertEquals("YD20240501", STUserInformation.st_shippingNoteNumber);
        boolean keepAlive = false;
        // Each `getNextStartedService()` consumes one started service, so the loop drains all of
        // them and only remembers whether any was JobHandlerService.
        for (Intent i; (i = shadowOf(app.app()).getNextStartedService()) != null; ) {
            keepAlive |= JobHandlerService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue("keep-alive not started", keepAlive);
        assertEquals("1", SPUtil.getData(app.app(), "needSend", ""));
        assertTrue(app.current().toString(), app.current() instanceof MainActivity);
    }

    // the checks before loading, and the monitoring SDK refusing an order without credentials
    @Test
    public void loadingChecksTheFixPhotosWeightAndTheSdk() throws Exception {
        data("waybill-loading", "waybill-load", "waybill-home");
        openHome();
        app.click("tv_you_shangchuan");
        app.click("tv_dj_zhbd");
        // The checks run in this order: fix, slip, photo with goods, weight. Each assertion is
        // reached only after the previous gap is filled.
        assertEquals("定位失败，请检查定位后重试", app.toast());
        fix(39.01, 117.71);
        app.click("atv_loading");
        assertEquals("请上传装货磅单", app.toast());
        app.click("tv_dj_zhbd");
        app.clickText("拍照");
        camera();
        app.click("atv_loading");
        assertEquals("请上传人车合照", app.toast());
        app.click("tv_dj_rhhz");
        app.clickText("拍照");
        camera();
        app.click("atv_loading");
        assertEquals("请填写净重吨位", app.toast());
        app.type("hydj_cet_zzds", "30");
        app.click("atv_loading");
        app.clickText("确认");
        app.waitForNetwork();
        // With every input present, the monitoring SDK's refusal stops the loading before any save
        // request is sent.
        assertEquals("交通监测系统服务对接授权失败，原因：appId或appSecurity为空状态码：-1", app.toast());
        assertTrue(all("orderExtend/saveOrderExtend").isEmpty());
    }

    @Test
    public void unloadingStopsTheMonitoringAndSendsTheWeight() throws Exception {
        data("waybill-unload", "waybill-load", "waybill-home");
        openHome();
        app.click("tv_you_shangchuan");
        assertEquals(UnLoadActivity.class, app.current().getClass());
        fix(38.06, 114.53);
        app.click("tv_dj_xhbd");
        app.clickText("拍照");
        camera();
        app.click("tv_dj_rchz");
        gallery();
        List<StandInServer.Recorded> ups = all("orderOrder/uploadOrderPicId");
        // As on loading, uploads are in tap order, but the unloading file types are used.
        assertEquals("ORDER_RECEIPT_PIC", ups.get(0).fields.get("fileType"));
        assertEquals("ORDER_MAN_CAR", ups.get(1).fields.get("fileType"));
        app.type("hydj_cet_qsds", "30.5");
        app.click("atv_unload");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderExtend/updateOrderExtend");
        assertEquals("30.5", r.fields.get("realGoodWeight"));
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("38.06", r.fields.get("lat"));
        assertEquals("卸货成功", app.toast());
        // Unloading resets the flag that loading set to "1".
        assertEquals("0", SPUtil.getData(app.app(), "needSend", ""));
        assertTrue(app.texts(), app.texts().contains("您已完成此次运输，请到<待审核>运单处查看运单状态"));
    }

    // the checks before unloading
    @Test
    public void unloadingChecksTheFixPhotosAndWeight() throws Exception {
        data("waybill-unload", "waybill-load", "waybill-home");
        openHome();
        app.click("tv_you_shangchuan");
        app.click("atv_unload");
        assertEquals("定位失败，请检查定位后重试", app.toast());
        fix(38.06, 114.53);
        app.click("atv_unload");
        assertEquals("请上传卸货磅单", app.toast());
        app.click("tv_dj_xhbd");
        app.clickText("拍照");
        camera();
        app.click("atv_unload");
        assertEquals("请上传人车合照", app.toast());
        app.click("tv_dj_rchz");
        app.clickText("拍照");
        camera();
        app.click("atv_unload");
        assertEquals("请填写净重吨位", app.toast());
        // a weight that is no number is told, and the loading dialog goes
        app.type("hydj_cet_qsds", ".");
        app.click("atv_unload");
        app.clickText("确认");
        app.waitForNetwork();
        assertEquals("For input string: \".\"", app.toast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(all("orderExtend/updateOrderExtend").isEmpty());
    }

    /** The order on the details screen, as the home hands it on (ResultClassBean's record) with its documents. */
    private Intent order(Class<?> screen) {
        // Mirrors the record the home hands on: order 501 in state 1, with the ids of all four
        // documents already set.
        ResultClassBean.Result.Records r = new ResultClassBean.Result.Records();
        r.setId(501);
        r.setOrderNo("YD20240501");
        r.setOrderState(1);
        r.setDeliveryOrderPicId("77");
        r.setManGoodsOrderPicId(78);
        r.setReceiptOrderPicId("79");
        r.setManCarOrderPicId(80);
        // The "update" type puts the loading and unloading screens in their modify mode, with the
        // record under "data".
        return new Intent(app.app(), screen).putExtra("type", "update").putExtra("data", r);
    }

    // Re-upload of the loading documents (the details screen's "重新上传装货单据" label is set nowhere, so nothing opens this mode: started as Android would)
    @Test
    public void loadingDocumentsAreModified() throws Exception {
        data("waybill-modify", "waybill-home");
        openHome();
        // `launch(Intent)` opens the screen directly on top of the home, as Android would for this
        // intent.
        app.launch(order(LoadingActivity.class));
        assertTrue(app.texts(), app.texts().contains("修改单据") && app.texts().contains("确认修改"));
        fix(39.01, 117.71);
        app.type("hydj_cet_zzds", "32");
        app.click("atv_loading");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderBillReceiving");
        assertEquals("501", r.fields.get("orderId"));
        // The same endpoint serves both modifications; billType 1 marks the loading documents and
        // 2 the unloading ones.
        assertEquals("1", r.fields.get("billType"));
        assertEquals("修改成功", app.toast());
        assertTrue(app.current() instanceof MainActivity);
    }

    // Modifying the unloading documents (as the loading re-upload: started as Android would)
    @Test
    public void unloadingDocumentsAreModified() throws Exception {
        data("waybill-modify", "waybill-home");
        openHome();
        app.launch(order(UnLoadActivity.class));
        fix(38.06, 114.53);
        app.type("hydj_cet_qsds", "31");
        app.click("atv_unload");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderBillReceiving");
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("2", r.fields.get("billType"));
        assertEquals("修改成功", app.toast());
        assertTrue(app.current() instanceof MainActivity);
    }

    // the home hides its buttons in state 3; the owner (user type 3) confirms on the details screen
    @Test
    public void ownerConfirmsTheSettlementAmount() {
        data("waybill-owner", "waybill-home");
        openHome();
        app.click("tv_xx_xinxi");
        // For this data set the details screen also loads the settlement preview, which fills the
        // amounts checked next.
        app.waitForNetwork();
        // the settlement preview (orderOrder/previewSettlementSheet) before confirming
        assertTrue(app.texts(), app.texts().contains("4062.5元") && app.texts().contains("3975元") && app.texts().contains("拒绝"));
        app.click("ddxq_btn2_commit");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderOrder/orderReceiving");
        assertEquals("5", r.fields.get("state"));
        assertEquals("501", r.fields.get("orderId"));
        // Confirming sends three requests: state 5 on receiving, a saved settle detail, and a read
        // of the user's settle details.
        assertEquals("501", last("settleDetails/saveDetails").fields.get("orderId"));
        assertEquals("501", last("settleDetails/getUserSettleDetails").query.get("orderId"));
        // back on the home, the next order (state 0) gets its accept button again
        data("waybill-home");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.waitForNetwork();
        assertEquals(android.view.View.VISIBLE, app.view("tv_you_shangchuan").getVisibility());
        assertEquals("接单", ((android.widget.TextView) app.view("tv_you_shangchuan")).getText().toString());
    }

    @Test
    public void documentsArePreviewedAndUploaded() throws Exception {
        data("waybill-load", "waybill-home");
        openHome();
        app.click("tv_xx_xinxi");
        app.waitForNetwork();
        // Opens the documents screen from the details screen; its taps need a fix, since uploads
        // carry lat.
        app.click("ddxq_tihuodan_huidan");
        assertEquals(HuoYunDanjuActivity.class, app.current().getClass());
        fix(39.01, 117.71);
        app.click("img_dj_xhbd");
        assertEquals(ImagePreviewActivity.class, app.current().getClass());
        assertEquals("[2131623943]", String.valueOf(app.current().getIntent().getStringArrayListExtra("imageList")));
        app.back();
        app.click("tv_dj_xhbd");
        // The unloading slip is refused until the order is unloaded and signed for.
        assertEquals("请在卸货并签收后上传", app.toast());
        app.click("tv_dj_zhbd");
        // Here the slip button starts the camera at once, with no 拍照 choice in between.
        camera();
        StandInServer.Recorded r = last("orderOrder/uploadOrderPicId");
        assertEquals("ORDER_DELIVERY_PIC", r.fields.get("fileType"));
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("39.01", r.fields.get("lat"));
        // Any toast other than the connection failure passes, including none.
        assertTrue(String.valueOf(app.toast()), !"连接服务器失败，请稍后重试".equals(app.toast()));
        app.back();
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
    }
}
