/*
 * Registers a user at user/registMobile like RegisterApi does, but implements IRequestType so the
 * library encodes the parameters as a JSON body instead of its default format.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class RegisterJsonApi implements IRequestApi, IRequestType {

    /**
     * Every instance returns BodyType.JSON, which fixes the encoding; without IRequestType the
     * request would fall back to the library's default body type.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "user/registMobile";
    }

    /**
     * Writes to mobile, so a phone number set here reaches the request under the mobile key.
     */
    public RegisterJsonApi setPhone(String phone) {
        this.mobile = phone;
        return this;
    }

    public RegisterJsonApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterJsonApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterJsonApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
    public RegisterJsonApi setusername(String username) {
        this.username = username;
        return this;
    }

    public RegisterJsonApi setbindingmobile(String bindingmobile) {
        this.bindingmobile = bindingmobile;
        return this;
    }

    public RegisterJsonApi setbindingcode(String bindingcode) {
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
