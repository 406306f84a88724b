/*
 * Request to the bindingAdmin path whose only caller-set value is the access token. setAccessToken
 * returns this, so it can be chained into the call.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 记录
 */
public final class BindingAdminApi implements IRequestApi {

    private String accessToken;

    private int pageSize;

    private int pageNumber;

    public BindingAdminApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/bindingAdmin";
    }
}
