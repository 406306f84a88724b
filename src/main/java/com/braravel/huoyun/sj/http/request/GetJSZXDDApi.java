/*
 * Request object for orderVo/getOrderVoInfo that carries a token and an order id through two
 * chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取订单详情
 */
public final class GetJSZXDDApi implements IRequestApi {

    private String accessToken;
    /**
     * A boxed Long, so an unset order id is null rather than 0.
     */
    private Long  orderId;

    public GetJSZXDDApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetJSZXDDApi setorderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderVo/getOrderVoInfo";
    }
}
