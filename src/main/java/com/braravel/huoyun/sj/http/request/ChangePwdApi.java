/*
 * Packs the current password, the new one and a strength label into a request for the
 * modify-password path, with each setter returning the same object for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 修改登录密码
 */
public final class ChangePwdApi implements IRequestApi {


    private String accessToken;
    private String password;//原登录密码
    private String  newPass;//新密码
    /**
     * passStrength is sent exactly as given; nothing here derives it from newPass, so the caller
     * supplies it.
     */
    private String passStrength;

    public ChangePwdApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    public ChangePwdApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public ChangePwdApi setnewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public ChangePwdApi setpassStrength(String passStrength) {
        this.passStrength = passStrength;
        return this;
    }

    @Override
    public String getApi() {
        return "user/modifyPass";
    }

}
