/*
 * Request object for companyOrderCommonLine/getCommonLine that carries a token, paging values, and
 * begin and end area codes as filters; each setter stores one field and returns this, so a query
 * can be built in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取常发线路
 */
public final class GetCommonLineApi implements IRequestApi {


    private String accessToken;
    /**
     * The paging ints start at 0 and the area codes at null, so any value left unset keeps that
     * default.
     */
    private int pageNumber;
    private int pageSize;
    private String beginAreaCode;
    private String endAreaCode;

    public GetCommonLineApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCommonLineApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetCommonLineApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetCommonLineApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetCommonLineApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    @Override
    public String getApi() {
        return "companyOrderCommonLine/getCommonLine";
    }
}
