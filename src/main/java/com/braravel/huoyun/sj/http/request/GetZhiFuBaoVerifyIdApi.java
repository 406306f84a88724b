/*
 * Carries only the token and user id for the verificationPreConsultation call. Both setters chain,
 * and calling one twice keeps the last value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 支付宝身份验证预咨询
 */
public final class GetZhiFuBaoVerifyIdApi implements IRequestApi {

    @Override
    public String getApi() {
        return "alipayInformation/verificationPreConsultation";
    }

    private String accessToken;

    public GetZhiFuBaoVerifyIdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int userId;

    public GetZhiFuBaoVerifyIdApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }
}
