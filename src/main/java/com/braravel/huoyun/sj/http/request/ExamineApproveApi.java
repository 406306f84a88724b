/*
 * Sends an access token, an int transportDriverId and a joinState to actualCarrier/examineApprove,
 * each stored by a chained setter that returns this object.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ExamineApproveApi implements IRequestApi {

    private String accessToken;
    private int transportDriverId;
    /**
     * This is free text, not an enum, so any value the caller passes is forwarded unchecked.
     */
    private String joinState;

    public ExamineApproveApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ExamineApproveApi settransportDriverId(int transportDriverId) {
        this.transportDriverId = transportDriverId;
        return this;
    }

    public ExamineApproveApi setjoinState(String joinState) {
        this.joinState = joinState;
        return this;
    }

    @Override
    public String getApi() {
        return "actualCarrier/examineApprove";
    }
}
