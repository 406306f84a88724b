/*
 * Requests one page of consulting records with the same token, page number and page size setters
 * as GetMsgComplaintList. It is likewise not final, and every setter returns this so the request
 * is built in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class GetMsgConsultingList implements IRequestApi {
    @Override
    public String getApi() {
        return "msgConsulting/getMsgConsultingList";
    }

    private String accessToken;
    //分页数
    private int pageNumber;
    //每页个数
    private int pageSize;

    public GetMsgConsultingList setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMsgConsultingList setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetMsgConsultingList setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
