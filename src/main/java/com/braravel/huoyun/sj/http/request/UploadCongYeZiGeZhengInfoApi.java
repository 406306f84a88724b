/*
 * Uploads one image file to workLicense/upLoadWorkLicense as a form request, with accessToken,
 * userId, filename and fileType sent as parameters and two fixed header fields whose values never
 * change.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadCongYeZiGeZhengInfoApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "workLicense/upLoadWorkLicense";
    }
    private String accessToken;
    public UploadCongYeZiGeZhengInfoApi setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    private int userId;
    public UploadCongYeZiGeZhengInfoApi setUserId(int userId){
        this.userId = userId;
        return this;
    }


    //照片数据
    private File file;
    //照片名称
    @HttpHeader
    private final String name  = "file";
    //照片类型
    @HttpHeader
    private final String mimeType = "image/jpg";

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    /**
     * A parameter of its own, independent of the name of the File passed to setFile; the name
     * header field stays "file" whatever is set here.
     */
    private String filename;
    public UploadCongYeZiGeZhengInfoApi setFilename(String filename){
        this.filename =filename;
        return this;
    }

    private String fileType;
    public UploadCongYeZiGeZhengInfoApi setfileType(String fileType){
        this.fileType =fileType;
        return this;
    }

    public UploadCongYeZiGeZhengInfoApi setFile(File file) {
        this.file = file;
        return this;
    }
}
