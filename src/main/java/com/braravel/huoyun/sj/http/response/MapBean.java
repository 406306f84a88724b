package com.braravel.huoyun.sj.http.response;

import com.amap.api.services.core.LatLonPoint;

/**
 * One address search hit, filled by hand from an AMap input tip. Not a response envelope.
 */
public class MapBean {
    private String name;
    private String address;
    private LatLonPoint llp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getLlp() {
        return llp;
    }

    public void setLlp(LatLonPoint llp) {
        this.llp = llp;
    }
}
