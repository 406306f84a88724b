/*
 * Submits a consultation as a form body with a description, name, phone, problem type and value,
 * and a list of image files. It matches YiChangSubmitApi field for field, except that it has no
 * order ID and posts to the consultation path. The setters chain, and the constants marked with
 * HttpHeader go as headers.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.List;

public final class ZiXunSubmitApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String describes;
    private String name;
    private String phone;
    private String problemType;
    /**
     * This field stays 0 unless setproblemValue is called.
     */
    private int problemValue;
    @HttpHeader
    private final String imgFile = "file";
    /**
     * setfiles stores the list by reference as passed, not as a copy.
     */
    private List<File> files;
    @HttpHeader
    private final String mimeType = "image/jpeg";

    public ZiXunSubmitApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ZiXunSubmitApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/saveMsgConsulting";
    }

    @Override
    public BodyType getType() {
        // FORM puts the file list in the body.
        return BodyType.FORM;
    }

    public ZiXunSubmitApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }
    public ZiXunSubmitApi setname(String name) {
        this.name = name;
        return this;
    }
    public ZiXunSubmitApi setphone(String phone) {
        this.phone = phone;
        return this;
    }
    public ZiXunSubmitApi setproblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }
    public ZiXunSubmitApi setproblemValue(int problemValue) {
        this.problemValue = problemValue;
        return this;
    }
    public ZiXunSubmitApi setfiles(List<File> files) {
        this.files = files;
        return this;
    }
}
