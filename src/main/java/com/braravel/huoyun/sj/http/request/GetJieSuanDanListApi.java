/*
 * Builds a paged request for a user's settlement detail records, with a status filter in addition
 * to the token, user id and paging fields. Each setter stores one value and returns the same
 * instance, so calls can be chained. An int field that is never set stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetJieSuanDanListApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "settleDetails/getAppUserSettleDetails";
    }

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;
    private int status;

    public GetJieSuanDanListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetJieSuanDanListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetJieSuanDanListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetJieSuanDanListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * status is an int like the paging fields, so leaving it unset is indistinguishable from
     * asking for status 0.
     */
    public GetJieSuanDanListApi setstatus(int status) {
        this.status = status;
        return this;
    }
}
