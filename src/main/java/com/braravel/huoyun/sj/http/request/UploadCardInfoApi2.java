package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Saves the ID card details. The two pictures are referenced by file id, not sent as files.
 */
public final class UploadCardInfoApi2 implements IRequestApi {
    @Override
    public String getApi() {
        return "idCard/saveIdCardInfo";
    }
    private String accessToken;
    private  int userId;
    private String num;
    private String name;
    private String address;
    private String birth;
    private String sex;
    private String nationality;
    /**
     * The dates are plain strings, passed on in whatever format the caller supplies.
     */
    private String startDate;
    private String endDate;
    /**
     * The capitalised field name is sent as is, so the parameter is "Issue". Renaming the field
     * changes the request.
     */
    private  String  Issue;
    private String idCardFontPicFileId;
    private String idCardBackPicFileId;

    public  UploadCardInfoApi2 setAccessToken(String type){
        this.accessToken = type;
        return this;
    }

    public  UploadCardInfoApi2 setUserId(int num){
        this.userId = num;
        return  this;
    }

    public  UploadCardInfoApi2 setnum(String num){
        this.num = num;
        return this;
    }

    public  UploadCardInfoApi2 setname(String num){
        this.name = num;
        return this;
    }
    public  UploadCardInfoApi2 setaddress(String num){
        this.address = num;
        return  this;
    }
    public  UploadCardInfoApi2 setbirth(String num){
        this.birth = num;
        return  this;
    }
    public  UploadCardInfoApi2 setsex(String num){
        this.sex = num;
        return this;
    }
    public  UploadCardInfoApi2 setnationality(String num){
        this.nationality = num;
        return this;
    }
    public  UploadCardInfoApi2 setstartDate(String num){
        this.startDate = num;
        return  this;
    }
    public  UploadCardInfoApi2 setendDate(String num){
        this.endDate = num;
        return  this;
    }
    public  UploadCardInfoApi2 setIssue(String Issue){
        this.Issue = Issue;
        return this;
    }

    public  UploadCardInfoApi2 setidCardFontPicFileId(String Issue){
        this.idCardFontPicFileId = Issue;
        return this;
    }

    public  UploadCardInfoApi2 setidCardBackPicFileId(String Issue){
        this.idCardBackPicFileId = Issue;
        return this;
    }
}
