/*
 * Request object for orderAppoint/getCompanyVehicleVo with a token and paging values, each set
 * through a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 我预约的货主
 */
public final class GetHuoZhuWoYuYueDeApi implements IRequestApi {


    private String accessToken;
    /**
     * Only the token and two paging ints are held, and the paging values start at 0 when unset.
     */
    private int pageNumber;
    private int pageSize;

    public GetHuoZhuWoYuYueDeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public GetHuoZhuWoYuYueDeApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }



    public GetHuoZhuWoYuYueDeApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "orderAppoint/getCompanyVehicleVo";
    }
}
