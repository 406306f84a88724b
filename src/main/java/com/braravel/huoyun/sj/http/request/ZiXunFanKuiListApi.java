/*
 * Fetches one page of the consultation list for a user. The caller sets the page number and page
 * size along with the token and user ID.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ZiXunFanKuiListApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;

    public ZiXunFanKuiListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ZiXunFanKuiListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/getMsgConsultingList";
    }

    /**
     * Page values are stored with no checks, and unset ones stay 0.
     */
    public ZiXunFanKuiListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    public ZiXunFanKuiListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
