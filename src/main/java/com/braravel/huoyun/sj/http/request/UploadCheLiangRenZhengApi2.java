/*
 * Builds the parameters for one vehicle-certification save request through the EasyHttp request
 * library. getApi supplies the relative endpoint path, and the private fields carry the values
 * sent. Callers create an instance, chain the fluent setters for whatever values they have, and
 * hand the object to the library, which builds the request from the fields by their names. The
 * fields cover the tractor unit's license and road-transport data, trailer data, insurance data,
 * body dimensions, and IDs of previously uploaded photos. No setter validates, converts or depends
 * on another, so calls may come in any order, and a repeated call simply overwrites the earlier
 * value.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Holds state only and has no getters, so values written through the setters are read back only by
 * the request library. Fields keep whatever was last set, so reusing one instance for a second
 * request carries over every value not overwritten.
 */
public final class UploadCheLiangRenZhengApi2 implements IRequestApi {
    /**
     * Returns a fixed relative path with no leading slash, so the full URL depends on the base
     * address configured for the library; every instance targets the same endpoint whatever fields
     * are set.
     */
    @Override
    public String getApi() {
        return "vehicleLicense/saveVehicleLicenseInfo";
    }

    /**
     * Carried as an ordinary field beside the form data rather than as a header, so it is sent the
     * same way as the other parameters; stays null unless setAccessToken is called.
     */
    private String accessToken;
    /**
     * The only primitive field, so unlike the Strings it cannot be absent: an instance whose
     * setUserId is never called still carries 0.
     */
    private int userId;//用户id
    /**
     * Held as text like the other identifiers; null until setvehicleId runs.
     */
    private String vehicleId ;//车辆id

    /**
     * Every measurement, mass, date and code below is a String, so this class performs no parsing
     * or unit conversion. A length or a date reaches the request exactly as the caller formatted
     * it, and checking the format is the caller's job.
     */
    private String vehicleNum;//车牌号
    private String vehicleType;//车辆类型
    /**
     * vehicleLength and carLong further down are separate fields with separate setters; setting
     * one leaves the other null, so a caller that needs both sent must call both setters.
     */
    private String vehicleLength ;//车长
    private String vehicleCodeType;//车辆类型代码
    private String colorType ;//车辆颜色

    private String oilType;//燃料种类
    private String vin;//车辆识别代号
    private String engineNum;//发动机号
    private String registerDate ;//车辆注册日
    private String issueDate;//发证日期
    private String issuingAuthority;//发证机关

    private String inspectionRecord ;//车辆检验记录
    private String approvedCapacity;//核定载客
    private String fileNo;//档案编号
    private String approvedLoad ;//核定载质量
    private String grossMass;//总质量

    private String tractionMass;//准牵引总质量
    private String unladenMass ;//整备质量
    private String overallDimension;//外廓尺寸
    private String relationType ;//道路运输证车辆类型
    private String workFileNo;//道路运输证档案编号

    /**
     * validityPeriodDate and roadPermitNoDate are distinct fields, each written only by its own
     * setter, so filling one never fills the other.
     */
    private String validityPeriodDate ;//道路运输证有效期至
    private String vehicleOwner;//车主
    private String socialCreditOrCardNo;//道路运输证-社会信用统一代码
    private String vehicleOwnerPhoneNo ;//车主手机号
    private String roadPermitNo;//道路运输证-许可证号

    private String roadPermitNoDate ;//道路运输证-有效期至
    private String useCharacter;//使用性质
    private String address;//道路运输证-住址
    private String model ;//厂牌型号
    private String trailerType;//挂车类型

    /**
     * Trailer fields mirror many tractor fields under a trailer prefix, and some differ in
     * capitalisation, for example trailerregisterDate against registerDate. Because the field
     * names serve as the parameter keys, renaming or normalising any of them changes the key that
     * is sent.
     */
    private String trailerNum;//挂车号牌
    private String trailerFileNo;//挂车档案编号
    private String trailerInspectionRecord;//挂车检验记录
    private String trailerValidityPeriodDate;//有效期至
    private String trailerWorkFileNo;//道路运输证档案编号

