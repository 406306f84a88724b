/*
 * Request object for orderVo/getCompanyOrderInfoByState that carries a token, a user id, an
 * orderStates string and paging values; each setter stores one field and returns this for
 * chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取货主订单列表
 */
public final class GetHuoZhuDingDanListApi implements IRequestApi {


    private String accessToken;
    /**
     * orderStates is a single String, stored as given and left null when setorderStates is not
     * called.
     */
    private String orderStates;
    private int pageNumber;
    private int pageSize;
    /**
     * Defaults to 0 until setUserId runs.
     */
    private int userId;

    public GetHuoZhuDingDanListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetHuoZhuDingDanListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetHuoZhuDingDanListApi setorderStates(String orderStates) {
        this.orderStates = orderStates;
        return this;
    }

    public GetHuoZhuDingDanListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }



    public GetHuoZhuDingDanListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "orderVo/getCompanyOrderInfoByState";
    }
}
