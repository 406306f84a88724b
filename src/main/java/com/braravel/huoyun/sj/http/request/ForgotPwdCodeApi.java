/*
 * Requests a code for a phone number, which getApi places in the path itself.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ForgotPwdCodeApi implements IRequestApi {

    private String accessToken;
    private String phone;

    public ForgotPwdCodeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ForgotPwdCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        // setPhone must run before this; with phone unset, string concatenation puts the text null
        // at the end of the path.
        return "common/captcha/sendforgetResetSmsCode/" + phone;
    }

}
