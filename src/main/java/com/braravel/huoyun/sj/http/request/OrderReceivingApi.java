/*
 * Submits an order acceptance to orderOrder/orderReceiving with the order id, a state, a password,
 * the driver's position and a driver id, all set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 个人司机老司机接单
 */
public final class OrderReceivingApi implements IRequestApi {

    public OrderReceivingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public OrderReceivingApi setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderReceivingApi setstate(int state) {
        this.state = state;
        return this;
    }

    public OrderReceivingApi setpassword(String password) {
        this.password = password;
        return this;
    }
    /**
     * Longitude and latitude are kept as strings, so their format is whatever the caller passes
     * in; no parsing happens here.
     */
    public OrderReceivingApi setlng(String lng) {
        this.lng = lng;
        return this;
    }
    public OrderReceivingApi setlat(String lat) {
        this.lat = lat;
        return this;
    }
    public OrderReceivingApi setdriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }
    @Override
    public String getApi() {
        return "orderOrder/orderReceiving";
    }
    private String accessToken;
    private int orderId;
    private int state;
    private String password;
    private String lng;
    private String lat;
    /**
     * This field is public, unlike the others, so it can also be assigned directly without going
     * through the setter.
     */
    public String driverId;
}
