/*
 * Request that adds a transportation entry, identified by an int id, to the caller's account.
 * Setters store values and return this, and getApi names the target path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 添加认证 货车理货人
 */
public final class AddTransportationApi implements IRequestApi {

    private String accessToken;

    private int transportationId;

    public AddTransportationApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddTransportationApi settransportationId(int transportationId) {
        this.transportationId = transportationId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/addTransportation";
    }
}
