/*
 * Builds the parameters for a call to the vehicleLicense/driverSaveVehicleInfo endpoint. A caller
 * creates the object, chains the setters it needs and hands it to the EasyHttp client, which reads
 * the private fields as request parameters because the class has no getters. The fields form a
 * session pair (accessToken, userId), a block describing the main vehicle, a block of picture file
 * identifiers, and a trailer-prefixed block that repeats many of the vehicle fields. No setter
 * validates, converts or depends on another, so calls can come in any order and a repeated call
 * replaces the earlier value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Only fluent setters exist, so an instance is a plain holder of parameters; reusing one for a
 * second request carries over every value set before unless it is overwritten.
 */
public final class UploadCheLiangRenZhengApiSiJi2 implements IRequestApi {

    @Override
    public String getApi() {
        // Relative path only; the client joins it to its configured base URL, so changing the
        // server host does not touch this class.
        return "vehicleLicense/driverSaveVehicleInfo";
    }
    /**
     * Sent as an ordinary parameter alongside the vehicle data, not as a header, because the field
     * carries no annotation.
     */
    private String accessToken;
    public UploadCheLiangRenZhengApiSiJi2 setAccessToken(String accessToken){
        this.accessToken = accessToken;
        return this;
    }
    /**
     * Primitive int, so if setUserId is never called the request still carries 0; every other
     * field is a String that stays null until set.
     */
    private int userId;
    public UploadCheLiangRenZhengApiSiJi2 setUserId(int userId){
        this.userId = userId;
        return this;
    }

