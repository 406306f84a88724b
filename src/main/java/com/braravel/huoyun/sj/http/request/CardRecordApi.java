/*
 * Request for a page of oil card usage records, with the page number and page size set through
 * chained setters. Both are ints and are 0 when not set.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 卡记录
 */
public final class CardRecordApi implements IRequestApi {

    private String accessToken;

    private int pageNumber;
    private int pageSize;

    public CardRecordApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public CardRecordApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public CardRecordApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOilCard/useCardRecord";
    }
}
