/*
 * Request object for settleDetails/getAppsettlementId that carries a token and a long settleId,
 * each set through a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取结算详情
 */
public final class GetAppsettlementIdApi implements IRequestApi {

    private String accessToken;
    /**
     * A primitive long, so an unset settleId reads as 0, not null.
     */
    private long  settleId;

    public GetAppsettlementIdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetAppsettlementIdApi setsettleId(long settleId) {
        this.settleId = settleId;
        return this;
    }

    @Override
    public String getApi() {
        return "settleDetails/getAppsettlementId";
    }
}