    /**
     * Kept as text even though userId is an int; the caller passes whatever the server expects and
     * nothing here checks it.
     */
    private String vehicleId;
    /**
     * Setter names keep the field's lowercase spelling after set (setvehicleId, not setVehicleId),
     * so call sites must use these exact names.
     */
    public UploadCheLiangRenZhengApiSiJi2 setvehicleId(String vehicleId){
        this.vehicleId =vehicleId;
        return this;
    }
    private String vehicleNum;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleNum(String vehicleNum){
        this.vehicleNum =vehicleNum;
        return this;
    }
    private String vehicleType;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleType(String vehicleType){
        this.vehicleType =vehicleType;
        return this;
    }
    /**
     * Length is text, not a number, so units and decimal format are whatever the caller supplies;
     * the same holds for the mass, load, capacity and dimension fields below.
     */
    private String vehicleLength;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleLength(String vehicleLength){
        this.vehicleLength =vehicleLength;
        return this;
    }
    private String vehicleCodeType;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleCodeType(String vehicleCodeType){
        this.vehicleCodeType =vehicleCodeType;
        return this;
    }
    private String colorType;
    public UploadCheLiangRenZhengApiSiJi2 setcolorType(String colorType){
        this.colorType =colorType;
        return this;
    }
    private String oilType;
    public UploadCheLiangRenZhengApiSiJi2 setoilType(String oilType){
        this.oilType =oilType;
        return this;
    }
    private String vin;
    public UploadCheLiangRenZhengApiSiJi2 setvin(String vin){
        this.vin =vin;
        return this;
    }
    private String engineNum;
    public UploadCheLiangRenZhengApiSiJi2 setengineNum(String engineNum){
        this.engineNum =engineNum;
        return this;
    }
    /**
     * registerDate, issueDate, validityPeriodDate and roadPermitNoDate are plain strings with no
     * format enforced; a caller that sends one date pattern here and another in issueDate gets no
     * error from this class.
     */
    private String registerDate;
    public UploadCheLiangRenZhengApiSiJi2 setregisterDate(String registerDate){
        this.registerDate =registerDate;
        return this;
    }
    private String issueDate;
    public UploadCheLiangRenZhengApiSiJi2 setissueDate(String issueDate){
        this.issueDate =issueDate;
        return this;
    }
    private String inspectionRecord;
    public UploadCheLiangRenZhengApiSiJi2 setinspectionRecord(String inspectionRecord){
        this.inspectionRecord =inspectionRecord;
        return this;
    }
    private String approvedCapacity;
    public UploadCheLiangRenZhengApiSiJi2 setapprovedCapacity(String approvedCapacity){
        this.approvedCapacity =approvedCapacity;
        return this;
    }
    private String fileNo;
    public UploadCheLiangRenZhengApiSiJi2 setfileNo(String fileNo){
        this.fileNo =fileNo;
        return this;
    }
    private String approvedLoad;
    public UploadCheLiangRenZhengApiSiJi2 setapprovedLoad(String approvedLoad){
        this.approvedLoad =approvedLoad;
        return this;
    }
    /**
     * grossMass, tractionMass and unladenMass are independent strings; no relation between them is
     * computed or checked, and each goes out exactly as set.
     */
    private String grossMass;
    public UploadCheLiangRenZhengApiSiJi2 setgrossMass(String grossMass){
        this.grossMass =grossMass;
        return this;
    }
    private String tractionMass;
    public UploadCheLiangRenZhengApiSiJi2 settractionMass(String tractionMass){
        this.tractionMass =tractionMass;
        return this;
    }
    private String unladenMass;
    public UploadCheLiangRenZhengApiSiJi2 setunladenMass(String unladenMass){
        this.unladenMass =unladenMass;
        return this;
    }
    /**
     * overallDimension holds the outer size as one string, while carLong, carWide and carHigh
     * further down hold separate parts; neither is derived from the other, so a caller that sets
     * only one form sends only that form.
     */
    private String overallDimension;
    public UploadCheLiangRenZhengApiSiJi2 setoverallDimension(String overallDimension){
        this.overallDimension =overallDimension;
        return this;
    }
    private String relationType;
    public UploadCheLiangRenZhengApiSiJi2 setrelationType(String relationType){
        this.relationType =relationType;
        return this;
    }
    private String workFileNo;
    public UploadCheLiangRenZhengApiSiJi2 setworkFileNo(String workFileNo){
        this.workFileNo =workFileNo;
        return this;
    }
    private String validityPeriodDate;
    public UploadCheLiangRenZhengApiSiJi2 setvalidityPeriodDate(String validityPeriodDate){
        this.validityPeriodDate =validityPeriodDate;
        return this;
    }
    /**
     * Owner details such as vehicleOwnerPhoneNo travel in the same parameter set as everything
     * else; no masking or formatting is applied to them here.
     */
    private String vehicleOwner;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleOwner(String vehicleOwner){
        this.vehicleOwner =vehicleOwner;
        return this;
    }
    private String socialCreditOrCardNo;
    public UploadCheLiangRenZhengApiSiJi2 setsocialCreditOrCardNo(String socialCreditOrCardNo){
        this.socialCreditOrCardNo =socialCreditOrCardNo;
        return this;
    }
    private String vehicleOwnerPhoneNo;
    public UploadCheLiangRenZhengApiSiJi2 setvehicleOwnerPhoneNo(String vehicleOwnerPhoneNo){
        this.vehicleOwnerPhoneNo =vehicleOwnerPhoneNo;
        return this;
    }
    private String roadPermitNo;
    public UploadCheLiangRenZhengApiSiJi2 setroadPermitNo(String roadPermitNo){
        this.roadPermitNo =roadPermitNo;
        return this;
    }
    private String roadPermitNoDate;
    public UploadCheLiangRenZhengApiSiJi2 setroadPermitNoDate(String roadPermitNoDate){
        this.roadPermitNoDate =roadPermitNoDate;
        return this;
    }
    private String useCharacter;
    public UploadCheLiangRenZhengApiSiJi2 setuseCharacter(String useCharacter){
        this.useCharacter =useCharacter;
        return this;
    }
    private String address;
    public UploadCheLiangRenZhengApiSiJi2 setaddress(String address){
        this.address =address;
        return this;
    }
    private String model; //品牌型号
    public UploadCheLiangRenZhengApiSiJi2 setmodel(String model){
        this.model =model;
        return this;
    }
    /**
     * The FileID fields carry identifiers as text; this request sends no file itself, only
     * whatever identifiers the caller supplies.
     */
    private String vehicleLicenseFontPicFileID; //行驶证字面id
    public UploadCheLiangRenZhengApiSiJi2 setvehicleLicenseFontPicFileID(String vehicleLicenseFontPicFileID){
        this.vehicleLicenseFontPicFileID =vehicleLicenseFontPicFileID;
        return this;
    }
    private String vehicleLicenseBackPicFileID; //行驶证副面id
    public UploadCheLiangRenZhengApiSiJi2 setvehicleLicenseBackPicFileID(String vehicleLicenseBackPicFileID){
        this.vehicleLicenseBackPicFileID =vehicleLicenseBackPicFileID;
        return this;
    }
    /**
     * A separate parameter from vehicleLicenseBackPicFileID despite the same inline note; setting
     * one does not fill the other.
     */
    private String xszFyBmPicFileID; //行驶证副面id
    public UploadCheLiangRenZhengApiSiJi2 setxszFyBmPicFileID(String xszFyBmPicFileID){
        this.xszFyBmPicFileID =xszFyBmPicFileID;
        return this;
    }
    private String vehicleWorkLicenseFileID; //现在的（运输证）id
    public UploadCheLiangRenZhengApiSiJi2 setvehicleWorkLicenseFileID(String vehicleWorkLicenseFileID){
        this.vehicleWorkLicenseFileID =vehicleWorkLicenseFileID;
        return this;
    }

