/*
 * Request object for companyOrderEntrusted/getEntrustedList that carries a token, begin and end
 * area codes, an entrustedSource, a status and paging values; each setter sets one field and
 * returns this, so callers can chain only the filters they need.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取委托列表
 */
public final class GetEntrustedList implements IRequestApi {

    /**
     * Filters are all Strings, including status, and stay null until set.
     */
    private String accessToken;
    /**
     * Area codes are stored exactly as given, and nothing here checks their format.
     */
    private String beginAreaCode;
    private String endAreaCode;
    private String entrustedSource;
    private String status;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetEntrustedList setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetEntrustedList setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetEntrustedList setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public GetEntrustedList setentrustedSource(String entrustedSource) {
        this.entrustedSource = entrustedSource;
        return this;
    }

    public GetEntrustedList setstatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * pageNumber and pageSize are primitive ints, so they stay 0 when their setters are skipped.
     */
    public GetEntrustedList setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetEntrustedList setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "companyOrderEntrusted/getEntrustedList";
    }
}
