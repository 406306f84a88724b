/*
 * Request for a driver's affiliation details by user id, which is held here as a String rather
 * than an int. Setters chain, and getApi gives the path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 添加司机 ，资历
 */
public final class AffiliatedVoApi implements IRequestApi {

    private String accessToken;

    private String userId;

    public AffiliatedVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AffiliatedVoApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverUser/getAffiliatedVo";
    }
}
