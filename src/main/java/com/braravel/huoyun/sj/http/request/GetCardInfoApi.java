/*
 * Request object for idCard/getIdCarDInfo that holds a token and a user id, set through setters
 * that each return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取身份证信息
 */
public final class GetCardInfoApi implements IRequestApi {

    private String accessToken;
    private int userId;

    public GetCardInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCardInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        // The literal is returned unchanged on every call, mixed case included.
        return "idCard/getIdCarDInfo";
    }
}
