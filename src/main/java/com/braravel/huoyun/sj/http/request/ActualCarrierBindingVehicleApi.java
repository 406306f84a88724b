/*
 * Builds the request that binds a vehicle to a transport driver. Callers chain the setters to fill
 * the token and both int ids, and the HTTP library sends these fields to the path that getApi
 * returns.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 绑定车辆
 */
public final class ActualCarrierBindingVehicleApi implements IRequestApi {

    private String accessToken;

    private int transportDriverId;

    private int vehicleId;

    public ActualCarrierBindingVehicleApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ActualCarrierBindingVehicleApi settransportDriverId(int transportDriverId) {
        this.transportDriverId = transportDriverId;
        return this;
    }

    public ActualCarrierBindingVehicleApi setvehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/bindingVehicle";
    }
}
