/*
 * Posts a reply text and a list of files for one complaint to msgComplaint/saveMsgComplaintRecord.
 * The setters chain and simply store their arguments for the request library to read.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 * 消息-详情中的反馈
 */
public final class MsgComplaintRecordApi implements IRequestApi {

    public MsgComplaintRecordApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public MsgComplaintRecordApi setmsgComplaintId(long msgComplaintId) {
        this.msgComplaintId = msgComplaintId;
        return this;
    }

    public MsgComplaintRecordApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * field.
     */
    public MsgComplaintRecordApi setfile(List<File> file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "msgComplaint/saveMsgComplaintRecord";
    }
    private String accessToken;
    private long msgComplaintId;
    private String describes;
    private List<File> file;
}
