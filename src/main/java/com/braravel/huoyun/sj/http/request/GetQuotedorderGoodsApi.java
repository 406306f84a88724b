/*
 * Requests one page of the goods a driver has quoted on, filtered by driverState. driverState is a
 * String that stays null if setdriverState is never called. The token and paging setters follow
 * the same chained pattern, each returning this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *   司机-我跟配的货源
 */
public final class GetQuotedorderGoodsApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "orderAppointVo/getQuotedorderGoods";
    }

    private String accessToken;
    private int pageNumber;
    private int pageSize;
    private String driverState;

    public GetQuotedorderGoodsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetQuotedorderGoodsApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetQuotedorderGoodsApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetQuotedorderGoodsApi setdriverState(String driverState) {
        this.driverState = driverState;
        return this;
    }
}
