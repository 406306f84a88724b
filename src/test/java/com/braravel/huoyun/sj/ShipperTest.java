package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.ui.activity.CashierDeskActivity;
import com.braravel.huoyun.sj.ui.activity.CommonTiJiaoHouActivity;
import com.braravel.huoyun.sj.ui.activity.DaiJieDan2Activity;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.HuoWuXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.ImageSelectActivity;
import com.braravel.huoyun.sj.ui.activity.KaiJuFaPiaoActivity;
import com.braravel.huoyun.sj.ui.activity.KaiPiaoJiLuListActivity;
import com.braravel.huoyun.sj.ui.activity.KaiPiaoListActivity;
import com.braravel.huoyun.sj.ui.activity.KaiPiaoXuanZeListActivity;
import com.braravel.huoyun.sj.ui.activity.SettleAccountsActivbity;
import com.braravel.huoyun.sj.ui.activity.TiXianBankActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.HuoZhuRenZheng1Activity;
import com.braravel.huoyun.sj.ui.activity.huozhu.HuoZhuRenZheng2Activity;
import com.braravel.huoyun.sj.ui.activity.huozhu.LineActivirty;
import com.braravel.huoyun.sj.ui.activity.huozhu.ModifyLineActivity;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.DingZhengShuLiangActivity;
import com.braravel.huoyun.sj.ui.activity.XingCheGuiJiActivity;
import com.braravel.huoyun.sj.ui.activity.FaBuHuoYuanActivity;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.BaoJiaZhuiZhongActivity;
import com.braravel.huoyun.sj.ui.activity.XuanZeDiZhiXiangQingActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.braravel.huoyun.sj.ui.fragment.huozhu.OrderHuoZhuFragment;
import androidx.fragment.app.Fragment;

/** Shipper jobs: the app starts signed in as a shipper (user type 0) on huozhu.MainActivity. */
public class ShipperTest extends AppTest {

    private void start() {
        start("shipper");
    }

    /** Starts signed in as the shipper whose user info USER (a folder) answers. */
    private void start(String user) {
        data(user, "shipper-jobs", "shipper");
        assertEquals(MainActivity.class, signedIn(0).getClass());
    }

