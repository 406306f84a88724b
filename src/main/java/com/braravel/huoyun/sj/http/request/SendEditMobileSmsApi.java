/*
 * Request for the edit-mobile SMS endpoint, built by chaining setters; the mobile number goes into
 * the URL path, not only into a field.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class SendEditMobileSmsApi implements IRequestApi {

    @Override
    public String getApi() {
        // If setMobile was never called, string concatenation gives a path ending in the text
        // null.
        return "common/captcha/sendEditMobileSms/"+ Mobile;
    }
    private String Mobile;
    private String code;
    private String captchaId;
    public SendEditMobileSmsApi setMobile(String mobile) {
        Mobile = mobile;
        return this;
    }

    public SendEditMobileSmsApi setCode(String code) {
        this.code = code;
        return this;
    }

    public SendEditMobileSmsApi setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }
}
