/*
 * Request object for common/captcha/sendPayPasswordSms that carries a token and a user id through
 * two chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 操作支付获取验证码
 */
public final class GetCaoZuoZhiFuHQYZMApi implements IRequestApi {


    private String accessToken;
    private int userId;

    public GetCaoZuoZhiFuHQYZMApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCaoZuoZhiFuHQYZMApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        // Nothing is appended to this path, unlike GetCodeApi, which puts the phone number into
        // its URL.
        return "common/captcha/sendPayPasswordSms";
    }
}
