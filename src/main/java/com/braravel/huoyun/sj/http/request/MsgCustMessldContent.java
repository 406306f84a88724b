/*
 * Fetches one page of messages for a category from msgCustMess/getMsgCustMessIdList; the caller
 * picks the category and the paging through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class MsgCustMessldContent implements IRequestApi {

    public MsgCustMessldContent setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public MsgCustMessldContent setmsgCustCategoryId(int msgCustCategoryId) {
        this.msgCustCategoryId = msgCustCategoryId;
        return this;
    }

    /**
     * Page number and page size are plain ints with no bounds check, and both stay 0 if their
     * setters are skipped.
     */
    public MsgCustMessldContent setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public MsgCustMessldContent setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "msgCustMess/getMsgCustMessIdList";
    }
    private String accessToken;
    private int msgCustCategoryId;
    private int pageNumber;
    private int pageSize;
}
