/*
 * Requests settlement statistics, carrying no user id: the access token, set through the single
 * chained setter, is its only value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *   结算统计
 */
public final class GetJieSuanTongJiApi implements IRequestApi {

    @Override
    public String getApi() {
        return "settleDetails/statisticsDetails";
    }

    private String accessToken;

    public GetJieSuanTongJiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
