/*
 * Fetches dictData entries of type loading_unloading_mode. It is built like the other getByType
 * requests, with only an access token to set through a chaining setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 装卸方式
 */
public final class GetZhuangXieFangShiApi implements IRequestApi {

    @Override
    public String getApi() {
        return "dictData/getByType/loading_unloading_mode";
    }

    private String accessToken;

    public GetZhuangXieFangShiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

}
