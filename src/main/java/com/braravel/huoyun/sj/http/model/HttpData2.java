/*
 * Reply envelope like HttpData, but its result field is declared as a plain String. The int code
 * and text message are read through getters only.
 */
package com.braravel.huoyun.sj.http.model;

/**
 *    desc   : 数据是一个字符串的接口数据结构（例如图形验证码的 id）
 */
public class HttpData2<T> {

    /** 返回码 */
    private int code;
    /** 提示语 */
    private String message;
    /** 数据 */
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
