/*
 * Describes the password login request. getApi gives a relative path, and the fields hold the
 * values to send, filled through setters that return this for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 账号密码登录
 */
public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        // The path has no leading slash because initSdk1 makes the host end in "/", so the two
        // join to host + "user/login".
        return "user/login";
    }

    private String username;
    /**
     * Stays 0 when setLoginType is never called.
     */
    private int loginType;
    private String password;

    public LoginApi setUsername(String username) {
        this.username = username;
        return this;
    }

    public LoginApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
