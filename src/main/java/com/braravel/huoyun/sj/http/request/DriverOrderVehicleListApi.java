/*
 * Requests vehicleLicense/driverOrderVehicleList with only an access token, set through a chained
 * setter that returns this object.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverOrderVehicleListApi implements IRequestApi {

    private String accessToken;

    public DriverOrderVehicleListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/driverOrderVehicleList";
    }
}
