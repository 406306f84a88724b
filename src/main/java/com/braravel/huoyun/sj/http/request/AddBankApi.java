/*
 * Holds the parameters for adding a bank card: a user id, the card name, code and number, and a
 * full name, ID number and phone, all as strings except the int user id. Each setter stores one
 * value and returns this, so a caller can fill the request in a single chain, and getApi gives the
 * path the fields are sent to.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 添加银行卡
 */
public final class AddBankApi implements IRequestApi {

    private String accessToken;
    /**
     * Because this is an int, it is 0 when setUserId is never called; it cannot be null.
     */
    private int userId;

    private String cardName;
    private String cardCode;
    private String fullName;
    private String idNumber;
    private String cardNumber;
    private String phone;

    public AddBankApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddBankApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public AddBankApi setcardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public AddBankApi setcardCode(String cardCode) {
        this.cardCode = cardCode;
        return this;
    }

    public AddBankApi setfullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public AddBankApi setidNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public AddBankApi setcardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public AddBankApi setphone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "bankCard/addBankCard";
    }
}
