/*
 * Request object for actualCarrier/getApplyJoinInvoiceVo with a token and a namePhone filter, both
 * set through chainable setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取申请加盟开票的司机列表
 */
public final class GetApplyJoinInvoiceVoApi implements IRequestApi {

    private String accessToken;
    /**
     * Left null when setnamePhone is never called; the setter stores the value as given, with no
     * default or trimming.
     */
    private String namePhone;

    public GetApplyJoinInvoiceVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetApplyJoinInvoiceVoApi setnamePhone(String namePhone) {
        this.namePhone = namePhone;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/getApplyJoinInvoiceVo";
    }
}
