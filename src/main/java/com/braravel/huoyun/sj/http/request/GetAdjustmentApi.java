/*
 * Request object for orderPayRule/appOrderAdjustmentList that carries a token and an order id
 * through two chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   :   获取调整金额
 */
public final class GetAdjustmentApi implements IRequestApi {

    private String accessToken;
    /**
     * The order id is kept as a String here, so an unset value is null rather than 0.
     */
    private String orderId;

    public GetAdjustmentApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetAdjustmentApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderPayRule/appOrderAdjustmentList";
    }
}
