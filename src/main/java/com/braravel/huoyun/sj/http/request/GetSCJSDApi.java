/*
 * Asks for a driver's settlement details for one order. The order is identified by the String
 * orderId, together with an int userId and the access token. All three are stored through setters
 * that return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *   司机-生成结算单
 getUserSettleDetails
 */
public final class GetSCJSDApi implements IRequestApi {

    @Override
    public String getApi() {
        return "settleDetails/getUserSettleDetails";
    }
    private String accessToken;
    private int userId;
    private String orderId;

    public GetSCJSDApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetSCJSDApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetSCJSDApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

}
