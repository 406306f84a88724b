/*
 * Requests one page of the appointments a driver has made. Only the token and the two paging
 * values are set, with no user id, so the driver is never named in the object itself.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 司机-我预约的
 */
public final class GetSiJiWoYuYueDeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderAppoint/getDriverAppointVo";
    }

    private String accessToken;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetSiJiWoYuYueDeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public GetSiJiWoYuYueDeApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetSiJiWoYuYueDeApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


}
