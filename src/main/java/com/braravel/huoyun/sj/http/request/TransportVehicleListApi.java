/*
 * Paged request for vehicleLicense/transportVehicleList; callers chain setAccessToken,
 * setpageNumber and setpageSize, and these three fields are what the request carries.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class TransportVehicleListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "vehicleLicense/transportVehicleList";
    }
    private String accessToken;
    /**
     * Both paging fields default to 0 when their setters are not called.
     */
    private  int pageNumber;
    private  int pageSize;

    public TransportVehicleListApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public  TransportVehicleListApi setpageNumber(int number)
    {
        this.pageNumber = number;
        return this;
    }

    public  TransportVehicleListApi setpageSize(int num){
        this.pageSize = num;
        return  this;
    }
}
