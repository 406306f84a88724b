/*
 * Adds a follow-up record with a description and image files to an existing consultation, named by
 * msgConsultingId, and sends it as a form body. The setters chain, and the constants marked with
 * HttpHeader go as headers.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.List;

public final class ZiXunZhuiWenApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String describes;
    /**
     * This field stays 0 unless setmsgConsultingId is called.
     */
    private int msgConsultingId;
    @HttpHeader
    private final String imgFile = "file";
    private List<File> files;
    @HttpHeader
    private final String mimeType = "image/jpeg";

    public ZiXunZhuiWenApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ZiXunZhuiWenApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        // YiChangZhuiWenApi uses this same path, but it sends msgComplaintId in place of
        // msgConsultingId.
        return "msgConsulting/saveMsgConsultingrecord";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ZiXunZhuiWenApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }
    public ZiXunZhuiWenApi setmsgConsultingId(int msgConsultingId) {
        this.msgConsultingId = msgConsultingId;
        return this;
    }
    public ZiXunZhuiWenApi setfiles(List<File> files) {
        this.files = files;
        return this;
    }
}
