/*
 * Carries only an access token to common/captcha/sendForgetPasswordSms. Its path has no phone
 * segment, unlike the code request that appends one.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ForgotZhiFuPwdCodeApi implements IRequestApi {

    private String accessToken;

    public ForgotZhiFuPwdCodeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "common/captcha/sendForgetPasswordSms";
    }
}
