/*
 * Request for the endpoint that sends an SMS to the mobile number already in use, filled by
 * chained setters that each return this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class SendUsedMobileSmsApi implements IRequestApi {

    @Override
    public String getApi() {
        // For example, setMobile("123") makes the path common/captcha/sendEditUsedMobileSms/123,
        // and an unset number makes it end in null.
        return "common/captcha/sendEditUsedMobileSms/"+ Mobile;
    }
    private String Mobile;
    private String code;
    private String captchaId;
    public SendUsedMobileSmsApi setMobile(String mobile) {
        Mobile = mobile;
        return this;
    }

    public SendUsedMobileSmsApi setCode(String code) {
        this.code = code;
        return this;
    }

    public SendUsedMobileSmsApi setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }
}
