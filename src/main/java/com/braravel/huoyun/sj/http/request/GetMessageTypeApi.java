/*
 * Carries only an access token to the dictionary endpoint whose final path segment selects message
 * types; its one setter returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 系统通知分类 dictData/getByType/message_type
 */
public final class GetMessageTypeApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "dictData/getByType/message_type";
    }

    private String accessToken;

    public GetMessageTypeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
