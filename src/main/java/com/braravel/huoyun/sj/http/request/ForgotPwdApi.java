/*
 * Builds the request for user/forgetByMobile from a mobile number, a code, a new password and its
 * passStrength. All four are stored as text by chained setters that return this object, and the
 * setter order does not matter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ForgotPwdApi implements IRequestApi {

    private String accessToken;
    private String mobile;
    private String password;
    /**
     * Supplied by the caller; this class does not compute it from the password.
     */
    private String passStrength;
    private String code;

    public ForgotPwdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ForgotPwdApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public ForgotPwdApi setpassStrength(String passStrength) {
        this.passStrength = passStrength;
        return this;
    }

    public ForgotPwdApi setcode(String code) {
        this.code = code;
        return this;
    }

    public ForgotPwdApi setmobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getApi() {
        return "user/forgetByMobile";
    }
}
