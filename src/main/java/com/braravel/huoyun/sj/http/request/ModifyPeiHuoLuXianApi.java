/*
 * Builds one update request for the orderVehicle/updateVehicle endpoint of the EasyHttp client.
 * Callers chain the setters to fill the fields. The library takes the path from getApi and the
 * parameters from the fields. Each setter only assigns its value and returns the same instance, so
 * a single call chain builds the whole request and nothing is checked before it is sent.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 修改蹭车管理
 */
public final class ModifyPeiHuoLuXianApi implements IRequestApi {

    public ModifyPeiHuoLuXianApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    /**
     * Both ids are ints, so an unset driverUserId or id stays 0, the int default, rather than
     * null.
     */
    public ModifyPeiHuoLuXianApi setdriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public ModifyPeiHuoLuXianApi setid(int id) {
        this.id = id;
        return this;
    }

    /**
     * The area codes, goods details and vehicle details are plain strings stored unchanged, and no
     * format or range is enforced here.
     */
    public ModifyPeiHuoLuXianApi setbeginAreaCode(String BeginAreaCode) {
        this.beginAreaCode = BeginAreaCode;
        return this;
    }

    public ModifyPeiHuoLuXianApi setendAreaCode(String EndAreaCode) {
        this.endAreaCode = EndAreaCode;
        return this;
    }

    public ModifyPeiHuoLuXianApi setgoodType(String GoodType) {
        this.goodType = GoodType;
        return this;
    }

    public ModifyPeiHuoLuXianApi setvehicleType(String VehicleType) {
        this.vehicleType = VehicleType;
        return this;
    }

    public ModifyPeiHuoLuXianApi setvehicleLength(String VehicleLength) {
        this.vehicleLength = VehicleLength;
        return this;
    }

    public ModifyPeiHuoLuXianApi setcontent(String content) {
        this.content = content;
        return this;
    }

    public ModifyPeiHuoLuXianApi setdispatch(String dispatch) {
        this.dispatch = dispatch;
        return this;
    }

    @Override
    public String getApi() {
        return "orderVehicle/updateVehicle";
    }
    private String accessToken;
    private int driverUserId;
    private int id;
    private String beginAreaCode;
    private String endAreaCode;
    private String goodType;
    private String vehicleType;
    private String vehicleLength;
    private String content;
    private String dispatch;

}
