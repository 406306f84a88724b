/*
 * Sends company registration details to companyLicense/saveCompanyLicenseInfo as plain parameters
 * built from the private fields, with the licence image referenced only by companyLicenseFileId.
 * It carries no File and no headers, so it is a separate call from the upload request, and nothing
 * in this class links the two beyond the identifier string the caller passes in.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UploadComInfoApi2 implements IRequestApi {

    @Override
    public String getApi() {
        return "companyLicense/saveCompanyLicenseInfo";
    }
    private String accessToken;
    public UploadComInfoApi2 setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    /**
     * Left at 0 when setUserId is not called, because it is a primitive int.
     */
    private int userId;
    public UploadComInfoApi2 setUserId(int userId){
        this.userId = userId;
        return this;
    }

    private String companyName; //公司名称
    public UploadComInfoApi2 setcompanyName(String companyName){
        this.companyName =companyName;
        return this;
    }
    private String mecompanyUserName; //法定代表人或负责人
    public UploadComInfoApi2 setmecompanyUserName(String mecompanyUserName){
        this.mecompanyUserName =mecompanyUserName;
        return this;
    }
    private String certNo; //社会统一信用代码
    public UploadComInfoApi2 setcertNo(String certNo){
        this.certNo =certNo;
        return this;
    }
    private String companyPhone; //联系电话
    public UploadComInfoApi2 setcompanyPhone(String companyPhone){
        this.companyPhone =companyPhone;
        return this;
    }
    private String street; //地址
    public UploadComInfoApi2 setstreet(String street){
        this.street =street;
        return this;
    }
    private String companyUserPhone; //经办人手机
    public UploadComInfoApi2 setcompanyUserPhone(String companyUserPhone){
        this.companyUserPhone =companyUserPhone;
        return this;
    }
    /**
     * bankCode and bankName are independent; nothing here checks that the name matches the code.
     */
    private String bankCode; //银行卡代码
    public UploadComInfoApi2 setbankCode(String bankCode){
        this.bankCode =bankCode;
        return this;
    }
    private String bankName; //银行名称
    public UploadComInfoApi2 setbankName(String bankName){
        this.bankName =bankName;
        return this;
    }
    /**
     * Only an identifier travels here; the image itself is not part of this request.
     */
    private String companyLicenseFileId; //营业执照id
    public UploadComInfoApi2 setcompanyLicenseFileId(String companyLicenseFileId){
        this.companyLicenseFileId =companyLicenseFileId;
        return this;
    }
    private String type; //类型
    public UploadComInfoApi2 settype(String type){
        this.type =type;
        return this;
    }
    private String capital; //注册资本
    public UploadComInfoApi2 setcapital(String capital){
        this.capital =capital;
        return this;
    }
    private String business; //经营范围
    public UploadComInfoApi2 setbusiness(String business){
        this.business =business;
        return this;
    }
    /**
     * startDate and endDate are separate strings with no ordering check, so an end before the
     * start is sent unchanged.
     */
    private String startDate; //营业执照自定义-开始
    public UploadComInfoApi2 setstartDate(String startDate){
        this.startDate =startDate;
        return this;
    }
    private String endDate; //营业执照自定义-结束
    public UploadComInfoApi2 setendDate(String endDate){
        this.endDate =endDate;
        return this;
    }

}
