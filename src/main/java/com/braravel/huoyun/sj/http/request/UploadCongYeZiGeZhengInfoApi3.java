/*
 * Posts to the same workLicense/saveWorkLicenseInfo path as UploadCongYeZiGeZhengInfoApi2 but has
 * no picture identifier field, so a request built from it carries only the licence number, expiry,
 * accessToken and userId.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UploadCongYeZiGeZhengInfoApi3 implements IRequestApi {

    @Override
    public String getApi() {
        return "workLicense/saveWorkLicenseInfo";
    }
    private String workLicenseNo; //从业资格证号
    public UploadCongYeZiGeZhengInfoApi3 setworkLicenseNo(String workLicenseNo){
        this.workLicenseNo =workLicenseNo;
        return this;
    }

    private String workLicenseExpiryTime; //有效期
    public UploadCongYeZiGeZhengInfoApi3 setworkLicenseExpiryTime(String workLicenseExpiryTime){
        this.workLicenseExpiryTime =workLicenseExpiryTime;
        return this;
    }

    private String accessToken;
    public UploadCongYeZiGeZhengInfoApi3 setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    /**
     * Primitive int, so an unset userId goes out as 0.
     */
    private int userId;
    public UploadCongYeZiGeZhengInfoApi3 setUserId(int userId){
        this.userId = userId;
        return this;
    }
}
