/*
 * Carries one paged query for the vehicles of a driver group. Callers chain the setters, each of
 * which stores its argument and returns this same instance, and then hand the object to the
 * com.hjq.http layer, which uses getApi as the path and the fields as parameters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 我的车队 车辆信息
 */
public final class GetWoDeCheDuiCheLiangListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "vehicleDriverGroupRelation/getGroupVehicle";
    }

    private String accessToken;

    public GetWoDeCheDuiCheLiangListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int userId;

    public GetWoDeCheDuiCheLiangListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    private int groupId;

    public GetWoDeCheDuiCheLiangListApi setgroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Left unset, the int paging fields stay 0, and nothing here checks their range.
     */
    private int pageNumber;

    public GetWoDeCheDuiCheLiangListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    private int pageSize;

    public GetWoDeCheDuiCheLiangListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
