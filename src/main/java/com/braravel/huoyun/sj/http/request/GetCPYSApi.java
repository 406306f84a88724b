/*
 * Token-only request for dictData/getByType/color_type; it uses the same getByType path form as
 * the other dictionary requests, and only the last segment differs.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车牌颜色
 */
public final class GetCPYSApi implements IRequestApi {

    private String accessToken;

    public GetCPYSApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "dictData/getByType/color_type";
    }
}
