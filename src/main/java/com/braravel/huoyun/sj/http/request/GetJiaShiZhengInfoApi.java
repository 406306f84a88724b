/*
 * Request object for driverLicense/getDriverLicenseInfo that holds a token and an int user id,
 * each set by a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取驾驶证信息
 */
public final class GetJiaShiZhengInfoApi implements IRequestApi {

    private String accessToken;
    /**
     * Remains 0 until setUserId is called.
     */
    private int userId;

    public GetJiaShiZhengInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetJiaShiZhengInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverLicense/getDriverLicenseInfo";
    }
}
