/*
 * Builds a paged query for the settlement details of one bill, keyed by billId. Each setter
 * overwrites its field and returns this, so user, bill and paging values can be chained before
 * sending.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 我的账单结算单查询
 */
public final class GetZhangDanJieSuanDanListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "settleDetails/getAppSettleDetailsBillId";
    }

    private String accessToken;

    public GetZhangDanJieSuanDanListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private int userId;

    public GetZhangDanJieSuanDanListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * billId is a primitive int and defaults to 0, so a request built without setbillId carries 0
     * rather than leaving the bill out.
     */
    private int billId;

    public GetZhangDanJieSuanDanListApi setbillId(int billId) {
        this.billId = billId;
        return this;
    }

    private int pageNumber;

    public GetZhangDanJieSuanDanListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    private int pageSize;

    public GetZhangDanJieSuanDanListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
