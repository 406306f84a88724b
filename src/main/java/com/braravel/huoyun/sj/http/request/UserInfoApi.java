/*
 * Requests user info from the userInfoVo path, carrying only the access token set through its
 * chained setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {

    private String accessToken;

    public UserInfoApi setAccessToken(String token) {
        accessToken = token;
        return this;
    }

    @Override
    public String getApi() {
        return "userLogin/userInfoVo";
    }
}
