/*
 * Requests pcOrderEntrusted/genScanCodeOrder with just a token and a long entrusted id; ScanApi
 * uses the same path with a fuller set of fields.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 老司机扫码订单详情
 */
public final class ScanOrderApi implements IRequestApi {

    public ScanOrderApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ScanOrderApi setentrustedId(long entrustedId) {
        this.entrustedId = entrustedId;
        return this;
    }
    @Override
    public String getApi() {
        return "pcOrderEntrusted/genScanCodeOrder";
    }
    private String accessToken;
    private long entrustedId;

}
