/*
 * Reports the user's current position to userLogin/updateUserLogin: numeric longitude and latitude
 * plus province, city, area and address names, all set through chained setters before the request
 * is sent.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateUserLocationApi implements IRequestApi {

    @Override
    public String getApi() {
        return "userLogin/updateUserLogin";
    }
    private String accessToken;
    /**
     * lng and lat are doubles, so they default to 0.0 rather than null, and an unset coordinate
     * cannot be told apart from a real zero.
     */
    private double lng;
    private double lat;
    /**
     * The name fields are plain strings and stay null if their setters are skipped.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addressName;

    public UpdateUserLocationApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public  UpdateUserLocationApi setLng(double lng){
        this.lng = lng;
        return this;
    }
    public  UpdateUserLocationApi setLat(double lat){
        this.lat = lat;
        return this;
    }

    public  UpdateUserLocationApi setProvinceName(String provinceName){
        this.provinceName = provinceName;
        return this;
    }

    public  UpdateUserLocationApi setCityName(String cityName){
        this.cityName = cityName;
        return this;
    }

    public  UpdateUserLocationApi setAreaName(String areaName){
        this.areaName = areaName;
        return this;
    }

    public  UpdateUserLocationApi setAddressName(String addressName){
        this.addressName = addressName;
        return this;
    }
}
