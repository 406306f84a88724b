/*
 * Paged request for vehicleLicense/unboundVehicleList, filled with an access token, page number
 * and page size through setters that return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UnboundVehicleListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "vehicleLicense/unboundVehicleList";
    }
    private String accessToken;
    /**
     * pageNumber and pageSize start at 0, the int default, if not set.
     */
    private  int pageNumber;
    private  int pageSize;

    public UnboundVehicleListApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public  UnboundVehicleListApi setpageNumber(int number)
    {
        this.pageNumber = number;
        return this;
    }

    public  UnboundVehicleListApi setpageSize(int num){
        this.pageSize = num;
        return  this;
    }
}
