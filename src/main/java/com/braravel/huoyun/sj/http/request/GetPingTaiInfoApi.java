/*
 * Requests the platform's customer service settings. Unlike most classes here it takes userId as a
 * String through setuserId, so an unset id stays null rather than 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 平台信息
 */
public final class GetPingTaiInfoApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "setting/customerService";
    }

    private String accessToken;
    private String userId;

    public GetPingTaiInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetPingTaiInfoApi setuserId(String userId) {
        this.userId = userId;
        return this;
    }

}
