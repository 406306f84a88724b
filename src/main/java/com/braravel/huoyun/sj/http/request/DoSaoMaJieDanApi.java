/*
 * Builds a scan-code order request from a goods ID string, the shipper and driver user IDs, the
 * caller's user ID and the token, for the generate-scan-code-order path.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoSaoMaJieDanApi implements IRequestApi {
    /**
     * goodId is a String here, unlike the int goodId of DoPaiDanApi; the three int IDs default to
     * 0 when unset.
     */
    private String goodId;
    private int userId;
   private int companyUserId;  //货主
    private int driverUserId;   //驾驶员
    private String accessToken;

    public DoSaoMaJieDanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public DoSaoMaJieDanApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DoSaoMaJieDanApi setcompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
        return this;
    }

    public DoSaoMaJieDanApi setdriverUserId(int driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public DoSaoMaJieDanApi setgoodId(String goodId) {
        this.goodId = goodId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/genScanCodeOrder";
    }


}
