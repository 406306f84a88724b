/*
 * Request that updates the pay-account password at payAccount/updatepayPassword; callers chain the
 * setters to fill the password, its confirmation, a code, the token and the user id, and these
 * fields are what the request carries.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public  final class SetZhiFuMiMaApi implements IRequestApi {
    private String confirmpassword;
    private String password;
    private String accessToken;
    private String code;
    /**
     * Stays 0 when setUserId is not called, since an int field cannot be null.
     */
    private  int userId;

    @Override
    public String getApi() {
        return "payAccount/updatepayPassword";
    }

    public SetZhiFuMiMaApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }

    public SetZhiFuMiMaApi setUserId(int number) {
        this.userId = number;
        return this;
    }

    public  SetZhiFuMiMaApi setpassword(String password) {
        this.password = password;
        return  this;
    }

    public  SetZhiFuMiMaApi setconfirmpassword(String confirmpassword){
        this.confirmpassword = confirmpassword;
        return this;
    }
    public  SetZhiFuMiMaApi setcode(String code){
        this.code = code;
        return  this;
    }
}
