/*
 * Request whose path is built from the phone number, with code and captchaId carried as fields;
 * all three setters return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取注册短信验证码
 */
public final class GetCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        // The phone is appended each time this is called, so setPhone has to run first: phone
        // 12345 gives common/captcha/sendRegistSms/12345, while an unset null phone is
        // concatenated as the text null.
        return "common/captcha/sendRegistSms/" + phone;
    }

    private String phone;
    private String code;
    private String captchaId;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public GetCodeApi setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }
}
