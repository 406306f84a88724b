package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;

/**
 * Envelope shared by the responses: code (200 ok, 401 token invalid, 500 failure) and message.
 */
public class BaseBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
