/*
 * Requests one page of complaint records using a token, a page number and a page size. Unlike most
 * neighbouring classes it is not final. Each setter returns this, typed as this class, for
 * chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class GetMsgComplaintList implements IRequestApi {
    @Override
    public String getApi() {
        return "msgComplaint/getMsgComplaintList";
    }

    private String accessToken;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetMsgComplaintList setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMsgComplaintList setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetMsgComplaintList setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
