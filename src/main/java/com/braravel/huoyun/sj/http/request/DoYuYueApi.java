/*
 * Builds a request to orderAppoint/genAppoint from an access token and five int ids, set through
 * chained setters that each store one value and return this object. The setters can be called in
 * any order, and calling one twice keeps only the last value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoYuYueApi implements IRequestApi {

    private String accessToken;
    private int userId;
    /**
     * Like the other ids this is an int, so one left unset is 0, not absent.
     */
    private int companyUserId;
    private int driverUserId;
    private int goodId;
    private int vehicleId;

    public DoYuYueApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoYuYueApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DoYuYueApi setcompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
        return this;
    }

    public DoYuYueApi setdriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public DoYuYueApi setgoodId(int goodId) {
        this.goodId = goodId;
        return this;
    }

    public DoYuYueApi setvehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderAppoint/genAppoint";
    }
}
