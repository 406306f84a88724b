/*
 * Carries an access token, a user id and a password to the oauth2/confirmPassword path through
 * chained setters that each store one value and return the same object; an unset userId stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoYanZhengMiMaApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private String password;

    public DoYanZhengMiMaApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoYanZhengMiMaApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DoYanZhengMiMaApi setpassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "oauth2/confirmPassword";
    }
}
