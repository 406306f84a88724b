/*
 * Request that submits a consultation or complaint message. It carries the user id, a contact name
 * and phone, a customer message, a description, a problem type and value, and a list of attached
 * files. Unlike the complaint request it has no order id.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 *
 * 功能: 开始咨询投诉
 */
public final class AddZiXunTouSuApi implements IRequestApi {

    /**
     * An int, so it is 0 if setUserId is never called.
     */
    private int userId;

    private String accessToken;

    private String custMess;

    private String describes;

    private String name;

    private String phone;

    private String problemValue;

    private String problemType;


    private List<File> file;

    public AddZiXunTouSuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddZiXunTouSuApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public AddZiXunTouSuApi setcustMess(String custMess) {
        this.custMess = custMess;
        return this;
    }

    /**
     * setdescribes and setDescribes both write the same field, so either one works and the later
     * call wins.
     */
    public AddZiXunTouSuApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }

    public AddZiXunTouSuApi setDescribes(String describes) {
        this.describes = describes;
        return this;
    }

    /**
     * From here on, setter names capitalize the letter after set, unlike the lowercase ones above;
     * both styles return this for chaining.
     */
    public AddZiXunTouSuApi setName(String name) {
        this.name = name;
        return this;
    }

    public AddZiXunTouSuApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddZiXunTouSuApi setProblemValue(String problemValue) {
        this.problemValue = problemValue;
        return this;
    }

    public AddZiXunTouSuApi setProblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }

    public AddZiXunTouSuApi setFile(List<File> file) {
        this.file = file;
        return this;
    }


    @Override
    public String getApi() {
        return "msgConsulting/saveMsgConsulting";
    }
}
