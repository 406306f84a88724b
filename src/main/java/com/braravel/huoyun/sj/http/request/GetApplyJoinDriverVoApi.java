/*
 * Request object for actualCarrier/getApplyJoinDriverVo that holds a token, a namePhone filter, a
 * driverState and paging values; each setter stores one field and returns this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取申请加盟的司机列表
 */
public final class GetApplyJoinDriverVoApi implements IRequestApi {

    private String accessToken;
    private String namePhone;
    private String driverState;
    /**
     * Both paging ints start at 0, so a request built without setpageSize and setpageNumber
     * carries 0 for each.
     */
    private int pageSize;
    private int pageNumber;

    public GetApplyJoinDriverVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * These setter names keep a lowercase letter after set, so call sites must use setnamePhone
     * exactly as spelled.
     */
    public GetApplyJoinDriverVoApi setnamePhone(String namePhone) {
        this.namePhone = namePhone;
        return this;
    }

    public GetApplyJoinDriverVoApi setdriverState(String driverState) {
        this.driverState = driverState;
        return this;
    }

    public GetApplyJoinDriverVoApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetApplyJoinDriverVoApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }


    @Override
    public String getApi() {
        return "actualCarrier/getApplyJoinDriverVo";
    }
}
