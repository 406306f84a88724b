/*
 * Request object for orderAppoint/getGoodsAppointInfoByGoodId that carries a token, a user id and
 * a goodId, each set by a chainable setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取货源详情
 */
public final class GetHuoYuanXiangQingApi implements IRequestApi {


    private String accessToken;
    private int userId;
    /**
     * goodId is an int here, while the goods detail request keeps goodsid as a long; both default
     * to 0.
     */
    private int goodId;

    public GetHuoYuanXiangQingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetHuoYuanXiangQingApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GetHuoYuanXiangQingApi setgoodId(int goodId) {
        this.goodId = goodId;
        return this;
    }


    @Override
    public String getApi() {
        return "orderAppoint/getGoodsAppointInfoByGoodId";
    }
}
