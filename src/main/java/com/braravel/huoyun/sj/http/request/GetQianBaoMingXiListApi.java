/*
 * Uses the same path and the same field set as GetJiaoYiMingXiListApi, as a separate type with
 * identical setters. The token, user id, page number and page size are stored by chained setters,
 * and the ints default to 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *   钱包明细
 */
public final class GetQianBaoMingXiListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "withdrawalDetails/getWithdrawalDetailsList";
    }

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;

    public GetQianBaoMingXiListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetQianBaoMingXiListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetQianBaoMingXiListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetQianBaoMingXiListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
