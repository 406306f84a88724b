/*
 * Request object for workLicense/getWorkLicenseServiceInfo that holds a token and a user id, both
 * stored by chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取从业资格证信息
 */
public final class GetCongYeZiGeZhengInfoApi implements IRequestApi {

    private String accessToken;
    /**
     * An int with default 0; setUserId takes an int, so ids beyond the int range cannot be set.
     */
    private int userId;

    public GetCongYeZiGeZhengInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCongYeZiGeZhengInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "workLicense/getWorkLicenseServiceInfo";
    }
}
