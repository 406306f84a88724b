/*
 * Saves the work licence number, expiry and picture identifier to workLicense/saveWorkLicenseInfo
 * as plain parameters along with the session pair; the setters can be chained in any order and
 * each only stores its argument.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UploadCongYeZiGeZhengInfoApi2 implements IRequestApi {

    @Override
    public String getApi() {
        return "workLicense/saveWorkLicenseInfo";
    }
    private String workLicenseNo; //从业资格证号
    public UploadCongYeZiGeZhengInfoApi2 setworkLicenseNo(String workLicenseNo){
        this.workLicenseNo =workLicenseNo;
        return this;
    }

    private String workLicenseExpiryTime; //有效期
    public UploadCongYeZiGeZhengInfoApi2 setworkLicenseExpiryTime(String workLicenseExpiryTime){
        this.workLicenseExpiryTime =workLicenseExpiryTime;
        return this;
    }

    /**
     * Only the identifier of the picture is sent; the picture itself is not part of this request.
     */
    private String workLicensePicFileId; //从业资格证照片id
    public UploadCongYeZiGeZhengInfoApi2 setworkLicensePicFileId(String workLicensePicFileId){
        this.workLicensePicFileId =workLicensePicFileId;
        return this;
    }

    private String accessToken;
    public UploadCongYeZiGeZhengInfoApi2 setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    private int userId;
    public UploadCongYeZiGeZhengInfoApi2 setUserId(int userId){
        this.userId = userId;
        return this;
    }
}
