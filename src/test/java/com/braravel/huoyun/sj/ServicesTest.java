package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.ui.activity.BrowserActivity;
import com.braravel.huoyun.sj.ui.activity.ChangJianWenTiContentActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.FaBiaoPingJiaActivity;
import com.braravel.huoyun.sj.ui.activity.MessageActivity;
import com.braravel.huoyun.sj.ui.activity.MessageActivity$AjcClosure1;
import com.braravel.huoyun.sj.ui.activity.OrderDetailsActivity;
import com.braravel.huoyun.sj.ui.activity.PdfActivity;
import com.braravel.huoyun.sj.ui.activity.WoDePingJiaActivity;
import com.braravel.huoyun.sj.ui.activity.ZiXunTouSuListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.widget.RatingBar;

/** Services both sides share, each run from the app's start; a tall screen shows whole lists. */
@Config(qualifiers = "h1600dp")
public class ServicesTest extends AppTest {

    /** The driver's home bell shows the unread dot and opens the message list with the typed titles. */
    @Test
    public void driverReadsMessagesFromTheHomeBell() {
        data("services", "driver");
        signedIn(1);
        assertEquals(View.VISIBLE, app.view("home_xiaoxi_dian").getVisibility());
        app.click("home_xiaoxi");
        app.waitForNetwork();
        assertEquals(MessageActivity.class, app.current().getClass());
        String s = app.texts();
        assertTrue(s, s.contains("运单消息") && s.contains("您的运单YD001已签收") && s.contains("系统公告"));
        assertTrue(app.requests(), app.requests().contains("pageNumber=1"));
    }

    /** The weaving closure of MessageActivity.start runs start's body: the message list opens. */
    @Test
    public void startClosureOpensTheMessageList() {
        data("services", "driver");
        signedIn(1);
        new MessageActivity$AjcClosure1(new Object[] {app.current(), null}).run(null);
        app.settle();
        assertEquals(MessageActivity.class, app.current().getClass());
    }

