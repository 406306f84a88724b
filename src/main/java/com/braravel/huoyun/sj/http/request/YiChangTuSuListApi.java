/*
 * Fetches one page of the complaint list for a user. The caller sets the page number and page size
 * along with the token and user ID.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class YiChangTuSuListApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private int pageNumber;
    private int pageSize;

    public YiChangTuSuListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YiChangTuSuListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/getMsgComplaintList";
    }

    /**
     * Page values are stored with no range check, and unset ones stay 0, so whether pages count
     * from 0 or 1 is left to the server.
     */
    public YiChangTuSuListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    public YiChangTuSuListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
