/*
 * Token-only request for dictData/getByType/oil_type; the dictionary type is part of the fixed
 * path rather than a field.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取车辆能源类型
 */
public final class GetCLNYLXApi implements IRequestApi {

    private String accessToken;

    public GetCLNYLXApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "dictData/getByType/oil_type";
    }
}
