/*
 * Builds a registration request for user/registMobile, sent in the library's default body format.
 * RegisterJsonApi targets the same path with the same fields but uses a JSON body.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/registMobile";
    }

    /**
     * Stores the phone number into the mobile field, so the parameter name the request carries
     * comes from that field, mobile, and not from this setter's name.
     */
    public RegisterApi setPhone(String phone) {
        this.mobile = phone;
        return this;
    }

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * userType is an int and stays 0 unless it is set.
     */
    public RegisterApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public RegisterApi setusername(String username) {
        this.username = username;
        return this;
    }

    public RegisterApi setbindingmobile(String bindingmobile) {
        this.bindingmobile = bindingmobile;
        return this;
    }

    public RegisterApi setbindingcode(String bindingcode) {
        this.bindingcode = bindingcode;
        return this;
    }

    private String mobile;
    private String code;
    private String password;
    private int userType;
    private String username;
    private String bindingmobile;
    private String bindingcode;
}
