/*
 * Requests the record list of one complaint from msgComplaint/getmsgComplaintIdList, identified by
 * the user id and the complaint id set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 消息-反馈详情列表
 */
public final class MsgComplaintIdListApi implements IRequestApi {

    public MsgComplaintIdListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public MsgComplaintIdListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public MsgComplaintIdListApi setmsgComplaintId(long msgComplaintId) {
        this.msgComplaintId = msgComplaintId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/getmsgComplaintIdList";
    }
    private String accessToken;
    private int userId;
    /**
     * A long, so complaint ids beyond the int range fit; if it is never set it stays 0.
     */
    private long msgComplaintId;
}
