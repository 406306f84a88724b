/*
 * Saves a reply, made of text plus a list of files, to one consulting conversation at
 * msgConsulting/saveMsgConsultingrecord. It matches MsgComplaintRecordApi field for field, except
 * for the id it targets.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 * 消息-详情中的回复用户客服消息
 */
public final class OrderDetailsRecordApi implements IRequestApi {

    public OrderDetailsRecordApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public OrderDetailsRecordApi setMsgConsultingId(long msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }

    public OrderDetailsRecordApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }

    /**
     * Stores the given list reference itself, so the list is shared with the caller.
     */
    public OrderDetailsRecordApi setfile(List<File> file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/saveMsgConsultingrecord";
    }
    private String accessToken;
    private long msgConsultingId;
    private String describes;
    private List<File> file;
}
