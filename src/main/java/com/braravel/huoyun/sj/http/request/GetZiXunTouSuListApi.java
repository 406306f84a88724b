/*
 * Builds a paged query by user for msgCustMess records. The token, user and paging setters each
 * overwrite one field and return this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 咨询投诉列表
 */
public final class GetZiXunTouSuListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "msgCustMess/getByCondition";
    }

    private String accessToken;

    public GetZiXunTouSuListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    private int userId;

    public GetZiXunTouSuListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Both paging values default to 0 and are sent as given, with no bounds enforced here.
     */
    private int pageNumber;

    public GetZiXunTouSuListApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    private int pageSize;

    public GetZiXunTouSuListApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
