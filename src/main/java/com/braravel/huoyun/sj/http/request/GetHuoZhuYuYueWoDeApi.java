/*
 * Request object for orderAppoint/getCompanyAppointVo that holds a token and paging values, each
 * stored by a chainable setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 货主预约我的
 */
public final class GetHuoZhuYuYueWoDeApi implements IRequestApi {


    private String accessToken;
    /**
     * Both ints default to 0 until their setters run.
     */
    private int pageNumber;
    private int pageSize;

    public GetHuoZhuYuYueWoDeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetHuoZhuYuYueWoDeApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetHuoZhuYuYueWoDeApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    /**
     * This class has the same fields as GetHuoZhuWoYuYueDeApi, and only the path returned here
     * differs.
     */
    @Override
    public String getApi() {
        return "orderAppoint/getCompanyAppointVo";
    }
}
