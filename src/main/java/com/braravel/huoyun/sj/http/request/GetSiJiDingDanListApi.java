/*
 * Requests one page of a driver's orders filtered by state. orderStates is a single String that is
 * passed as given, with no parsing here. userId, pageNumber and pageSize are ints that stay 0
 * until their setters run. Every setter returns this, so a request is built in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 司机-按订单状态分页查询订单
 */
public final class GetSiJiDingDanListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderVo/getDriverOrderInfoByState";
    }

    private String accessToken;
    private int userId;   //司机用户ID
    private String orderStates;   //订单状态
    private int pageNumber;
    private int pageSize;

    public GetSiJiDingDanListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetSiJiDingDanListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetSiJiDingDanListApi setorderStates(String orderStates) {
        this.orderStates = orderStates;
        return this;
    }

    public GetSiJiDingDanListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetSiJiDingDanListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
