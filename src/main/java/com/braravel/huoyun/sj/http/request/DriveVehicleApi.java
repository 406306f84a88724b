/*
 * Sends an access token and a vehicle id to actualCarrier/driveVehicle. Both setters store one
 * value and return this object for chaining, and an unset vehicleId stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriveVehicleApi implements IRequestApi {

    private String accessToken;
    private long vehicleId;

    public DriveVehicleApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriveVehicleApi setvehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/driveVehicle";
    }
}
