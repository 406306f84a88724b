package com.braravel.huoyun.sj.http.response;

/**
 * Fuel card recharge; the result is a string.
 */
public class CardRechargeBean extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
