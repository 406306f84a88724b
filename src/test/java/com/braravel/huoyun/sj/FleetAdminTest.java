package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braravel.huoyun.sj.ui.activity.CarListActivity;
import com.braravel.huoyun.sj.ui.activity.ChooseCarActivity;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanSiJiListActivity;
import com.braravel.huoyun.sj.ui.activity.DriverManagerActivity;
import com.braravel.huoyun.sj.ui.activity.WoDeCheDuiChengYuanActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.StandInServer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Fleet-admin jobs on the driver side: user types 2, 3 and 4 start on siji.MainActivity. */
public class FleetAdminTest extends AppTest {

    /** Starts signed in as the fleet admin whose user info USER (a folder) answers, on the 我的 tab. */
    private void start(String user, int type) {
        data(user, "fleet-jobs", "shipper-jobs", "driver");
        assertEquals(MainActivity.class, signedIn(type).getClass());
    }

    private void openDriverManager() {
        openDriverManager("fleet-company", 4);
    }

    private void openDriverManager(String user, int type) {
        start(user, type);
        app.tab("bv_home_navigation", 4);
        app.click("addteam");
        assertEquals(DriverManagerActivity.class, app.current().getClass());
        app.waitForNetwork();
    }

    /** The fleet's drivers are listed (here for a user of type 2); removing one asks first and sends that driver. */
    @Test
    public void driverManagement() {
        openDriverManager("fleet-captain", 2);
        String t = app.texts();
        assertTrue(t, t.contains("张师傅 13800000011") && t.contains("驾驶车辆：京B11111") && t.contains("解绑车辆"));
        assertTrue(t, t.contains("刘师傅 13800000012") && t.contains("调度车辆") && t.contains("已认证"));
        app.child("rv_status_list", 1, "remove");
        assertTrue(app.texts(), app.texts().contains("您确定将 刘师傅 移出公司运输队吗？"));
        app.clickText("移出");
        app.waitForNetwork();
        assertEquals("32", last("actualCarrier/driverSignout").fields.get("transportDriverId"));
        assertEquals("移出成功", app.toast());
    }

    /** Unbinding a driver's vehicle asks first and sends that driver. */
    @Test
    public void unbindVehicle() {
        openDriverManager();
        app.child("rv_status_list", 0, "tv_consent");
        assertTrue(app.texts(), app.texts().contains("您确定将 张师傅 与 京B11111 解除绑定吗？"));
        app.clickText("解绑");
        app.waitForNetwork();
        assertEquals("31", last("actualCarrier/relieveVehicle").fields.get("transportDriverId"));
        assertEquals("解绑成功", app.toast());
    }