    /**
     * Only one set of insurance values exists, with no trailer counterparts, so a request carries
     * insurance details for at most one policy.
     */
    private String insuranceCompany;//保险公司
    private String insuranceNumbers;//保单号
    private String insuranceRemarks;//备注
    private String trailerApprovedLoad;//核定载质量
    private String trailerregisterDate;//注册日期
    private String trailerissuingAuthority;//发证机关
    private String trailerColorType;//挂车颜色
    private String trailerOverallDimension;//外廓尺寸
    private String trailerOilType;//燃料种类
    private String trailerVehicleOwner;//车主
    private String trailerVehicleCodeType;//挂车类型代码
    private String trailerUseCharacter;//使用性质
    private String trailerAddress;//道路运输证-住址
    private String trailerModel;//车型
    private String trailerEngineNum;//发动机号
    private String trailerVin;//车辆识别代号
    private String trailerIssueDate;//发证日期
    private String trailerApprovedCapacity;//核定载客
    private String trailerGrossMass;//总质量
    private String trailerTractionMass;//准牵引总质量
    private String trailerUnladenMass;//整备质量

    /**
     * Three body dimensions for the main vehicle and three for the trailer, again free-form
     * strings; nothing ties them to overallDimension or trailerOverallDimension, so the two may
     * disagree.
     */
    private String carWide;//车宽
    private String carLong;//车长
    private String carHigh;//车高
    private String trailercarWide;//挂车车宽
    private String trailercarLong;//挂车车长
    private String trailercarHigh;//挂车车高

    /**
     * These hold IDs of files uploaded earlier, not image data; this request only references them,
     * so each ID has to be obtained before its setter is called.
     */
    private String vehicleSuperCardFileID;//卡证叠拍文件号
    private String vehicleLicenseFontPicFileID;//行驶证正面文件号
    private String vehicleLicenseBackPicFileID;//行驶证背面文件号
    private String xszFyBmPicFileID;//行驶证副页反面文件号
    private String vehicleWorkLicenseFileID;//道路运输证正页照片文件号
    private String trailerLicenseFontPicFileID;//挂车行驶证正面文件号
    private String trailerLicenseBackPicFileID;//挂车行驶证背面文件号
    private String xszGcFyBmPicFileID;//挂车行驶证副页反面
    private String  trailerWorkLicenseFileID;//挂车道路运输证正副页照片文件号

    /**
     * The last two file IDs concern business documents rather than either vehicle, yet travel in
     * the same request as the vehicle data.
     */
    private String  busLicenseOrCardPicFileID;//营业证或社会统一信用代码证
    private String  roadOperPermitPicFileID;//道路运输经营许可证

