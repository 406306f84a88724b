/*
 * Describes the call that sends the withdrawal SMS captcha for an int userId with the access
 * token. Sending the request itself is left to the HTTP library.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 提现发送验证码接口
 */
public final class GetTiXianCodeApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "common/captcha/sendWithdrawalSms";
    }

    private String accessToken;
    private int  userId;

    public GetTiXianCodeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetTiXianCodeApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }
}
