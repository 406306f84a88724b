/*
 * Asks driverInfoVo/getDriverInformation with an access token and a user id, each stored by a
 * chained setter that returns this object; an unset userId stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverInfoAdminApi implements IRequestApi {

    private String accessToken;
    private int userId;

    public DriverInfoAdminApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriverInfoAdminApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverInfoVo/getDriverInformation";
    }
}
