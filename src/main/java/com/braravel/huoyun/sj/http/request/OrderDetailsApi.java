/*
 * Loads the record list of one consulting conversation from msgConsulting/getmsgConsultingIdList,
 * keyed by the user id and the long conversation id set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 消息-详情用户咨询详情列表
 */
public final class OrderDetailsApi implements IRequestApi {

    public OrderDetailsApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * userId is an int and stays 0 if it is not set.
     */
    public OrderDetailsApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public OrderDetailsApi setMsgConsultingId(long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/getmsgConsultingIdList";
    }
    private String accessToken;
    private int userId;
    private long msgConsultingId;
}
