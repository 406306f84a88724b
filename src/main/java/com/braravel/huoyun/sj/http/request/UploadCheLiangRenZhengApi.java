/*
 * Uploads a vehicle picture to vehicleLicense/uploadVehiclePic as a form body: getType returns
 * FORM so the File goes up with the token, user id, fileType and filename, while two header fields
 * are fixed by the constructor.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadCheLiangRenZhengApi implements IRequestApi, IRequestType  {


    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
    private String accessToken;
    private  int userId;
    private File file;
    /**
     * Set with setFileType and null when skipped.
     */
    private String fileType;

    public UploadCheLiangRenZhengApi setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    private String filename;
    @HttpHeader
    private final String name;
    @HttpHeader
    private final String mimeType;

    public UploadCheLiangRenZhengApi setFile(File file) {
        this.file = file;
        return this;
    }
    public  UploadCheLiangRenZhengApi(){
        this.name = "file";
        this.mimeType = "image/jpg";
    }

    public  UploadCheLiangRenZhengApi setFileType(String Type){
        this.fileType = Type;
        return this;
    }

    @Override
    public String getApi() {
        return "vehicleLicense/uploadVehiclePic";
    }

    public UploadCheLiangRenZhengApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public UploadCheLiangRenZhengApi setUserId(int number) {
        this.userId = number;
        return this;
    }
}
