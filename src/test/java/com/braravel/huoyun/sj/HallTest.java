package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.MyQuotationActivity;
import com.braravel.huoyun.sj.ui.activity.WoYaoChengYunActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.StandInServer;

/** The driver's goods hall, goods details, quotes and my quotes. */
public class HallTest extends AppTest {

    /** The goods hall tab lists the goods the stand-in answers. */
    @Test
    public void goodsHallListsGoods() {
        data("hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        String texts = app.texts();
        assertTrue(texts, texts.contains("郑州市-金水区") && texts.contains("120.5元/吨") && texts.contains("成交12 好评率98%"));
        assertEquals(2, ((RecyclerView) app.view("rv_status_list")).getAdapter().getItemCount());
        // The hall asks for pages of 15 even though only two rows come back.
        assertEquals("15", sent("orderAppointVo/getDriverGoodInfo", "pageSize"));
    }

    /** An owner opens goods from the hall, quotes on it, and the quote is sent. */
    @Test
    public void ownerQuotesOnGoods() {
        data("hall-owner", "hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        assertEquals(HuoYuanXiangQingSiJiActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("豫煤贸易"));
        app.click("hyxq_wycy");
        assertEquals(WoYaoChengYunActivity.class, app.current().getClass());
        // The typed price and weight give the recorded total: 110 × 20 = 2200.0, and both numbers
        // are sent in decimal form.
        app.type("edt_wycy_price1", "110");
        app.type("edt_wycy_transGoodWeight", "20");
        app.click("tv_wycy_commit");
        app.waitForNetwork();
        assertEquals("已提交抢单信息，请耐心等待", app.toast());
        StandInServer.Recorded r = last("driverQuotationRecord/addQuotationRecord");
        assertEquals("501", r.fields.get("goodsId"));
        assertEquals("110.0", r.fields.get("freightUnitPrice"));
        assertEquals("2200.0", r.fields.get("freightTotalPrice"));
    }

    /** With a quote on the goods, 订单问题 opens the form filled from it and sends the change. */
    @Test
    public void ownerModifiesQuote() {
        // The hall-quoted folder supplies the existing quote Q88 that the form is filled from.
        data("hall-owner", "hall-quoted", "hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("抢单编号：Q88"));
        app.click("hyxq_ddwt");
        assertTrue(app.texts(), app.texts().contains("修改抢单信息"));
        // Only the price is retyped; the weight stays as filled in from the quote.
        app.type("edt_wycy_price1", "112");
        app.click("tv_wycy_commit");
        app.waitForNetwork();
        assertEquals("修改成功", app.toast());
        StandInServer.Recorded r = last("driverQuotationRecord/addQuotationRecord");
        assertEquals("88", r.fields.get("quotationRecordId"));
        // The total 3360.0 is 112 × 30, so the weight carried over from Q88 is 30.
        assertEquals("3360.0", r.fields.get("freightTotalPrice"));
    }

    /** Me → 我的抢单 lists the quoted goods per tab; an item opens its details. */
    @Test
    public void myQuotesListAndOpen() {
        data("hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("me_wdqd");
        app.waitForNetwork();
        assertEquals(MyQuotationActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("郑州市-金水区") && app.texts().contains("过往抢单"));
        // The two tabs may ask in either order, so the driverState values are sorted before
        // comparing; exactly one request per tab is expected.
        assertEquals("[0, 1]", server.requests().stream().filter(r -> r.path.equals("orderAppointVo/getQuotedorderGoods"))
                .map(r -> r.fields.get("driverState")).sorted().collect(java.util.stream.Collectors.toList()).toString());
        app.item("rv_status_list", 1);
        app.waitForNetwork();
        assertEquals(HuoYuanXiangQingSiJiActivity.class, app.current().getClass());
    }

    /** Quoting on goods: the driver (type 1) may not quote; an owner's quote above the fixed price or without weight stops. */
    @Test
    public void quoteRules() {
        data("hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        app.click("hyxq_wycy");
        assertEquals("暂无抢单权限", app.toast());
        assertEquals(HuoYuanXiangQingSiJiActivity.class, app.current().getClass());

        // The owner's folder is put in front and the app restarted, so the same goods are reopened
        // as an owner rather than as the type 1 driver.
        data("hall-owner", "hall", "driver");
        app.restart();
        app.waitForNetwork();
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        app.click("hyxq_wycy");
        app.type("edt_wycy_price1", "130");
        // The price 130 is checked only after the weight, so the weight message comes first and
        // the price message appears only once a weight is typed.
        app.click("tv_wycy_commit");
        assertEquals("请输入要承运的重量", app.toast());
        app.type("edt_wycy_transGoodWeight", "20");
        app.click("tv_wycy_commit");
        assertEquals("报价不可超过定价", app.toast());
        // Neither refused submit may reach the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("driverQuotationRecord/addQuotationRecord")));
    }
}
