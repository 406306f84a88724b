/*
 * Queries the goods-matching hall for a page of company goods, filtered by start and end area
 * codes, goods type, status and pricing method, and ordered by sort and order. Every filter is a
 * String, so an unset one stays null, while pageNumber and pageSize stay 0 until set. Setters
 * return this, so a caller builds the whole query in one chain before handing it to the HTTP
 * library.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    配货大厅
 */
public final class GetPeiHuoDaTingApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderAppointVo/getCompanyGoodInfo";
    }

    private String accessToken;
    private String beginAreaCode;
    private String endAreaCode;
    private String goodType;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;
    //排序字段
    private String sort;
    //排序规则
    private String order;
    /**
     * status and pricingMethod are plain strings like the other filters, so no value is checked
     * here before the request is sent.
     */
    private String status;
    private String pricingMethod;


    public GetPeiHuoDaTingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetPeiHuoDaTingApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetPeiHuoDaTingApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public GetPeiHuoDaTingApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }

    public GetPeiHuoDaTingApi setstatus(String status) {
        this.status = status;
        return this;
    }

    public GetPeiHuoDaTingApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetPeiHuoDaTingApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetPeiHuoDaTingApi setsort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetPeiHuoDaTingApi setorder(String order) {
        this.order = order;
        return this;
    }

    public GetPeiHuoDaTingApi setpricingMethod(String pricingMethod) {
        this.pricingMethod = pricingMethod;
        return this;
    }
}
