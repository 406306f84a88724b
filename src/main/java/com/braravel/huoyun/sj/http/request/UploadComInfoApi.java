/*
 * Sends one image file to companyLicense/upLoadCompanyLicense as a form request together with
 * accessToken and userId; the two fixed header fields always carry the same values, so only the
 * file, token and user id vary per call.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadComInfoApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "companyLicense/upLoadCompanyLicense";
    }

    private String accessToken;
    public UploadComInfoApi setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    private int userId;
    public UploadComInfoApi setUserId(int userId){
        this.userId = userId;
        return this;
    }


    //照片数据
    private File file;
    //照片名称
    @HttpHeader
    private final String name = "file";
    //照片类型
    @HttpHeader
    private final String mimeType = "image/jpg";

    /**
     * FORM selects a form body, in which the File field is sent as a file part rather than as
     * text.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }


    public UploadComInfoApi setFile(File file) {
        this.file = file;
        return this;
    }
}
