/*
 * Carries an access token and an orderGoodsId to driverQuotationRecord/driverQuotationRecord. Each
 * setter stores one value and returns this object, and an unset orderGoodsId stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverQuotationRecordApi implements IRequestApi {

    private String accessToken;
    private long orderGoodsId;

    public DriverQuotationRecordApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriverQuotationRecordApi setorderGoodsId(long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverQuotationRecord/driverQuotationRecord";
    }
}
