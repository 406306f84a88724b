/*
 * Asks for a settlement sheet preview of one order, identified by an int orderId. JieSuanApi posts
 * to settleDetails/saveDetails with the same int id plus review fields.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 预览结算单
 */
public final class JieSuan1Api implements IRequestApi {

    @Override
    public String getApi() {
        return "orderOrder/previewSettlementSheet";
    }

    private String accessToken;

    public JieSuan1Api setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int orderId;

    public JieSuan1Api setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }
}
