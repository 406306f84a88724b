/*
 * Sends a driver's answer to an order: the order and driver IDs, the accept-or-refuse state, the
 * login password and the current position, all for the order-receiving path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DistributeLeafletsApi implements IRequestApi {


    private String accessToken;

    public DistributeLeafletsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
     /**
      * orderId is an int here, while ChangeDunShuApi and DoSCJSDApi take it as a String, so
      * callers convert between the two.
      */
     private int orderId;
     private int driverId; //用户ID

    private int state; //司机修改接单状态 0:同意接单,1:拒绝接单
    private String password; //登录密码
    /**
     * Coordinates are strings and are passed on as given; no parsing happens here.
     */
    private String lng;//经度
    private String lat;//纬度

    public DistributeLeafletsApi setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    public DistributeLeafletsApi setdriverId(int driverId) {
        this.driverId = driverId;
        return this;
    }

    public DistributeLeafletsApi setState(int state) {
        this.state = state;
        return this;
    }

    public DistributeLeafletsApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public DistributeLeafletsApi setlng(String lng) {
        this.lng = lng;
        return this;
    }

    public DistributeLeafletsApi setlat(String lat) {
        this.lat = lat;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/orderReceiving";
    }

}
