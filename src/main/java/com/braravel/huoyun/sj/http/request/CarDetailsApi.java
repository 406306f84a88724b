/*
 * Request for a vehicle's details by int vehicle id, sent with the access token. Setters chain,
 * and getApi returns the getDriverLicenseId path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 车辆信息
 */
public final class CarDetailsApi implements IRequestApi {

    private String accessToken;

    private int vehicleId;

    public CarDetailsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public CarDetailsApi setvehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/getDriverLicenseId";
    }
}
