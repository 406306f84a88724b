package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.google.gson.Gson;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;


import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.ui.fragment.DriverManagerFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.braravel.huoyun.sj.ui.fragment.siji.DingDanSiJiListFragment;
import com.braravel.huoyun.sj.ui.fragment.JieSuanZhongXinFragment;
import androidx.fragment.app.Fragment;
import android.widget.RatingBar;
import com.braravel.huoyun.sj.run.FragmentHost;
import com.braravel.huoyun.sj.ui.activity.CorrelationOrderActivity;
import com.braravel.huoyun.sj.ui.activity.JieSuanZhongXinActivity;
import com.braravel.huoyun.sj.ui.activity.JoinDriverActivity;
import com.braravel.huoyun.sj.ui.activity.JoinDriverListActivity;
import com.braravel.huoyun.sj.ui.activity.MyQuotationActivity;
import com.braravel.huoyun.sj.ui.activity.WoDePingJiaActivity;
import com.braravel.huoyun.sj.ui.fragment.MyEvaluteFragment;
import com.braravel.huoyun.sj.ui.fragment.MyQuationFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.CDCYCheLiangFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.CDCYSiJiFragment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.util.List;

/**
 * The screens nothing in the app opens. Android (the host) starts each from its Intent with the extras its
 * code reads, after the user signed in (signedIn lands on the main screen first).
 */
public class OrphansTest extends AppTest {

    private static final String A = "com.braravel.huoyun.sj.ui.activity.";

    /** The last request the stand-in received for PATH. */
    private StandInServer.Recorded sent(String path) {
        StandInServer.Recorded found = last(path);
        assertNotNull("no request " + path + " in\n" + app.requests(), found);
        return found;
    }

    private Intent intent(String cls) {
        return new Intent().setClassName(app.app(), A + cls);
    }