    /** A certified driver without a vehicle gets one of the unbound vehicles; the list then reloads. */
    @Test
    public void bindVehicleToDriver() {
        openDriverManager();
        app.child("rv_status_list", 1, "tv_consent");
        assertEquals(CarListActivity.class, app.current().getClass());
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("绑定车辆") && app.texts().contains("京C22222"));
        assertEquals(2, ((RecyclerView) app.view("rv_status_list")).getAdapter().getItemCount());
        app.child("rv_status_list", 0, "tv_update");
        assertTrue(app.texts(), app.texts().contains("您确定将 刘师傅 与 京C22222 进行绑定吗？"));
        app.clickText("绑定");
        app.waitForNetwork();
        Map<String, String> f = last("actualCarrier/bindingVehicle").fields;
        assertEquals("32", f.get("transportDriverId"));
        assertEquals("41", f.get("vehicleId"));
        assertEquals(DriverManagerActivity.class, app.current().getClass());
    }

    /** Binding a vehicle to a driver: a driver still under review can't get a vehicle. */
    @Test
    public void driverUnderReviewGetsNoVehicle() {
        openDriverManager();
        app.child("rv_status_list", 2, "tv_consent");
        assertEquals("该司机暂未通过审核，无法调度车辆", app.toast());
        assertEquals(DriverManagerActivity.class, app.current().getClass());
    }

    /** Accepts the shown order in DaiJieDanActivity with the first vehicle offered; returns the contract's address. */
    private String acceptWithFirstVehicle() {
        app.click("caozuo2");
        assertEquals(ChooseCarActivity.class, app.current().getClass());
        assertEquals("1", app.current().getIntent().getStringExtra("flag"));
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("京C22222"));
        app.child("rv_status_list", 0, "tv_choose");
        assertTrue(app.texts(), app.texts().contains("请确认此次运输车辆为（京C22222 张师傅）"));
        app.clickText("确认");
        return app.current().getIntent().getStringExtra("url");
    }

    /**
     * The transport company's 调度 tab lists its orders by the filters; an order still waiting is dispatched to a
     * driver through the vehicle picker and the transport-company agreement.
     */
    @Test
    public void dispatchOrderToDriver() {
        start("fleet-company", 4);
        android.view.Menu menu = ((BottomNavigationView) app.view("bv_home_navigation")).getMenu();
        assertEquals("结算|调度", menu.getItem(1).getTitle() + "|" + menu.getItem(3).getTitle());
        app.tab("bv_home_navigation", 3);
        app.waitForNetwork();
        assertTrue(app.requests(), last("orderVo/getTransportOrderInfo") != null);
        app.click("ll_dd_cfd");
        app.item("lv_address_list", 1);
        app.item("lv_address_list", 0);
        app.item("lv_address_list", 2);
        app.waitForNetwork();
        assertEquals("110105", last("orderVo/getTransportOrderInfo").fields.get("beginAreaCode"));
        assertTrue(app.texts(), app.texts().contains("北京市-朝阳区"));
        app.item("rv_status_list", 0);
        assertEquals(DaiJieDanActivity.class, app.current().getClass());
        assertEquals("djd", app.current().getIntent().getStringExtra("type"));
        String url = acceptWithFirstVehicle();
        assertTrue(url, url.contains("freight/system/transportationCompany?") && url.contains("orderId=801") && url.contains("driverId=31"));
        app.type("qsht_cet_pwd", "123456");
        app.click("btn");
        app.waitForNetwork();
        assertEquals("801", last("orderOrder/orderReceiving").fields.get("orderId"));
        assertEquals("31", last("orderOrder/orderReceiving").fields.get("driverId"));
        assertEquals("接单成功", app.toast());
    }

    /** An owner (type 3) accepts a waiting order for an own vehicle through the contract. */
    @Test
    public void ownerAcceptsOrder() {
        start("fleet-owner", 3);
        app.tab("bv_home_navigation", 0);
        app.click("ll_daijiedan");
        assertEquals(DingDanSiJiListActivity.class, app.current().getClass());
        app.waitForNetwork();
        assertEquals("0", last("orderVo/getDriverOrderInfoByState").fields.get("orderStates"));
        app.item("rv_status_list", 0);
        assertEquals(DaiJieDanActivity.class, app.current().getClass());
        String url = acceptWithFirstVehicle();
        assertTrue(url, url.contains("freight/system/contract?") && url.contains("orderId=801") && url.contains("driverId=31"));
        // The contract screen accepts once it has a position. AMap's location client gets no fix in this host: the
        // fix is given as the device would (Driver.fix).
        app.click("btn");
        app.fix(39.9, 116.4, "");
        app.click("btn");
        app.waitForNetwork();
        Map<String, String> f = last("orderOrder/orderReceiving").fields;
        assertEquals("801", f.get("orderId"));
        assertEquals("31", f.get("driverId"));
        assertEquals("39.9", f.get("lat"));
        assertEquals("接单成功", app.toast());
    }

    /** The fleet members' screen the system re-creates (a rotation) still lists that fleet's vehicles. */
    @Test
    public void recreatedFleetMembersKeepTheirFleet() {
        data("orphans-fleet", "driver");
        signedIn(1);
        ActivityController<WoDeCheDuiChengYuanActivity> c = Robolectric.buildActivity(WoDeCheDuiChengYuanActivity.class,
                new Intent(app.app(), WoDeCheDuiChengYuanActivity.class).putExtra("groupId", 8)).setup();
        app.waitForNetwork();
        int asked = all("vehicleDriverGroupRelation/getGroupVehicle").size();
        c.recreate();
        app.waitForNetwork();
        List<StandInServer.Recorded> r = all("vehicleDriverGroupRelation/getGroupVehicle");
        assertEquals(asked + 1, r.size());
        assertEquals("8", r.get(asked).fields.get("groupId"));
    }
}
