/*
 * Request object for orderEvaluate/getDriverEvaluateList that holds a token, a user id, paging
 * values, sort and order strings and an evaluateType filter; every setter stores one field and
 * returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取司机评价列表
 */
public class GetDriverEvaluaterListApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;
    /**
     * sort and order are free Strings with no check here, and an unset one stays null.
     */
    private String sort;
    private String order;
    private String evaluateType;

    /**
     * Unlike the other request classes shown, this one is not final, and its setters mix
     * setSort-style and setpageNumber-style capitalisation, so call sites must match each
     * spelling.
     */
    public GetDriverEvaluaterListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetDriverEvaluaterListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetDriverEvaluaterListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetDriverEvaluaterListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetDriverEvaluaterListApi setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetDriverEvaluaterListApi setOrder(String order) {
        this.order = order;
        return this;
    }

    public GetDriverEvaluaterListApi setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
        return this;
    }

    @Override
    public String getApi() {
        return "orderEvaluate/getDriverEvaluateList";
    }
}
