/*
 * Holds a code, a new password, its confirmation and an idNum for payAccount/forgetPassword.
 * Chained setters each store one value and return this object.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ForgotZhiFuPwdApi implements IRequestApi {

    private String accessToken;
    private String code;
    private String password;
    /**
     * Stored separately from password, and nothing here compares the two, so a mismatch reaches
     * the server as given.
     */
    private String confirmpassword;
    private String idNum;

    public ForgotZhiFuPwdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ForgotZhiFuPwdApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public ForgotZhiFuPwdApi setidNum(String idNum) {
        this.idNum = idNum;
        return this;
    }

    public ForgotZhiFuPwdApi setconfirmpassword(String confirmpassword) {
        this.confirmpassword = confirmpassword;
        return this;
    }

    public ForgotZhiFuPwdApi setcode(String code) {
        this.code = code;
        return this;
    }


    @Override
    public String getApi() {
        return "payAccount/forgetPassword";
    }
}
