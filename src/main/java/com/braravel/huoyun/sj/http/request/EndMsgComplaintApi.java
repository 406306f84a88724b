/*
 * Posts an access token and an id to msgComplaint/endMsgComplaint through chained setters. The id
 * is a boxed Long, so unlike the primitive ids elsewhere it stays null when never set.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class EndMsgComplaintApi implements IRequestApi {

    private String accessToken;
    private Long msgConsultingId;

    public EndMsgComplaintApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public EndMsgComplaintApi setMsgConsultingId(Long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/endMsgComplaint";
    }
}
