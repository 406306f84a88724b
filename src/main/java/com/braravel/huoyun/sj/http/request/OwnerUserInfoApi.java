/*
 * Fetches the company details for one user from actualCarrier/getOwnerUserInfo, sending the token
 * and the int user id set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 企业认证-公司基本信息
 */
public final class OwnerUserInfoApi implements IRequestApi {

    public OwnerUserInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public OwnerUserInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/getOwnerUserInfo";
    }
    private String accessToken;
    private int userId;
}
