/*
 * Request that files a complaint about a shipment. It carries a contact name and phone, a customer
 * message, a description, a problem type and value, the related order id and a list of files to
 * attach. Every setter returns this, so the request can be built in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 *
 * 功能: 货车投诉
 */
public final class AddTouSuApi implements IRequestApi {

    private String accessToken;

    private String custMess;

    private String describes;

    private String name;

    private String phone;

    private String problemValue;

    private String problemType;


    /**
     * Attachments as a list of File objects; setfile stores the list reference it is given rather
     * than a copy.
     */
    private List<File> file;

    /**
     * A boxed Long, so unlike the primitive ids elsewhere it stays null when setorderId is never
     * called.
     */
    private Long orderId;

    public AddTouSuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddTouSuApi setcustMess(String custMess) {
        this.custMess = custMess;
        return this;
    }

    public AddTouSuApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }

    public AddTouSuApi setname(String name) {
        this.name = name;
        return this;
    }

    public AddTouSuApi setphone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddTouSuApi setproblemValue(String problemValue) {
        this.problemValue = problemValue;
        return this;
    }

    public AddTouSuApi setproblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }

    public AddTouSuApi setfile(List<File> file) {
        this.file = file;
        return this;
    }

    public AddTouSuApi setorderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/saveMsgComplaint";
    }
}
