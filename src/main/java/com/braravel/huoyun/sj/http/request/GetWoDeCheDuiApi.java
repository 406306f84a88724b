/*
 * Requests one page of the fleets linked to a driver on the vehicle-driver group relation path. It
 * uses the token, an int userId and the two paging ints. The ints stay 0 until their setters run,
 * and each setter returns this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 我的车队
 */
public final class GetWoDeCheDuiApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "vehicleDriverGroupRelation/getFleetList";
    }

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;

    public GetWoDeCheDuiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetWoDeCheDuiApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetWoDeCheDuiApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetWoDeCheDuiApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


}
