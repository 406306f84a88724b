/*
 * Holds the parameters for a request to orderExtend/saveOrderExtend. Each chained setter stores
 * one value and returns this same object, and the EasyHttp client takes the path from getApi.
 * Every field, including the order id, is a String, so no number is parsed or checked here and
 * values go out as the caller wrote them.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoZHDWDSCApi implements IRequestApi {

    private String accessToken;
    private String vehicleNum;
    private String lng;
    private String lat;
    private String times;
    private String orderId;
    /**
     * Stored as given, so for example "12.5" stays exactly that text; no unit conversion or
     * rounding happens in this class.
     */
    private String transGoodWeight;
    private String grossWeight;
    private String password;

    public DoZHDWDSCApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoZHDWDSCApi setvehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
        return this;
    }

    public DoZHDWDSCApi setlng(String lng) {
        this.lng = lng;
        return this;
    }

    public DoZHDWDSCApi setlat(String lat) {
        this.lat = lat;
        return this;
    }

    public DoZHDWDSCApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public DoZHDWDSCApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public DoZHDWDSCApi settimes(String times) {
        this.times = times;
        return this;
    }

    public DoZHDWDSCApi settransGoodWeight(String transGoodWeight) {
        this.transGoodWeight = transGoodWeight;
        return this;
    }

    public DoZHDWDSCApi setgrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }
    @Override
    public String getApi() {
        return "orderExtend/saveOrderExtend";
    }
}
