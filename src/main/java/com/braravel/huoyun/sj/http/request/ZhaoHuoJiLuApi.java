/*
 * Fetches one page of historical records, filtered by vehicle length and type, start and end area
 * codes, pricing method and goods type. Every filter is a String that stays null if unset, and
 * both page fields stay 0 if unset. Unlike most classes here it has no userId field, so the token
 * is its only caller field. Because each setter only stores a value, they can be chained in any
 * order.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ZhaoHuoJiLuApi implements IRequestApi {

    private String accessToken;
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
        // The path text must match the server's route exactly, spelling included.
        return "diverHistoricalRecords/getHistoricalRecords";
    }

    public ZhaoHuoJiLuApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public ZhaoHuoJiLuApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public ZhaoHuoJiLuApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }
    public ZhaoHuoJiLuApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }
    public ZhaoHuoJiLuApi setpricingMethod(String pricingMethod) {
        this.pricingMethod = pricingMethod;
        return this;
    }
    /**
     * setpageSize is declared before setpageNumber, but call order does not matter because each
     * setter only stores its value.
     */
    public ZhaoHuoJiLuApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    public ZhaoHuoJiLuApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    public ZhaoHuoJiLuApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }
}
