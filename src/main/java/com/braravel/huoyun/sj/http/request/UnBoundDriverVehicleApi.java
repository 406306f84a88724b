/*
 * Request to actualCarrier/unbounddriveVehicle that names one vehicle by id, together with the
 * caller's access token, set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UnBoundDriverVehicleApi implements IRequestApi {

    @Override
    public String getApi() {
        return "actualCarrier/unbounddriveVehicle";
    }
    private String accessToken;
    /**
     * Is 0 until setvehicleId runs.
     */
    private int vehicleId;

    public UnBoundDriverVehicleApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public UnBoundDriverVehicleApi setvehicleId(int number)
    {
        this.vehicleId = number;
        return this;
    }

}
