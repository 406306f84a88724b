/*
 * Requests one page of customer message categories from the token, page number and page size. The
 * class is not final, each setter returns this, and the int paging fields stay 0 until set.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class GetMsgCustCategoryList implements IRequestApi {
    @Override
    public String getApi() {
        return "msgCustMess/getMsgCustCategoryList";
    }

    private String accessToken;
    private int pageNumber;
    private int pageSize;


    public GetMsgCustCategoryList setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetMsgCustCategoryList setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetMsgCustCategoryList setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
