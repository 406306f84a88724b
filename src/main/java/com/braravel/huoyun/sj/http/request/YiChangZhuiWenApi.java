/*
 * Adds a follow-up record with a description and image files to an existing complaint, named by
 * msgComplaintId, and sends it as a form body. The setters chain, and the constants marked with
 * HttpHeader go as headers.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.List;

public final class YiChangZhuiWenApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String describes;
    /**
     * This field stays 0 unless setmsgComplaintId is called.
     */
    private int msgComplaintId;
    @HttpHeader
    private final String imgFile = "file";
    private List<File> files;
    @HttpHeader
    private final String mimeType = "image/jpeg";

    public YiChangZhuiWenApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public YiChangZhuiWenApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        // ZiXunZhuiWenApi uses this same path, but it fills msgConsultingId where this class fills
        // msgComplaintId.
        return "msgConsulting/saveMsgConsultingrecord";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public YiChangZhuiWenApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }
    public YiChangZhuiWenApi setmsgComplaintId(int msgComplaintId) {
        this.msgComplaintId = msgComplaintId;
        return this;
    }
    public YiChangZhuiWenApi setfiles(List<File> files) {
        this.files = files;
        return this;
    }
}
