/*
 * Sends a rating to msgConsulting/msgConsultingevaluate, the same path and the same three fields
 * that MsgConsultingEvaluateApi uses; its setters chain and only assign.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 消息-投诉评价
 */
public class MsgCompalinteEvaluateApi implements IRequestApi {

    public MsgCompalinteEvaluateApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }



    public MsgCompalinteEvaluateApi setMsgConsultingId(Long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    public MsgCompalinteEvaluateApi setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/msgConsultingevaluate";
    }
    private String accessToken;
    /**
     * This id is a boxed Long, so an id that is never set is null rather than 0, while level is a
     * primitive and defaults to 0.
     */
    private Long msgConsultingId;
    private int level;

}
