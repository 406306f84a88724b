/*
 * Carries only the access token, chained through its setter, for a request to the company
 * statistics details path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class CompanyStatisticsDetailsApi implements IRequestApi {

    private String accessToken;

    public CompanyStatisticsDetailsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    @Override
    public String getApi() {
        return "settleDetails/companyStatisticsDetails";
    }

}
