/*
 * Request object for companyLicense/getCompanyLicenseInfo with a token and an int user id, each
 * set by a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取公司信息
 */
public final class GetComInfoApi implements IRequestApi {

    private String accessToken;
    /**
     * Stays 0 if setUserId is never called.
     */
    private int userId;

    public GetComInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetComInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "companyLicense/getCompanyLicenseInfo";
    }
}
