/*
 * Request object for actualCarrier/getFreeJoinDriverVo with a token and paging values, each set by
 * a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取自由司机列表
 */
public final class GetFreeJoinDriverVoApi implements IRequestApi {

    private String accessToken;
    /**
     * The order of the setter calls does not matter, because each setter only overwrites its own
     * field; both ints default to 0.
     */
    private int pageSize;
    private int pageNumber;

    public GetFreeJoinDriverVoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    public GetFreeJoinDriverVoApi setpageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GetFreeJoinDriverVoApi setpageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "actualCarrier/getFreeJoinDriverVo";
    }
}
