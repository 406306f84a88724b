/*
 * Request for vehicleLicense/transportOrderVehicleList that carries only an access token, which
 * setAccessToken stores before returning this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class TransportOrderVehicleListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "vehicleLicense/transportOrderVehicleList";
    }
    private String accessToken;

    public TransportOrderVehicleListApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
}
