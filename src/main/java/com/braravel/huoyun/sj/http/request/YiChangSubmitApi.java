/*
 * Submits a complaint as a form body with a description, name, phone, problem type and value, an
 * order ID and a list of image files. Each setter stores one value and returns this for chaining.
 * The HTTP library then reads the fields and sends the two constants marked with HttpHeader as
 * headers. Int fields that are never set stay 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.List;

public final class YiChangSubmitApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String describes;
    private String name;
    private String phone;
    /**
     * problemType is a String and problemValue is an int, each set on its own, and nothing here
     * keeps the two in step.
     */
    private String problemType;
    private int problemValue;
    private int orderId;
    @HttpHeader
    private final String imgFile = "file";
    /**
     * setfiles stores the list as passed without copying it, so later changes the caller makes to
     * that list are seen by this object.
     */
    private List<File> files;
    @HttpHeader
    private final String mimeType = "image/jpeg";

    public YiChangSubmitApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YiChangSubmitApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/saveMsgComplaint";
    }

    @Override
    public BodyType getType() {
        // FORM carries the file list in the body.
        return BodyType.FORM;
    }

    public YiChangSubmitApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }
    public YiChangSubmitApi setname(String name) {
        this.name = name;
        return this;
    }
    public YiChangSubmitApi setphone(String phone) {
        this.phone = phone;
        return this;
    }
    public YiChangSubmitApi setproblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }
    public YiChangSubmitApi setproblemValue(int problemValue) {
        this.problemValue = problemValue;
        return this;
    }
    public YiChangSubmitApi setorderId(int orderId) {
        this.orderId = orderId;
        return this;
    }
    public YiChangSubmitApi setfiles(List<File> files) {
        this.files = files;
        return this;
    }
}
