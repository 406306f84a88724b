/*
 * Models a vehicle-license record set as a plain data tree. The outer bean wraps one Result, and
 * Result holds two records: one for a trailer and one for the main vehicle. No method here
 * computes, validates or converts anything; each accessor reads or writes a single field, so
 * values leave exactly as they were stored. The two record classes carry the same fields with the
 * same types, except that TrailerVehicle adds trailerType and vehicleSuperCardFileID. All three
 * nested classes are non-static inner classes, so code that builds them needs an enclosing
 * instance, as in outer.new Result() and then result.new TrailerVehicle().
 */
package com.braravel.huoyun.sj.http.response;

/**
 * Declared final, so this shape cannot be subclassed. Whatever it inherits from BaseBean comes in
 * addition to the single result field below.
 */
public final class VehicleLicense extends BaseBean {

    /**
     * The only field declared here. It stays null until setResult is called or a mapper fills it,
     * so chains such as getResult().getVehicleLicense() need a null check first.
     */
    private Result result;

    /**
     * Returns the stored Result reference itself, not a copy, so changes made through it show up
     * in this object.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Accepts null and replaces any earlier Result without altering it. The old Result object
     * stays usable if something else still refers to it.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each Result keeps a hidden reference to the VehicleLicense that
     * created it. Code must create one as outer.new Result(); it cannot be built from a static
     * context without an outer instance.
     */
    public class Result {

        /**
         * Holds the trailer record object. TrailerVehicle also declares a String field of the same
         * name, which is legal because Java keeps type names and variable names apart.
         */
        private TrailerVehicle trailerVehicle;
        /**
         * The type here is the lower-case inner class declared further down, not the enclosing
         * VehicleLicense; the two names differ only in the case of the first letter. The field
         * reuses the type name, which Java allows because types and variables live in separate
         * namespaces.
         */
        private vehicleLicense vehicleLicense;

        /**
         * Returns the TrailerVehicle object. That class has its own getTrailerVehicle() that
         * returns a String, so result.getTrailerVehicle().getTrailerVehicle() yields that text
         * field, not another object.
         */
        public TrailerVehicle getTrailerVehicle() {
            return trailerVehicle;
        }

        /**
         * Stores the reference as given, null included. No link is made to the vehicleLicense
         * record, so keeping the two records consistent is up to the caller.
         */
        public void setTrailerVehicle(TrailerVehicle trailerVehicle) {
            this.trailerVehicle = trailerVehicle;
        }

        /**
         * Null when no main-vehicle record has been set. The record is returned by reference, so
         * edits made through it change this Result.
         */
        public vehicleLicense getVehicleLicense() {
            return vehicleLicense;
        }

