/*
 * Uploads one image for an order as a form body, together with an order ID, an address, and a
 * longitude and latitude set through the setters. Callers chain the setters and then hand the
 * object to the HTTP library, which reads its fields as parameters. The two constants marked with
 * HttpHeader go as headers.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class UploadTiHuoDanApi implements IRequestApi, IRequestType {

    private String accessToken;
    private int userId;
    private String fileType;
    @HttpHeader
    private final String name = "file";
    private String filename;
    private File file;
    @HttpHeader
    private final String mimeType = "image/jpg";
    /**
     * orderId is a String here, while YiChangSubmitApi holds its order ID as an int.
     */
    private String orderId;
    private String address;
    /**
     * lng and lat are doubles that default to 0.0, so if the setters are not called the object
     * still holds 0.0 for both.
     */
    private double lng;
    private double lat;

    public UploadTiHuoDanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public UploadTiHuoDanApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "orderOrder/uploadOrderPicId";
    }

    @Override
    public BodyType getType() {
        // FORM lets the File from setFile go in the body.
        return BodyType.FORM;
    }

    public UploadTiHuoDanApi setFileType(String fileType) {
        this.fileType = fileType;
        return this;

    }

    public UploadTiHuoDanApi setFilename(String name) {
        this.filename = name;
        return this;
    }
    public UploadTiHuoDanApi setFile(File file) {
        this.file = file;
        return this;
    }

    public UploadTiHuoDanApi setorderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
    public UploadTiHuoDanApi setaddress(String address) {
        this.address = address;
        return this;
    }
    public UploadTiHuoDanApi setlng(double lng) {
        this.lng = lng;
        return this;
    }
    public UploadTiHuoDanApi setlat(double lat) {
        this.lat = lat;
        return this;
    }
}
