/*
 * Token-only request for dictData/getByType/vehicle_type, one of several requests that differ only
 * in the dictionary type at the end of the path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车型接口
 */
public final class GetCheXingApi implements IRequestApi {

    private String accessToken;

    public GetCheXingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "dictData/getByType/vehicle_type";
    }
}
