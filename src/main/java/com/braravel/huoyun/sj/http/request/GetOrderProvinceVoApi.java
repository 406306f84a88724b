/*
 * Asks for the province and city information of a single order, identified by the String orderNo
 * and sent together with the access token. Both values are filled through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取订单省市信息
 */
public final class GetOrderProvinceVoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "orderOrder/getOrderProvinceVo";
    }

    private String accessToken;
    private String orderNo;

    public GetOrderProvinceVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetOrderProvinceVoApi setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
