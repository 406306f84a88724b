package com.braravel.huoyun.sj.http.response;

/**
 * Response whose result is a number (an uploaded file id, an unread count).
 */
public class ResultClassBean3 extends BaseBean {
    private int result;

    public int getResult() {
        return result;
    }
}
