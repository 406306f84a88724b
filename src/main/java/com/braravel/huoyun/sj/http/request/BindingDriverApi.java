/*
 * Request for the vehicle list used when adding or editing a vehicle. The access token is set
 * through a chained setter, and getApi returns the bindingAdmin path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 添加车辆-修改    列表
 */
public final class BindingDriverApi implements IRequestApi {

    private String accessToken;

    private int pageSize;

    private int pageNumber;

    public BindingDriverApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/bindingAdmin";
    }
}
