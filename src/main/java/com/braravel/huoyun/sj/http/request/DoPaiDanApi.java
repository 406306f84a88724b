/*
 * Builds a generate-order request from a goods ID, the shipper and driver user IDs, the requesting
 * user's ID and a payment amount.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoPaiDanApi implements IRequestApi {


    private String accessToken;
    public DoPaiDanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private int userId;
    /**
     * The amount is a string, so it is passed exactly as the caller formats it; no rounding or
     * parsing is done here.
     */
    private String orderAmt;//付款金额
    private int companyUserId;  //货主
    private int driverUserId;   //驾驶员
    /**
     * goodId is an int here, whereas DoSaoMaJieDanApi holds it as a String.
     */
    private int goodId;

    public DoPaiDanApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DoPaiDanApi setcompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
        return this;
    }

    public DoPaiDanApi setdriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public DoPaiDanApi setgoodId(int goodId) {
        this.goodId = goodId;
        return this;
    }

    public DoPaiDanApi setorderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/genOrder";
    }

}
