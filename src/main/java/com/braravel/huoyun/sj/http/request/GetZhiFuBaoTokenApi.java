/*
 * Builds the Alipay user save request, which adds a verifyId to the code, user id and token. The
 * setters return this and may be called in any order.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 保存支付宝用户
 */
public final class GetZhiFuBaoTokenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "alipayInformation/saveAlipayUser";
    }

    private String accessToken;

    public GetZhiFuBaoTokenApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private String code;

    public GetZhiFuBaoTokenApi setcode(String code) {
        this.code = code;
        return this;
    }

    /**
     * verifyId stays null until set and is passed through as a plain String.
     */
    private String verifyId;

    public GetZhiFuBaoTokenApi setverifyId(String verifyId) {
        this.verifyId = verifyId;
        return this;
    }

    private int  userId;

    public GetZhiFuBaoTokenApi setuserId(int  userId) {
        this.userId = userId;
        return this;
    }
}
