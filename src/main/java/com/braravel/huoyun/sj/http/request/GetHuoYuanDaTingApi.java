/*
 * Request object for orderAppointVo/getDriverGoodInfo that carries a token, begin and end area
 * codes, goodType, vehicleType, vehicleLength, pricingMethod, sort and order strings, and paging
 * values. Each setter stores one field and returns this, so a query is built as one chain of only
 * the filters in use, and any field not set keeps its null or 0 default.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 货源大厅
 */
public final class GetHuoYuanDaTingApi implements IRequestApi {


    private String accessToken;
    private String beginAreaCode;
    private String endAreaCode;
    private String goodType;
    private String vehicleType;
    private String vehicleLength;
    /**
     * The two paging values are the only primitive fields; every other filter is a String, so
     * unset filters are null while unset paging is 0.
     */
    private int pageNumber;
    private int pageSize;
    private String sort;
    private String order;
    private String pricingMethod;

    public GetHuoYuanDaTingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetHuoYuanDaTingApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetHuoYuanDaTingApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public GetHuoYuanDaTingApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }

    public GetHuoYuanDaTingApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public GetHuoYuanDaTingApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public GetHuoYuanDaTingApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetHuoYuanDaTingApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * sort and order are stored as given, with no check against allowed values here.
     */
    public GetHuoYuanDaTingApi setsort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetHuoYuanDaTingApi setorder(String order) {
        this.order = order;
        return this;
    }

    public GetHuoYuanDaTingApi setpricingMethod(String pricingMethod) {
        this.pricingMethod = pricingMethod;
        return this;
    }


    @Override
    public String getApi() {
        return "orderAppointVo/getDriverGoodInfo";
    }
}
