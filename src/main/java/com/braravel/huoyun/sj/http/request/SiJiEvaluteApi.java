/*
 * Request for the orderEvaluate/getDriverEvaluateId endpoint; the caller supplies the access token
 * and user id through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class SiJiEvaluteApi implements IRequestApi {
    @Override
    public String getApi() {
        return "orderEvaluate/getDriverEvaluateId";
    }

    private String accessToken;

    /**
     * Defaults to 0 until it is set.
     */
    private int userId;

    public SiJiEvaluteApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }

    public SiJiEvaluteApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
