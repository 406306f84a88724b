/*
 * Request for the list of applications, taking the access token and a name string. It has the same
 * shape as the plain transportation list request but targets the apply path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 获取申请车辆列表
 */
public final class ApplyAppTransportainListVoApi implements IRequestApi {

    private String accessToken;

    private String name;

    public ApplyAppTransportainListVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ApplyAppTransportainListVoApi setname(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/getApplyAppTransportation";
    }
}
