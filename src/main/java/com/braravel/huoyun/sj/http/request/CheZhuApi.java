/*
 * Collects a whole owner profile for one save request: token and user ID, ID-card details and
 * photo IDs, driving-licence data, work and road-transport permits, inspection and integrity-check
 * dates, affiliated company, bank card and a second set of owner certificate fields. Each setter
 * stores one value and returns this, so a caller builds the request in one chained expression and
 * hands it to the HTTP client, which uses getApi for the save-owner-info path. Nothing here reads
 * the fields back, and no setter validates its input.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class CheZhuApi implements IRequestApi {

    private String accessToken;

    /**
     * Dates are kept as plain strings; no format is parsed or checked here, so the caller decides
     * their layout.
     */
    private String yearlyInspectionDate;//车辆年审到期时间
    private String sincerityExpiryTime;//诚信考核到期时间
    private String affiliatedAgreement;//挂靠承运商
    /**
     * These three card fields, together with bankFileId further down, describe one bank card; all
     * are strings and default to null.
     */
    private String cardNumber; //银行卡号
    private String cardName;//开户行
    private String cardCode; //卡户姓名

    /**
     * contactPhone is separate from the phone field below; setcontactPhone and setphone each fill
     * only their own field.
     */
    private String contactPhone;//联系人电话
    /**
     * Company name and code are set independently; setting one leaves the other as it was.
     */
    private String affiliatedCompanyCode;//公司联系电话
    private String affiliatedCompanyName;//公司名称

    /**
     * Road permit number, expiry date and picture travel together; the picture is referred to by a
     * file ID string.
     */
    private String roadPermitNo;
    private String roadPermitNoDate;//道路运输证到期时间
    private String roadOperPermitPicFileId;//道路运输证

    private String workLicenseNo;//工作资格证号
    private String workLicenseExpiryTime;//工作资格证到期时间
    private String workLicensePicFileId;//工作资格证

    /**
     * startDate, endDate and issue sit beside archiveNo, but they are set in the same setter block
     * as the ID-card fields further down.
     */
    private String archiveNo; //驾驶证号
    private String startDate;
    private String endDate;
    private String issue;

    public CheZhuApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }


    /**
     * userId is an int, so it stays 0 unless setUserId is called.
     */
    private int userId;
    private String num;
    private String name;
    private String sex;
    private String nationality;
    private String address;
    private String birth;
    /**
     * These four picture fields are file ID strings, unlike the owner picture IDs at the end of
     * the class, which are longs.
     */
    private String idCardFontPicFileId;
    private String idCardBackPicFileId;
    private String holdIdCardFileId;
    private String driverPhotosFileId;



    /**
     * Each one-line setter assigns exactly one field and returns this; setUserId differs from the
     * lower-case setters only in spelling.
     */
    public CheZhuApi setUserId(int userId) { this.userId = userId; return this; }
    public CheZhuApi setnum(String num) { this.num = num; return this; }
    public CheZhuApi setname(String name) { this.name = name; return this; }
    public CheZhuApi setaddress(String address) { this.address = address; return this; }
    public CheZhuApi setbirth(String birth) { this.birth = birth; return this; }
    public CheZhuApi setsex(String sex) { this.sex = sex; return this; }
    public CheZhuApi setnationality(String nationality) { this.nationality = nationality; return this; }
    public CheZhuApi setissue(String issue) { this.issue = issue; return this; }
    public CheZhuApi setstartDate(String startDate) { this.startDate = startDate; return this; }
    public CheZhuApi setendDate(String endDate) { this.endDate = endDate; return this; }
    public CheZhuApi setidCardFontPicFileId(String idCardFontPicFileId) { this.idCardFontPicFileId = idCardFontPicFileId; return this; }
    public CheZhuApi setidCardBackPicFileId(String idCardBackPicFileId) { this.idCardBackPicFileId = idCardBackPicFileId; return this; }
    public CheZhuApi setholdIdCardFileId(String holdIdCardFileId) { this.holdIdCardFileId = holdIdCardFileId; return this; }
    public CheZhuApi setdriverPhotosFileId(String driverPhotosFileId) { this.driverPhotosFileId = driverPhotosFileId; return this; }

    /**
     * Driving-licence fields: name, number, front and back picture IDs, sex, type, validity dates,
     * issuing body, issue date and address; the setters below map one-to-one onto them.
     */
    private String licenseName;
    private String licenseNum;
    private String driverFontPicFileID;
    private String driverBackPicFileID;
    private String licenseSex;
    private String driverType;
    private String licenseStartDate;
    private String licenseEndDate;
    private String issuingOrganizations;
    private String issueDate;
    private String addr;

    public CheZhuApi setlicenseName(String licenseName) { this.licenseName = licenseName; return this; }
    public CheZhuApi setlicenseNum(String licenseNum) { this.licenseNum = licenseNum; return this; }
    public CheZhuApi setdriverType(String driverType) { this.driverType = driverType; return this; }
    public CheZhuApi setlicenseStartDate(String licenseStartDate) { this.licenseStartDate = licenseStartDate; return this; }
    public CheZhuApi setissuingOrganizations(String issuingOrganizations) { this.issuingOrganizations = issuingOrganizations; return this; }
    public CheZhuApi setlicenseEndDate(String licenseEndDate) { this.licenseEndDate = licenseEndDate; return this; }
    public CheZhuApi setissueDate(String issueDate) { this.issueDate = issueDate; return this; }
    public CheZhuApi setaddr(String addr) { this.addr = addr; return this; }
    public CheZhuApi setlicenseSex(String licenseSex) { this.licenseSex = licenseSex; return this; }
    public CheZhuApi setarchiveNo(String archiveNo) { this.archiveNo = archiveNo; return this; }
    public CheZhuApi setdriverFontPicFileID(String driverFontPicFileID) { this.driverFontPicFileID = driverFontPicFileID; return this; }
    public CheZhuApi setdriverBackPicFileID(String driverBackPicFileID) { this.driverBackPicFileID = driverBackPicFileID; return this; }
    public CheZhuApi setworkLicenseNo(String workLicenseNo) { this.workLicenseNo = workLicenseNo; return this; }
    public CheZhuApi setworkLicenseExpiryTime(String workLicenseExpiryTime) { this.workLicenseExpiryTime = workLicenseExpiryTime; return this; }
    public CheZhuApi setworkLicensePicFileId(String workLicensePicFileId) { this.workLicensePicFileId = workLicensePicFileId; return this; }
    public CheZhuApi setroadPermitNo(String roadPermitNo) { this.roadPermitNo = roadPermitNo; return this; }
    public CheZhuApi setroadPermitNoDate(String roadPermitNoDate) { this.roadPermitNoDate = roadPermitNoDate; return this; }
    public CheZhuApi setroadOperPermitPicFileId(String roadOperPermitPicFileId) { this.roadOperPermitPicFileId = roadOperPermitPicFileId; return this; }
    public CheZhuApi setaffiliatedCompanyName(String affiliatedCompanyName) { this.affiliatedCompanyName = affiliatedCompanyName; return this; }
    public CheZhuApi setaffiliatedCompanyCode(String affiliatedCompanyCode) { this.affiliatedCompanyCode = affiliatedCompanyCode; return this; }
    public CheZhuApi setphone(String phone) { this.phone = phone; return this; }
    public CheZhuApi setcardNumber(String cardNumber) { this.cardNumber = cardNumber; return this; }
    public CheZhuApi setcardName(String cardName) { this.cardName = cardName; return this; }
    public CheZhuApi setcardCode(String cardCode) { this.cardCode = cardCode; return this; }
    public CheZhuApi setbankFileId(String bankFileId) { this.bankFileId = bankFileId; return this; }
    public CheZhuApi setyearlyInspectionDate(String yearlyInspectionDate) { this.yearlyInspectionDate = yearlyInspectionDate; return this; }
    public CheZhuApi setsincerityExpiryTime(String sincerityExpiryTime) { this.sincerityExpiryTime = sincerityExpiryTime; return this; }
    public CheZhuApi setaffiliatedAgreement(String affiliatedAgreement) { this.affiliatedAgreement = affiliatedAgreement; return this; }
    /**
     * These three setters take long values, matching the long picture-ID fields declared at the
     * end of the class.
     */
    public CheZhuApi setworkBackLicensePicFileId(long workBackLicensePicFileId) { this.workBackLicensePicFileId = workBackLicensePicFileId; return this; }
    public CheZhuApi setownerIdCardFontPicFileId(long ownerIdCardFontPicFileId) { this.ownerIdCardFontPicFileId = ownerIdCardFontPicFileId; return this; }
    public CheZhuApi setownerIdCardBackPicFileId(long ownerIdCardBackPicFileId) { this.ownerIdCardBackPicFileId = ownerIdCardBackPicFileId; return this; }
    public CheZhuApi setownerName(String ownerName) { this.ownerName = ownerName; return this; }
    public CheZhuApi setownerNum(String ownerNum) { this.ownerNum = ownerNum; return this; }
    public CheZhuApi setownerStartDate(String ownerStartDate) { this.ownerStartDate = ownerStartDate; return this; }
    public CheZhuApi setownerEndDate(String ownerEndDate) { this.ownerEndDate = ownerEndDate; return this; }
    public CheZhuApi setcontactPhone(String contactPhone) { this.contactPhone = contactPhone; return this; }
    public CheZhuApi setownerSex(String ownerSex) { this.ownerSex = ownerSex; return this; }
    public CheZhuApi setownerNationality(String ownerNationality) { this.ownerNationality = ownerNationality; return this; }
    public CheZhuApi setownerIssue(String ownerIssue) { this.ownerIssue = ownerIssue; return this; }
    public CheZhuApi setownerBirth(String ownerBirth) { this.ownerBirth = ownerBirth; return this; }
    /**
     * These fields are declared after the setters that assign them; Java resolves fields across
     * the whole class body, so this order compiles and has no effect on behaviour.
     */
    private String ownerSex;
    private String phone; //个人信息可编辑联系电话
    private String ownerNationality;
    private String ownerIssue;
    private String ownerBirth;
    private String bankFileId;//银行卡附件
    private String ownerName;//证件姓名
    private String ownerNum  ;//证件号码
    private String ownerStartDate;
    private String ownerEndDate;
    /**
     * Unlike the String IDs above, these long IDs cannot be null; one that is never set holds 0.
     */
    private long ownerIdCardFontPicFileId;  //身份证正面照
    private long ownerIdCardBackPicFileId; //身份证反面照
    private long workBackLicensePicFileId;  //工作资格证背面图

    /**
     * The path is fixed and no field influences it, so every instance targets the same save
     * endpoint.
     */
    @Override
    public String getApi() {
        return "actualCarrier/saveOwnerInfo";
    }

}
