/*
 * Saves settlement details for one order. Besides the token and the int orderId, it carries
 * toExamine and refuseDesc as free Strings, and each setter returns this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 保存结算单
 */
public final class JieSuanApi implements IRequestApi {

    @Override
    public String getApi() {
        return "settleDetails/saveDetails";
    }

    private String accessToken;

    public JieSuanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int orderId;

    public JieSuanApi setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    private String toExamine;

    public JieSuanApi settoExamine(String toExamine) {
        this.toExamine = toExamine;
        return this;
    }

    /**
     * refuseDesc stays null unless set, and nothing here ties it to the toExamine value.
     */
    private String refuseDesc;

    public JieSuanApi setrefuseDesc(String refuseDesc) {
        this.refuseDesc = refuseDesc;
        return this;
    }
}
