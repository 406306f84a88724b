/*
 * Sends an access token and an int transportDriverId to actualCarrier/driverSignout. Each setter
 * stores one value and returns this object for chaining, and an id never set stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverSignoutApi implements IRequestApi {

    private String accessToken;
    private int transportDriverId;

    public DriverSignoutApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriverSignoutApi settransportDriverId(int transportDriverId) {
        this.transportDriverId = transportDriverId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/driverSignout";
    }
}
