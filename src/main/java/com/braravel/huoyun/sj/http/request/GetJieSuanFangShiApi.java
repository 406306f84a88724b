/*
 * Requests the dictionary entries of type payment_method_type; the last path segment chooses the
 * dictionary, and only the access token is carried.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 结算方式
 */
public final class GetJieSuanFangShiApi implements IRequestApi   {
    @Override
    public String getApi() {
        return "dictData/getByType/payment_method_type";
    }

    private String accessToken;

    public GetJieSuanFangShiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
