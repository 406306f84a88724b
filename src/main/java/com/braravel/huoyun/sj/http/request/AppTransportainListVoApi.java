/*
 * Request that lists transportation entries using a name string. The token and name are set by
 * chained setters and sent to the path getApi returns.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 理货列表
 */
public final class AppTransportainListVoApi implements IRequestApi {

    private String accessToken;

    private String name;

    public AppTransportainListVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AppTransportainListVoApi setname(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/getAppTransportation";
    }
}