    /**
     * The trailer-related fields from here on are independent of the main vehicle fields, so
     * nothing copies a vehicle value into its trailer counterpart when the trailer one is left
     * unset.
     */
    private String trailerType; //挂车类型
    public UploadCheLiangRenZhengApiSiJi2 settrailerType(String trailerType){
        this.trailerType =trailerType;
        return this;
    }

    private String vehicleSuperCardFileID; // 业户卡
    public UploadCheLiangRenZhengApiSiJi2 setvehicleSuperCardFileID(String vehicleSuperCardFileID){
        this.vehicleSuperCardFileID =vehicleSuperCardFileID;
        return this;
    }
    private String trailerLicenseFontPicFileID; //挂车行驶证字面id
    public UploadCheLiangRenZhengApiSiJi2 settrailerLicenseFontPicFileID(String trailerLicenseFontPicFileID){
        this.trailerLicenseFontPicFileID =trailerLicenseFontPicFileID;
        return this;
    }
    private String trailerLicenseBackPicFileID; //挂车行驶证副面id
    public UploadCheLiangRenZhengApiSiJi2 settrailerLicenseBackPicFileID(String trailerLicenseBackPicFileID){
        this.trailerLicenseBackPicFileID =trailerLicenseBackPicFileID;
        return this;
    }
    /**
     * Trailer counterpart of xszFyBmPicFileID; like it, it is filled only through its own setter.
     */
    private String xszGcFyBmPicFileID; //行驶证副面id
    public UploadCheLiangRenZhengApiSiJi2 setxszGcFyBmPicFileID(String xszGcFyBmPicFileID){
        this.xszGcFyBmPicFileID =xszGcFyBmPicFileID;
        return this;
    }
    private String trailerWorkLicenseFileID; //现在的（运输证）id
    public UploadCheLiangRenZhengApiSiJi2 settrailerWorkLicenseFileID(String trailerWorkLicenseFileID){
        this.trailerWorkLicenseFileID =trailerWorkLicenseFileID;
        return this;
    }
    /**
     * busLicenseOrCardPicFileID, roadOperPermitPicFileID and vehicleSuperCardFileID are three
     * distinct parameters; each keeps only what its own setter was given.
     */
    private String busLicenseOrCardPicFileID; //经营许可证/业户卡 id
    public UploadCheLiangRenZhengApiSiJi2 setbusLicenseOrCardPicFileID(String busLicenseOrCardPicFileID){
        this.busLicenseOrCardPicFileID =busLicenseOrCardPicFileID;
        return this;
    }
    private String roadOperPermitPicFileID; //经营许可证 id
    public UploadCheLiangRenZhengApiSiJi2 setroadOperPermitPicFileID(String roadOperPermitPicFileID){
        this.roadOperPermitPicFileID =roadOperPermitPicFileID;
        return this;
    }
    private String issuingAuthority; //核发机关
    public UploadCheLiangRenZhengApiSiJi2 setissuingAuthority(String issuingAuthority){
        this.issuingAuthority =issuingAuthority;
        return this;
    }


