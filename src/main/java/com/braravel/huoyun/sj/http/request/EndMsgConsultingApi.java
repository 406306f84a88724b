/*
 * Posts an access token and an id to msgConsulting/endMsgConsulting through chained setters. The
 * id is a boxed Long, so it stays null rather than 0 when setMsgConsultingId is never called.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class EndMsgConsultingApi implements IRequestApi {

    private String accessToken;
    private Long msgConsultingId;

    public EndMsgConsultingApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public EndMsgConsultingApi setMsgConsultingId(Long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/endMsgConsulting";
    }
}
