/*
 * Request object for orderAppointVo/getGoodsDetails that holds a token and a long goodsid, each
 * stored by a chainable setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取货物详情
 */
public final class GetHuoWuXiangQingApi implements IRequestApi {


    private String accessToken;
    private long goodsid;

    public GetHuoWuXiangQingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    /**
     * The setter keeps the all-lowercase field name goodsid in its own name, and an unset goodsid
     * stays 0.
     */
    public GetHuoWuXiangQingApi setgoodsid(long goodsid) {
        this.goodsid = goodsid;
        return this;
    }



    @Override
    public String getApi() {
        return "orderAppointVo/getGoodsDetails";
    }
}