    /**
     * Fields from here on largely repeat the vehicle fields with a trailer prefix; each pair is
     * sent as two separate parameters.
     */
    private String trailerNum; //挂车车牌号
    public UploadCheLiangRenZhengApiSiJi2 settrailerNum(String trailerNum){
        this.trailerNum =trailerNum;
        return this;
    }
    private String trailerFileNo; //挂车档案编号
    public UploadCheLiangRenZhengApiSiJi2 settrailerFileNo(String trailerFileNo){
        this.trailerFileNo =trailerFileNo;
        return this;
    }
    private String trailerInspectionRecord; //挂车检验记录
    public UploadCheLiangRenZhengApiSiJi2 settrailerInspectionRecord(String trailerInspectionRecord){
        this.trailerInspectionRecord =trailerInspectionRecord;
        return this;
    }
    private String trailerValidityPeriodDate; //挂车有效期
    public UploadCheLiangRenZhengApiSiJi2 settrailerValidityPeriodDate(String trailerValidityPeriodDate){
        this.trailerValidityPeriodDate =trailerValidityPeriodDate;
        return this;
    }
    private String trailerWorkFileNo; //挂车从业资格证
    public UploadCheLiangRenZhengApiSiJi2 settrailerWorkFileNo(String trailerWorkFileNo){
        this.trailerWorkFileNo =trailerWorkFileNo;
        return this;
    }
    /**
     * Insurance details are plain strings; insuranceNumbers is text, not a count, so contact
     * numbers keep whatever formatting the caller gives.
     */
    private String insuranceCompany; //保险公司
    public UploadCheLiangRenZhengApiSiJi2 setinsuranceCompany(String insuranceCompany){
        this.insuranceCompany =insuranceCompany;
        return this;
    }
    private String insuranceNumbers; //承保公司联系方式
    public UploadCheLiangRenZhengApiSiJi2 setinsuranceNumbers(String insuranceNumbers){
        this.insuranceNumbers =insuranceNumbers;
        return this;
    }
    private String insuranceRemarks; //承保公司备注
    public UploadCheLiangRenZhengApiSiJi2 setinsuranceRemarks(String insuranceRemarks){
        this.insuranceRemarks =insuranceRemarks;
        return this;
    }
    private String trailerApprovedLoad; //挂车核定载重
    public UploadCheLiangRenZhengApiSiJi2 settrailerApprovedLoad(String trailerApprovedLoad){
        this.trailerApprovedLoad =trailerApprovedLoad;
        return this;
    }
    /**
     * trailerregisterDate and trailerissuingAuthority keep a lowercase letter after the prefix,
     * unlike trailerIssueDate; the client uses field names as parameter names, so changing their
     * spelling changes what the server receives.
     */
    private String trailerregisterDate; //挂车注册日期
    public UploadCheLiangRenZhengApiSiJi2 settrailerregisterDate(String trailerregisterDate){
        this.trailerregisterDate =trailerregisterDate;
        return this;
    }
    private String trailerissuingAuthority; //核发机关
    public UploadCheLiangRenZhengApiSiJi2 settrailerissuingAuthority(String trailerissuingAuthority){
        this.trailerissuingAuthority =trailerissuingAuthority;
        return this;
    }
    private String trailerColorType; //车身颜色
    public UploadCheLiangRenZhengApiSiJi2 settrailerColorType(String trailerColorType){
        this.trailerColorType =trailerColorType;
        return this;
    }
    private String trailerOverallDimension; //外廓尺寸
    public UploadCheLiangRenZhengApiSiJi2 settrailerOverallDimension(String trailerOverallDimension){
        this.trailerOverallDimension =trailerOverallDimension;
        return this;
    }
    private String trailerOilType; //能源类型
    public UploadCheLiangRenZhengApiSiJi2 settrailerOilType(String trailerOilType){
        this.trailerOilType =trailerOilType;
        return this;
    }
    private String trailerVehicleCodeType; //车辆类型
    public UploadCheLiangRenZhengApiSiJi2 settrailerVehicleCodeType(String trailerVehicleCodeType){
        this.trailerVehicleCodeType =trailerVehicleCodeType;
        return this;
    }
    private String trailerVehicleOwner; //所有人
    public UploadCheLiangRenZhengApiSiJi2 settrailerVehicleOwner(String trailerVehicleOwner){
        this.trailerVehicleOwner =trailerVehicleOwner;
        return this;
    }
    private String trailerUseCharacter; //使用性质
    public UploadCheLiangRenZhengApiSiJi2 settrailerUseCharacter(String trailerUseCharacter){
        this.trailerUseCharacter =trailerUseCharacter;
        return this;
    }
    private String trailerAddress; //住址
    public UploadCheLiangRenZhengApiSiJi2 settrailerAddress(String trailerAddress){
        this.trailerAddress =trailerAddress;
        return this;
    }
    private String trailerModel; //品牌型号
    public UploadCheLiangRenZhengApiSiJi2 settrailerModel(String trailerModel){
        this.trailerModel =trailerModel;
        return this;
    }
    private String trailerEngineNum; //发动机号码
    public UploadCheLiangRenZhengApiSiJi2 settrailerEngineNum(String trailerEngineNum){
        this.trailerEngineNum =trailerEngineNum;
        return this;
    }
    private String trailerVin; //车辆识别代号
    public UploadCheLiangRenZhengApiSiJi2 settrailerVin(String trailerVin){
        this.trailerVin =trailerVin;
        return this;
    }
    private String trailerIssueDate; //发证日期
    public UploadCheLiangRenZhengApiSiJi2 settrailerIssueDate(String trailerIssueDate){
        this.trailerIssueDate =trailerIssueDate;
        return this;
    }
    private String trailerApprovedCapacity; //核定载人
    public UploadCheLiangRenZhengApiSiJi2 settrailerApprovedCapacity(String trailerApprovedCapacity){
        this.trailerApprovedCapacity =trailerApprovedCapacity;
        return this;
    }
    private String trailerGrossMass; //总质量
    public UploadCheLiangRenZhengApiSiJi2 settrailerGrossMass(String trailerGrossMass){
        this.trailerGrossMass =trailerGrossMass;
        return this;
    }
    private String trailerTractionMass; //准牵引总质量
    public UploadCheLiangRenZhengApiSiJi2 settrailerTractionMass(String trailerTractionMass){
        this.trailerTractionMass =trailerTractionMass;
        return this;
    }
    private String trailerUnladenMass; //整备质量
    public UploadCheLiangRenZhengApiSiJi2 settrailerUnladenMass(String trailerUnladenMass){
        this.trailerUnladenMass =trailerUnladenMass;
        return this;
    }
    /**
     * carWide, carLong and carHigh are separate strings for the size parts; nothing here checks
     * them against overallDimension.
     */
    private String carWide;
    public UploadCheLiangRenZhengApiSiJi2 setcarWide(String carWide){
        this.carWide =carWide;
        return this;
    }
    private String carLong;
    public UploadCheLiangRenZhengApiSiJi2 setcarLong(String carLong){
        this.carLong =carLong;
        return this;
    }
    private String carHigh;
    public UploadCheLiangRenZhengApiSiJi2 setcarHigh(String carHigh){
        this.carHigh =carHigh;
        return this;
    }
    /**
     * The trailercar fields repeat the same split for the trailer, with the lowercase car carried
     * into the parameter names.
     */
    private String trailercarWide;
    public UploadCheLiangRenZhengApiSiJi2 settrailercarWide(String trailercarWide){
        this.trailercarWide =trailercarWide;
        return this;
    }
    private String trailercarLong;
    public UploadCheLiangRenZhengApiSiJi2 settrailercarLong(String trailercarLong){
        this.trailercarLong =trailercarLong;
        return this;
    }
    /**
     * Like every other setter it returns this, so a builder chain can end on any setter and still
     * yield the request object.
     */
    private String trailercarHigh;
    public UploadCheLiangRenZhengApiSiJi2 settrailercarHigh(String trailercarHigh){
        this.trailercarHigh =trailercarHigh;
        return this;
    }
}
