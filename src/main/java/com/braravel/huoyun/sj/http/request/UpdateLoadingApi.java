/*
 * Request to orderOrder/orderBillReceiving that names an order by id and a bill type, along with
 * the access token, each filled by chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateLoadingApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderOrder/orderBillReceiving";
    }
    private String accessToken;
    /**
     * Remains 0 if setorderId is never called.
     */
    private  int orderId;
    private String billType;

    public UpdateLoadingApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public UpdateLoadingApi setorderId(int number)
    {
        this.orderId = number;
        return this;
    }

    public UpdateLoadingApi setbillType(String bt) {
        this.billType = bt;
        return this;
    }
}
