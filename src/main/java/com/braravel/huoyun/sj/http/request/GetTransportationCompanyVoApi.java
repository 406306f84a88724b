/*
 * Requests the transportation company details for a user by int userId and access token. The user
 * id setter is named setuserId in lower case, and both setters chain by returning this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetTransportationCompanyVoApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "actualCarrier/getTransportationCompanyVo";
    }

    private String accessToken;
    private int userId;

    public GetTransportationCompanyVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetTransportationCompanyVoApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }

}
