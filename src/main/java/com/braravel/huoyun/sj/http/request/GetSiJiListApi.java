/*
 * Requests one page of company vehicle and driver information. Area codes, vehicle type and
 * length, and driverInfo filter the list, while sort and order set its ordering. All filters are
 * Strings, so an unset one stays null, and the two paging ints stay 0 until set. The object is
 * filled through chained setters and then passed to the HTTP library, which uses getApi as the
 * relative path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *   司机
 */
public final class GetSiJiListApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "orderAppointVo/getCompanyVehicleInfo";
    }

    private String accessToken;
    private String beginAreaCode;
    private String endAreaCode;
    private String vehicleType;
    private String vehicleLength;
    /**
     * driverInfo is stored exactly as given; nothing here checks it, trims it or combines it with
     * the other filters.
     */
    private String driverInfo;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;
    //排序字段
    private String sort;
    //排序规则
    private String order;


    public GetSiJiListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetSiJiListApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public GetSiJiListApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public GetSiJiListApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public GetSiJiListApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public GetSiJiListApi setdriverInfo(String driverInfo) {
        this.driverInfo = driverInfo;
        return this;
    }

    public GetSiJiListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetSiJiListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetSiJiListApi setsort(String sort) {
        this.sort = sort;
        return this;
    }

    public GetSiJiListApi setorder(String order) {
        this.order = order;
        return this;
    }
}
