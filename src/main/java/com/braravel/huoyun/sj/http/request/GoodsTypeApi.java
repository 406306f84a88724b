/*
 * Requests dictData entries of type good_new_type. Only the token can be set, through a setter
 * that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 货物类型
 */
public final class GoodsTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "dictData/getByType/good_new_type";
    }

    private String accessToken;

    public GoodsTypeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

}
