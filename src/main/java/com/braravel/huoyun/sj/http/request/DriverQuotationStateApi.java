/*
 * Sends the same two values as the record request, an access token and an orderGoodsId, but to
 * driverQuotationRecord/driverQuotationState. An id never set stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverQuotationStateApi implements IRequestApi {

    private String accessToken;
    private long orderGoodsId;

    public DriverQuotationStateApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriverQuotationStateApi setorderGoodsId(long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverQuotationRecord/driverQuotationState";
    }
}
