/*
 * Requests the number of unread messages for an int userId plus the access token. An unset userId
 * stays 0, and both setters return this so the request is built in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取未读消息数量
 */
public final class GetWeiDuXiaoXiShuApi   implements IRequestApi {
    @Override
    public String getApi() {
        return "messageSend/statisticsUnreadMessage";
    }

    private String accessToken;
    private int userId;

    public GetWeiDuXiaoXiShuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetWeiDuXiaoXiShuApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

}
