/*
 * Fetches the complaint type dictionary, and because the type name is fixed in the path, only the
 * token and user ID vary.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class YiChangTypeListApi implements IRequestApi {

    private String accessToken;
    private int userId;

    public YiChangTypeListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YiChangTypeListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        // complaint_type is part of the path, not a parameter.
        return "dictData/getByType/complaint_type";
    }

}
