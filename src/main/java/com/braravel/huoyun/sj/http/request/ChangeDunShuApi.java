/*
 * Carries an order's quantity figures to the server. A caller sets the order ID, user ID, token
 * and three decimal quantities through chained setters, and the HTTP library sends them to the
 * upload-order-info path that getApi returns.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ChangeDunShuApi implements IRequestApi {

    private String orderId;
    /**
     * The three quantities are doubles, so any left unset stays 0.0 rather than null, and an
     * omitted value cannot be told apart from a real zero.
     */
    private double realOrderAmt;//实际到达货量
    private double transGoodWeight;//承运商实际运货数量(支)
    private double realGoodWeight;//客户方实际要求需求货物总件数
    private String accessToken;
    private int userId;

    public ChangeDunShuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ChangeDunShuApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ChangeDunShuApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }

    public ChangeDunShuApi settransGoodWeight(double transGoodWeight) {
        this.transGoodWeight = transGoodWeight;
        return this;
    }

    public ChangeDunShuApi setrealGoodWeight(double realGoodWeight) {
        this.realGoodWeight = realGoodWeight;
        return this;
    }

    public ChangeDunShuApi setrealOrderAmt(double realOrderAmt) {
        this.realOrderAmt = realOrderAmt;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/uploadOrderInfo";
    }

}