    /**
     * Every setter follows this shape: assign the argument unchanged, null included, and return
     * this so calls chain. For example, new
     * UploadCheLiangRenZhengApi2().setAccessToken(t).setUserId(5) yields one object with both
     * fields set and all others left at their defaults.
     */
    public UploadCheLiangRenZhengApi2 setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
    /**
     * Accepts any int, including 0 or negative values, without checking.
     */
    public UploadCheLiangRenZhengApi2 setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * From here on setter names use a lowercase letter after "set", such as setvehicleId; callers
     * must use these exact spellings, so renaming one means updating every call site.
     */
    public UploadCheLiangRenZhengApi2 setvehicleId(String vehicleId ) {
        this.vehicleId  = vehicleId ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleLength(String vehicleLength ) {
        this.vehicleLength  = vehicleLength ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleCodeType(String vehicleCodeType) {
        this.vehicleCodeType = vehicleCodeType;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setcolorType(String colorType ) {
        this.colorType  = colorType ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setoilType(String oilType) {
        this.oilType = oilType;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvin(String vin) {
        this.vin = vin;
        return this;
    }

    /**
     * Stores the engine number as given; an empty string and null are both kept as they are rather
     * than being treated alike.
     */
    public UploadCheLiangRenZhengApi2 setengineNum(String engineNum ) {
        this.engineNum  = engineNum ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setregisterDate(String registerDate) {
        this.registerDate = registerDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setissueDate(String issueDate) {
        this.issueDate = issueDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setinspectionRecord(String inspectionRecord ) {
        this.inspectionRecord  = inspectionRecord ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setapprovedCapacity(String approvedCapacity) {
        this.approvedCapacity = approvedCapacity;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setfileNo(String fileNo) {
        this.fileNo = fileNo;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setapprovedLoad(String approvedLoad ) {
        this.approvedLoad  = approvedLoad ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setgrossMass(String grossMass) {
        this.grossMass = grossMass;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settractionMass(String tractionMass) {
        this.tractionMass = tractionMass;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setunladenMass(String unladenMass ) {
        this.unladenMass  = unladenMass ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setoverallDimension(String overallDimension) {
        this.overallDimension = overallDimension;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setrelationType(String relationType) {
        this.relationType = relationType;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setworkFileNo(String workFileNo ) {
        this.workFileNo  = workFileNo ;
        return this;
    }

    /**
     * Sets only the tractor's validity date; the trailer has its own settrailerValidityPeriodDate.
     */
    public UploadCheLiangRenZhengApi2 setvalidityPeriodDate(String validityPeriodDate) {
        this.validityPeriodDate = validityPeriodDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setsocialCreditOrCardNo(String socialCreditOrCardNo) {
        this.socialCreditOrCardNo = socialCreditOrCardNo;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleOwnerPhoneNo(String vehicleOwnerPhoneNo) {
        this.vehicleOwnerPhoneNo = vehicleOwnerPhoneNo;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setroadPermitNo(String roadPermitNo ) {
        this.roadPermitNo  = roadPermitNo ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setroadPermitNoDate(String roadPermitNoDate) {
        this.roadPermitNoDate = roadPermitNoDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setuseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setaddress(String address ) {
        this.address  = address ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setmodel(String model) {
        this.model = model;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerType(String trailerType) {
        this.trailerType = trailerType;
        return this;
    }

    /**
     * Passing null clears a previously set file ID, since the assignment is unconditional.
     */
    public UploadCheLiangRenZhengApi2 setvehicleSuperCardFileID(String vehicleSuperCardFileID ) {
        this.vehicleSuperCardFileID  = vehicleSuperCardFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleLicenseFontPicFileID(String vehicleLicenseFontPicFileID) {
        this.vehicleLicenseFontPicFileID = vehicleLicenseFontPicFileID;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleLicenseBackPicFileID(String vehicleLicenseBackPicFileID) {
        this.vehicleLicenseBackPicFileID = vehicleLicenseBackPicFileID;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setxszFyBmPicFileID(String xszFyBmPicFileID ) {
        this.xszFyBmPicFileID  = xszFyBmPicFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setvehicleWorkLicenseFileID(String vehicleWorkLicenseFileID ) {
        this.vehicleWorkLicenseFileID  = vehicleWorkLicenseFileID ;
        return this;
    }

    /**
     * The trailer license setters are independent of the tractor ones; filling the tractor IDs
     * never copies them to the trailer fields.
     */
    public UploadCheLiangRenZhengApi2 settrailerLicenseFontPicFileID(String trailerLicenseFontPicFileID ) {
        this.trailerLicenseFontPicFileID  = trailerLicenseFontPicFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerLicenseBackPicFileID(String trailerLicenseBackPicFileID ) {
        this.trailerLicenseBackPicFileID  = trailerLicenseBackPicFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setxszGcFyBmPicFileID(String xszGcFyBmPicFileID ) {
        this.xszGcFyBmPicFileID  = xszGcFyBmPicFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerWorkLicenseFileID(String trailerWorkLicenseFileID ) {
        this.trailerWorkLicenseFileID  = trailerWorkLicenseFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setbusLicenseOrCardPicFileID(String busLicenseOrCardPicFileID ) {
        this.busLicenseOrCardPicFileID  = busLicenseOrCardPicFileID ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setroadOperPermitPicFileID(String roadOperPermitPicFileID ) {
        this.roadOperPermitPicFileID  = roadOperPermitPicFileID ;
        return this;
    }

    /**
     * Sits among the trailer-related setters but writes the main vehicle's issuingAuthority; the
     * trailer counterpart is settrailerissuingAuthority.
     */
    public UploadCheLiangRenZhengApi2 setissuingAuthority(String issuingAuthority ) {
        this.issuingAuthority  = issuingAuthority ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerNum(String trailerNum) {
        this.trailerNum = trailerNum;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerFileNo(String trailerFileNo) {
        this.trailerFileNo = trailerFileNo;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerInspectionRecord(String trailerInspectionRecord ) {
        this.trailerInspectionRecord  = trailerInspectionRecord ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerValidityPeriodDate(String trailerValidityPeriodDate ) {
        this.trailerValidityPeriodDate  = trailerValidityPeriodDate ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerWorkFileNo(String trailerWorkFileNo ) {
        this.trailerWorkFileNo  = trailerWorkFileNo ;
        return this;
    }

    /**
     * The three insurance setters store free text; no relation between company, policy number and
     * remarks is checked.
     */
    public UploadCheLiangRenZhengApi2 setinsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setinsuranceNumbers(String insuranceNumbers) {
        this.insuranceNumbers = insuranceNumbers;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setinsuranceRemarks(String insuranceRemarks) {
        this.insuranceRemarks = insuranceRemarks;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerApprovedLoad(String trailerApprovedLoad ) {
        this.trailerApprovedLoad  = trailerApprovedLoad ;
        return this;
    }

    /**
     * Writes trailerregisterDate, the lowercase-r field; registerDate is untouched.
     */
    public UploadCheLiangRenZhengApi2 settrailerregisterDate(String trailerregisterDate) {
        this.trailerregisterDate = trailerregisterDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerissuingAuthority(String trailerissuingAuthority) {
        this.trailerissuingAuthority = trailerissuingAuthority;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerColorType(String trailerColorType ) {
        this.trailerColorType  = trailerColorType ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerOverallDimension(String trailerOverallDimension ) {
        this.trailerOverallDimension  = trailerOverallDimension ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerOilType(String trailerOilType) {
        this.trailerOilType = trailerOilType;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerVehicleCodeType(String trailerVehicleCodeType) {
        this.trailerVehicleCodeType = trailerVehicleCodeType;
        return this;
    }

    /**
     * trailerVehicleOwner is independent of vehicleOwner; when the trailer shares an owner with
     * the tractor, both setters still have to be called for both values to be sent.
     */
    public UploadCheLiangRenZhengApi2 settrailerVehicleOwner(String trailerVehicleOwner) {
        this.trailerVehicleOwner = trailerVehicleOwner;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerUseCharacter(String trailerUseCharacter ) {
        this.trailerUseCharacter  = trailerUseCharacter ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerAddress(String trailerAddress) {
        this.trailerAddress = trailerAddress;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerModel(String trailerModel ) {
        this.trailerModel  = trailerModel ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerEngineNum(String trailerEngineNum ) {
        this.trailerEngineNum  = trailerEngineNum ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerVin(String trailerVin) {
        this.trailerVin = trailerVin;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerIssueDate(String trailerIssueDate) {
        this.trailerIssueDate = trailerIssueDate;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerApprovedCapacity(String trailerApprovedCapacity ) {
        this.trailerApprovedCapacity  = trailerApprovedCapacity ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerGrossMass(String trailerGrossMass) {
        this.trailerGrossMass = trailerGrossMass;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerTractionMass(String trailerTractionMass) {
        this.trailerTractionMass = trailerTractionMass;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailerUnladenMass(String trailerUnladenMass ) {
        this.trailerUnladenMass  = trailerUnladenMass ;
        return this;
    }

    /**
     * carWide, carLong and carHigh are stored as given, with no check that they are numeric or
     * positive.
     */
    public UploadCheLiangRenZhengApi2 setcarWide(String carWide) {
        this.carWide = carWide;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setcarLong(String carLong) {
        this.carLong = carLong;
        return this;
    }

    public UploadCheLiangRenZhengApi2 setcarHigh(String carHigh ) {
        this.carHigh  = carHigh ;
        return this;
    }

    /**
     * The trailer dimension setters write the lowercase-c trailercar fields and leave the tractor
     * dimensions unchanged.
     */
    public UploadCheLiangRenZhengApi2 settrailercarWide(String trailercarWide ) {
        this.trailercarWide  = trailercarWide ;
        return this;
    }

    public UploadCheLiangRenZhengApi2 settrailercarLong(String trailercarLong) {
        this.trailercarLong = trailercarLong;
        return this;
    }

    /**
     * Like every other setter it returns this, so a chain may end on any setter and the resulting
     * object is the one passed to the library.
     */
    public UploadCheLiangRenZhengApi2 settrailercarHigh(String trailercarHigh) {
        this.trailercarHigh = trailercarHigh;
        return this;
    }
}
