/*
 * Generic reply envelope: an int code, a text message and a result of the caller-chosen type T,
 * all read through getters only.
 */
package com.braravel.huoyun.sj.http.model;

/**
 *    desc   : 统一接口数据结构
 */
public class HttpData<T> {

    /** 返回码 */
    private int code;
    /** 提示语 */
    private String message;
    /** 数据 */
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
