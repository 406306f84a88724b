/*
 * Requests one page of sent system messages, using a token, a page number, a page size, and a sort
 * field plus direction given as free strings. Setters chain by returning this. Fields left unset
 * stay 0 for the ints and null for the strings, and nothing here checks the sort values.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取系统通知
 */
public final class GetMessageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "messageSend/getAppMessageSendList";
    }

    private String accessToken;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;
    //排序字段
    private String sort;
    //排序规则
    private String order;

    public GetMessageApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMessageApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetMessageApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetMessageApi setsort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetMessageApi setorder(String order) {
        this.order = order;
        return this;
    }
}
