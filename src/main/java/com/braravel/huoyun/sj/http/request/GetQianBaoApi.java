/*
 * Requests the user's pay wallet. The access token set through the single chained setter is its
 * only value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 钱包
 */
public final class GetQianBaoApi implements IRequestApi   {
    @Override
    public String getApi() {
        return "payAccount/getPayWallet";
    }

    private String accessToken;

    public GetQianBaoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

}
