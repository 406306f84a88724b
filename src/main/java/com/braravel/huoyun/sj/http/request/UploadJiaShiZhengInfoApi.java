/*
 * Describes a single form upload of a driver's licence image to the licence upload path. Callers
 * chain the setters to fill the fields, and the HTTP library reads those fields as the request's
 * parameters. The two constants marked with HttpHeader are sent as header values rather than as
 * body fields.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadJiaShiZhengInfoApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String fileType;
    /**
     * This is a final constant, so every instance sends the same "file" header value.
     */
    @HttpHeader
    private final String name = "file";
    private String filename;
    private File file;
    @HttpHeader
    private final String mimeType = "image/jpg";

    public UploadJiaShiZhengInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public UploadJiaShiZhengInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverLicense/upLoadDriverLicense";
    }

    @Override
    public BodyType getType() {
        // FORM makes the fields go as a form body, and that body carries the File stored by
        // setFile.
        return BodyType.FORM;
    }

    public UploadJiaShiZhengInfoApi setFileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    /**
     * The parameter is called name, but it sets filename, not the final name header.
     */
    public UploadJiaShiZhengInfoApi setFilename(String name) {
        this.filename = name;
        return this;
    }
    public UploadJiaShiZhengInfoApi setFile(File file) {
        this.file = file;
        return this;
    }
}
