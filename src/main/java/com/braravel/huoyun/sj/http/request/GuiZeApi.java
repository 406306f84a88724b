/*
 * Fetches the platform rules list with nothing but an access token. The class is non-final, and
 * its one setter returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 规则
 */
public class GuiZeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "platformRules/getPlatformRulesList";
    }
    private String accessToken;


    public GuiZeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
