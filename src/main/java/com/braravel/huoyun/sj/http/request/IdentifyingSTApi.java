/*
 * Looks up the carrier of a waybill from an order id. Here orderId is a String, while JieSuan1Api
 * and JieSuanApi take it as an int, so callers must convert to match each request.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 根据运单ID查询运单承运人
 */
public final class IdentifyingSTApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderOrder/getOrderCarryUser";
    }

    private String accessToken;

    public IdentifyingSTApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private String orderId;

    public IdentifyingSTApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

}
