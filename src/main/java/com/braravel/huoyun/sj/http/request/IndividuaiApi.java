/*
 * Collects every value of one submission in a single object: identity card data, driving licence,
 * work and road permits, bank card, and business licence and legal person details. Each setter
 * stores one value and returns this, so a form can be copied in with one long chain. userId is the
 * only int, and every other field is a String that stays null if never set. Nothing here
 * validates, trims or formats the values, so dates, numbers and file ids go out exactly as the
 * caller supplies them.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 实名认证
 */
public final class IndividuaiApi implements IRequestApi {

    @Override
    public String getApi() {
        return "actualCarrier/saveIndividualInfo";
    }

    private String accessToken;

    public IndividuaiApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    //用户ID
    private int userId;

    /**
     * userId is the one primitive field, so if this setter is never called it is 0, while every
     * other field remains null.
     */
    public IndividuaiApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    //身份证
    private String num;

    /**
     * The number is stored as given, with no length or checksum test here.
     */
    public IndividuaiApi setnum(String num) {
        this.num = num;
        return this;
    }
    //姓名
    private String name;

    public IndividuaiApi setname(String name) {
        this.name = name;
        return this;
    }
    //地址
    private String address;

    /**
     * address belongs to the card holder. The legal person's address has its own setter,
     * setownerAddress, and neither falls back to the other.
     */
    public IndividuaiApi setaddress(String address) {
        this.address = address;
        return this;
    }
    //法人地址
    private String ownerAddress;

