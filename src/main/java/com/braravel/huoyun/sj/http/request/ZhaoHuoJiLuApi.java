package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Requests a paged list of history records, filtered by vehicle length and type, start and end
 * area codes, pricing method and goods type.
 */
public final class ZhaoHuoJiLuApi implements IRequestApi {

    /**
     * There is no userId field here, so among the parameters only the access token identifies the
     * user.
     */
    private String accessToken;
    /**
     * The String filters stay null when unset. The paging ints default to 0.
     */
    private String vehicleLength;
    private String vehicleType;
    private String beginAreaCode;
    private String endAreaCode;
    private String pricingMethod;
    private int pageNumber;
    private int pageSize;
    private String goodType;

    public ZhaoHuoJiLuApi setAccessToken(String token) {
        accessToken = token;
        return this;
    }

    @Override
    public String getApi() {
        return "diverHistoricalRecords/getHistoricalRecords";
    }

    public ZhaoHuoJiLuApi setvehicleLength(String name) {
        this.vehicleLength = name;
        return this;
    }

    public ZhaoHuoJiLuApi setvehicleType(String name) {
        this.vehicleType = name;
        return this;
    }

    public ZhaoHuoJiLuApi setbeginAreaCode(String name) {
        this.beginAreaCode = name;
        return this;
    }
    public ZhaoHuoJiLuApi setendAreaCode(String name) {
        this.endAreaCode = name;
        return this;
    }
    public ZhaoHuoJiLuApi setpricingMethod(String name) {
        this.pricingMethod = name;
        return this;
    }
    public ZhaoHuoJiLuApi setpageSize(int name) {
        this.pageSize = name;
        return this;
    }
    public ZhaoHuoJiLuApi setpageNumber(int name) {
        this.pageNumber = name;
        return this;
    }
    public ZhaoHuoJiLuApi setgoodType(String name) {
        this.goodType = name;
        return this;
    }
}
