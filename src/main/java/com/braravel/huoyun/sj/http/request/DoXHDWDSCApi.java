/*
 * Holds the parameters for a request to orderExtend/updateOrderExtend. Each chained setter stores
 * one value and returns this same object, and the EasyHttp client takes the path from getApi.
 * Coordinates, times and both weights are kept as strings and passed on unchanged, so their format
 * is whatever the caller supplies.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoXHDWDSCApi implements IRequestApi {

    private String accessToken;
    private String vehicleNum;
    private String lng;
    private String lat;
    private String times;
    /**
     * This is a primitive long, so an order id that is never set stays 0 rather than null.
     */
    private long orderId;
    private String realGoodWeight;
    private String grossWeight;
    private String password;

    public DoXHDWDSCApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoXHDWDSCApi setvehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
        return this;
    }

    public DoXHDWDSCApi setlng(String lng) {
        this.lng = lng;
        return this;
    }

    public DoXHDWDSCApi setlat(String lat) {
        this.lat = lat;
        return this;
    }

    public DoXHDWDSCApi settimes(String times) {
        this.times = times;
        return this;
    }

    public DoXHDWDSCApi setorderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public DoXHDWDSCApi setrealGoodWeight(String realGoodWeight) {
        this.realGoodWeight = realGoodWeight;
        return this;
    }

    public DoXHDWDSCApi setgrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }
    @Override
    public String getApi() {
        return "orderExtend/updateOrderExtend";
    }
}
