/*
 * Sends the same fields as ScanApi (driver id, password, entrusted id and position) but to
 * pcOrderEntrusted/genDriverScanCodeOrder; that path is the only difference between the two
 * classes.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 个人司机老司机扫码接单
 */
public final class ScanDriverApi implements IRequestApi {

    public ScanDriverApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ScanDriverApi setdriverId(int driverId) {
        this.driverId = driverId;
        return this;
    }

    public ScanDriverApi setpassword(String password) {
        this.password = password;
        return this;
    }
    public ScanDriverApi setentrustedId(String entrustedId) {
        this.entrustedId = entrustedId;
        return this;
    }
    /**
     * Longitude and latitude are strings stored as given, with no range check to keep them within
     * valid coordinates.
     */
    public ScanDriverApi setlng(String lng) {
        this.lng = lng;
        return this;
    }
    public ScanDriverApi setlat(String lat) {
        this.lat = lat;
        return this;
    }
    @Override
    public String getApi() {
        return "pcOrderEntrusted/genDriverScanCodeOrder";
    }
    private String accessToken;
    private int driverId;
    private String password;
    private String entrustedId;
    private String lng;
    private String lat;

}
