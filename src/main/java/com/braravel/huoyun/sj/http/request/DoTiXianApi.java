/*
 * Collects the parameters of a request to the withdrawalDetails/withdrawal path. Callers chain the
 * setters, each of which stores one value and returns this same object. The EasyHttp client then
 * calls getApi for the path. No setter checks its input.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DoTiXianApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private String code;
    private String password;
    /**
     * Kept as text, so a value such as "100.50" goes out exactly as given, with no rounding or
     * parsing here.
     */
    private String amount;
    private int payType;
    private int bankId;

    public DoTiXianApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DoTiXianApi setuserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DoTiXianApi setcode(String code) {
        this.code = code;
        return this;
    }

    public DoTiXianApi setpassword(String password) {
        this.password = password;
        return this;
    }

    public DoTiXianApi setamount(String amount) {
        this.amount = amount;
        return this;
    }

    public DoTiXianApi setpayType(int payType) {
        this.payType = payType;
        return this;
    }

    public DoTiXianApi setbankId(int bankId) {
        this.bankId = bankId;
        return this;
    }

    @Override
    public String getApi() {
        return "withdrawalDetails/withdrawal";
    }
}
