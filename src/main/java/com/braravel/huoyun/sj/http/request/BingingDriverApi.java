/*
 * Request that binds a driver to a vehicle, passing the vehicle id and the driver's user id as
 * ints along with the token. Either id is 0 if its setter is skipped, and every setter returns
 * this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 车辆绑定司机
 */
public final class BingingDriverApi implements IRequestApi {

    private String accessToken;
    /**
     * 车辆id
     */
    private int vehicleId;
    /**
     * 已绑定司机
     */
    private int userId;

    public BingingDriverApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public BingingDriverApi setvehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public BingingDriverApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/bindingDriver";
    }
}
