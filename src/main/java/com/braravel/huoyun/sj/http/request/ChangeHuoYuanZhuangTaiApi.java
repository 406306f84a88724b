/*
 * Holds a goods ID and a new status code for a status-change request; the setters chain, and
 * getApi names the goods-status update path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ChangeHuoYuanZhuangTaiApi implements IRequestApi {


    private String accessToken;

    public ChangeHuoYuanZhuangTaiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private int status;//货源状态（0-待签收，1-已签收，2-提货中，3-已运送）
    private int goodId;//货物ID

    /**
     * No range check is made here; any int is stored as given.
     */
    public ChangeHuoYuanZhuangTaiApi setstatus(int status) {
        this.status = status;
        return this;
    }

    public ChangeHuoYuanZhuangTaiApi setgoodId(int goodId) {
        this.goodId = goodId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderGoods/updateGoodsStatus";
    }

}
