/*
 * Request object for msgConsulting/getmsgConsultingIdList that carries a token, a user id and a
 * msgConsultingId; each of its three setters returns this, so the calls can be chained in one
 * expression.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   :   获取咨询消息列表
 */
public final class GeTiHuApi implements IRequestApi {

    private String accessToken;
    private int userId;
    /**
     * Declared long, unlike userId, and left at 0 if setMsgConsultingId is never called.
     */
    private long msgConsultingId;

    public GeTiHuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GeTiHuApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GeTiHuApi setMsgConsultingId(long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/getmsgConsultingIdList";
    }
}
