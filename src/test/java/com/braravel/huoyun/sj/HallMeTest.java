package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braravel.huoyun.sj.ui.activity.BrowserActivity;
import com.braravel.huoyun.sj.ui.activity.CarListActivity;
import com.braravel.huoyun.sj.ui.activity.CardRecordDetailsActivity;
import com.braravel.huoyun.sj.ui.activity.CardRecordListActivity;
import com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.FaPiaoActivity;
import com.braravel.huoyun.sj.ui.activity.GetInvoicesActivity;
import com.braravel.huoyun.sj.ui.activity.JoinDriverActivity;
import com.braravel.huoyun.sj.ui.activity.JoinDriverListActivity;
import com.braravel.huoyun.sj.ui.activity.MeJieSuanActivity;
import com.braravel.huoyun.sj.ui.activity.PersonalDataActivity3;
import com.braravel.huoyun.sj.ui.activity.SiJiJieSuanActivity;
import com.braravel.huoyun.sj.ui.activity.SiJiRenZheng1Activity;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;


/** Settlement, vehicles, oil card, invoices, personal data and joining a transport company. */
public class HallMeTest extends AppTest {

    private void me(String... folders) {
        data(folders);
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
    }

    /** The settlement tab shows the counts; 待结算 lists the sheets (status 1); a sheet opens its order. */
    @Test
    public void settlementCentre() {
        data("hall", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 1);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("12 单") && app.texts().contains("35600.50 元") && app.texts().contains("7 单"));
        app.click("ll_jshz_djs");
        app.waitForNetwork();
        assertEquals(SiJiJieSuanActivity.class, app.current().getClass());
        assertEquals("1", sent("settleDetails/getAppUserSettleDetails", "status"));
        assertTrue(app.texts(), app.texts().contains("郑州市-金水区"));
        app.item("rv_status_list", 1);
        assertEquals(DingDanXiangQingSiJiActivity.class, app.current().getClass());
        app.waitForNetwork();
        assertEquals("802", sent("orderVo/getOrderVoInfo", "orderId"));
    }

    /** Me → 结算中心: the same centre as its own screen. */
    @Test
    public void settlementCentreFromMe() {
        me("hall", "driver");
        app.click("me_jszx");
        app.waitForNetwork();
        assertEquals(MeJieSuanActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("35600.50 元"));
    }

    /** An owner drives a free vehicle, releases the own one, and opens one for editing. */
    @Test
    public void vehiclesDriveReleaseEdit() {
        me("hall-owner", "hall", "driver");
        app.click("me_rl_clgl");
        app.waitForNetwork();
        assertEquals(CarListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("豫A11111") && app.texts().contains("添加车辆"));
        app.child("rv_status_list", 0, "driver");
        assertTrue(app.texts(), app.texts().contains("您确定驾驶 豫A11111 吗？"));
        app.clickText("驾驶");
        app.waitForNetwork();
        assertEquals("21", sent("actualCarrier/driveVehicle", "vehicleId"));
        app.child("rv_status_list", 1, "driver");
        app.clickText("解除");
        app.waitForNetwork();
        assertEquals("22", sent("actualCarrier/unbounddriveVehicle", "vehicleId"));
        assertEquals("解除成功", app.toast());
        app.child("rv_status_list", 1, "tv_update");
        assertEquals(CheLiangRenZhengActivity.class, app.current().getClass());
        assertEquals(22, app.current().getIntent().getIntExtra("id", 0));
    }

    /** 加油 asks for the top-up page and opens it in the browser. */
    @Test
    public void oilCardTopUp() {
        me("hall", "driver");
        app.click("me_rl_yk");
        app.waitForNetwork();
        assertTrue(app.requests(), app.requests().contains("POST orderOilCard/useCardRecharge"));
        assertEquals(BrowserActivity.class, app.current().getClass());
        assertEquals("https://oil.example/recharge?u=101", app.current().getIntent().getStringExtra("url"));
        assertEquals("加油", app.current().getIntent().getStringExtra("title"));
    }

    /** 加油记录 lists the records; one opens its details with the discount worked out. */
    @Test
    public void oilCardRecords() {
        me("hall", "driver");
        app.click("me_rl_ykjl");
        app.waitForNetwork();
        assertEquals(CardRecordListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("中石化金水站"));
        app.item("rv_status_list", 0);
        assertEquals(CardRecordDetailsActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("- ￥20.0") && app.texts().contains("￥480.00"));
    }

    /**
     * 发票管理 lists the drivers; one opens the invoices waiting for that driver, asked of the ALCT SDK
     * stand-in, which holds no invoice: the list stays empty.
     */
    @Test
    public void driverInvoices() {
        me("hall-owner", "hall", "driver");
        app.click("me_fpgl");
        app.waitForNetwork();
        assertEquals(FaPiaoActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("赵师傅"));
        app.child("rv_status_list", 1, "confirmInvoice");
        app.waitForNetwork();
        assertEquals(GetInvoicesActivity.class, app.current().getClass());
        assertEquals("1", STUserInformation.carrierType);
        assertTrue(app.texts(), app.texts().contains("待同意发票 (赵师傅)"));
    }

    /** The Me header opens the personal data; 认证 leads on to the driver certification. */
    @Test
    public void personalData() {
        me("hall", "driver");
        app.click("grxx_layer");
        app.waitForNetwork();
        assertEquals(PersonalDataActivity3.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("李师傅"));
        app.click("person_renzheng_yh");
        app.waitForNetwork();
        assertEquals(SiJiRenZheng1Activity.class, app.current().getClass());
    }

    /** The joined companies per tab; 申请加入 lists the companies; + 申请加入 → 加入 sends the application. */
    @Test
    public void joinTransportCompany() {
        me("hall", "driver");
        app.click("addteam");
        app.waitForNetwork();
        assertEquals(JoinDriverListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("顺达运输") && app.texts().contains("待同意"));
        app.clickText("申请加入");
        app.waitForNetwork();
        assertEquals(JoinDriverActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("中原快运"));
        app.child("rv_status_list", 1, "tv_status");
        assertTrue(app.texts(), app.texts().contains("确定要加入黄河运输吗？"));
        app.clickText("加入");
        app.waitForNetwork();
        assertEquals("42", sent("actualCarrier/addTransportation", "transportationId"));
        // on success the list is asked for again (the fragment's getData), so the new state shows
        assertTrue(app.requests(), server.requests().stream().filter(r -> r.path.equals("actualCarrier/getAppTransportation")).count() >= 2);
    }

    /** The company lists come whole: a pull-up loads no second copy of them. */
    @Test
    public void joinListsLoadWhole() {
        me("hall", "driver");
        app.click("addteam");
        app.waitForNetwork();
        assertEquals(2, pullUp());
        app.clickText("申请加入");
        app.waitForNetwork();
        assertEquals(2, pullUp());
    }

    /** A pull-down on the company lists ends, whether the list fails to come or the tab (调度组, 2) asks for none. */
    @Test
    public void joinListsEndTheirPullDown() {
        data("driver");
        signedIn(1);
        for (String list : new String[] {"ui.fragment.JoinDriverListFragment", "ui.fragment.JoinDriverFragment"}) {
            for (String status : new String[] {"1", "2"}) {
                app.fragment(list, status);
                app.waitForNetwork();
                SmartRefreshLayout layout = (SmartRefreshLayout) app.view("rl_status_refresh");
                layout.autoRefresh();
                app.waitForNetwork();
                assertEquals(list + " " + status, RefreshState.None, layout.getState());
            }
        }
    }

    /** Pulls the shown list up as a finger would and gives its row count once the reply is in. */
    private int pullUp() {
        ((SmartRefreshLayout) app.view("rl_status_refresh")).autoLoadMore();
        app.waitForNetwork();
        return ((RecyclerView) app.view("rv_status_list")).getAdapter().getItemCount();
    }
}
