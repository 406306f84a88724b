/*
 * Creates an order from a scanned code at pcOrderEntrusted/genScanCodeOrder. It sends the driver
 * id, a password, the entrusted id and the position at the time of the scan.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 老司机接单
 */
public final class ScanApi implements IRequestApi {

    public ScanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * driverId is an int and stays 0 if it is never set.
     */
    public ScanApi setdriverId(int driverId) {
        this.driverId = driverId;
        return this;
    }

    public ScanApi setpassword(String password) {
        this.password = password;
        return this;
    }
    /**
     * entrustedId is a String here, whereas ScanOrderApi sends a long entrustedId to the same
     * path.
     */
    public ScanApi setentrustedId(String entrustedId) {
        this.entrustedId = entrustedId;
        return this;
    }
    public ScanApi setlng(String lng) {
        this.lng = lng;
        return this;
    }
    public ScanApi setlat(String lat) {
        this.lat = lat;
        return this;
    }
    @Override
    public String getApi() {
        return "pcOrderEntrusted/genScanCodeOrder";
    }
    private String accessToken;
    private int driverId;
    private String password;
    private String entrustedId;
    private String lng;
    private String lat;

}
