package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class GetMsgCustCategoryList implements IRequestApi {
    @Override
    public String getApi() {
        // The category list is fetched whole, so there are no paging fields.
        return "msgCustMess/getMsgCustCategoryList";
    }

    private String accessToken;


    public GetMsgCustCategoryList setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

}
