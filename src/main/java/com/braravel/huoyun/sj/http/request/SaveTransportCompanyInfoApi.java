/*
 * Gathers the company certification form for actualCarrier/saveTransportCompanyInfo. It holds the
 * contact person details, road permit data, legal person details, company and bank data, and the
 * ids of uploaded images. Callers chain the setters; each setter only assigns one field and
 * returns the same instance, and the request library then reads the fields. Nothing checks that
 * any value is present, so a skipped String stays null and a skipped id stays 0.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 企业认证
 */
public final class SaveTransportCompanyInfoApi implements IRequestApi {

    public SaveTransportCompanyInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * userId is an int, and a skipped call leaves it at 0.
     */
    public SaveTransportCompanyInfoApi setUserId(int userId) {
        this.userId = userId;
        return this;
    }
    /**
     * contactPhone and contactNum are two separate string fields, and neither setter checks format
     * or length.
     */
    public SaveTransportCompanyInfoApi setcontactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactNum(String contactNum) {
        this.contactNum = contactNum;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactName(String contactName) {
        this.contactName = contactName;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
        return this;
    }
    /**
     * Birth date, sex and nationality are free strings; no date format or set of allowed values is
     * enforced here.
     */
    public SaveTransportCompanyInfoApi setcontactBirth(String contactBirth) {
        this.contactBirth = contactBirth;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactSex(String contactSex) {
        this.contactSex = contactSex;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactNationality(String contactNationality) {
        this.contactNationality = contactNationality;
        return this;
    }
    /**
     * The validity dates are strings, so this class never checks that the start date comes before
     * the end date.
     */
    public SaveTransportCompanyInfoApi setcontactStartDate(String contactStartDate) {
        this.contactStartDate = contactStartDate;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactEndDate(String contactEndDate) {
        this.contactEndDate = contactEndDate;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactIssue(String contactIssue) {
        this.contactIssue = contactIssue;
        return this;
    }
    /**
     * The image fields hold long ids rather than File objects, so this request carries no image
     * data itself; an unset id stays 0.
     */
    public SaveTransportCompanyInfoApi setcontactIdCardFontPicFileId(long contactIdCardFontPicFileId) {
        this.contactIdCardFontPicFileId = contactIdCardFontPicFileId;
        return this;
    }
    public SaveTransportCompanyInfoApi setcontactIdCardBackPicFileId(long contactIdCardBackPicFileId) {
        this.contactIdCardBackPicFileId = contactIdCardBackPicFileId;
        return this;
    }
    /**
     * The held-id-card picture id follows the same long-id pattern as the front and back ids.
     */
    public SaveTransportCompanyInfoApi setcontactHoldIdCardFileId(long contactHoldIdCardFileId) {
        this.contactHoldIdCardFileId = contactHoldIdCardFileId;
        return this;
    }
    /**
     * The road permit number and its date are plain strings stored unchanged.
     */
    public SaveTransportCompanyInfoApi setroadPermitNo(String roadPermitNo) {
        this.roadPermitNo = roadPermitNo;
        return this;
    }
    public SaveTransportCompanyInfoApi setroadPermitNoDate(String roadPermitNoDate) {
        this.roadPermitNoDate = roadPermitNoDate;
        return this;
    }
    /**
     * The road permit picture id is a long that defaults to 0.
     */
    public SaveTransportCompanyInfoApi setroadOperPermitPicFileId(long roadOperPermitPicFileId) {
        this.roadOperPermitPicFileId = roadOperPermitPicFileId;
        return this;
    }
    /**
     * The legal person block repeats the contact block's number, name and phone fields, but it has
     * only an end date and no start date field.
     */
    public SaveTransportCompanyInfoApi setlegalpersonNum(String legalpersonNum) {
        this.legalpersonNum = legalpersonNum;
        return this;
    }
    public SaveTransportCompanyInfoApi setlegalpersonName(String legalpersonName) {
        this.legalpersonName = legalpersonName;
        return this;
    }
    public SaveTransportCompanyInfoApi setlegalpersonPhone(String legalpersonPhone) {
        this.legalpersonPhone = legalpersonPhone;
        return this;
    }
    public SaveTransportCompanyInfoApi setlegalpersonEndDate(String legalpersonEndDate) {
        this.legalpersonEndDate = legalpersonEndDate;
        return this;
    }
    /**
     * The three legal person picture ids are longs, like the contact ones.
     */
    public SaveTransportCompanyInfoApi setlegalpersonIdCardFontPicFileId(long legalpersonIdCardFontPicFileId) {
        this.legalpersonIdCardFontPicFileId = legalpersonIdCardFontPicFileId;
        return this;
    }
    public SaveTransportCompanyInfoApi setlegalpersonIdCardBackPicFileId(long legalpersonIdCardBackPicFileId) {
        this.legalpersonIdCardBackPicFileId = legalpersonIdCardBackPicFileId;
        return this;
    }
    public SaveTransportCompanyInfoApi setlegalpersonHoldIdCardFileId(long legalpersonHoldIdCardFileId) {
        this.legalpersonHoldIdCardFileId = legalpersonHoldIdCardFileId;
        return this;
    }
    /**
     * Company name and phone are stored in fields declared at the end of the class; where a field
     * is declared does not change which values the request holds.
     */
    public SaveTransportCompanyInfoApi setcompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }
    public SaveTransportCompanyInfoApi setcompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
        return this;
    }
    /**
     * companyUserName and companyUserPhone are kept separate from the contact names and the legal
     * person names.
     */
    public SaveTransportCompanyInfoApi setcompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
        return this;
    }
    public SaveTransportCompanyInfoApi setcompanyUserPhone(String companyUserPhone) {
        this.companyUserPhone = companyUserPhone;
        return this;
    }
    /**
     * certNo is kept as a string, so leading zeros and letters survive unchanged.
     */
    public SaveTransportCompanyInfoApi setcertNo(String certNo) {
        this.certNo = certNo;
        return this;
    }
    /**
     * Bank name and bank code are stored as given, and nothing here checks that they match each
     * other.
     */
    public SaveTransportCompanyInfoApi setbankName(String bankName) {
        this.bankName = bankName;
        return this;
    }
    public SaveTransportCompanyInfoApi setbankCode(String bankCode) {
        this.bankCode = bankCode;
        return this;
    }
    public SaveTransportCompanyInfoApi setstreet(String street) {
        this.street = street;
        return this;
    }
    /**
     * The licence image is referenced by a long file id that defaults to 0.
     */
    public SaveTransportCompanyInfoApi setcompanyLicenseFileId(long companyLicenseFileId) {
        this.companyLicenseFileId = companyLicenseFileId;
        return this;
    }
    /**
     * type and capital are both strings, so the capital amount is not parsed as a number here.
     */
    public SaveTransportCompanyInfoApi settype(String type) {
        this.type = type;
        return this;
    }
    public SaveTransportCompanyInfoApi setcapital(String capital) {
        this.capital = capital;
        return this;
    }
    /**
     * The company dates use the lowercase names companystartDate and companyendDate, unlike
     * contactStartDate; these field names are what the request carries.
     */
    public SaveTransportCompanyInfoApi setcompanystartDate(String companystartDate) {
        this.companystartDate = companystartDate;
        return this;
    }
    public SaveTransportCompanyInfoApi setcompanyendDate(String companyendDate) {
        this.companyendDate = companyendDate;
        return this;
    }

    /**
     * The endpoint path is constant, so every instance posts to the same place.
     */
    @Override
    public String getApi() {
        return "actualCarrier/saveTransportCompanyInfo";
    }
    /**
     * The fields below are grouped by type, String then long then String, and that grouping does
     * not follow the order of the setters above.
     */
    private String accessToken;
    private int userId;
    private String contactPhone;
    private String contactNum;
    private String contactName;
    private String contactAddress;
    private String contactBirth;
    private String contactSex;
    private String contactNationality;
    private String contactStartDate;
    private String contactEndDate;
    private String contactIssue;
    private String roadPermitNo;
    private String roadPermitNoDate;
    private String legalpersonNum;
    private String legalpersonName;
    private String legalpersonPhone;
    private String legalpersonEndDate;
    private String certNo;
    private String bankName;
    private String bankCode;
    private String street;
    private String type;
    private String capital;
    private String companystartDate;
    private String companyendDate;
    private long contactIdCardFontPicFileId;
    private long contactIdCardBackPicFileId;
    private long contactHoldIdCardFileId;
    private long roadOperPermitPicFileId;
    private long legalpersonIdCardFontPicFileId;
    private long legalpersonIdCardBackPicFileId;
    private long legalpersonHoldIdCardFileId;
    private long companyLicenseFileId;
    private String companyName;
    private String companyPhone;
    private String companyUserName;
    private String companyUserPhone;
}
