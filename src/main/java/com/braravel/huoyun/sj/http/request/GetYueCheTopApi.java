/*
 * Holds the token and user id for a single count query. Both setters return this, so they can be
 * chained in any order before the object is sent.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 车队订单上方数量
 */
public final class GetYueCheTopApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderOrder/getCompanyOrderCnt";
    }

    private String accessToken;

    public GetYueCheTopApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int userId;

    public GetYueCheTopApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
