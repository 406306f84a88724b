/*
 * Request that changes an order's state. It carries the order id as a String, an int state code, a
 * description and the acting user id. Setters chain, and getApi returns the orderReceiving path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 修改订单状态
 */
public final class ChangeDingDanZhuangTaiApi implements IRequestApi {

    private String accessToken;

    private String orderId;

    private String desc;

    /**
     * A bare int; this class does not limit which codes are allowed, and it is 0 if setstate is
     * never called.
     */
    private int state;

    private int userId;

    public ChangeDingDanZhuangTaiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ChangeDingDanZhuangTaiApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ChangeDingDanZhuangTaiApi setdesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ChangeDingDanZhuangTaiApi setstate(int state) {
        this.state = state;
        return this;
    }

    public ChangeDingDanZhuangTaiApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/orderReceiving";
    }
}
