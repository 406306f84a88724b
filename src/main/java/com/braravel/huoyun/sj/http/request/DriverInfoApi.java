/*
 * Gathers everything sent to driverUser/saveDriverInfo in one request: identity-card details and
 * photo file ids, licence data, work and road permits, an affiliated company, a bank card, and a
 * second set of identity fields for the owner. Each setter stores one value and returns this same
 * object, so a caller chains only the setters it needs. Fields never set keep their Java defaults:
 * null for the Strings, and 0 for userId and workBackLicensePicFileId. Nothing is validated or
 * converted here, so dates, sex and codes travel in whatever text form the caller gives them.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

public final class DriverInfoApi implements IRequestApi {

    private String accessToken;
    /**
     * This is an int, so leaving it unset leaves it at 0 rather than null.
     */
    private int userId;
    /**
     * The first group holds the driver's own identity details as plain text. startDate and endDate
     * are stored as given, with no check that one comes before the other.
     */
    private String num;
    private String name;
    private String address;
    private String birth;
    private String sex;
    private String nationality;
    private String issue;
    private String startDate;
    private String endDate;
    /**
     * These three fields and driverPhotosFileId hold file ids as text, not image bytes; this class
     * only passes the ids on.
     */
    private String idCardFontPicFileId;
    private String idCardBackPicFileId;
    private String holdIdCardFileId;
    private String driverPhotosFileId;
    /**
     * From licenseName to driverBackPicFileID the fields carry the licence data. licenseSex and
     * addr are separate fields from sex and address above, so the two sets can hold different
     * values.
     */
    private String licenseName;
    private String licenseNum;
    private String driverType;
    private String licenseStartDate;
    private String issuingOrganizations;
    private String licenseEndDate;
    private String issueDate;
    private String addr;
    private String licenseSex;
    private String archiveNo;
    /**
     * This field and the next are spelled with a capital ID, unlike the other file-id fields.
     * EasyHttp takes parameter names from field names, so renaming a field changes the key the
     * server receives.
     */
    private String driverFontPicFileID;
    private String driverBackPicFileID;
    /**
     * Work licence number, expiry text and picture file id; the back picture id is the long field
     * workBackLicensePicFileId further down.
     */
    private String workLicenseNo;
    private String workLicenseExpiryTime;
    private String workLicensePicFileId;
    /**
     * Road permit number, its date text and, in roadOperPermitPicFileId, a file id. All three are
     * independent and any of them may be set without the others.
     */
    private String roadPermitNo;
    private String roadPermitNoDate;
    private String roadOperPermitPicFileId;
    /**
     * Name and code of the affiliated company, both free text.
     */
    private String affiliatedCompanyName;
    private String affiliatedCompanyCode;
    /**
     * Free text; no format check on the number happens here.
     */
    private String phone;
    /**
     * Bank card group: number, name and code, plus the file id kept in bankFileId.
     */
    private String cardNumber;
    private String cardName;
    private String cardCode;
    private String bankFileId;
    //车主实名
    private String ownerNum;
    /**
     * The owner group repeats the identity-card fields with an owner prefix, so the driver and the
     * owner can be sent as two separate people in the same request.
     */
    private String ownerName;
    private String ownerAddress;
    private String ownerBirth;
    private String ownerSex;
    private String ownerNationality;
    private String ownerStartDate;
    private String ownerEndDate;
    private String ownerIssue;
    /**
     * Owner photo file ids, stored as text like their driver counterparts above.
     */
    private String ownerIdCardFontPicFileId;
    private String ownerIdCardBackPicFileId;
    private String ownerHoldIdCardFileId;
    /**
     * Free text like the other dates and expiry times; nothing here parses it.
     */
    private String yearlyInspectionDate;
    /**
     * This is the only file-id field held as a long. An unset value stays 0, not null, and its
     * setter takes a number, so a text id must be converted by the caller first.
     */
    private long workBackLicensePicFileId;
    private String sincerityExpiryTime;

    /**
     * Each setter below assigns one field and returns this, so calls may come in any order and a
     * repeated call simply overwrites the earlier value.
     */
    public DriverInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public DriverInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public DriverInfoApi setnum(String num) {
        this.num = num;
        return this;
    }

    public DriverInfoApi setname(String name) {
        this.name = name;
        return this;
    }

    public DriverInfoApi setaddress(String address) {
        this.address = address;
        return this;
    }

    public DriverInfoApi setbirth(String birth) {
        this.birth = birth;
        return this;
    }

    public DriverInfoApi setsex(String sex) {
        this.sex = sex;
        return this;
    }

    public DriverInfoApi setnationality(String nationality) {
        this.nationality = nationality;
        return this;
    }

    public DriverInfoApi setissue(String issue) {
        this.issue = issue;
        return this;
    }

    public DriverInfoApi setstartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public DriverInfoApi setendDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public DriverInfoApi setidCardFontPicFileId(String idCardFontPicFileId) {
        this.idCardFontPicFileId = idCardFontPicFileId;
        return this;
    }

    public DriverInfoApi setidCardBackPicFileId(String idCardBackPicFileId) {
        this.idCardBackPicFileId = idCardBackPicFileId;
        return this;
    }

    public DriverInfoApi setholdIdCardFileId(String holdIdCardFileId) {
        this.holdIdCardFileId = holdIdCardFileId;
        return this;
    }

    public DriverInfoApi setdriverPhotosFileId(String driverPhotosFileId) {
        this.driverPhotosFileId = driverPhotosFileId;
        return this;
    }

    public DriverInfoApi setlicenseName(String licenseName) {
        this.licenseName = licenseName;
        return this;
    }

    public DriverInfoApi setlicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
        return this;
    }

    public DriverInfoApi setdriverType(String driverType) {
        this.driverType = driverType;
        return this;
    }

    public DriverInfoApi setlicenseStartDate(String licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
        return this;
    }

    public DriverInfoApi setissuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
        return this;
    }

    public DriverInfoApi setlicenseEndDate(String licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
        return this;
    }

    public DriverInfoApi setissueDate(String issueDate) {
        this.issueDate = issueDate;
        return this;
    }

    public DriverInfoApi setaddr(String addr) {
        this.addr = addr;
        return this;
    }

    public DriverInfoApi setlicenseSex(String licenseSex) {
        this.licenseSex = licenseSex;
        return this;
    }

    public DriverInfoApi setarchiveNo(String archiveNo) {
        this.archiveNo = archiveNo;
        return this;
    }

    public DriverInfoApi setdriverFontPicFileID(String driverFontPicFileID) {
        this.driverFontPicFileID = driverFontPicFileID;
        return this;
    }

    public DriverInfoApi setdriverBackPicFileID(String driverBackPicFileID) {
        this.driverBackPicFileID = driverBackPicFileID;
        return this;
    }

    public DriverInfoApi setworkLicenseNo(String workLicenseNo) {
        this.workLicenseNo = workLicenseNo;
        return this;
    }

    public DriverInfoApi setworkLicenseExpiryTime(String workLicenseExpiryTime) {
        this.workLicenseExpiryTime = workLicenseExpiryTime;
        return this;
    }

    public DriverInfoApi setworkLicensePicFileId(String workLicensePicFileId) {
        this.workLicensePicFileId = workLicensePicFileId;
        return this;
    }

    public DriverInfoApi setroadPermitNo(String roadPermitNo) {
        this.roadPermitNo = roadPermitNo;
        return this;
    }

    public DriverInfoApi setroadPermitNoDate(String roadPermitNoDate) {
        this.roadPermitNoDate = roadPermitNoDate;
        return this;
    }

    public DriverInfoApi setroadOperPermitPicFileId(String roadOperPermitPicFileId) {
        this.roadOperPermitPicFileId = roadOperPermitPicFileId;
        return this;
    }

    public DriverInfoApi setaffiliatedCompanyName(String affiliatedCompanyName) {
        this.affiliatedCompanyName = affiliatedCompanyName;
        return this;
    }

    public DriverInfoApi setaffiliatedCompanyCode(String affiliatedCompanyCode) {
        this.affiliatedCompanyCode = affiliatedCompanyCode;
        return this;
    }

    public DriverInfoApi setphone(String phone) {
        this.phone = phone;
        return this;
    }

    public DriverInfoApi setcardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public DriverInfoApi setcardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public DriverInfoApi setcardCode(String cardCode) {
        this.cardCode = cardCode;
        return this;
    }

    public DriverInfoApi setbankFileId(String bankFileId) {
        this.bankFileId = bankFileId;
        return this;
    }

    //车主实名

    public DriverInfoApi setownerNum(String ownerNum) {
        this.ownerNum = ownerNum;
        return this;
    }
    public DriverInfoApi setownerName(String ownerName) {
        this.ownerName = ownerName;
        return this;
    }
    public DriverInfoApi setownerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
        return this;
    }
    public DriverInfoApi setownerBirth(String ownerBirth) {
        this.ownerBirth = ownerBirth;
        return this;
    }
    public DriverInfoApi setownerSex(String ownerSex) {
        this.ownerSex = ownerSex;
        return this;
    }
    public DriverInfoApi setownerNationality(String ownerNationality) {
        this.ownerNationality = ownerNationality;
        return this;
    }
    public DriverInfoApi setownerStartDate(String ownerStartDate) {
        this.ownerStartDate = ownerStartDate;
        return this;
    }
    public DriverInfoApi setownerEndDate(String ownerEndDate) {
        this.ownerEndDate = ownerEndDate;
        return this;
    }
    public DriverInfoApi setownerIssue(String ownerIssue) {
        this.ownerIssue = ownerIssue;
        return this;
    }
    public DriverInfoApi setownerIdCardFontPicFileId(String ownerIdCardFontPicFileId) {
        this.ownerIdCardFontPicFileId = ownerIdCardFontPicFileId;
        return this;
    }
    public DriverInfoApi setownerIdCardBackPicFileId(String ownerIdCardBackPicFileId) {
        this.ownerIdCardBackPicFileId = ownerIdCardBackPicFileId;
        return this;
    }
    public DriverInfoApi setownerHoldIdCardFileId(String ownerHoldIdCardFileId) {
        this.ownerHoldIdCardFileId = ownerHoldIdCardFileId;
        return this;
    }

    public DriverInfoApi setyearlyInspectionDate(String yearlyInspectionDate) {
        this.yearlyInspectionDate = yearlyInspectionDate;
        return this;
    }

    /**
     * Takes a long, unlike setworkLicensePicFileId, which takes a String.
     */
    public DriverInfoApi setworkBackLicensePicFileId(long workBackLicensePicFileId) {
        this.workBackLicensePicFileId = workBackLicensePicFileId;
        return this;
    }

    public DriverInfoApi setsincerityExpiryTime(String sincerityExpiryTime) {
        this.sincerityExpiryTime = sincerityExpiryTime;
        return this;
    }

    @Override
    public String getApi() {
        // The path is fixed, so every field goes to this one endpoint whatever subset of setters
        // was used.
        return "driverUser/saveDriverInfo";
    }
}
