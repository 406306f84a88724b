/*
 * Built the same way as the vehicle list request, but queries the drivers of a group. Each setter
 * stores one value and returns this for chaining, and the fields travel to the path from getApi.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 我的车队人员信息
 */
public final class GetWoDeCheDuiSiJiListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "userDriverGroupRelation/getGroupDrivers";
    }

    private String accessToken;

    public GetWoDeCheDuiSiJiListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int userId;

    public GetWoDeCheDuiSiJiListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    /**
     * groupId stays 0 until setgroupId is called, and a repeated call simply overwrites it.
     */
    private int groupId;

    public GetWoDeCheDuiSiJiListApi setgroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    private int pageNumber;

    public GetWoDeCheDuiSiJiListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    private int pageSize;

    public GetWoDeCheDuiSiJiListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
