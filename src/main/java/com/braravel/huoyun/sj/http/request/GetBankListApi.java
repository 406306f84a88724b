/*
 * Request object for bankCard/getBankCardList that holds a token and a user id, both set by
 * chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取银行卡列表
 */
public final class GetBankListApi implements IRequestApi {

    private String accessToken;
    /**
     * An int, so a request built without setUserId carries 0.
     */
    private int userId;

    public GetBankListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetBankListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "bankCard/getBankCardList";
    }
}
