/*
 * Names a bank card to delete by its string ID, together with the user ID and token, for the
 * delete-bank-card path; the setters chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DelBankApi implements IRequestApi {

    private String accessToken;
    /**
     * userId is a primitive, so it stays 0 unless setUserId is called.
     */
    private int userId;
    private String bankCardId;

    public DelBankApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DelBankApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    public DelBankApi setbankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        return this;
    }

    @Override
    public String getApi() {
        return "bankCard/deleteBankCard";
    }

}
