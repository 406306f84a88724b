/*
 * Requests one page of transport orders filtered by start and end area codes, vehicle type,
 * vehicle length and goods type. All five filters are Strings that stay null when not set, and the
 * paging ints stay 0. The setters appear in a different order from the fields. That does not
 * matter, because each one only assigns its own field and returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 货源
 */
public final class GetTransportOrderInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderVo/getTransportOrderInfo";
    }

    private String accessToken;
    private String beginAreaCode;
    private String endAreaCode;
    private String vehicleType;
    private String vehicleLength;
    private String goodType;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetTransportOrderInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetTransportOrderInfoApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetTransportOrderInfoApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Area codes are kept as strings, so any leading zeros or formatting pass through unchanged.
     */
    public GetTransportOrderInfoApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetTransportOrderInfoApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public GetTransportOrderInfoApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public GetTransportOrderInfoApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public GetTransportOrderInfoApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }
}
