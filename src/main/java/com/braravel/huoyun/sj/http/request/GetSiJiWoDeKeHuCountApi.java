/*
 * Requests the count of a driver's orders for the given int userId and access token. getApi alone
 * fixes the endpoint, and both setters return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetSiJiWoDeKeHuCountApi implements IRequestApi  {


    @Override
    public String getApi() {
        return "orderOrder/getDriverOrderCnt";
    }

    private String accessToken;
    private int userId;

    public GetSiJiWoDeKeHuCountApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetSiJiWoDeKeHuCountApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

}
