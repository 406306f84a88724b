/*
 * Carries the licence's text details and two picture file IDs to the save path as plain fields.
 * Each setter stores one value and returns this, so a caller can chain them in any order. The
 * class declares no body type and holds no File, so unlike the upload class it carries only
 * strings and an int. Fields that are never set stay null, and userId stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UploadJiaShiZhengInfoApi2 implements IRequestApi {

    private String accessToken;
    private int userId;
    private String num;
    private String name;
    private String addr;
    private String driverType;
    private String sex;
    private String issueDate;
    private String startDate;
    private String endDate;
    private String archiveNo;
    private String driverFontPicFileID;
    /**
     * Both picture IDs are kept as strings exactly as passed, with no check for null or empty.
     */
    private String driverBackPicFileID;

    public UploadJiaShiZhengInfoApi2 setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public UploadJiaShiZhengInfoApi2 setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "driverLicense/saveDriverLicenseInfo";
    }

    /**
     * Each setter name is "set" followed by the field name in its own case, such as setnum, so it
     * is clear which field it fills.
     */
    public UploadJiaShiZhengInfoApi2 setnum(String num) {
        this.num = num;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setname(String name) {
        this.name = name;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setaddr(String addr) {
        this.addr = addr;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setdriverType(String driverType) {
        this.driverType = driverType;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setsex(String sex) {
        this.sex = sex;
        return this;
    }
    /**
     * All three dates are plain strings, and no format is checked or converted here, so the caller
     * must pass them in the form the server expects.
     */
    public UploadJiaShiZhengInfoApi2 setissueDate(String issueDate) {
        this.issueDate = issueDate;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setstartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setendDate(String endDate) {
        this.endDate = endDate;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setarchiveNo(String archiveNo) {
        this.archiveNo = archiveNo;
        return this;
    }

    public UploadJiaShiZhengInfoApi2 setdriverFontPicFileID(String driverFontPicFileID) {
        this.driverFontPicFileID = driverFontPicFileID;
        return this;
    }
    public UploadJiaShiZhengInfoApi2 setdriverBackPicFileID(String driverBackPicFileID) {
        this.driverBackPicFileID = driverBackPicFileID;
        return this;
    }
}
