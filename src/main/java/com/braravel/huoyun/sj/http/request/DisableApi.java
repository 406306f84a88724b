/*
 * Carries a user ID and token for the app-disable path; both setters return this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class DisableApi implements IRequestApi {

    private String accessToken;
    /**
     * userId stays 0 if it is never set.
     */
    private int userId;

    public DisableApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    public DisableApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "user/admin/appdisable/";
    }
}
