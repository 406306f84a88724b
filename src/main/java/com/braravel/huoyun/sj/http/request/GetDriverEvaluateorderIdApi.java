/*
 * Request object for orderEvaluate/getDriverEvaluateOrderId that carries a token and an order id,
 * set through two chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取司机个人订单评价
 */
public final class GetDriverEvaluateorderIdApi implements IRequestApi {


    private String accessToken;
    /**
     * A primitive long here, so an unset order id is 0 rather than null.
     */
    private long orderId;

    public GetDriverEvaluateorderIdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetDriverEvaluateorderIdApi setorderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderEvaluate/getDriverEvaluateOrderId";
    }
}