    /** The driver's Me tab offers each customer-service number and dials the chosen one. */
    @Test
    public void driverCallsCustomerService() {
        data("services", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_kefu");
        assertTrue(app.texts(), app.texts().contains("请选择您要拨打的客服电话"));
        app.item("lv_menu_list", 1);
        assertEquals("tel:010-66668888", app.outside.get(app.outside.size() - 1).getDataString());
    }

    /** With no customer-service data from the server the shipper is told so. */
    @Test
    public void noCustomerServiceNumber() {
        data("shipper");
        BaseData.jichu_data = null;
        signedIn(0);
        app.tab("bv_home_navigation", 4);
        app.click("me_kefu");
        assertEquals("未获取到客服电话", app.toast());
    }

    /** The driver picks a new avatar from the gallery; it is compressed and uploaded. */
    @Test
    public void driverChangesAvatarFromTheGallery() throws Exception {
        data("services", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.waitForNetwork();
        app.click("sbar_person_photo");
        app.clickText("从相册获取");
        app.click("btn_dialog_custom_ok"); // the permission notice; the picker opens when it closes
        pick(image("a.png"));
        app.waitForNetwork();
        assertTrue(app.requests(), app.requests().contains("POST user/uploadHeadPortrait"));
        assertTrue(app.requests(), app.requests().contains("file"));
    }

    /** The driver takes a photo for the avatar; the camera app writes it where CameraActivity asked. */
    @Test
    public void driverChangesAvatarWithTheCamera() throws Exception {
        data("services", "driver");
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA);
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.waitForNetwork();
        app.click("sbar_person_photo");
        app.clickText("拍照");
        // Android's camera app: writes the photo to EXTRA_OUTPUT and answers RESULT_OK.
        Intent capture = app.outside.get(app.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // (the FileProvider Uri names cache/camera/<file>; Robolectric can't open a provider's stream, so write the file)
        try (OutputStream os = new FileOutputStream(new File(app.app().getCacheDir(), "camera/" + out.getLastPathSegment()))) {
            bitmap().compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(app.current()).receiveResult(capture, Activity.RESULT_OK, null);
        app.settle();
        app.waitForNetwork();
        assertTrue(app.requests(), app.requests().contains("POST user/uploadHeadPortrait"));
    }

    /** The driver reads the consultations and submits a new one with a type and two images. */
    @Test
    public void driverSubmitsAConsultation() throws Exception {
        data("services", "driver");
        openServiceList();
        assertTrue(app.texts(), app.texts().contains("运费什么时候到账") && app.texts().contains("如何修改车辆信息"));
        app.click("tv_zx");
        app.waitForNetwork();
        app.child("zxtx_type_list", 1, "item_zxts_type_list");
        app.type("zxts_content", "司机账户无法登录");
        app.click("zxts_add_img");
        app.click("btn_dialog_custom_ok");
        pick(image("a.png"), image("b.png"));
        app.click("zxts_btn_commit");
        app.waitForNetwork();
        String r = app.requests();
        assertTrue(r, r.contains("POST msgConsulting/saveMsgConsulting") && r.contains("problemValue=2")
                && r.contains("describes=司机账户无法登录"));
        assertTrue(app.texts(), app.texts().contains("提交成功"));
        app.clickText("确认");
        assertEquals(ZiXunTouSuListActivity.class, app.current().getClass());
    }

    /** Submitting without a type is refused; consultations need certification: an uncertified driver is sent back. */
    @Test
    public void consultationChecks() {
        data("services", "driver");
        openServiceList();
        app.click("tv_zx");
        app.waitForNetwork();
        app.click("zxts_btn_commit");
        assertEquals("请选择类型", app.toast());
        assertEquals(0, server.requests().stream().filter(q -> q.toString().contains("saveMsgConsulting")).count());
    }

    @Test
    public void uncertifiedDriverCannotOpenConsultations() {
        data("services-uncertified", "services", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_zxts");
        assertEquals("请先进行认证", app.toast());
    }

    /** A complaint picks its order (one with no pricing type) in CorrelationOrderActivity and sends the order's id. */
    @Test
    public void driverComplainsAboutAnOrder() {
        data("services", "driver");
        openServiceList();
        app.click("tv_ts");
        app.waitForNetwork();
        app.child("zxtx_type_list", 0, "item_zxts_type_list");
        app.type("zxts_content", "货主拒收");
        app.click("zxts_choose_order");
        app.waitForNetwork();
        app.child("rv_status_list", 1, "txt_chooseorder");
        assertTrue(app.texts(), app.texts().contains("9002002"));
        app.click("zxts_btn_commit");
        app.waitForNetwork();
        String r = app.requests();
        assertTrue(r, r.contains("POST msgComplaint/saveMsgComplaint") && r.contains("orderId=9002")
                && r.contains("problemType=货主问题"));
    }

    /** A consultation in progress: ask again, end it, then rate it. */
    @Test
    public void driverFollowsAConsultation() {
        data("services", "driver");
        openServiceList();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        assertEquals(OrderDetailsActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("已为您催促货主结算") && app.texts().contains("GD20261201001"));
        app.click("tv_od_append");
        app.type("append_content", "请尽快处理");
        app.click("append_btn_commit");
        app.waitForNetwork();
        assertEquals(OrderDetailsActivity.class, app.current().getClass());
        app.click("od_tv_end");
        app.clickText("确认");
        app.waitForNetwork();
        ((RatingBar) app.view("arb_od_evalute")).setRating(4);
        app.click("tv_od_comit");
        app.waitForNetwork();
        String r = app.requests();
        assertTrue(r, r.contains("saveMsgConsultingrecord") && r.contains("describes=请尽快处理"));
        assertTrue(r, r.contains("endMsgConsulting") && r.contains("msgConsultingevaluate") && r.contains("level=4"));
    }

    /** FAQ: the categories page by page, a category, then a question, which opens its page on the server. */
    @Test
    public void driverReadsTheFaq() {
        data("services", "driver");
        openServiceList();
        ((AppActivity) app.current()).getTitleBar().getRightView().performClick();
        app.settle();
        app.waitForNetwork();
        ((SmartRefreshLayout) app.view("rl_status_refresh")).autoLoadMore();
        app.waitForNetwork();
        assertEquals("2", sent("msgCustMess/getMsgCustCategoryList", "pageNumber"));
        app.child("rv_cjwt", 1, "item_guize_list");
        app.waitForNetwork();
        assertEquals(ChangJianWenTiContentActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("如何上传回单"));
        app.child("rv_cjwt_content", 1, "item_guize_list");
        assertEquals(BrowserActivity.class, app.current().getClass());
        String url = app.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(server.url()) && url.endsWith("platformrules/faq-62.html"));
        assertTrue(app.requests(), app.requests().contains("msgCustCategoryId=52"));
    }

    /** The driver's wallet shows the balance; its details lead to one transaction and its settlement. */
    @Test
    public void driverReadsWalletAndTransactions() {
        data("services", "driver");
        openWallet();
        assertTrue(app.texts(), app.texts().contains("1250.50"));
        app.clickText("交易明细");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("返回") && app.texts().contains("交易明细"));
        app.item("rv_status_list", 0);
        assertTrue(app.texts(), app.texts().contains("+3000.00") && app.texts().contains("LS202612010001"));
        app.clickText("查看结算信息");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("结算信息明细") && app.texts().contains("钢材") && app.texts().contains("纸箱"));
        assertTrue(app.requests(), app.requests().contains("settleId=801"));
    }

    /** Withdrawal to the first card: amount, SMS code and pay password are sent. */
    @Test
    public void driverWithdrawsToABankCard() {
        data("services", "driver");
        openWallet();
        app.clickText("提现");
        app.waitForNetwork();
        app.type("tx_cet_txje", "100");
        app.click("tx_commit");
        app.click("tv_confirm");
        assertEquals("请输入短信验证码", app.toast());
        app.click("send_yzm");
        app.waitForNetwork();
        app.type("cet_code", "123456");
        app.type("zhifu_pwd", "666666");
        app.click("tv_confirm");
        app.waitForNetwork();
        String r = app.requests();
        assertTrue(r, r.contains("common/captcha/sendWithdrawalSms"));
        assertTrue(r, r.contains("POST withdrawalDetails/withdrawal") && r.contains("amount=100") && r.contains("bankId=601")
                && r.contains("code=123456") && r.contains("password=666666"));
    }

    /** The card picked in the chooser is shown and the withdrawal goes to it. */
    @Test
    public void driverWithdrawsToTheChosenCard() {
        data("services", "driver");
        openWallet();
        app.clickText("提现");
        app.waitForNetwork();
        app.click("tx_choose_bank");
        app.waitForNetwork();
        app.item("rv_status_list", 1);
        assertTrue(app.texts(), app.texts().contains("工商银行") && app.texts().contains("**** **** **** 5678"));
        withdraw("123456");
        assertTrue(app.requests(), app.requests().contains("POST withdrawalDetails/withdrawal") && app.requests().contains("bankId=602"));
    }

    /** The amount checks: empty, zero, more than the balance; and no card at all. */
    @Test
    public void withdrawalChecks() {
        data("services", "driver");
        openWallet();
        app.click("tixian");
        app.waitForNetwork();
        submit("tx_commit");
        assertEquals("请输入要提现的金额", app.toast());
        app.type("tx_cet_txje", "0");
        submit("tx_commit");
        assertEquals("提现金额必须大于0", app.toast());
        app.type("tx_cet_txje", "1250.51");
        submit("tx_commit");
        assertEquals("提现金额超过钱包余额", app.toast());
        assertEquals(0, server.requests().stream().filter(q -> q.toString().contains("withdrawalDetails/withdrawal")).count());
    }

    @Test
    public void withdrawalWithoutACard() {
        data("services-nocard", "services", "driver");
        openWallet();
        app.click("tixian");
        app.waitForNetwork();
        app.type("tx_cet_txje", "100");
        app.click("tx_commit");
        assertEquals(app.screen(), "请先添加银行卡", app.toast());
    }

    /** The withdrawal when the card list can't be had: the server's message shows and the withdrawal screen stays. */
    @Test
    public void withdrawalWhenTheCardListFails() {
        data("services-cardsdown", "services", "driver");
        openWallet();
        app.click("tixian");
        app.waitForNetwork();
        assertEquals("服务异常", app.toast());
        assertEquals("TiXianBankActivity", app.current().getClass().getSimpleName());
    }

    /** With no card the list offers to add one (bank picked from the dictionary). */
    @Test
    public void driverAddsABankCard() {
        data("services-nocard", "services", "driver");
        openWallet();
        app.click("bank");
        app.waitForNetwork();
        app.clickText("添加银行卡");
        app.waitForNetwork();
        app.click("tjyhk_cet_bank_name");
        app.item("wrv", 1);
        app.type("tjyhk_cet_bank_no", "6227000000009999");
        app.type("tjyhk_cet_bank_phone", "13800000001");
        app.click("add_commit");
        app.clickText("确认");
        app.waitForNetwork();
        String r = app.requests();
        assertTrue(r, r.contains("POST bankCard/addBankCard") && r.contains("cardCode=CCB") && r.contains("cardName=建设银行")
                && r.contains("cardNumber=6227000000009999") && r.contains("fullName=李师傅"));
    }

    /** The card list shows each card masked; a card is deleted from its detail screen. */
    @Test
    public void driverDeletesABankCard() {
        data("services", "driver");
        openWallet();
        app.click("bank");
        app.waitForNetwork();
        assertTrue(app.screen(), app.texts().contains("**** **** **** 1234") && app.texts().contains("工商银行"));
        app.item("rv_status_list", 1);
        ((AppActivity) app.current()).getTitleBar().getRightView().performClick();
        app.settle();
        app.clickText("确认");
        app.waitForNetwork();
        assertTrue(app.requests(), app.requests().contains("POST bankCard/deleteBankCard"));
    }

    /** AddBankActivity's input checks, in their order. */
    @Test
    public void addBankChecks() {
        data("services-nocard", "services", "driver");
        openWallet();
        app.click("bank");
        app.waitForNetwork();
        app.clickText("添加银行卡");
        app.waitForNetwork();
        submit("add_commit");
        assertEquals("请选择银行卡开户行", app.toast());
        app.click("tjyhk_cet_bank_name");
        app.item("wrv", 0);
        submit("add_commit");
        assertEquals("请输入银行卡号", app.toast());
        app.type("tjyhk_cet_bank_no", "6227000000009999");
        submit("add_commit");
        assertEquals("请输入银行预留手机号", app.toast());
        app.type("tjyhk_cet_bank_phone", "1380000");
        submit("add_commit");
        assertEquals("手机号格式不正确", app.toast());
    }

    /** The driver's 我的评价 shows the score header and the received and given evaluations of its tabs. */
    @Test
    public void driverReadsMyEvaluations() {
        data("services2", "services", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_wdpj");
        app.waitForNetwork();
        assertEquals(WoDePingJiaActivity.class, app.current().getClass());
        String t = app.texts();
        assertTrue(t, t.contains("138****0001") && t.contains("96%") && t.contains("12条评价"));
        assertTrue(t, t.contains("运单:YD20241101") && t.contains("运单:YD20241102") && t.contains("31.5吨"));
        assertTrue(app.requests(), app.requests().contains("evaluateType=1") && app.requests().contains("evaluateType=2"));
    }

    /** The driver rates a signed order from its details; the four ratings are saved. */
    @Test
    public void driverEvaluatesASignedOrder() {
        openSignedOrder();
        app.click("ddxq_btn2_commit");
        assertEquals(FaBiaoPingJiaActivity.class, app.current().getClass());
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("YD20241105"));
        rate(5, 4, 3, 2);
        app.click("fbpj_commit");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderEvaluate/saveDriverEvaluate");
        assertEquals("505", r.fields.get("orderId"));
        assertEquals("5432", r.fields.get("loadingUnloading") + r.fields.get("settlement") + r.fields.get("sourceGoods")
                + r.fields.get("traffic"));
        assertEquals(null, r.fields.get("evaluateId"));
    }

    /** The shipper rates a signed order from its details. */
    @Test
    public void shipperEvaluatesASignedOrder() {
        data("services2", "shipper-jobs", "shipper");
        signedIn(0);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        assertTrue(app.texts(), app.texts().contains("去评价"));
        app.click("ddxq_btn2_commit");
        app.waitForNetwork();
        assertEquals(FaBiaoPingJiaActivity.class, app.current().getClass());
        rate(4, 4, 5, 5);
        app.click("fbpj_commit");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderEvaluate/saveDriverEvaluate");
        assertEquals("705", r.fields.get("orderId"));
        assertEquals("4455", r.fields.get("loadingUnloading") + r.fields.get("settlement") + r.fields.get("sourceGoods")
                + r.fields.get("traffic"));
    }

    /** All four ratings are needed. */
    @Test
    public void evaluationNeedsEveryRating() {
        openSignedOrder();
        app.click("ddxq_btn2_commit");
        app.waitForNetwork();
        rate(5, 0, 3, 2);
        app.click("fbpj_commit");
        assertEquals("请选择评价的等级", app.toast());
        assertEquals(null, last("orderEvaluate/saveDriverEvaluate"));
    }

    /** An order rated once shows its ratings and is edited under its evaluateId. */
    @Test
    public void evaluatedOrderIsEdited() {
        openSignedOrder("services2-evaluated", "services2", "services", "driver");
        app.click("ddxq_btn2_commit");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("修改评价") && app.texts().contains("非常满意"));
        rate(1, 2, 3, 4);
        app.click("fbpj_commit");
        app.waitForNetwork();
        StandInServer.Recorded r = last("orderEvaluate/saveDriverEvaluate");
        assertEquals("901", r.fields.get("evaluateId"));
        assertEquals("1234", r.fields.get("loadingUnloading") + r.fields.get("settlement") + r.fields.get("sourceGoods")
                + r.fields.get("traffic"));
    }

