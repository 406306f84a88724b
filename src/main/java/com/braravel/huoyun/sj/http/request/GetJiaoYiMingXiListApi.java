/*
 * Describes one paged request for withdrawal detail records. getApi supplies the relative path,
 * and chained setters fill in the token, the user id and the paging values. Each int field stays 0
 * until its setter runs. GetQianBaoMingXiListApi uses the same path with the same fields.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    交易明细
 */
public final class GetJiaoYiMingXiListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "withdrawalDetails/getWithdrawalDetailsList";
    }

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;

    public GetJiaoYiMingXiListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetJiaoYiMingXiListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetJiaoYiMingXiListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetJiaoYiMingXiListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
