package com.braravel.huoyun.sj.http.response;

/**
 * Response whose result is a string, e.g. the access token returned by LoginApi and SmsLoginApi.
 */
public class ResultStringBean extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
