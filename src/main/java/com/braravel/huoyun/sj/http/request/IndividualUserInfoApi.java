/*
 * Queries actualCarrier individual info by user id, the same path group that IndividuaiApi posts
 * to. The token and user setters chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 查询实名认证信息
 */
public final class IndividualUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "actualCarrier/getIndividualUserInfo";
    }

    private String accessToken;

    public IndividualUserInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private int userId;

    public IndividualUserInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

}
