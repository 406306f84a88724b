/*
 * Asks the settle-details save path to record settlement details for one order, identified by a
 * string ID, on behalf of a user ID.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoSCJSDApi implements IRequestApi {

    private String accessToken;
    private String orderId;
    /**
     * userId defaults to 0 if setUserId is skipped.
     */
    private int userId;

    public DoSCJSDApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoSCJSDApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    public DoSCJSDApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "settleDetails/saveDetails";
    }

}
