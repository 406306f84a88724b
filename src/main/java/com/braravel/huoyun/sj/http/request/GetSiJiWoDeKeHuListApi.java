/*
 * Requests one page of the companies a driver has orders with, keyed by the driver's int userId.
 * sort and order are passed as free strings, with no check on allowed field names or directions.
 * Unset ints stay 0 and unset strings stay null, and each setter returns this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 司机我的客户
 */
public final class GetSiJiWoDeKeHuListApi implements IRequestApi {

    /**
     * The path is relative; the HTTP library joins it to its configured base address.
     */
    @Override
    public String getApi() {
        return "orderVo/getDriverOrderCompanyInfo";
    }

    private String accessToken;
    private int userId;   //司机用户ID
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;
    //排序字段
    private String sort;
    //排序规则
    private String order;


    public GetSiJiWoDeKeHuListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetSiJiWoDeKeHuListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetSiJiWoDeKeHuListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetSiJiWoDeKeHuListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetSiJiWoDeKeHuListApi setsort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetSiJiWoDeKeHuListApi setorder(String order) {
        this.order = order;
        return this;
    }
}
