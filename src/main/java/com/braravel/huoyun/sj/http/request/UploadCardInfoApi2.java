/*
 * Saves identity card details to idCard/saveIdCardInfo: the request carries the card's text fields
 * and the ids of its front and back picture files, each set by a chained setter.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class UploadCardInfoApi2 implements IRequestApi {
    @Override
    public String getApi() {
        return "idCard/saveIdCardInfo";
    }
    private String accessToken;
    /**
     * Is 0 unless setUserId is called; every String field below stays null until its setter runs.
     */
    private  int userId;
    private String num;
    private String name;
    private String address;
    /**
     * birth, startDate and endDate are held as plain strings, so whatever date format the caller
     * gives is passed through unchecked.
     */
    private String birth;
    private String sex;
    private String nationality;
    private String startDate;
    private String endDate;
    private  String  Issue;
    /**
     * These hold ids of picture files as strings rather than the files themselves;
     * setidCardFontPicFileId and setidCardBackPicFileId fill them.
     */
    private String idCardFontPicFileId;
    private String idCardBackPicFileId;

    /**
     * Every setter returns this, so a caller can fill all fields in one chained expression.
     */
    public  UploadCardInfoApi2 setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }

    public  UploadCardInfoApi2 setUserId(int userId){
        this.userId = userId;
        return  this;
    }

    public  UploadCardInfoApi2 setnum(String num){
        this.num = num;
        return this;
    }

    public  UploadCardInfoApi2 setname(String name){
        this.name = name;
        return this;
    }
    public  UploadCardInfoApi2 setaddress(String address){
        this.address = address;
        return  this;
    }
    public  UploadCardInfoApi2 setbirth(String birth){
        this.birth = birth;
        return  this;
    }
    public  UploadCardInfoApi2 setsex(String sex){
        this.sex = sex;
        return this;
    }
    public  UploadCardInfoApi2 setnationality(String nationality){
        this.nationality = nationality;
        return this;
    }
    public  UploadCardInfoApi2 setstartDate(String startDate){
        this.startDate = startDate;
        return  this;
    }
    public  UploadCardInfoApi2 setendDate(String endDate){
        this.endDate = endDate;
        return  this;
    }
    public  UploadCardInfoApi2 setIssue(String Issue){
        this.Issue = Issue;
        return this;
    }

    public  UploadCardInfoApi2 setidCardFontPicFileId(String idCardFontPicFileId){
        this.idCardFontPicFileId = idCardFontPicFileId;
        return this;
    }

    public  UploadCardInfoApi2 setidCardBackPicFileId(String idCardBackPicFileId){
        this.idCardBackPicFileId = idCardBackPicFileId;
        return this;
    }
}
