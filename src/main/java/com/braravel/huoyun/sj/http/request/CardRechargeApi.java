/*
 * Request for the oil card recharge path that carries only the access token, set by a setter that
 * returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 卡充值
 */
public final class CardRechargeApi implements IRequestApi {

    private String accessToken;

    public CardRechargeApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOilCard/useCardRecharge";
    }
}