    public IndividuaiApi setownerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
        return this;
    }
    //出生日期
    private String birth;

    /**
     * birth, like every date in this class, is a String, so its format is whatever the caller
     * passes.
     */
    public IndividuaiApi setbirth(String birth) {
        this.birth = birth;
        return this;
    }
    //性别
    private String sex;

    /**
     * sex comes with the identity card group. The driving licence has a separate licenseSex field,
     * and the two are not cross-checked.
     */
    public IndividuaiApi setsex(String sex) {
        this.sex = sex;
        return this;
    }
    //民族
    private String nationality;

    public IndividuaiApi setnationality(String nationality) {
        this.nationality = nationality;
        return this;
    }
    //签发机关
    private String issue;

    public IndividuaiApi setissue(String issue) {
        this.issue = issue;
        return this;
    }
    //签发开始时间
    private String startDate;

    /**
     * startDate and endDate are independent Strings, and nothing here ensures that the end comes
     * after the start.
     */
    public IndividuaiApi setstartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }
    //签发结束时间
    private String endDate;

    public IndividuaiApi setendDate(String endDate) {
        this.endDate = endDate;
        return this;
    }
    //身份证（正）fileId
    private String idCardFontPicFileId;

    /**
     * Each setter name repeats its field name exactly, including idCardFontPicFileId and
     * driverFontPicFileID, so a caller must match that spelling and casing.
     */
    public IndividuaiApi setidCardFontPicFileId(String idCardFontPicFileId) {
        this.idCardFontPicFileId = idCardFontPicFileId;
        return this;
    }
    //身份证（反）fileId
    private String idCardBackPicFileId;

    public IndividuaiApi setidCardBackPicFileId(String idCardBackPicFileId) {
        this.idCardBackPicFileId = idCardBackPicFileId;
        return this;
    }
    //手持身份证
    private String holdIdCardFileId;

    public IndividuaiApi setholdIdCardFileId(String holdIdCardFileId) {
        this.holdIdCardFileId = holdIdCardFileId;
        return this;
    }
    //驾驶证照片
    private String driverPhotosFileId;

    /**
     * driverPhotosFileId is separate from driverFontPicFileID and driverBackPicFileID. Those two
     * end in ID, not Id.
     */
    public IndividuaiApi setdriverPhotosFileId(String driverPhotosFileId) {
        this.driverPhotosFileId = driverPhotosFileId;
        return this;
    }
    //驾驶证姓名
    private String licenseName;

    /**
     * licenseName and licenseNum parallel name and num from the identity card but are kept as
     * distinct fields that are never copied across.
     */
    public IndividuaiApi setlicenseName(String licenseName) {
        this.licenseName = licenseName;
        return this;
    }
    //证件号
    private String licenseNum;

    public IndividuaiApi setlicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
        return this;
    }
    //类型
    private String driverType;

    public IndividuaiApi setdriverType(String driverType) {
        this.driverType = driverType;
        return this;
    }
    //初次领证日期
    private String licenseStartDate;

    public IndividuaiApi setlicenseStartDate(String licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
        return this;
    }
    //发证机关
    private String issuingOrganizations;

    public IndividuaiApi setissuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
        return this;
    }
    //有效截止日
    private String licenseEndDate;

    public IndividuaiApi setlicenseEndDate(String licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
        return this;
    }
    //签发日期
    private String issueDate;

    /**
     * issueDate sits with the licence fields and is distinct from the card's startDate.
     */
    public IndividuaiApi setissueDate(String issueDate) {
        this.issueDate = issueDate;
        return this;
    }
    //住址
    private String addr;

    /**
     * addr, placed among the licence fields, is a separate value from the card address set by
     * setaddress.
     */
    public IndividuaiApi setaddr(String addr) {
        this.addr = addr;
        return this;
    }
    //性别
    private String licenseSex;

    public IndividuaiApi setlicenseSex(String licenseSex) {
        this.licenseSex = licenseSex;
        return this;
    }
    //档案编号
    private String archiveNo;

    public IndividuaiApi setarchiveNo(String archiveNo) {
        this.archiveNo = archiveNo;
        return this;
    }
    //驾驶证正面照片fileId
    private String driverFontPicFileID;

    public IndividuaiApi setdriverFontPicFileID(String driverFontPicFileID) {
        this.driverFontPicFileID = driverFontPicFileID;
        return this;
    }
    //驾驶证反面照片fileId
    private String driverBackPicFileID;

    public IndividuaiApi setdriverBackPicFileID(String driverBackPicFileID) {
        this.driverBackPicFileID = driverBackPicFileID;
        return this;
    }
    //从业资格证号
    private String workLicenseNo;

    /**
     * workLicenseNo, workLicenseExpiryTime and workLicensePicFileId belong together, but the class
     * does not require all three to be set.
     */
    public IndividuaiApi setworkLicenseNo(String workLicenseNo) {
        this.workLicenseNo = workLicenseNo;
        return this;
    }
    //有效截止日期
    private String workLicenseExpiryTime;

    public IndividuaiApi setworkLicenseExpiryTime(String workLicenseExpiryTime) {
        this.workLicenseExpiryTime = workLicenseExpiryTime;
        return this;
    }
    //从业资格证照片fileId
    private String workLicensePicFileId;

    public IndividuaiApi setworkLicensePicFileId(String workLicensePicFileId) {
        this.workLicensePicFileId = workLicensePicFileId;
        return this;
    }
    //道路运输证号
    private String roadPermitNo;

    /**
     * As with the work licence, the three road permit values are separate, and any of them may
     * stay null.
     */
    public IndividuaiApi setroadPermitNo(String roadPermitNo) {
        this.roadPermitNo = roadPermitNo;
        return this;
    }
    //有效截止日期
    private String roadPermitNoDate;

    public IndividuaiApi setroadPermitNoDate(String roadPermitNoDate) {
        this.roadPermitNoDate = roadPermitNoDate;
        return this;
    }
    //道路许可照片fileId
    private String roadOperPermitPicFileId;

    public IndividuaiApi setroadOperPermitPicFileId(String roadOperPermitPicFileId) {
        this.roadOperPermitPicFileId = roadOperPermitPicFileId;
        return this;
    }
    //挂靠公司名称
    private String affiliatedCompanyName;

    public IndividuaiApi setaffiliatedCompanyName(String affiliatedCompanyName) {
        this.affiliatedCompanyName = affiliatedCompanyName;
        return this;
    }
    //个人证件号
    private String individualCertNo;

    /**
     * individualCertNo is kept apart from num and licenseNum, even if a caller passes the same
     * number to each.
     */
    public IndividuaiApi setindividualCertNo(String individualCertNo) {
        this.individualCertNo = individualCertNo;
        return this;
    }
    //手机号
    private String phone;

    /**
     * phone and contactPhone are separate fields, and setting one does not fill the other.
     */
    public IndividuaiApi setphone(String phone) {
        this.phone = phone;
        return this;
    }
    //银行code值
    private String bankCode;

    /**
     * bankCode and bankName are set independently, so keeping them consistent is up to the caller.
     */
    public IndividuaiApi setbankCode(String bankCode) {
        this.bankCode = bankCode;
        return this;
    }
    //银行名称
    private String bankName;

    public IndividuaiApi setbankName(String bankName) {
        this.bankName = bankName;
        return this;
    }
    //银行卡号
    private String cardCode;

    /**
     * The card number is a String, which keeps leading zeros intact and avoids any numeric
     * overflow.
     */
    public IndividuaiApi setcardCode(String cardCode) {
        this.cardCode = cardCode;
        return this;
    }
    //银行卡fileId
    private String bankFileId;

    public IndividuaiApi setbankFileId(String bankFileId) {
        this.bankFileId = bankFileId;
        return this;
    }
    //个人姓名
    private String individualName;

    /**
     * individualName sits with the business licence fields and is separate from the card holder's
     * name.
     */
    public IndividuaiApi setindividualName(String individualName) {
        this.individualName = individualName;
        return this;
    }
    //个人营业执照fileId
    private String businessLicenseFileId;

    public IndividuaiApi setbusinessLicenseFileId(String businessLicenseFileId) {
        this.businessLicenseFileId = businessLicenseFileId;
        return this;
    }
    //法人名称
    private String ownerName;

    /**
     * The owner fields mirror the holder's card fields under an owner prefix: name, number, end
     * date, front, back and hand-held photo, plus ownerAddress above. No owner start date is kept,
     * unlike the holder's startDate.
     */
    public IndividuaiApi setownerName(String ownerName) {
        this.ownerName = ownerName;
        return this;
    }
    //法人身份证号
    private String ownerNum;

    public IndividuaiApi setownerNum(String ownerNum) {
        this.ownerNum = ownerNum;
        return this;
    }
    //法人身份证结束日期
    private String ownerEndDate;

    public IndividuaiApi setownerEndDate(String ownerEndDate) {
        this.ownerEndDate = ownerEndDate;
        return this;
    }
    //法人身份证（正）fileId
    private String ownerIdCardFontPicFileId;

    public IndividuaiApi setownerIdCardFontPicFileId(String ownerIdCardFontPicFileId) {
        this.ownerIdCardFontPicFileId = ownerIdCardFontPicFileId;
        return this;
    }
    //法人身份证（反）fileId
    private String ownerIdCardBackPicFileId;

    public IndividuaiApi setownerIdCardBackPicFileId(String ownerIdCardBackPicFileId) {
        this.ownerIdCardBackPicFileId = ownerIdCardBackPicFileId;
        return this;
    }
    //法人手持身份证fileId
    private String ownerHoldIdCardFileId;

    public IndividuaiApi setownerHoldIdCardFileId(String ownerHoldIdCardFileId) {
        this.ownerHoldIdCardFileId = ownerHoldIdCardFileId;
        return this;
    }
    //联系号码
    private String contactPhone;

    public IndividuaiApi setcontactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }
}
