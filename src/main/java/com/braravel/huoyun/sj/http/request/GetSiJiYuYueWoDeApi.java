/*
 * Counterpart of GetSiJiWoYuYueDeApi on the getDriverVehicleVo path, with the same token, page
 * number and page size setters. Nothing but the endpoint distinguishes the two classes.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetSiJiYuYueWoDeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderAppoint/getDriverVehicleVo";
    }
    private String accessToken;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetSiJiYuYueWoDeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public GetSiJiYuYueWoDeApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetSiJiYuYueWoDeApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
