/*
 * Uploads an agreement file to actualCarrier/uploadAgreement with the access token and a fileType
 * string, each stored by a setter that returns this.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UploadAgreementApi implements IRequestApi {

    @Override
    public String getApi() {
        return "actualCarrier/uploadAgreement";
    }
    private String accessToken;
    private String fileType;
    /**
     * Set through setfile and null until then.
     */
    private File file;
    public UploadAgreementApi setAccessToken(String token) {
        this.accessToken = token;
        return this;
    }
    public  UploadAgreementApi setfileType(String type)
    {
        this.fileType = type;
        return this;
    }

    public  UploadAgreementApi setfile(File file){
        this.file = file;
        return  this;
    }
}
