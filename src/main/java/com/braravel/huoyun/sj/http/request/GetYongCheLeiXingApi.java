/*
 * Requests dictData entries of the type named in the last path segment. The only settable field is
 * the access token, set through a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 用车类型
 */
public final class GetYongCheLeiXingApi implements IRequestApi {

    @Override
    public String getApi() {
        return "dictData/getByType/use_vehicle_type";
    }

    private String accessToken;

    public GetYongCheLeiXingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

}
