/*
 * Request that reports one GPS point for an order in transit. It carries the order id, latitude
 * and longitude as strings, a journal text, the phone model and the access token. The setters
 * chain, and getApi supplies the path the fields go to.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 运输gps
 */
public final class AddMoblieTrackApi implements IRequestApi {

    private String accessToken;

    private String journal;

    /**
     * An int order id, so it is 0 if setorderId is skipped.
     */
    private int orderId;

    private String lat;

    private String lon;

    private String mobileModel;

    public AddMoblieTrackApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddMoblieTrackApi setjournal(String journal) {
        this.journal = journal;
        return this;
    }

    public AddMoblieTrackApi setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    public AddMoblieTrackApi setlat(String lat) {
        this.lat = lat;
        return this;
    }

    public AddMoblieTrackApi setlon(String lon) {
        this.lon = lon;
        return this;
    }

    public AddMoblieTrackApi setmobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/addMobileTrack";
    }
}
