/*
 * Uploads a head portrait image to user/uploadHeadPortrait as a form body: getType selects FORM so
 * the File field can travel with the token, user id and filename, and two fixed header fields are
 * set once in the constructor.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UpLoadHeadApi   implements IRequestApi, IRequestType  {

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
    private String accessToken;
    private  int userId;
    private File file;

    public UpLoadHeadApi setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    private String filename;
    @HttpHeader
    private final String name;
    @HttpHeader
    private final String mimeType;

    public UpLoadHeadApi setFile(File file) {
        this.file = file;
        return this;
    }
    public  UpLoadHeadApi(){
        this.name = "file";
        this.mimeType = "image/jpg";
    }



    @Override
    public String getApi() {
        return "user/uploadHeadPortrait";
    }

    public UpLoadHeadApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public UpLoadHeadApi setUserId(int number) {
        this.userId = number;
        return this;
    }
}
