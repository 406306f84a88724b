/*
 * Token-only request for dictData/getByType/vehicle_new_type; the type key is fixed in the path,
 * so no parameter selects it.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车辆类型
 */
public final class GetCLLXApi implements IRequestApi {

    private String accessToken;

    public GetCLLXApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "dictData/getByType/vehicle_new_type";
    }
}
