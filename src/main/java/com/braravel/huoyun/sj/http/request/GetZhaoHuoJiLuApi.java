/*
 * Builds a paged query for the user's saved search history. The search type starts as GOODS, so
 * only callers that want another type need setsearchType.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 找货搜索记录查询
 */
public final class GetZhaoHuoJiLuApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderSearh/getSearchHistory";
    }

    private String accessToken;

    public GetZhaoHuoJiLuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private int userId;

    public GetZhaoHuoJiLuApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Preset to GOODS. setsearchType replaces it with any String, null included, without checking.
     */
    private String searchType = "GOODS";

    public GetZhaoHuoJiLuApi setsearchType(String searchType) {
        this.searchType = searchType;
        return this;
    }

    /**
     * Paging starts at the int default of 0 unless set.
     */
    private int pageNumber;

    public GetZhaoHuoJiLuApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    private int pageSize;

    public GetZhaoHuoJiLuApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
