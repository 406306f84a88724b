/*
 * Requests order home data from the getUserOrderHomeVo path, carrying only the access token set
 * through its chained setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class YunDan2Api implements IRequestApi {

    private String accessToken;

    public YunDan2Api setAccessToken(String token) {
        accessToken = token;
        return this;
    }

    @Override
    public String getApi() {
        return "orderVo/getUserOrderHomeVo";
    }
}
