/*
 * Request object for orderTrack/getTracks that carries a token and a String orderId, each set
 * through a chainable setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车辆轨迹
 */
public final class GetCheGuiJiApi implements IRequestApi {


    private String accessToken;
    /**
     * Kept as a String, unlike the long or Long order ids in the other requests here.
     */
    private String orderId;

    public GetCheGuiJiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetCheGuiJiApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderTrack/getTracks";
    }
}
