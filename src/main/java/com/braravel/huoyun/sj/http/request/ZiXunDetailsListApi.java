/*
 * Sends a description and a problem type, along with the token and user ID, to the
 * save-consultation path. ZiXunSubmitApi posts to the same path, but unlike it this class declares
 * no form body type and no header constants.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

public final class ZiXunDetailsListApi implements IRequestApi {

    private String accessToken;
    private int userId;
    private String describes;
    private String problemType;

    private int problemValue;
    private List<File> files;

    public ZiXunDetailsListApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ZiXunDetailsListApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The description is stored as passed, with no check for null or empty.
     */
    public ZiXunDetailsListApi setdescribes(String describes) {
        this.describes = describes;
        return this;
    }
    public ZiXunDetailsListApi setproblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }

    @Override
    public String getApi() {
        return "msgConsulting/saveMsgConsulting";
    }
}
