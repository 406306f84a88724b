/*
 * Login request that sends a mobile number and the SMS code received for it to user/smsLogin, both
 * set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class SmsLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/smsLogin";
    }

    private String mobile;
    private String code;

    public SmsLoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SmsLoginApi setCode(String code) {
        this.code = code;
        return this;
    }
}