    /** My fleets list; an item opens its members, drivers and vehicles in two tabs. */
    @Test
    public void fleetListOpensItsMembers() {
        data("orphans-fleet", "driver");
        signedIn(1);
        app.launch("ui.activity.WoDeCheDuiActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("负责人 王队长 | 司机 3 | 车辆 2"));
        app.item("rv_status_list", 1);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("李四"));
        assertEquals("8", sent("userDriverGroupRelation/getGroupDrivers").fields.get("groupId"));
        app.tab("yyhy_tl", 1);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("京C44444"));
    }

    /** Choosing a free driver hands the driver back to the dispatching screen (result 777). */
    @Test
    public void choosingAFreeDriverReturnsIt() {
        data("orphans-fleet", "driver");
        signedIn(1);
        Activity a = app.launch("ui.activity.ChooseDriverActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("周师傅"));
        app.child("rv_status_list", 1, "tv_choose");
        assertEquals(777, shadowOf(a).getResultCode());
        assertEquals("32", shadowOf(a).getResultIntent().getStringExtra("id"));
    }

    /** The driver's appointments in two tabs; a goods page books it (预约成功！). */
    @Test
    public void driverAppointmentsAndBooking() {
        data("orphans-appoint", "driver");
        signedIn(1);
        app.launch("ui.activity.SiJiYuYueHuoYuanActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("华北钢铁") && app.texts().contains("京北建材"));
        Intent goods = intent("HuoYuanXiangQingSiJiZhaoHuoActivity").putExtra("data", new Gson().fromJson(
                "{searchObject:{goodId:9,companyUserId:4,driverUserId:101,goodSubType:'钢材',createTime:'2024-05-01 08:00:00',beginAddress:'朝阳路1号',"
                        + "appointCompanyInfoVo:{companyName:'华北钢铁'}}}", ResultClassBean.Result.Content.class));
        app.launch(goods);
        app.waitForNetwork();
        assertEquals("9", sent("orderAppoint/getGoodsAppointInfoByGoodId").query.get("goodId"));
        app.click("hyxq_yuyue");
        app.clickText("确定");
        app.waitForNetwork();
        assertEquals("预约成功！", app.toast());
        assertEquals("4", sent("orderAppoint/genAppoint").fields.get("companyUserId"));
        assertTrue(app.texts().contains("已预约"));
    }

    /** The shipper's appointments in two tabs. */
    @Test
    public void shipperAppointments() {
        data("orphans-appoint", "shipper");
        signedIn(0);
        app.launch("ui.activity.HuoZhuYuYueHuoYuanActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("孙师傅"));
    }

    /** My customers with their count. */
    @Test
    public void myCustomers() {
        data("orphans-customers", "driver");
        signedIn(1);
        app.launch("ui.activity.WoDeKeHuActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("客户数：2") && app.texts().contains("津门煤业"));
    }

    /** Withdrawing to the first bank card: amount, code and password go to withdrawal. */
    @Test
    public void withdrawal() {
        data("orphans-withdraw", "driver");
        signedIn(1);
        Activity a = app.launch("ui.activity.TiXianZhiFuBaoActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("**** **** **** 2222") && app.texts().contains("当前钱包余额1250.50元"));
        withdraw("1234");
        StandInServer.Recorded r = sent("withdrawalDetails/withdrawal");
        assertEquals("100", r.fields.get("amount"));
        assertEquals("5", r.fields.get("bankId"));
        assertTrue(a.isFinishing());
    }

    /** The Alipay withdrawal's checks: more than the balance, and nothing typed. */
    @Test
    public void withdrawalChecksTheAmount() {
        data("orphans-withdraw", "driver");
        signedIn(1);
        app.launch("ui.activity.TiXianZhiFuBaoActivity");
        app.waitForNetwork();
        submit("tx_commit");
        assertEquals("请输入要提现的金额", app.toast());
        app.type("tx_cet_txje", "2000");
        submit("tx_commit");
        assertEquals("体现金额超过钱包余额", app.toast());
    }

    /** The card picked in the chooser is shown and the Alipay withdrawal goes to it. */
    @Test
    public void withdrawalToTheChosenCard() {
        data("services", "driver");
        signedIn(1);
        app.launch("ui.activity.TiXianZhiFuBaoActivity");
        app.waitForNetwork();
        app.click("tx_choose_bank");
        app.waitForNetwork();
        app.item("rv_status_list", 1);
        assertTrue(app.texts(), app.texts().contains("工商银行") && app.texts().contains("**** **** **** 5678"));
        withdraw("1234");
        assertEquals("602", sent("withdrawalDetails/withdrawal").fields.get("bankId"));
    }

    /** The old complaint form sends the question; an empty one is refused. */
    @Test
    public void complaintForm() {
        data("orphans-complaint", "driver");
        signedIn(1);
        app.launch("ui.activity.ZiXunTouSuActivity");
        assertTrue(app.texts(), app.texts().contains("13800000001"));
        submit("zxts_btn_commit");
        assertEquals("请输入要咨询的问题或要投诉的问题", app.toast());
        app.type("zxts_content", "运费何时到账");
        submit("zxts_btn_commit");
        app.waitForNetwork();
        assertEquals("运费何时到账", sent("msgConsulting/saveMsgConsulting").fields.get("custMess"));
        app.clickText("确认");
        assertTrue(ShadowToast.showedToast("提交成功！"));
    }

    /** The settlement centre: statements of the tab's stage and the totals above. */
    @Test
    public void settlementCentre() {
        data("orphans-settle", "driver");
        signedIn(1);
        app.launch("ui.activity.JieSuanZhongXinActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("4560.50元") && app.texts().contains("天津市-滨海新区"));
    }

    /** The layout-only screens open and show their layout. */
    @Test
    public void layoutOnlyScreens() {
        data("driver");
        signedIn(1);
        app.launch("ui.activity.AddDriverActivity");
        assertTrue(app.texts(), app.texts().contains("添加司机"));
        app.launch("ui.activity.CopyActivity");
        assertTrue(app.texts(), app.texts().contains("复制"));
        app.launch("ui.activity.LineDetailsActivity");
        assertTrue(app.texts(), app.texts().contains("线路详情"));
    }

    private static final String ORDER = "{id:77,goodId:9,goodNo:'HY0009',goodSubType:'钢材',createTime:'2024-05-01 08:00:00',beginProvinceName:'北京市',"
            + "beginCityName:'北京市',beginAreaName:'朝阳区',endProvinceName:'天津市',endCityName:'天津市',endAreaName:'滨海新区',"
            + "companyUserId:4,driverUserId:101,companyInfoVo:{companyName:'华北钢铁'},appointCompanyInfoVo:{companyName:'华北钢铁'},driverInfoVo:{nickName:'李师傅',driverCode:'京A12345'}}";

    /** A fleet admin approves a driver's join request (joinState 2). No screen hosts the fragment. */
    @Test
    public void approvingAJoinRequest() {
        data("orphans-order", "driver");
        signedIn(1);
        host(DriverManagerFragment.newInstance(1));
        assertTrue(app.texts(), app.texts().contains("13500000041"));
        loadMore();
        app.child("rv_status_list", 0, "tv_consent");
        app.clickText("同意");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("actualCarrier/examineApprove");
        assertEquals("2", r.fields.get("joinState"));
        assertEquals("41", r.fields.get("transportDriverId"));
        assertTrue(ShadowToast.showedToast("钱师傅已成功加入公司运输队"));
        // the list comes again from page 1, so the rows of page 2 are not lost
        assertEquals("1", sent("actualCarrier/getApplyJoinDriverVo").fields.get("pageNumber"));
    }

    /** A load-more that fails stops its indicator and gives its page back: the next pull-up asks for page 2 again. */
    @Test
    public void listsGiveBackAFailedPage() {
        data("orphans-order", "driver");
        signedIn(1);
        host(DriverManagerFragment.newInstance(1));
        loadMoreFailsThenPage2("actualCarrier/getApplyJoinDriverVo", "orphans-order");
        data("orphans-settle", "driver");
        host(JieSuanZhongXinFragment.newInstance(1));
        loadMoreFailsThenPage2("settleDetails/getAppUserSettleDetails", "orphans-settle");
        data("services2", "driver");
        host(MyEvaluteFragment.newInstance("1"));
        loadMoreFailsThenPage2("orderEvaluate/getDriverEvaluateList", "services2");
        data("hall", "driver");
        host(MyQuationFragment.newInstance("0"));
        loadMoreFailsThenPage2("orderAppointVo/getQuotedorderGoods", "hall");
        data("orphans-fleet", "driver");
        host(CDCYCheLiangFragment.newInstance(8));
        loadMoreFailsThenPage2("vehicleDriverGroupRelation/getGroupVehicle", "orphans-fleet");
        host(CDCYSiJiFragment.newInstance(8));
        loadMoreFailsThenPage2("userDriverGroupRelation/getGroupDrivers", "orphans-fleet");
    }

    /**
     * Lists the system re-creates (a rotation) come back and ask for their own tab: settlements, quotes, ratings,
     * companies, join requests, the driver's orders and the complaint's order picker.
     */
    @Test
    public void recreatedListsKeepTheirStatus() {
        data("orphans-settle", "orphans-order", "hall", "services2", "waybill-home", "driver");
        signedIn(1);
        recreated(Robolectric.buildActivity(JieSuanZhongXinActivity.class).setup(), "settleDetails/getAppUserSettleDetails", "status", "1");
        recreated(Robolectric.buildActivity(MyQuotationActivity.class).setup(), "orderAppointVo/getQuotedorderGoods", "driverState", "0");
        recreated(Robolectric.buildActivity(WoDePingJiaActivity.class).setup(), "orderEvaluate/getDriverEvaluateList", "evaluateType", "1");
        recreated(Robolectric.buildActivity(JoinDriverListActivity.class).setup(), "actualCarrier/getApplyAppTransportation", null, null);
        recreated(Robolectric.buildActivity(JoinDriverActivity.class).setup(), "actualCarrier/getAppTransportation", null, null);
        recreated(hosted(DriverManagerFragment.newInstance(1)), "actualCarrier/getApplyJoinDriverVo", "driverState", "1");
        recreated(hosted(DingDanSiJiListFragment.newInstance("4")), "orderVo/getDriverOrderInfoByState", "orderStates", "4");
        // the complaint's order picker still hands the picked order back
        ActivityController<CorrelationOrderActivity> picker = Robolectric.buildActivity(CorrelationOrderActivity.class).setup();
        recreated(picker, "orderVo/getDriverOrderInfoByState", "orderStates", "1");
        RecyclerView list = picker.get().findViewById(R.id.rv_status_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_chooseorder).performClick();
        assertTrue(picker.get().isFinishing());
    }

    /** The runner's plain host screen showing FRAGMENT, as a controller that can re-create it. */
    private ActivityController<FragmentHost> hosted(Fragment fragment) {
        ActivityController<FragmentHost> host = Robolectric.buildActivity(FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Re-creates SCREEN: it must ask for PATH again, one of its requests with KEY set to VALUE. */
    private void recreated(ActivityController<?> screen, String path, String key, String value) {
        app.waitForNetwork();
        int before = all(path).size();
        screen.recreate();
        app.waitForNetwork();
        List<StandInServer.Recorded> after = all(path).subList(before, all(path).size());
        assertTrue(path, !after.isEmpty());
        if (key != null) assertTrue(path + after, after.stream().anyMatch(r -> value.equals(r.fields.get(key))));
    }

    private void loadMoreFailsThenPage2(String path, String folder) {
        data("driver");
        int before = all(path).size();
        SmartRefreshLayout layout = loadMore();
        assertEquals(RefreshState.None, layout.getState());
        data(folder, "driver");
        loadMore();
        assertEquals(before + 2, all(path).size());
        assertEquals("2", sent(path).fields.get("pageNumber"));
    }

    /** Pulls up the list shown, as a finger would, and lets the reply arrive. */
    private SmartRefreshLayout loadMore() {
        SmartRefreshLayout layout = (SmartRefreshLayout) app.view("rl_status_refresh");
        layout.autoLoadMore();
        app.waitForNetwork();
        return layout;
    }

    /**
     * The driver's order list after leaving and coming back: a pull-up brings page 2 once, no order shows twice. The
     * join requests, after page 2, come back from page 1.
     */
    @Test
    public void orderListAfterReturning() {
        data("orphans-orderlist", "orphans2-order", "driver");
        signedIn(1);
        host(DingDanSiJiListFragment.newInstance());
        loadMore();
        app.launch("ui.activity.AboutActivity");
        app.back();
        app.waitForNetwork();
        loadMore();
        RecyclerView list = (RecyclerView) app.view("rv_status_list");
        assertEquals(4, list.getAdapter().getItemCount());
        data("orphans-order", "driver");
        host(DriverManagerFragment.newInstance(1));
        loadMore();
        app.launch("ui.activity.AboutActivity");
        app.back();
        app.waitForNetwork();
        assertEquals("1", sent("actualCarrier/getApplyJoinDriverVo").fields.get("pageNumber"));
    }

    /** The shipper dispatches the goods to the driver (派单成功！). */
    @Test
    public void shipperDispatchesToADriver() {
        data("orphans-order", "shipper");
        signedIn(0);
        Gson g = new Gson();
        Activity a = app.launch(new Intent().setClassName(app.app(), A + "huozhu.HuoZhuPaiDanActivity")
                .putExtra("data", g.fromJson(ORDER, ResultClassBean.Result.Records.class))
                .putExtra("siji", g.fromJson("{userId:101,nickName:'李师傅',driverCode:'京A12345'}", ResultClassBean.Result.DriverVos.class))
                .putExtra("huoyuan", g.fromJson("{companyName:'华北钢铁'}", ResultClassBean.Result.AppointCompanyInfoVo.class)));
        assertTrue(app.texts(), app.texts().contains("华北钢铁") && app.texts().contains("李师傅"));
        app.type("pd_xsyf", "3500");
        app.click("btn_commit");
        app.clickText("派单");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("orderOrder/genOrder");
        assertEquals("101", r.fields.get("driverUserId"));
        assertEquals("3500", r.fields.get("orderAmt"));
        assertTrue(ShadowToast.showedToast("派单成功！"));
    }

    /** The driver accepts an order a shipper sent (state 1), or rejects it (state -1). */
    @Test
    public void driverAcceptsOrRejectsAnOrder() {
        data("orphans-order", "driver");
        signedIn(1);
        Intent i = new Intent().setClassName(app.app(), A + "huozhu.DaiSiJiJieDanActivity")
                .putExtra("data", new Gson().fromJson(ORDER, ResultClassBean.Result.Records.class));
        Activity a = app.launch(i);
        assertTrue(app.texts(), app.texts().contains("北京市/北京市/朝阳区"));
        app.click("caozuo2");
        app.clickText("接单");
        app.waitForNetwork();
        assertEquals("1", sent("orderOrder/orderReceiving").fields.get("state"));
        app.clickText("确认");
        assertTrue(a.isFinishing());
        server.clear();
        app.launch(new Intent(i).setClassName(app.app(), A + "siji.SiJiJieDanActivity"));
        app.click("caozuo1");
        app.clickText("拒绝");
        app.waitForNetwork();
        assertEquals("-1", sent("orderOrder/orderReceiving").fields.get("state"));
    }

    /** The scanned goods page takes the order (genScanCodeOrder). */
    @Test
    public void scannedGoodsAreTaken() {
        data("orphans-order", "driver");
        signedIn(1);
        app.launch(new Intent().setClassName(app.app(), A + "HuoYuanXiangQingSiJiSaoMaoActivity")
                .putExtra("data", new Gson().fromJson(ORDER, ResultClassBean2.Result.class)));
        assertTrue(app.texts(), app.texts().contains("钢材"));
        app.click("btn_commit");
        app.clickText("确认");
        app.waitForNetwork();
        assertEquals("9", sent("orderOrder/genScanCodeOrder").fields.get("goodId"));
    }

    /** The goods' QR code encodes its goods id (read back with ZXing); the back arrow closes the screen. */
    @Test
    public void goodsQrCode() throws Exception {
        data("driver");
        signedIn(0);
        Activity a = app.launch(new Intent().setClassName(app.app(), A + "HuoYuanErWeiMaActivity")
                .putExtra("data", new Gson().fromJson(ORDER, ResultClassBean.Result.Records.class)));
        assertTrue(app.texts(), app.texts().contains("线路：北京市-天津市"));
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.hyewm_img_barcode)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertTrue(text, text.endsWith("GoodsId:9"));
        app.click("hyewm_back");
        assertTrue(a.isFinishing());
    }

    /**
     * Signing the contract takes the password, then a location fix (given as the host would) has the password checked
     * (a wrong one signs nothing) and sends the order's state 2.
     */
    @Test
    public void signingTheContract() throws Exception {
        data("orphans-contract-wrongpwd", "orphans-order", "driver");
        signedIn(1);
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity a = app.launch(new Intent().setClassName(app.app(), A + "QianShuHeTongActivity")
                .putExtra("data", new Gson().fromJson(ORDER, ResultClassBean.Result.Records.class)));
        app.click("qsht_btn");
        assertEquals("请输入密码", app.toast());
        app.type("qsht_cet_pwd", "654321");
        app.click("qsht_btn");
        app.fix(39.9, 116.4, "");
        app.waitForNetwork();
        assertEquals("654321", sent("oauth2/confirmPassword").fields.get("password"));
        assertEquals("密码错误", app.toast());
        assertEquals(null, last("orderOrder/orderReceiving"));
        data("orphans-contract", "orphans-order", "driver");
        app.type("qsht_cet_pwd", "123456");
        app.click("qsht_btn");
        // AMap never gets a fix under Robolectric: the device's fix is given to the screen.
        app.fix(39.9, 116.4, "");
        app.waitForNetwork();
        StandInServer.Recorded receiving = sent("orderOrder/orderReceiving");
        assertEquals("2", receiving.fields.get("state"));
        assertEquals("77", receiving.fields.get("orderId"));
        assertTrue(ShadowToast.showedToast("操作成功"));
        assertTrue(a.isFinishing());
    }

    /** Opens the photo menu with the view idName and answers the gallery with a picture. */
    private void upload(String idName) throws Exception {
        app.click(idName);
        app.clickText("从相册获取");
        if (app.dialog() != null && app.dialog().findViewById(R.id.btn_dialog_custom_ok) != null) {
            app.click("btn_dialog_custom_ok"); // the notice before the storage permission
        }
        app.pick(jpeg());
        app.waitForNetwork();
    }

    /**
     * A type-4 user picks 实际承运人认证; the company form asks for the licence first, then takes the licence
     * (recognised), the road permit, the bank and the permit's number and date; step 2 the legal person's ID card,
     * step 3 the contact's and the agreement; the submit carries what the three steps computed.
     */
    @Test
    public void transportCompanyCertification() throws Exception {
        data("orphans-carrier");
        signedIn(4);
        app.launch("ui.activity.TypeChooseActivity");
        assertTrue(app.texts(), app.texts().contains("实际承运人认证"));
        app.click("sjcyr");
        assertEquals("TransportCommpany1Activity", app.current().getClass().getSimpleName());
        app.waitForNetwork();
        sent("actualCarrier/getTransportationCompanyVo");
        app.click("next_commit");
        assertEquals("请上传营业执照", app.toast());
        upload("id_img1");
        assertTrue(app.texts(), app.texts().contains("华北运输有限公司"));
        upload("id_img2");
        assertEquals("ROAD_OPERATION_PERMIT", sent("vehicleLicense/uploadVehiclePic").fields.get("fileType"));
        app.click("bankname");
        app.item("wrv", 1);
        app.type("banknum", "6222020200112233445");
        app.type("roadno", "京交运管110105001");
        app.click("roaddate");
        app.click("tv_ui_confirm");
        app.click("next_commit");
        app.waitForNetwork();
        assertEquals("TransportCommpany2Activity", app.current().getClass().getSimpleName());
        upload("id_img1");
        upload("id_img2");
        upload("id_img3");
        app.type("phone", "13900001111");
        app.click("next_commit");
        app.waitForNetwork();
        assertEquals("TransportCommpany3Activity", app.current().getClass().getSimpleName());
        upload("id_img1");
        upload("id_img2");
        upload("id_img3");
        app.type("phone", "13900002222");
        app.click("check");
        app.click("next_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("actualCarrier/saveTransportCompanyInfo");
        assertEquals("华北运输有限公司", r.fields.get("companyName"));
        assertEquals("CCB", r.fields.get("bankName"));
        assertEquals("522", r.fields.get("roadOperPermitPicFileId"));
        assertEquals("13900001111", r.fields.get("legalpersonPhone"));
        assertEquals("13900002222", r.fields.get("contactPhone"));
        assertEquals("王强", r.fields.get("contactName"));
        assertEquals("CommonTiJiaoHouActivity", app.current().getClass().getSimpleName());
    }

    /**
     * A driver not yet certified opens the bank-card certification; the owner's saved details load, the bank card
     * photo is uploaded, the bank picked and the number typed; the agreement is required; the submit carries them.
     */
    @Test
    public void driverCertificationWithBankCard() throws Exception {
        data("orphans-drivercert", "orphans-carrier");
        signedIn(1);
        app.launch("ui.activity.SiJiRenZheng4Activity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("张三") && app.texts().contains("13900003333"));
        upload("img5");
        assertEquals("BANK_PIC", sent("bankCard/uploadBankCardPic").fields.get("fileType"));
        app.click("cet_cardName");
        app.item("wrv", 0);
        app.type("cet_cardNumber", "6222020200112233445");
        submit("ok_commit");
        assertEquals("请勾选平台认证协议", app.toast());
        app.click("check");
        submit("ok_commit");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("driverUser/saveDriverInfo");
        assertEquals("中国工商银行", r.fields.get("cardName"));
        assertEquals("6222020200112233445", r.fields.get("cardNumber"));
        assertEquals("541", r.fields.get("bankFileId"));
        assertEquals("张三", r.fields.get("ownerName"));
        assertEquals("CommonTiJiaoHouActivity", app.current().getClass().getSimpleName());
    }

    /**
     * The trailer-only certification takes the four photos (each upload sends its own file type) and checks the
     * plate and the permit number before it asks to confirm the submit.
     */
    @Test
    public void trailerCertification() throws Exception {
        data("orphans-trailer", "driver");
        signedIn(1);
        app.launch("ui.activity.CheLiangRenZheng1Activity", "type=add");
        app.waitForNetwork();
        submit("ok_commit");
        assertEquals("请上传行驶证主页", app.toast());
        upload("clrz_gczy_img");
        upload("clrz_gcfy_img");
        upload("clrz_gcfybm_img");
        upload("clrz_gcysz_img");
        java.util.List<String> types = new java.util.ArrayList<>();
        for (StandInServer.Recorded r : all("vehicleLicense/uploadVehiclePic")) types.add(r.fields.get("fileType"));
        assertEquals("[VEHICLE_FONT_PIC_GC, VEHICLE_BACK_PIC_GC, XSZ_GC_FY_BM_GC, TRAILER_WORK_PIC_GC]", types.toString());
        submit("ok_commit");
        assertEquals("请输入挂车车牌号", app.toast());
        app.type("cet_trailerNum_gc", "京A1234挂");
        app.type("cet_trailerWorkFileNo_gc", "110105009");
        app.type("cet_trailerApprovedLoad_gc", "三十");
        submit("ok_commit");
        assertEquals("请输入正确的核定载质量", app.toast());
        app.type("cet_trailerApprovedLoad_gc", "30.5");
        submit("ok_commit");
        assertTrue(app.texts(), app.texts().contains("请确认您填写的认证信息真实准确"));
    }

    // the older order-detail variants and the orphan fragments

    /** A small JPEG, as the camera or the gallery hands it over. */
    private static java.io.File jpeg() throws Exception {
        java.io.File f = java.io.File.createTempFile("photo", ".jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.GRAY);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Shows FRAGMENT as the runner's fragment command does, and lets its replies arrive. */
    private void host(Fragment fragment) {
        app.fragment(fragment);
        app.waitForNetwork();
    }

    /**
     * The older driver details (1) load the order by id; 确认装货 opens Loading1, whose two photos and fix lead to
     * the loading report; details (2) of the order in transit open its documents (HuoYunDanju1) and UnLoad1, whose
     * photo and weight lead to the unloading report.
     */
    @Test
    public void olderDriverDetailsLoadAndUnload() throws Exception {
        data("orphans2-order", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 0);
        app.waitForNetwork();
        app.launch("ui.activity.DingDanXiangQingSiJi1Activity", "id=501");
        app.waitForNetwork();
        assertEquals("501", sent("orderVo/getOrderVoInfo").query.get("orderId"));
        assertTrue(app.texts(), app.texts().contains("YD20240501") && app.texts().contains("125元/吨") && app.texts().contains("确认装货"));
        app.click("ddxq_btn2_commit");
        Activity loading = app.current();
        assertEquals("Loading1Activity", loading.getClass().getSimpleName());
        app.click("atv_loading");
        assertEquals("请上传装货磅单", app.toast());
        app.click("tv_dj_zhbd");
        app.pick(jpeg());
        app.waitForNetwork();
        app.click("tv_dj_rhhz");
        app.pick(jpeg());
        app.waitForNetwork();
        assertEquals("ORDER_MAN_GOODS", all("orderOrder/uploadOrderPicId").get(1).fields.get("fileType"));
        app.fix(39.01, 117.71, "天津市滨海新区港口大道1号");
        app.click("atv_loading");
        app.clickText("确认");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("orderExtend/saveOrderExtend");
        assertEquals("501", r.fields.get("orderId"));
        assertEquals("39.01", r.fields.get("lat"));
        assertEquals("装货成功", app.toast());

        data("orphans2-unload", "orphans2-order", "driver");
        app.launch("ui.activity.DingDanXiangQingSiJi2Activity", "id=501");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("装载：32.5吨") && app.texts().contains("确认卸货"));
        server.clear();
        app.click("ddxq_tihuodan_huidan");
        app.waitForNetwork();
        assertEquals("HuoYunDanju1Activity", app.current().getClass().getSimpleName());
        sent("freight/file/view/77");
        app.back();
        app.click("ddxq_btn2_commit");
        Activity unload = app.current();
        assertEquals("UnLoad1Activity", unload.getClass().getSimpleName());
        app.fix(38.06, 114.53, "天津市滨海新区港口大道1号");
        app.click("tv_dj_xhbd");
        app.pick(jpeg());
        app.waitForNetwork();
        app.click("tv_dj_rchz");
        app.pick(jpeg());
        app.waitForNetwork();
        app.type("hydj_cet_qsds", "30.5");
        app.click("atv_unload");
        app.clickText("确认");
        Thread.sleep(1100);
        app.waitForNetwork();
        r = sent("orderExtend/updateOrderExtend");
        assertEquals("30.5", r.fields.get("realGoodWeight"));
        assertEquals("38.06", r.fields.get("lat"));
        assertEquals("卸货成功", app.toast());
    }

    private static final String ORDER2 = "{id:601,orderNo:'YD601',orderState:3,beginCityName:'北京市',endCityName:'天津市',goodSubType:'钢材',"
            + "goodWeight:30,goodsUnitPrice:120.0,transGoodWeight:30.5,realGoodWeight:30.0,goodNo:'HY0009',beginProvinceName:'北京市',"
            + "beginAreaName:'朝阳区',endProvinceName:'天津市',endAreaName:'滨海新区',takeName:'王五',takePhone:'13900003333',"
            + "companyInfoVo:{companyName:'华北钢铁',mobile:'13900001111'},driverInfoVo:{nickName:'李师傅',driverCode:'京A12345'}}";

    /**
     * The shipper's settlement-view details confirm the order (state 4), show its documents with the weights
     * (HuoYunDanju2) and the goods (HuoWuXiangQingHuoZhu2); the older rating form shows the order, opens the goods and
     * refuses a rating without a level.
     */
    @Test
    public void shipperSettlementDetailsVariant() throws Exception {
        data("orphans2-order", "shipper");
        signedIn(0);
        Intent i = intent("DingDanXiangQingHuoZhuJSZXActivity").putExtra("flag", 1)
                .putExtra("data", new Gson().fromJson(ORDER2, ResultClassBean2.Result.class));
        Activity a = app.launch(i);
        assertTrue(app.texts(), app.texts().contains("YD601") && app.texts().contains("120.0元/吨") && app.texts().contains("确认订单"));
        app.click("ddxq_tihuodan_huidan");
        assertEquals("HuoYunDanju2Activity", app.current().getClass().getSimpleName());
        assertTrue(app.texts(), app.texts().contains("30.5") && app.texts().contains("30.0"));
        app.back();
        app.click("ddxq_hwxq");
        assertEquals("HuoWuXiangQingHuoZhu2Activity", app.current().getClass().getSimpleName());
        assertTrue(app.texts(), app.texts().contains("华北钢铁"));
        app.back();
        app.click("ddxq_btn2_commit");
        app.click("tv_ui_confirm");
        app.waitForNetwork();
        Thread.sleep(1100);
        app.waitForNetwork();
        assertEquals("4", sent("orderOrder/orderReceiving").fields.get("state"));
        assertTrue(ShadowToast.showedToast("确认订单成功"));
        assertTrue(a.isFinishing());

        app.launch(new Intent(i).setClassName(app.app(), A + "FaBiaoPingJia2Activity"));
        assertTrue(app.texts(), app.texts().contains("YD601") && app.texts().contains("装载：30.5吨"));
        app.click("fbpj_commit");
        assertEquals("请选择评价的等级", app.toast());
        app.click("fbpj_hwxq");
        assertEquals("HuoWuXiangQingHuoZhu2Activity", app.current().getClass().getSimpleName());
    }

    /** 行车轨迹 in the shipper's settlement-view details fetches the order's track and opens the map with it. */
    @Test
    public void shipperSettlementDetailsTrack() {
        data("orphans2-order", "shipper-jobs", "shipper");
        signedIn(0);
        app.launch(intent("DingDanXiangQingHuoZhuJSZXActivity").putExtra("flag", 0)
                .putExtra("data", new Gson().fromJson(ORDER2, ResultClassBean2.Result.class)));
        app.click("ddxq_xcgj");
        app.waitForNetwork();
        assertEquals("601", sent("orderTrack/getTracks").query.get("orderId"));
        assertEquals("XingCheGuiJiActivity", app.current().getClass().getSimpleName());
        assertTrue(app.texts(), app.texts().contains("当前车速：72.0km/h"));
    }

    /** A driver opens the goods of the older rating form (HuoWuXiangQingSiJiActivity). */
    @Test
    public void driverGoodsFromTheOlderRatingForm() {
        data("orphans2-order", "driver");
        signedIn(1);
        app.launch(intent("FaBiaoPingJia2Activity")
                .putExtra("data", new Gson().fromJson(ORDER2, ResultClassBean2.Result.class)));
        app.click("fbpj_hwxq");
        assertEquals("HuoWuXiangQingSiJiActivity", app.current().getClass().getSimpleName());
        assertTrue(app.texts(), app.texts().contains("华北钢铁") && app.texts().contains("王五"));
    }

    /**
     * A settled order (state 5) in the shipper's settlement-view details shows that order's settlement; 去评价 opens the
     * older rating form, whose four bars, once rated, are sent.
     */
    @Test
    public void shipperRatesASettledOrder() {
        data("orphans2-settled", "shipper");
        signedIn(0);
        app.launch(intent("DingDanXiangQingHuoZhuJSZXActivity").putExtra("flag", 1)
                .putExtra("data", new Gson().fromJson(ORDER2.replace("orderState:3", "orderState:5"), ResultClassBean2.Result.class)));
        app.waitForNetwork();
        StandInServer.Recorded r = sent("settleDetails/getUserSettleDetails");
        assertEquals("601", r.query.get("orderId"));
        assertEquals("201", r.query.get("userId"));
        app.click("ddxq_btn2_commit");
        assertEquals("FaBiaoPingJia2Activity", app.current().getClass().getSimpleName());
        String[] bars = {"arb_pj_hzhx", "arb_pj_jsjs", "arb_pj_hykp", "arb_pj_jtbl"};
        for (int i = 0; i < bars.length; i++) ((RatingBar) app.view(bars[i])).setRating(i + 2);
        app.settle();
        app.click("fbpj_commit");
        app.waitForNetwork();
        r = sent("orderEvaluate/saveDriverEvaluate");
        assertEquals("601", r.query.get("orderId"));
        assertEquals("2", r.query.get("loadingUnloading"));
        assertEquals("5", r.query.get("traffic"));
    }

    /** The older driver details (1 and 2) of a settled order ask the settlement of that order. */
    @Test
    public void olderDriverDetailsShowTheOrdersSettlement() {
        data("orphans2-settled", "orphans2-order", "driver");
        signedIn(1);
        app.launch("ui.activity.DingDanXiangQingSiJi1Activity", "id=501");
        app.waitForNetwork();
        assertEquals("501", sent("settleDetails/getUserSettleDetails").query.get("orderId"));
        server.clear();
        app.launch("ui.activity.DingDanXiangQingSiJi2Activity", "id=501");
        app.waitForNetwork();
        assertEquals("501", sent("settleDetails/getUserSettleDetails").query.get("orderId"));
    }

    /** The owner (user type 3) rejects an order to confirm (state 3) in the older details (1) with a reason, or confirms it. */
    @Test
    public void ownerRejectsOrConfirmsInTheOlderDetails() {
        data("waybill-owner", "orphans2-order", "driver");
        signedIn(3);
        app.launch("ui.activity.DingDanXiangQingSiJi1Activity", "id=501");
        app.waitForNetwork();
        app.click("ddxq_btn1_commit");
        app.type("tv_input_message", "重量不符");
        app.clickText("拒绝");
        app.waitForNetwork();
        StandInServer.Recorded r = sent("settleDetails/saveDetails");
        assertEquals("2", r.fields.get("toExamine"));
        assertEquals("重量不符", r.fields.get("refuseDesc"));
        assertEquals(null, last("orderOrder/orderReceiving"));
        server.clear();
        app.click("ddxq_btn2_commit");
        app.clickText("确认");
        app.waitForNetwork();
        assertEquals("1", sent("settleDetails/saveDetails").fields.get("toExamine"));
    }

    /** The activity copy of the dispatch tab lists the transport orders; an order taken opens its details. */
    @Test
    public void dispatchActivityListsOrders() {
        data("orphans2-order", "driver");
        signedIn(1);
        app.launch("ui.activity.DiaoDuSiJiActivity");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("DD801") || app.texts().contains("煤炭"));
        sent("orderVo/getTransportOrderInfo");
        app.item("rv_status_list", 1);
        assertEquals("DingDanXiangQingSiJiActivity", app.current().getClass().getSimpleName());
        app.back();
        app.item("rv_status_list", 0);
        assertEquals("DaiJieDanActivity", app.current().getClass().getSimpleName());
    }

    /** The old goods hall (HomeSiJiFragment) in the driver's main screen it is typed for: the goods, filtered by length and type, and one opened. */
    @Test
    public void oldGoodsHall() {
        data("orphans2-order", "hall", "driver");
        signedIn(1);
        host(com.braravel.huoyun.sj.ui.fragment.siji.HomeSiJiFragment.newInstance());
        sent("orderAppointVo/getDriverGoodInfo");
        app.click("home_sx_cxcc");
        app.child("cxcc_cc_wrv", 1, "txt");
        app.child("cxcc_cx_wrv", 2, "txt");
        app.click("cxcc_queding");
        app.waitForNetwork();
        StandInServer.Recorded goods = sent("orderAppointVo/getDriverGoodInfo");
        assertEquals(BaseData.chechang_data.get(0).getValue(), goods.fields.get("vehicleLength"));
        assertEquals(BaseData.chexing_data.get(1).getValue(), goods.fields.get("vehicleType"));
        assertTrue(app.texts(), app.texts().contains("原煤") && app.texts().contains("豫煤贸易"));
        app.item("rv_status_list", 0);
        assertEquals("HuoYuanXiangQingSiJiActivity", app.current().getClass().getSimpleName());
        app.waitForNetwork();
        assertEquals("501", sent("driverQuotationRecord/driverQuotationState", "orderGoodsId"));
    }

    /** The old order centre (siji/DingDanSiJiFragment) in the driver's main screen: its tabs list the orders by state. */
    @Test
    public void oldOrderCentre() {
        data("orphans2-order", "driver");
        signedIn(1);
        host(com.braravel.huoyun.sj.ui.fragment.siji.DingDanSiJiFragment.newInstance());
        assertTrue(app.texts(), app.texts().contains("津钢贸易") && app.texts().contains("待装货"));
        server.clear();
        app.tab("tl_dingdan_tab", 2);
        app.waitForNetwork();
        java.util.Set<String> states = new java.util.HashSet<>();
        for (StandInServer.Recorded r : all("orderVo/getDriverOrderInfoByState")) states.add(r.fields.get("orderStates"));
        assertTrue(states.toString(), states.contains("1"));
    }

    /** Finding vehicles (YueCheHuoZhuFragment) in the shipper's main screen; the search finds drivers by name. */
    @Test
    public void shipperFindsVehiclesAndSearches() {
        data("orphans2-order", "shipper");
        signedIn(0);
        host(com.braravel.huoyun.sj.ui.fragment.huozhu.YueCheHuoZhuFragment.newInstance());
        assertTrue(app.texts(), app.texts().contains("客户数：5") && app.texts().contains("孙师傅"));
        app.click("yueche_search");
        assertEquals("SearchSiJiActivity", app.current().getClass().getSimpleName());
        app.click("tv_search_siji");
        assertEquals("请输入司机姓名、手机号或车牌号", app.toast());
        app.type("et_search_siji", "孙");
        app.click("tv_search_siji");
        app.waitForNetwork();
        assertEquals("孙", sent("orderAppointVo/getCompanyVehicleInfo").fields.get("driverInfo"));
        assertTrue(app.texts(), app.texts().contains("孙师傅"));
    }

    /** 预约 on a vehicle lists the shipper's goods; a goods must be chosen, and the chosen one is booked. */
    @Test
    public void shipperBooksAVehicle() {
        data("orphans2-order", "orphans-appoint", "shipper-jobs", "shipper");
        signedIn(0);
        host(com.braravel.huoyun.sj.ui.fragment.huozhu.YueCheHuoZhuFragment.newInstance());
        app.child("rv_status_list", 0, "siji_caozuo_btn");
        app.waitForNetwork();
        app.click("yuyue_commit");
        assertEquals("请选择预约的货源", app.toast());
        app.child("rv_status_list", 1, "acb");
        app.click("yuyue_commit");
        app.clickText("预约");
        app.waitForNetwork();
        assertEquals("12", sent("orderAppoint/genAppoint").fields.get("goodId"));
        assertEquals("预约成功", app.toast());
    }
}
