/*
 * Packs an Alipay code, the user id and the token into one save request. The setters chain, and
 * the user setter here is spelled setuserId rather than setUserId.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 保存支付宝信息
 */
public final class GetZhiFuBaoInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "alipayInformation/saveAlipayInformation";
    }

    private String accessToken;

    public GetZhiFuBaoInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private String code;

    public GetZhiFuBaoInfoApi setcode(String code) {
        this.code = code;
        return this;
    }

    private int userId;

    public GetZhiFuBaoInfoApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }
}
