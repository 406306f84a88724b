/*
 * Builds a send-login-SMS path from a phone number.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 验证码登录
 */
public class CodeLoginApi implements IRequestApi {

    private String phone;


    @Override
    public String getApi() {
        // The phone is appended to the path; if it was never set, concatenation puts the text null
        // there.
        return "common/captcha/sendLoginSms/"+phone;
    }

    public CodeLoginApi setphone(String phone) {
        this.phone = phone;
        return this;

    }
}