    /**
     * Answers the system gallery that ImageSelectActivity asks for (no gallery app here) with a picture file, as the
     * gallery would.
     */
    private void pickImage(String id) throws Exception {
        app.click(id);
        Activity select = app.current();
        assertEquals(ImageSelectActivity.class, select.getClass());
        File f = new File(select.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        Intent gallery = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        app.settle();
        app.waitForNetwork();
    }

    /** The home tab lists the shipper's goods, with the company name as title; the pricing filter asks for 定价 goods. */
    @Test
    public void homeListsMyGoods() {
        start();
        String t = app.texts();
        assertTrue(t, t.contains("北京顺达物流有限公司"));
        assertTrue(t, t.contains("北京市-朝阳区") && t.contains("120元/吨") && t.contains("报价中 · 已委托2单"));
        assertTrue(t, t.contains("济南市-历下区") && t.contains("竞价") && t.contains("待执行"));
        app.click("home_sx_huowu");
        app.clickText("定价");
        app.waitForNetwork();
        assertEquals("1", last("orderAppointVo/getCompanyGoodInfo").fields.get("pricingMethod"));
    }

    /** Picks province, city and area (list positions) in the AddressDialogMy that the view with that id opens. */
    private void pickArea(String id, int province, int city, int area) {
        app.click(id);
        app.item("lv_address_list", province);
        app.item("lv_address_list", city);
        app.item("lv_address_list", area);
    }

    /**
     * Picks a detail address on XuanZeDiZhiXiangQingActivity. AMap's input tips come from AMap's servers, which this
     * host can't reach: the reply is handed to the listener the screen registered, as AMap's SDK would.
     */
    private void pickDetail(String id, String name, double lat, double lng) {
        app.click(id);
        XuanZeDiZhiXiangQingActivity a = (XuanZeDiZhiXiangQingActivity) app.current();
        Tip tip = new Tip();
        tip.setName(name);
        tip.setPostion(new LatLonPoint(lat, lng));
        List<Tip> tips = new ArrayList<>();
        tips.add(tip);
        a.onGetInputtips(tips, 1000);
        app.item("xzdzxq_wrv", 0);
    }

    /** Publishing goods sends the filled form and reloads the list. */
    @Test
    public void publishGoods() {
        start();
        app.click("home_fabu");
        assertEquals(FaBuHuoYuanActivity.class, app.current().getClass());
        pickArea("fbhy_zhuang_ssq", 0, 0, 2);
        pickDetail("fbhy_zhuang_xxdz", "朝阳门", 39.92, 116.43);
        pickArea("fbhy_xie_ssq", 1, 0, 0);
        pickDetail("fbhy_xie_xxdz", "和平路", 39.12, 117.19);
        app.click("fbhy_cxcc");
        app.click("cxcc_queding");
        app.click("fbhy_hwfl");
        app.item("wrv", 1);
        app.type("fbhy_hwmc", "螺纹钢");
        app.type("fbhy_hwsl", "30");
        app.type("fbhy_yfdj", "120");
        app.type("fbhy_hpdj", "4000");
        app.type("fbhy_yxhs", "0.5");
        app.type("fbhy_thlxr", "张三");
        app.click("fbhy_jsfs");
        app.item("wrv", 0);
        app.click("fbhy_zxfs");
        app.item("wrv", 1);
        app.type("fbhy_gszrrxm", "天津钢铁公司");
        app.type("fbhy_shflxdh", "13700000003");
        app.type("fbhy_id_no", "91120000MA0000000Y");
        app.click("btn_commit");
        app.clickText("提交");
        app.waitForNetwork();
        Map<String, String> f = last("orderGoods/publicGoods").fields;
        assertEquals("110105", f.get("beginAreaCode"));
        assertEquals("朝阳门", f.get("beginAddress"));
        assertEquals("120101", f.get("endAreaCode"));
        assertEquals("117.19", f.get("endLng"));
        assertEquals("1", f.get("useVehicleType"));
        assertEquals("2", f.get("goodType"));
        assertEquals("螺纹钢", f.get("goodSubType"));
        assertEquals("2", f.get("bagType"));
        assertEquals("发布成功！", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
        int lists = 0;
        for (backend.StandInServer.Recorded r : server.requests()) if (r.path.equals("orderAppointVo/getCompanyGoodInfo")) lists++;
        assertEquals(2, lists);
    }

    /** Publishing goods: the checks they run top to bottom and stop at the first gap; a detail address needs its region first. */
    @Test
    public void publishChecksStopAtTheFirstGap() {
        start();
        app.click("home_fabu");
        submit("btn_commit");
        assertEquals("请选择装货地省市区", app.toast());
        app.click("fbhy_xie_xxdz");
        assertEquals("请选择卸货地省市区", app.toast());
        assertEquals(FaBuHuoYuanActivity.class, app.current().getClass());
        pickArea("fbhy_zhuang_ssq", 0, 0, 2);
        pickDetail("fbhy_zhuang_xxdz", "朝阳门", 39.92, 116.43);
        pickArea("fbhy_xie_ssq", 1, 0, 0);
        pickDetail("fbhy_xie_xxdz", "和平路", 39.12, 117.19);
        submit("btn_commit");
        assertEquals("请选择车型车长", app.toast());
        assertEquals(null, last("orderGoods/publicGoods"));
    }

    /** A row's edit button opens the form filled from that goods record; submitting sends it again. */
    @Test
    public void editGoods() {
        start();
        app.child("rv_status_list", 0, "txt_caozuo2");
        assertEquals(FaBuHuoYuanActivity.class, app.current().getClass());
        app.type("fbhy_hwmc", "精煤");
        app.click("btn_commit");
        app.clickText("提交");
        app.waitForNetwork();
        Map<String, String> f = last("orderGoods/publicGoods").fields;
        assertEquals("110105", f.get("beginAreaCode"));
        assertEquals("和平路", f.get("endAddress"));
        assertEquals("2", f.get("vehicleType"));
        assertEquals("13", f.get("vehicleLength"));
        assertEquals("精煤", f.get("goodSubType"));
        assertEquals("24", f.get("prescription"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** Finishing a goods row asks first, sends status 2 for that goods and removes the row. */
    @Test
    public void finishGoods() {
        start();
        app.child("rv_status_list", 0, "txt_caozuo1");
        assertTrue(app.texts(), app.texts().contains("确认完结"));
        app.clickText("确认");
        app.waitForNetwork();
        Map<String, String> f = last("orderGoods/updateGoodsStatus").fields;
        assertEquals("2", f.get("status"));
        assertEquals("11", f.get("goodId"));
        assertFalse(app.texts(), app.texts().contains("12-01 08:30:00"));
        assertTrue(app.texts(), app.texts().contains("12-02 09:00:00"));
    }

    /** A goods row opens its detail with the drivers' quotes; a quote still waiting opens DaiJieDan2Activity. */
    @Test
    public void goodsDetailWithQuotes() {
        start();
        app.item("rv_status_list", 0);
        assertEquals(HuoYuanXiangQingHuoZhuActivity.class, app.current().getClass());
        app.waitForNetwork();
        String t = app.texts();
        assertTrue(t, t.contains("北京市/北京市/朝阳区") && t.contains("HY001") && t.contains("开票") && t.contains("顺达平台"));
        assertTrue(t, t.contains("BJ501") && t.contains("BJ502"));
        boolean quotesOfThisGoods = false;
        for (backend.StandInServer.Recorded r : server.requests())
            if (r.path.equals("driverQuotationRecord/driverQuotationRecord")) quotesOfThisGoods = "11".equals(r.query.get("orderGoodsId"));
        assertTrue(app.requests(), quotesOfThisGoods);
        app.item("rv_hyxq", 0);
        app.waitForNetwork();
        assertEquals(DaiJieDan2Activity.class, app.current().getClass());
        assertTrue(app.requests(), server.requests().stream().anyMatch(r -> r.path.equals("orderVo/getOrderVoInfo")
                && "501".equals(r.query.get("orderId"))));
        assertTrue(app.texts(), app.texts().contains("朝阳门"));
    }

    private int count(String path) {
        int n = 0;
        for (backend.StandInServer.Recorded r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /** Quote tracking lists the goods, filters by origin, and opens a goods' detail. */
    @Test
    public void quoteTracking() {
        start();
        app.click("tv_bjgz");
        assertEquals(BaoJiaZhuiZhongActivity.class, app.current().getClass());
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("北京市-朝阳区") && app.texts().contains("济南市-历下区"));
        pickArea("bjzz_chufadi", 1, 0, 2);
        app.waitForNetwork();
        assertEquals("110105", last("orderAppointVo/getCompanyGoodInfo").fields.get("beginAreaCode"));
        assertTrue(app.texts(), app.texts().contains("朝阳区"));
        app.click("bjzz_djlx");
        app.clickText("竞价");
        app.waitForNetwork();
        assertEquals("2", last("orderAppointVo/getCompanyGoodInfo").fields.get("pricingMethod"));
        app.item("rv_status_list", 1);
        assertEquals(HuoYuanXiangQingHuoZhuActivity.class, app.current().getClass());
    }

    /** The entrusted-orders tab lists them and a pull-up asks for page 2; one still waiting opens DaiJieDanActivity, another its details. */
    @Test
    public void entrustedOrders() {
        start("shipper-entrusted");
        app.tab("bv_home_navigation", 1);
        String t = app.texts();
        assertTrue(t, t.contains("2026-12-03 08:00:00") && t.contains("石家庄市-长安区"));
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f instanceof OrderHuoZhuFragment)
                ((SmartRefreshLayout) f.getView().findViewById(R.id.rl_status_refresh)).autoLoadMore();
        app.waitForNetwork();
        assertEquals("2", last("companyOrderEntrusted/getEntrustedList").fields.get("pageNumber"));
        app.item("rv_status_list", 0);
        assertEquals(DaiJieDanActivity.class, app.current().getClass());
        assertEquals("djd", app.current().getIntent().getStringExtra("type"));
    }

    /** The orders tab asks for the state of the picked tab; a waiting order opens DaiJieDanHuoZhuActivity, another the shipper's details. */
    @Test
    public void ordersByState() {
        start();
        app.tab("bv_home_navigation", 2);
        app.tab("tl_dingdan_tab", 4);
        app.waitForNetwork();
        assertTrue(app.requests(), server.requests().stream().anyMatch(r -> r.path.equals("orderVo/getCompanyOrderInfoByState")
                && "3,4".equals(r.fields.get("orderStates"))));
        assertTrue(app.texts(), app.texts().contains("北京市-朝阳区"));
        app.item("rv_status_list", 2);
        assertEquals(DaiJieDanHuoZhuActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("DD703") && app.texts().contains("天津钢铁公司"));
        app.back();
        app.item("rv_status_list", 1);
        assertEquals(DingDanXiangQingHuoZhuActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("DD702") && app.texts().contains("确认订单"));
        // back reloads the list (result 6); a reply with no result keeps the rows shown
        data("shipper-noresult", "shipper-jobs", "shipper");
        app.back();
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("北京市-朝阳区"));
    }

    /** The system re-creates the main screen (a configuration change): the orders tab's lists come back and still ask for their states. */
    @Test
    public void ordersAfterRecreation() {
        start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView nav = c.get().findViewById(R.id.bv_home_navigation);
        nav.setSelectedItemId(nav.getMenu().getItem(2).getItemId());
        ((TabLayout) c.get().findViewById(R.id.tl_dingdan_tab)).getTabAt(4).select();
        app.waitForNetwork();
        int before = all("orderVo/getCompanyOrderInfoByState").size();
        c.recreate();
        app.waitForNetwork();
        assertTrue(app.requests(), all("orderVo/getCompanyOrderInfoByState").stream().skip(before)
                .anyMatch(r -> "3,4".equals(r.fields.get("orderStates"))));
    }

    /** A settled order (state above 4) shows the settlement of that order. */
    @Test
    public void settledOrderShowsItsSettlement() {
        start("shipper-settled");
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        assertEquals("705", last("settleDetails/getUserSettleDetails").query.get("orderId"));
        assertTrue(app.texts(), app.texts().contains("24000.00元") && app.texts().contains("23364.00元"));
    }

    private void openOrder(int pos) {
        start();
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", pos);
        assertEquals(DingDanXiangQingHuoZhuActivity.class, app.current().getClass());
    }

    /**
     * 货物详情 shows the order's goods; 行车轨迹 fetches the order's track and hands it to XingCheGuiJiActivity, which shows speed and mileage from it.
     * (AMap's MapView draws through native code this host lacks; see README.)
     */
    @Test
    public void orderTrack() {
        openOrder(1);
        app.click("ddxq_hwxq");
        assertEquals(HuoWuXiangQingHuoZhuActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("赵师傅") && app.texts().contains("钢材"));
        app.back();
        app.click("ddxq_xcgj");
        app.waitForNetwork();
        assertEquals("702", last("orderTrack/getTracks") == null ? null : server.requests().stream()
                .filter(r -> r.path.equals("orderTrack/getTracks")).findFirst().get().query.get("orderId"));
        assertEquals(XingCheGuiJiActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("当前车速：72.0km/h") && app.texts().contains("行驶里程：85.0km"));
    }

    /** An order waiting to load is cancelled with the picked reason; the list reloads. */
    @Test
    public void cancelOrder() {
        openOrder(0);
        assertFalse(app.texts(), app.texts().contains("订正数量"));
        app.click("ddxq_btn2_commit");
        app.item("wrv", 0);
        app.waitForNetwork();
        Map<String, String> f = last("orderOrder/orderReceiving").fields;
        assertEquals("701", f.get("orderId"));
        assertEquals("-1", f.get("state"));
        assertEquals("双方已协商一致", f.get("desc"));
        assertEquals("订单取消成功", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** A cancelled order shows no correction and no contract, and its goods no consignee to dial. */
    @Test
    public void cancelledOrder() {
        openOrder(3);
        assertTrue(app.texts(), app.texts().contains("DD704"));
        assertFalse(app.texts(), app.texts().contains("订正数量") || app.texts().contains("运输协议"));
        app.click("ddxq_hwxq");
        assertEquals(HuoWuXiangQingHuoZhuActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("钱师傅"));
        assertFalse(app.texts(), app.texts().contains("周收货"));
    }

    /** An unloaded order (state 3) is confirmed as state 4. */
    @Test
    public void confirmOrder() {
        openOrder(1);
        app.click("ddxq_btn2_commit");
        app.click("tv_ui_confirm");
        app.waitForNetwork();
        assertEquals("4", last("orderOrder/orderReceiving").fields.get("state"));
        assertEquals("确认订单成功", app.toast());
    }

    /** Correcting the quantities sends both weights; an emptied field is caught first. */
    @Test
    public void correctQuantities() {
        openOrder(1);
        app.click("ddxq_dingzheng_layer");
        assertEquals(DingZhengShuLiangActivity.class, app.current().getClass());
        app.type("dzsl_qsds", "");
        app.clickText("订正");
        assertEquals("请输入要修改的签收数量", app.toast());
        app.type("dzsl_qsds", "24.5");
        app.clickText("订正");
        app.clickText("订正");
        app.waitForNetwork();
        Map<String, String> f = last("orderOrder/uploadOrderInfo").fields;
        assertEquals("702", f.get("orderId"));
        assertEquals("25.0", f.get("transGoodWeight"));
        assertEquals("24.5", f.get("realGoodWeight"));
        assertEquals("修改成功", app.toast());
        assertEquals(DingDanXiangQingHuoZhuActivity.class, app.current().getClass());
    }

    /** The settlement tab shows the company's figures; 待结算 leads to settling and the cashier desk. */
    @Test
    public void settlement() {
        start();
        app.tab("bv_home_navigation", 3);
        String t = app.texts();
        assertTrue(t, t.contains("15000.00") && t.contains("6000.00") && t.contains("12000.5") && t.contains("29000.0"));
        app.click("ll_jshz_djs");
        assertEquals(SettleAccountsActivbity.class, app.current().getClass());
        app.click("gosettleaccounts");
        assertTrue(app.texts(), app.texts().contains("确认将勾选的结算单生成账单进行支付结算吗？"));
        app.clickText("确认");
        assertEquals(CashierDeskActivity.class, app.current().getClass());
    }

    /** Real-name certification: the ID card's two sides are uploaded, read by the server and submitted. */
    @Test
    public void realNameCertification() throws Exception {
        start("shipper-unverified");
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.click("person_renzheng");
        assertEquals(HuoZhuRenZheng1Activity.class, app.current().getClass());
        app.waitForNetwork();
        pickImage("hzrz_id_img1");
        pickImage("hzrz_id_img2");
        assertEquals(HuoZhuRenZheng1Activity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("110101198501011234") && app.texts().contains("2040-01-01"));
        app.click("next_commit");
        app.clickText("提交");
        app.waitForNetwork();
        Map<String, String> f = last("idCard/saveIdCardInfo").fields;
        assertEquals("王经理", f.get("name"));
        assertEquals("901", f.get("idCardFontPicFileId"));
        assertEquals("20400101", f.get("endDate"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
    }

    /** The shipper's real-name certification: the checks the fields come only from the card's reading, and each side must be uploaded. */
    @Test
    public void realNameChecks() throws Exception {
        start("shipper-unverified");
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.click("person_renzheng");
        app.waitForNetwork();
        app.click("hzrz_cet_name");
        assertEquals("请上传身份证自动识别", app.toast());
        app.click("next_commit");
        assertEquals("请重新上传身份证识别信息", app.toast());
        assertEquals(null, last("idCard/saveIdCardInfo"));
    }

    /** A shipper whose real-name certification was rejected (status 3) submits the saved card again. */
    @Test
    public void rejectedRealNameIsSubmittedAgain() {
        start("shipper-rejected");
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.click("person_renzheng");
        app.waitForNetwork();
        app.click("next_commit");
        app.clickText("提交");
        app.waitForNetwork();
        assertEquals("903", last("idCard/saveIdCardInfo").fields.get("idCardBackPicFileId"));
    }

    /** Enterprise certification: the licence is read by the server, the rest typed, and all submitted. */
    @Test
    public void enterpriseCertification() throws Exception {
        start("shipper-named");
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.click("com_renzheng");
        assertEquals(HuoZhuRenZheng2Activity.class, app.current().getClass());
        app.waitForNetwork();
        pickImage("hzrz_com_img");
        assertTrue(app.texts(), app.texts().contains("91110101MA0000000X"));
        app.type("hzrz_cet_tel", "01060000000");
        submit("ok_commit");
        assertEquals("请输入法定代表人手机号", app.toast());
        app.type("hzrz_cet_frdb_phone", "13900000002");
        app.type("hzrz_cet_com_bank_name", "中国银行");
        app.type("hzrz_cet_com_bank_no", "6217000000000000001");
        submit("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        Map<String, String> f = last("companyLicense/saveCompanyLicenseInfo").fields;
        assertEquals("北京顺达物流有限公司", f.get("companyName"));
        assertEquals("902", f.get("companyLicenseFileId"));
        assertEquals("01060000000", f.get("companyPhone"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
    }

    /** Common lines are fetched and listed; 添加 leads to the line form and its address search. */
    @Test
    public void commonLines() {
        start();
        app.tab("bv_home_navigation", 4);
        app.click("me_line");
        assertEquals(LineActivirty.class, app.current().getClass());
        app.waitForNetwork();
        assertEquals(1, count("companyOrderCommonLine/getCommonLine"));
        assertEquals(2, ((RecyclerView) app.view("mRecyclerView")).getAdapter().getItemCount());
        app.click("tv_addline");
        assertEquals(ModifyLineActivity.class, app.current().getClass());
        app.click("edt_xzdzxq_zhuanghuo");
        assertEquals(XuanZeDiZhiXiangQingActivity.class, app.current().getClass());
    }

    /** Invoices: 下一步 leads to the invoice form and its chosen orders; submitting confirms; 开票记录 lists records. */
    @Test
    public void invoices() {
        start();
        app.tab("bv_home_navigation", 4);
        app.click("me_fapiao");
        assertEquals(KaiPiaoListActivity.class, app.current().getClass());
        app.clickText("开票记录");
        assertEquals(KaiPiaoJiLuListActivity.class, app.current().getClass());
        app.back();
        app.click("kfp_next_commit");
        app.waitForNetwork();
        assertEquals(KaiJuFaPiaoActivity.class, app.current().getClass());
        app.click("kjfp_see_xuanze");
        assertEquals(KaiPiaoXuanZeListActivity.class, app.current().getClass());
        app.back();
        app.click("kjfp_btn_commit");
        app.clickText("确认");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("提交成功"));
    }

    /** The shipper's withdrawal: the wallet's reply tells that a payment password is set, so 提现 opens the withdrawal to a card. */
    @Test
    public void shipperWithdraws() {
        start("account-haspay");
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
        app.click("me_tixian");
        assertEquals(app.screen(), TiXianBankActivity.class, app.current().getClass());
    }

    /** The withdrawal's rule: a shipper whose wallet is frozen (accountState 0) is told so and no withdrawal screen opens. */
    @Test
    public void frozenShipperCannotWithdraw() {
        start("account");
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
        app.click("me_tixian");
        assertEquals("账户已冻结，无法提现，请联系客服", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** The gate of invoices and publishing goods: a shipper without real-name certification can't open invoices or publish goods. */
    @Test
    public void uncertifiedShipperIsSentToCertify() {
        start("shipper-unverified");
        app.click("home_fabu");
        assertEquals("请先到(我的->个人资料)进行实名认证", app.toast());
        app.tab("bv_home_navigation", 4);
        app.click("me_fapiao");
        assertEquals("请先到(我的->个人资料)进行实名认证", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
