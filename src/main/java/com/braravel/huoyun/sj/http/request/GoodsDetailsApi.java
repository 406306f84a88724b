/*
 * Holds the token and a goods id for one goods detail query. Unlike most requests in this package,
 * the class is not final.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 货源详情
 */
public class GoodsDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderAppointVo/getGoodsDetails";
    }

    private String accessToken;

    public GoodsDetailsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * goodsid is a boxed Long, so it is null rather than 0 until setgoodsid runs.
     */
    private Long goodsid;

    public GoodsDetailsApi setgoodsid(Long goodsid) {
        this.goodsid = goodsid;
        return this;
    }
}
