/*
 * Request for the relieve-vehicle path that carries only the access token and a transport driver
 * id. Each setter stores its value and returns this, so the calls can be chained before the
 * request is sent.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ActualCarrierRelieveVehicleApi implements IRequestApi {

    private String accessToken;

    private int transportDriverId;

    public ActualCarrierRelieveVehicleApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ActualCarrierRelieveVehicleApi settransportDriverId(int transportDriverId) {
        this.transportDriverId = transportDriverId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/relieveVehicle";
    }
}
