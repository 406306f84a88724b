/*
 * Request for publishing a route for a driver. It carries the driver user id, begin and end area
 * codes, goods type, vehicle type and length, free text and a dispatch setting. Unlike the
 * goods-publishing request, the route is given only by area codes, with no address or coordinates.
 * Each setter stores one field and returns this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 发布配货路线
 */
public final class AddPeiHuoLuXianApi implements IRequestApi {

    private String accessToken;

    /**
     * An int, so it defaults to 0 if setdriverUserId is never called.
     */
    private int driverUserId;

    private String beginAreaCode;

    private String endAreaCode;

    private String goodType;
    private String vehicleType;
    private String vehicleLength;

    private String content;
    /**
     * 派单模式
     */
    private String dispatch;

    public AddPeiHuoLuXianApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddPeiHuoLuXianApi setdriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public AddPeiHuoLuXianApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public AddPeiHuoLuXianApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public AddPeiHuoLuXianApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }

    public AddPeiHuoLuXianApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public AddPeiHuoLuXianApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public AddPeiHuoLuXianApi setcontent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Dispatch is a plain string; this class does not limit which values it accepts.
     */
    public AddPeiHuoLuXianApi setdispatch(String dispatch) {
        this.dispatch = dispatch;
        return this;
    }

    @Override
    public String getApi() {
        return "orderVehicle/publicVehicle";
    }
}
