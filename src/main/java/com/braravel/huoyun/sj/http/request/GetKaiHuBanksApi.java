/*
 * Follows the same dictionary path pattern as GetJieSuanFangShiApi, but its bank_card_type segment
 * selects bank card types; only the token is set.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetKaiHuBanksApi implements IRequestApi   {
    @Override
    public String getApi() {
        return "dictData/getByType/bank_card_type";
    }

    private String accessToken;

    public GetKaiHuBanksApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
