/*
 * Carries a payment password change to payAccount/modifypayPassword; it is built by chaining
 * setters whose values the request library reads from the fields.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 修改支付密码
 */
public final class ModifyZhiFuMiMaApi implements IRequestApi {

    public ModifyZhiFuMiMaApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * An unset userId stays 0.
     */
    public ModifyZhiFuMiMaApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The new password, the current password and the code are stored exactly as given; nothing
     * here hashes, trims or compares them.
     */
    public ModifyZhiFuMiMaApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public ModifyZhiFuMiMaApi setoriginalpassword(String originalpassword) {
        this.originalpassword = originalpassword;
        return this;
    }

    public ModifyZhiFuMiMaApi setcode(String code) {
        this.code = code;
        return this;
    }


    @Override
    public String getApi() {
        return "payAccount/modifypayPassword";
    }
    private String accessToken;
    private int userId;
    private String password;
    private String originalpassword;
    private String code;
}
