/*
 * Requests a driver's vehicle routes by user id and access token. userId is an int, so if
 * setUserId is never called the field stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 配货路线
 */
public final class GetPeiHuoLuXianApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderVehicle/getVehicle";
    }

    private String accessToken;
    private int userId;

    public GetPeiHuoLuXianApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetPeiHuoLuXianApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
