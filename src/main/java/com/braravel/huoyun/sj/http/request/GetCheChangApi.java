/*
 * Token-only request for dictData/getByType/vehicle_length_type; its only setter is for the token,
 * and that setter returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车长接口
 */
public final class GetCheChangApi implements IRequestApi {

    private String accessToken;

    public GetCheChangApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "dictData/getByType/vehicle_length_type";
    }
}
