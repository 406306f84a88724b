/*
 * Request object for vehicleLicense/getVehicleLicenseInfo with a token and an int user id, each
 * stored by a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车辆认证
 */
public final class GetCLRZApi implements IRequestApi {

    private String accessToken;
    /**
     * Defaults to 0 until setUserId runs.
     */
    private int userId;

    public GetCLRZApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCLRZApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/getVehicleLicenseInfo";
    }
}
