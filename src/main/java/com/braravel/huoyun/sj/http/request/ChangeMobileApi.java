/*
 * Gathers what a phone-number change needs: the new number with its code, a second number with its
 * code, and the token, all as strings set through chained setters.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class ChangeMobileApi implements IRequestApi {


    private String accessToken;

    public ChangeMobileApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    private String mobile;
    private String code;
    /**
     * The used-prefixed pair is kept apart from mobile and code; any of the four left unset stays
     * null.
     */
    private String usedmobile;
    private String usedcode;

    public ChangeMobileApi setmobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ChangeMobileApi setcode(String code) {
        this.code = code;
        return this;
    }

    public ChangeMobileApi setusedmobile(String usedmobile) {
        this.usedmobile = usedmobile;
        return this;
    }

    public ChangeMobileApi setusedcode(String usedcode) {
        this.usedcode = usedcode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/changeMobile";
    }

}
