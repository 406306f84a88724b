/*
 * Uploads an identity card picture to idCard/uploadIdCardPic as a form body, sending the File with
 * the token, user id, fileType and filename; the constructor fixes two header fields, so every
 * instance carries the same name and mime type.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadCardInfoApi implements IRequestApi, IRequestType {


    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
    private String accessToken;
    private  int userId;
    private File file;
    /**
     * Set through setFileType; it travels with the file as another form field.
     */
    private String fileType;

    public UploadCardInfoApi setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    private String filename;
    @HttpHeader
    private final String name;
    @HttpHeader
    private final String mimeType;

    public UploadCardInfoApi setFile(File file) {
        this.file = file;
        return this;
    }
    public  UploadCardInfoApi(){
        this.name = "file";
        this.mimeType = "image/jpg";
    }

    public  UploadCardInfoApi setFileType(String Type){
        this.fileType = Type;
        return this;
    }

    @Override
    public String getApi() {
        return "idCard/uploadIdCardPic";
    }

    public UploadCardInfoApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public UploadCardInfoApi setUserId(int number) {
        this.userId = number;
        return this;
    }
}