    /** The shipper's order details open the order's transport contract page on the server. */
    @Test
    public void shipperViewsTheContract() {
        data("services2", "shipper-jobs", "shipper");
        signedIn(0);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.click("ddxq_xieyi");
        assertEquals(BrowserActivity.class, app.current().getClass());
        String url = app.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(server.url() + "freight/system/contract?") && url.endsWith("&orderId=705"));
    }

    /** The driver's signed order opens its contract file from the server in PdfActivity. */
    @Test
    public void driverViewsTheContract() {
        openSignedOrder();
        app.click("ddxq_xieyi");
        assertEquals(PdfActivity.class, app.current().getClass());
        assertEquals(server.url() + "freight/file/view/88", app.current().getIntent().getStringExtra("url"));
    }

    /** An order whose contract id the server doesn't give tells the driver so. */
    @Test
    public void orderWithoutContract() {
        openSignedOrder("services2-nocontract", "services2", "services", "driver");
        app.click("ddxq_xieyi");
        assertEquals("未获取到协议", app.toast());
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
    }

    /** The shipper's avatar menu takes a picture from the gallery; it is compressed and uploaded. */
    @Test
    public void shipperChangesAvatarFromTheGallery() throws Exception {
        data("services", "shipper");
        signedIn(0);
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.click("updapterphoto");
        app.clickText("从相册获取");
        app.pick(image("c.png"));
        app.waitForNetwork();
        StandInServer.Recorded r = last("user/uploadHeadPortrait");
        assertTrue(app.requests(), r != null && r.parts.contains("file") && "201".equals(r.fields.get("userId")));
        assertFalse(app.toast(), "连接服务器失败，请稍后重试".equals(app.toast()));
    }

    /** Driver home → 已签收 → the first signed order's details (order 505 with contract 88). */
    private void openSignedOrder() {
        openSignedOrder("services2", "services", "driver");
    }

    private void openSignedOrder(String... folders) {
        data(folders);
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        app.click("ll_yiqianshou");
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
    }

    /** Sets FaBiaoPingJiaActivity's four bars (装卸货, 结算及时, 货源靠谱, 交通便利) as a person tapping stars. */
    private void rate(int... stars) {
        String[] ids = {"arb_pj_hzhx", "arb_pj_jsjs", "arb_pj_hykp", "arb_pj_jtbl"};
        for (int i = 0; i < ids.length; i++) ((RatingBar) app.view(ids[i])).setRating(stars[i]);
        app.settle();
    }

    private void openWallet() {
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_wdqb");
        app.waitForNetwork();
    }

    /** Lets the replies still on their way arrive before the next test starts. */
    private void openServiceList() {
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_zxts");
        app.waitForNetwork();
        assertEquals(ZiXunTouSuListActivity.class, app.current().getClass());
    }

    private static Bitmap bitmap() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        return b;
    }

    private File image(String name) throws Exception {
        File f = new File(app.app().getExternalCacheDir(), name);
        try (OutputStream os = new FileOutputStream(f)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /** Answers ImageSelectActivity's ACTION_GET_CONTENT as Android's gallery would: RESULT_OK with the picked Uris. */
    private void pick(File... files) {
        Intent get = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        Intent answer = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("images", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(clip);
        }
        shadowOf(app.current()).receiveResult(get, Activity.RESULT_OK, answer);
        app.settle();
    }
}