        /**
         * Plain assignment. The argument must be an instance of the inner vehicleLicense type,
         * created from some Result instance, though not necessarily this one.
         */
        public void setVehicleLicense(vehicleLicense vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        /**
         * Trailer record with 46 fields: the same 44 fields as vehicleLicense with the same types,
         * plus trailerType and vehicleSuperCardFileID. The two classes share no parent here, so a
         * field added to both must be written out in each, accessors included.
         */
        public class TrailerVehicle {

            /**
             * Boxed Integer rather than int, so an absent value stays null instead of becoming 0.
             * Auto-unboxing a null into an int throws NullPointerException.
             */
            private Integer operationalStatusG;
            /**
             * Kept as raw text. Nothing in this class parses or checks the date format, so
             * comparing it with other dates needs parsing first.
             */
            private String validityPeriodDate;
            /**
             * Boxed Long, so null means no ID. Check for null before assigning it to a primitive
             * long.
             */
            private Long trailerVehicleId;//挂车车辆ID（如果是拖挂车，返回此字段）
            /**
             * One of the two fields found only in TrailerVehicle. Code that handles both record
             * classes alike must allow for vehicleLicense having no counterpart.
             */
            private String trailerType;//挂车类别
            private String address;
            /**
             * approvedCapacity and approvedLoad are strings, so any numeric comparison needs
             * parsing. Integer.parseInt and similar calls throw on null or non-numeric text.
             */
            private String approvedCapacity;
            private String approvedLoad;
            /**
             * carHigh, carLong and carWide are held apart from overallDimension and vehicleLength.
             * This class never combines or cross-checks them, so they can disagree.
             */
            private String carHigh;
            private String carLong;
            private String carWide;
            private String colorType;
            private String engineNum;
            private String fileNo;
            /**
             * grossMass, tractionMass and unladenMass are strings with no unit attached here.
             * Arithmetic on them needs parsing, and no code here relates one mass to another.
             */
            private String grossMass;
            private String inspectionRecord;
            private String insuranceRemarks;
            /**
             * issueDate and registerDate are stored as text exactly as set, with no format check.
             */
            private String issueDate;
            private String issuingAuthority;
            private String model;
            private String oilType;
            private String registerDate;
            /**
             * Boxed status code whose values this class does not define. Allow for null, and
             * compare with the codes the data's producer uses.
             */
            private Integer registStatus;
            private String roadPermitNo;//道路运输证号
            private String roadPermitNoDate;//有效期截止日期
            private String socialCreditOrCardNo;
            /**
             * A String field whose name matches both this class and the field in Result.
             * getTrailerVehicle() inside this class returns this text, not an object.
             */
            private String trailerVehicle;
            private String tractionMass;
            private String unladenMass;
            private String useCharacter;
            private String vehicleCodeType;
            private String vehicleLength;
            private String vehicleOwner;
            private String vehicleOwnerPhoneNo;
            private String vehicleType;
            /**
             * No length or checksum check is made; the string is kept as given.
             */
            private String vin;
            private String workFileNo;
            private String overallDimension;//外廓尺寸
            private String relationType;//车辆关联类型
            private String vehicleNum;//车辆编号
            /**
             * Seven boxed Long file IDs follow. Null means no file is referenced, and no ID is
             * checked against anything here.
             */
            private Long vehicleLicenseFontPicFileID;//[行驶证正页]
            private Long vehicleLicenseBackPicFileID;//[行驶证副页]
            private Long vehicleWorkLicenseFileID;//[从业资格证源文件]
            private Long roadOperPermitPicFileID;//[道路运输证源文件]
            private Long busLicenseOrCardPicFileID;//[营业执照源文件]
            private Long xszFyBmPicFileID;//[行驶证发证机关]
            /**
             * The second field found only in TrailerVehicle; null unless a value was set.
             */
            private Long vehicleSuperCardFileID;//车辆超长附加证明源文件



            /**
             * Accessors do not follow field order. Each getter or setter touches one field with no
             * conversion, and returns exactly what was stored, null included.
             */
            public String getTrailerType() {
                return trailerType;
            }

            public void setTrailerType(String trailerType) {
                this.trailerType = trailerType;
            }

            /**
             * Null unless set. Of the two record classes, only TrailerVehicle can carry this file
             * ID.
             */
            public Long getVehicleSuperCardFileID() {
                return vehicleSuperCardFileID;
            }

            public void setVehicleSuperCardFileID(Long vehicleSuperCardFileID) {
                this.vehicleSuperCardFileID = vehicleSuperCardFileID;
            }

            /**
             * Returns the String field, not the enclosing TrailerVehicle object, despite the
             * shared name.
             */
            public String getTrailerVehicle() {
                return trailerVehicle;
            }

            public void setTrailerVehicle(String trailerVehicle) {
                this.trailerVehicle = trailerVehicle;
            }

            /**
             * Returns the boxed value. Writing long x = getTrailerVehicleId() when the field is
             * null throws NullPointerException.
             */
            public Long getTrailerVehicleId() {
                return trailerVehicleId;
            }

            public void setTrailerVehicleId(Long trailerVehicleId) {
                this.trailerVehicleId = trailerVehicleId;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            /**
             * vehicleLength is a separate field from carLong; neither setter updates the other.
             */
            public String getVehicleLength() {
                return vehicleLength;
            }

            public void setVehicleLength(String vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            public String getCarWide() {
                return carWide;
            }

            public void setCarWide(String carWide) {
                this.carWide = carWide;
            }

            public String getCarLong() {
                return carLong;
            }

            public void setCarLong(String carLong) {
                this.carLong = carLong;
            }

            public String getCarHigh() {
                return carHigh;
            }

            public void setCarHigh(String carHigh) {
                this.carHigh = carHigh;
            }

            public String getVehicleOwner() {
                return vehicleOwner;
            }

            public void setVehicleOwner(String vehicleOwner) {
                this.vehicleOwner = vehicleOwner;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getEngineNum() {
                return engineNum;
            }

            public void setEngineNum(String engineNum) {
                this.engineNum = engineNum;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            /**
             * Returns null when no status was set. Use equals or a null check rather than == with
             * an int literal, which would unbox a null and throw.
             */
            public Integer getRegistStatus() {
                return registStatus;
            }

            public void setRegistStatus(Integer registStatus) {
                this.registStatus = registStatus;
            }

            public String getIssuingAuthority() {
                return issuingAuthority;
            }

            public void setIssuingAuthority(String issuingAuthority) {
                this.issuingAuthority = issuingAuthority;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public String getApprovedCapacity() {
                return approvedCapacity;
            }

            public void setApprovedCapacity(String approvedCapacity) {
                this.approvedCapacity = approvedCapacity;
            }

            public String getApprovedLoad() {
                return approvedLoad;
            }

            public void setApprovedLoad(String approvedLoad) {
                this.approvedLoad = approvedLoad;
            }

            public String getFileNo() {
                return fileNo;
            }

            public void setFileNo(String fileNo) {
                this.fileNo = fileNo;
            }

            public String getGrossMass() {
                return grossMass;
            }

            public void setGrossMass(String grossMass) {
                this.grossMass = grossMass;
            }

            public String getTractionMass() {
                return tractionMass;
            }

            public void setTractionMass(String tractionMass) {
                this.tractionMass = tractionMass;
            }

            public String getUnladenMass() {
                return unladenMass;
            }

            public void setUnladenMass(String unladenMass) {
                this.unladenMass = unladenMass;
            }

            public String getInspectionRecord() {
                return inspectionRecord;
            }

            public void setInspectionRecord(String inspectionRecord) {
                this.inspectionRecord = inspectionRecord;
            }

            /**
             * Stored independently of carLong, carWide and carHigh; setting one does not update
             * the others.
             */
            public String getOverallDimension() {
                return overallDimension;
            }

            public void setOverallDimension(String overallDimension) {
                this.overallDimension = overallDimension;
            }

            public String getWorkFileNo() {
                return workFileNo;
            }

            public void setWorkFileNo(String workFileNo) {
                this.workFileNo = workFileNo;
            }

            public String getColorType() {
                return colorType;
            }

            public void setColorType(String colorType) {
                this.colorType = colorType;
            }

            public String getOilType() {
                return oilType;
            }

            public void setOilType(String oilType) {
                this.oilType = oilType;
            }

            public String getRelationType() {
                return relationType;
            }

            public void setRelationType(String relationType) {
                this.relationType = relationType;
            }

            /**
             * No lookup of the file happens here; the ID comes back exactly as set. Renaming this
             * accessor or its field changes the property name that any name-based mapper matches
             * on.
             */
            public Long getVehicleLicenseFontPicFileID() {
                return vehicleLicenseFontPicFileID;
            }

            public void setVehicleLicenseFontPicFileID(Long vehicleLicenseFontPicFileID) {
                this.vehicleLicenseFontPicFileID = vehicleLicenseFontPicFileID;
            }

            public Long getVehicleLicenseBackPicFileID() {
                return vehicleLicenseBackPicFileID;
            }

            public void setVehicleLicenseBackPicFileID(Long vehicleLicenseBackPicFileID) {
                this.vehicleLicenseBackPicFileID = vehicleLicenseBackPicFileID;
            }

            public Long getVehicleWorkLicenseFileID() {
                return vehicleWorkLicenseFileID;
            }

            public void setVehicleWorkLicenseFileID(Long vehicleWorkLicenseFileID) {
                this.vehicleWorkLicenseFileID = vehicleWorkLicenseFileID;
            }

            public Long getRoadOperPermitPicFileID() {
                return roadOperPermitPicFileID;
            }

            public void setRoadOperPermitPicFileID(Long roadOperPermitPicFileID) {
                this.roadOperPermitPicFileID = roadOperPermitPicFileID;
            }

            public Long getBusLicenseOrCardPicFileID() {
                return busLicenseOrCardPicFileID;
            }

            public void setBusLicenseOrCardPicFileID(Long busLicenseOrCardPicFileID) {
                this.busLicenseOrCardPicFileID = busLicenseOrCardPicFileID;
            }

            public Long getXszFyBmPicFileID() {
                return xszFyBmPicFileID;
            }

            public void setXszFyBmPicFileID(Long xszFyBmPicFileID) {
                this.xszFyBmPicFileID = xszFyBmPicFileID;
            }

            /**
             * Text date as stored. No code ties it to roadPermitNoDate or any other date field.
             */
            public String getValidityPeriodDate() {
                return validityPeriodDate;
            }

            public void setValidityPeriodDate(String validityPeriodDate) {
                this.validityPeriodDate = validityPeriodDate;
            }

            /**
             * Boxed Integer that is null when not set; unboxing it unchecked throws.
             */
            public Integer getOperationalStatusG() {
                return operationalStatusG;
            }

            public void setOperationalStatusG(Integer operationalStatusG) {
                this.operationalStatusG = operationalStatusG;
            }

            public String getRoadPermitNo() {
                return roadPermitNo;
            }

            public void setRoadPermitNo(String roadPermitNo) {
                this.roadPermitNo = roadPermitNo;
            }

            /**
             * Returned as raw text, so any expiry check needs parsing by the caller.
             */
            public String getRoadPermitNoDate() {
                return roadPermitNoDate;
            }

            public void setRoadPermitNoDate(String roadPermitNoDate) {
                this.roadPermitNoDate = roadPermitNoDate;
            }

            public String getSocialCreditOrCardNo() {
                return socialCreditOrCardNo;
            }

            public void setSocialCreditOrCardNo(String socialCreditOrCardNo) {
                this.socialCreditOrCardNo = socialCreditOrCardNo;
            }

            /**
             * Stored as given, with no format or length check.
             */
            public String getVehicleOwnerPhoneNo() {
                return vehicleOwnerPhoneNo;
            }

            public void setVehicleOwnerPhoneNo(String vehicleOwnerPhoneNo) {
                this.vehicleOwnerPhoneNo = vehicleOwnerPhoneNo;
            }

            public String getVehicleCodeType() {
                return vehicleCodeType;
            }

            public void setVehicleCodeType(String vehicleCodeType) {
                this.vehicleCodeType = vehicleCodeType;
            }

            public String getInsuranceRemarks() {
                return insuranceRemarks;
            }

            /**
             * Last accessor of TrailerVehicle. Like every setter here it accepts null and
             * overwrites the field without checks.
             */
            public void setInsuranceRemarks(String insuranceRemarks) {
                this.insuranceRemarks = insuranceRemarks;
            }
        }

        /**
         * Main-vehicle record with the same fields and types as TrailerVehicle, minus trailerType
         * and vehicleSuperCardFileID. The lower-case class name differs from the outer
         * VehicleLicense only in case, so references must match it exactly. Like its sibling, it
         * is a non-static inner class of Result and is created as result.new vehicleLicense().
         */
        public class vehicleLicense {

            /**
             * Boxed, so an absent value stays null. Unboxing a null into an int throws
             * NullPointerException.
             */
            private Integer operationalStatusG;
            private String validityPeriodDate;
            /**
             * Present here as well as in TrailerVehicle. No code checks that it matches the
             * trailer record's own trailerVehicleId.
             */
            private Long trailerVehicleId;//挂车车辆ID（如果是拖挂车，返回此字段）
            private String address;
            private String approvedCapacity;
            private String approvedLoad;
            private String carHigh;
            private String carLong;
            private String carWide;
            private String colorType;
            private String engineNum;
            private String fileNo;
            private String grossMass;
            private String inspectionRecord;
            private String insuranceRemarks;
            private String issueDate;
            private String issuingAuthority;
            private String model;
            private String oilType;
            private String registerDate;
            private Integer registStatus;
            /**
             * Both road permit fields are strings. The date is neither parsed nor compared with
             * validityPeriodDate.
             */
            private String roadPermitNo;
            private String roadPermitNoDate;
            private String socialCreditOrCardNo;
            /**
             * Plain String, not a reference to the TrailerVehicle object held by Result; no code
             * here links the two.
             */
            private String trailerVehicle;
            private String tractionMass;
            private String unladenMass;
            private String useCharacter;
            private String vehicleCodeType;
            private String vehicleLength;
            private String vehicleOwner;
            private String vehicleOwnerPhoneNo;
            private String vehicleType;
            private String vin;
            private String workFileNo;
            private String overallDimension;//外廓尺寸
            private String relationType;//车辆关联类型
            private String vehicleNum;//车辆编号
            /**
             * Six boxed Long file IDs follow, and null means no file. This record has no
             * vehicleSuperCardFileID.
             */
            private Long vehicleLicenseFontPicFileID;//[行驶证正页]
            private Long vehicleLicenseBackPicFileID;//[行驶证副页]
            private Long vehicleWorkLicenseFileID;//[从业资格证源文件]
            private Long roadOperPermitPicFileID;//[道路运输证源文件]
            private Long busLicenseOrCardPicFileID;//[营业执照源文件]
            private Long xszFyBmPicFileID;//[行驶证发证机关]


            /**
             * Returns the String field, not the sibling TrailerVehicle object.
             */
            public String getTrailerVehicle() {
                return trailerVehicle;
            }

            public void setTrailerVehicle(String trailerVehicle) {
                this.trailerVehicle = trailerVehicle;
            }

            /**
             * Boxed Long; check for null before unboxing.
             */
            public Long getTrailerVehicleId() {
                return trailerVehicleId;
            }

            public void setTrailerVehicleId(Long trailerVehicleId) {
                this.trailerVehicleId = trailerVehicleId;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getVehicleLength() {
                return vehicleLength;
            }

            public void setVehicleLength(String vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            public String getCarWide() {
                return carWide;
            }

            public void setCarWide(String carWide) {
                this.carWide = carWide;
            }

            public String getCarLong() {
                return carLong;
            }

            public void setCarLong(String carLong) {
                this.carLong = carLong;
            }

            public String getCarHigh() {
                return carHigh;
            }

            public void setCarHigh(String carHigh) {
                this.carHigh = carHigh;
            }

            public String getVehicleOwner() {
                return vehicleOwner;
            }

            public void setVehicleOwner(String vehicleOwner) {
                this.vehicleOwner = vehicleOwner;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getEngineNum() {
                return engineNum;
            }

            public void setEngineNum(String engineNum) {
                this.engineNum = engineNum;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            /**
             * Returns null when unset. Compare with equals, or after a null check.
             */
            public Integer getRegistStatus() {
                return registStatus;
            }

            public void setRegistStatus(Integer registStatus) {
                this.registStatus = registStatus;
            }

            public String getIssuingAuthority() {
                return issuingAuthority;
            }

            public void setIssuingAuthority(String issuingAuthority) {
                this.issuingAuthority = issuingAuthority;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public String getApprovedCapacity() {
                return approvedCapacity;
            }

            public void setApprovedCapacity(String approvedCapacity) {
                this.approvedCapacity = approvedCapacity;
            }

            public String getApprovedLoad() {
                return approvedLoad;
            }

            public void setApprovedLoad(String approvedLoad) {
                this.approvedLoad = approvedLoad;
            }

            public String getFileNo() {
                return fileNo;
            }

            public void setFileNo(String fileNo) {
                this.fileNo = fileNo;
            }

            public String getGrossMass() {
                return grossMass;
            }

            public void setGrossMass(String grossMass) {
                this.grossMass = grossMass;
            }

            public String getTractionMass() {
                return tractionMass;
            }

            public void setTractionMass(String tractionMass) {
                this.tractionMass = tractionMass;
            }

            public String getUnladenMass() {
                return unladenMass;
            }

            public void setUnladenMass(String unladenMass) {
                this.unladenMass = unladenMass;
            }

            public String getInspectionRecord() {
                return inspectionRecord;
            }

            public void setInspectionRecord(String inspectionRecord) {
                this.inspectionRecord = inspectionRecord;
            }

            public String getOverallDimension() {
                return overallDimension;
            }

            public void setOverallDimension(String overallDimension) {
                this.overallDimension = overallDimension;
            }

            public String getWorkFileNo() {
                return workFileNo;
            }

            public void setWorkFileNo(String workFileNo) {
                this.workFileNo = workFileNo;
            }

            public String getColorType() {
                return colorType;
            }

            public void setColorType(String colorType) {
                this.colorType = colorType;
            }

            public String getOilType() {
                return oilType;
            }

            public void setOilType(String oilType) {
                this.oilType = oilType;
            }

            public String getRelationType() {
                return relationType;
            }

            public void setRelationType(String relationType) {
                this.relationType = relationType;
            }

            /**
             * Returns the ID exactly as set; no lookup of the file happens here.
             */
            public Long getVehicleLicenseFontPicFileID() {
                return vehicleLicenseFontPicFileID;
            }

            public void setVehicleLicenseFontPicFileID(Long vehicleLicenseFontPicFileID) {
                this.vehicleLicenseFontPicFileID = vehicleLicenseFontPicFileID;
            }

            public Long getVehicleLicenseBackPicFileID() {
                return vehicleLicenseBackPicFileID;
            }

            public void setVehicleLicenseBackPicFileID(Long vehicleLicenseBackPicFileID) {
                this.vehicleLicenseBackPicFileID = vehicleLicenseBackPicFileID;
            }

            public Long getVehicleWorkLicenseFileID() {
                return vehicleWorkLicenseFileID;
            }

            public void setVehicleWorkLicenseFileID(Long vehicleWorkLicenseFileID) {
                this.vehicleWorkLicenseFileID = vehicleWorkLicenseFileID;
            }

            public Long getRoadOperPermitPicFileID() {
                return roadOperPermitPicFileID;
            }

            public void setRoadOperPermitPicFileID(Long roadOperPermitPicFileID) {
                this.roadOperPermitPicFileID = roadOperPermitPicFileID;
            }

            public Long getBusLicenseOrCardPicFileID() {
                return busLicenseOrCardPicFileID;
            }

            public void setBusLicenseOrCardPicFileID(Long busLicenseOrCardPicFileID) {
                this.busLicenseOrCardPicFileID = busLicenseOrCardPicFileID;
            }

            public Long getXszFyBmPicFileID() {
                return xszFyBmPicFileID;
            }

            public void setXszFyBmPicFileID(Long xszFyBmPicFileID) {
                this.xszFyBmPicFileID = xszFyBmPicFileID;
            }

            /**
             * Raw date text, with no parsing or validation.
             */
            public String getValidityPeriodDate() {
                return validityPeriodDate;
            }

            public void setValidityPeriodDate(String validityPeriodDate) {
                this.validityPeriodDate = validityPeriodDate;
            }

            /**
             * Boxed, so it is null when the status was never set.
             */
            public Integer getOperationalStatusG() {
                return operationalStatusG;
            }

            public void setOperationalStatusG(Integer operationalStatusG) {
                this.operationalStatusG = operationalStatusG;
            }

            public String getRoadPermitNo() {
                return roadPermitNo;
            }

            public void setRoadPermitNo(String roadPermitNo) {
                this.roadPermitNo = roadPermitNo;
            }

            /**
             * Raw text that the caller must parse before any expiry comparison.
             */
            public String getRoadPermitNoDate() {
                return roadPermitNoDate;
            }

            public void setRoadPermitNoDate(String roadPermitNoDate) {
                this.roadPermitNoDate = roadPermitNoDate;
            }

            public String getSocialCreditOrCardNo() {
                return socialCreditOrCardNo;
            }

            public void setSocialCreditOrCardNo(String socialCreditOrCardNo) {
                this.socialCreditOrCardNo = socialCreditOrCardNo;
            }

            public String getVehicleOwnerPhoneNo() {
                return vehicleOwnerPhoneNo;
            }

            public void setVehicleOwnerPhoneNo(String vehicleOwnerPhoneNo) {
                this.vehicleOwnerPhoneNo = vehicleOwnerPhoneNo;
            }

            public String getVehicleCodeType() {
                return vehicleCodeType;
            }

            public void setVehicleCodeType(String vehicleCodeType) {
                this.vehicleCodeType = vehicleCodeType;
            }

            /**
             * Free text returned exactly as stored.
             */
            public String getInsuranceRemarks() {
                return insuranceRemarks;
            }

            /**
             * Final setter of the class. It accepts null and overwrites the field with no checks,
             * as every setter here does.
             */
            public void setInsuranceRemarks(String insuranceRemarks) {
                this.insuranceRemarks = insuranceRemarks;
            }
        }
    }


}
