/*
 * Tells the driver-accept-appointment path which appointment, by string ID, is accepted by the
 * user with the given int ID, along with the token.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoJieShouYuYueApi implements IRequestApi {


    private String accessToken;

    public DoJieShouYuYueApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private String appointId; //预约ID
    private int userId; //用户ID

    /**
     * Setters can be called in any order; each one fills only its own field and returns this.
     */
    public DoJieShouYuYueApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }


    public DoJieShouYuYueApi setappointId(String appointId) {
        this.appointId = appointId;
        return this;
    }


    @Override
    public String getApi() {
        return "orderAppoint/driverAcceptAppoint";
    }

}
