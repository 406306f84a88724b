/*
 * Carries a driver's evaluation of an order, made of four integer scores for traffic, loading and
 * unloading, settlement and source of goods, plus an evaluation ID, to the same
 * save-driver-evaluate path that DoPingJiaApi uses.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoPingJia1Api implements IRequestApi {

    private String accessToken;
    private String orderId;
    /**
     * The scores are unchecked ints; any value, including a negative one, is stored.
     */
    private int traffic;
    private int loadingUnloading;
    private int settlement;
    private int sourceGoods;
    /**
     * evaluateId is the only field DoPingJiaApi lacks; as a long, it stays 0 when setevaluateId is
     * not called.
     */
    private long evaluateId;

    public DoPingJia1Api setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public DoPingJia1Api setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public DoPingJia1Api settraffic(int traffic) {
        this.traffic = traffic;
        return this;
    }

    public DoPingJia1Api setloadingUnloading(int loadingUnloading) {
        this.loadingUnloading = loadingUnloading;
        return this;
    }

    public DoPingJia1Api setsettlement(int settlement) {
        this.settlement = settlement;
        return this;
    }

    public DoPingJia1Api setsourceGoods(int sourceGoods) {
        this.sourceGoods = sourceGoods;
        return this;
    }

    public DoPingJia1Api setevaluateId(long evaluateId) {
        this.evaluateId = evaluateId;
        return this;
    }
    @Override
    public String getApi() {
        return "orderEvaluate/saveDriverEvaluate";
    }

}
