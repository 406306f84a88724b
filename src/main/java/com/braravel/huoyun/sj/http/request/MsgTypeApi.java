/*
 * Asks dictData/getByType/message_type for the message type list, sending only the access token
 * set through its one setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public class MsgTypeApi implements IRequestApi {

    public MsgTypeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }



    @Override
    public String getApi() {
        return "dictData/getByType/message_type";
    }
    private String accessToken;
}
