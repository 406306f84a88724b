/*
 * Carries the token and an entrusted order id for one detail lookup, with chaining setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 委托单详情
 */
public final class GoodsOrderDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "pcOrderEntrusted/getEntrustedDetails";
    }

    private String accessToken;

    public GoodsOrderDetailsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    /**
     * entrustedId is a primitive long, so an unset id is 0, not null as with the Long goodsid in
     * GoodsDetailsApi.
     */
    private long entrustedId;

    public GoodsOrderDetailsApi setentrustedId(long entrustedId) {
        this.entrustedId = entrustedId;
        return this;
    }
}
