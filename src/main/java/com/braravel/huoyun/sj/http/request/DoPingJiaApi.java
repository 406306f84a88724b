/*
 * Carries an order ID and four integer evaluation scores with the token to the
 * save-driver-evaluate path, through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoPingJiaApi implements IRequestApi {

    private String accessToken;
    private String orderId;
    /**
     * No score has a range check here; an unset score stays 0, which is stored the same way as an
     * explicit zero.
     */
    private int traffic;
    private int loadingUnloading;
    private int settlement;
    private int sourceGoods;

    public DoPingJiaApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public DoPingJiaApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public DoPingJiaApi settraffic(int traffic) {
        this.traffic = traffic;
        return this;
    }

    public DoPingJiaApi setloadingUnloading(int loadingUnloading) {
        this.loadingUnloading = loadingUnloading;
        return this;
    }

    public DoPingJiaApi setsettlement(int settlement) {
        this.settlement = settlement;
        return this;
    }

    public DoPingJiaApi setsourceGoods(int sourceGoods) {
        this.sourceGoods = sourceGoods;
        return this;
    }


    /**
     * This is the same path DoPingJia1Api uses; this variant simply has no evaluation ID field.
     */
    @Override
    public String getApi() {
        return "orderEvaluate/saveDriverEvaluate";
    }

}
