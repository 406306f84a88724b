/*
 * Models a reply whose result is one object. The top-level Result carries plain values plus two
 * lists, content of Content rows and records of Records rows, and those rows nest small info
 * classes for companies, drivers, owners, platforms and vehicles. A caller reads only the fields
 * its request fills, and every other field keeps its Java default: null for objects, 0 for
 * numbers. Content and Records, with every class they nest, implement Serializable, so one row can
 * go into an Intent or Bundle.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Response whose result is one object. Many requests share this Result (uploads and OCR, statistics,
 * version check, bank info, paged records/content), so it holds the union of what their callers read.
 */
public class ResultClassBean extends BaseBean {
    /**
     * There is no setter, so the value comes only from the reply. When the reply has no result key
     * this stays null, so callers check getResult() before reading any field.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Most fields are text even where they hold counts, dates, amounts or ids, so callers parse or
     * format them. The exceptions are four longs (affiliatedAgreement, bankFileId, evaluateId,
     * roadOperPermitPicFileId), two doubles (finishedBalance, totalCharge), four ints
     * (appointState, evaluationTimes, total, totalElements) and four floats (loadingUnloading,
     * settlement, sourceGoods, traffic). An unset number reads 0, which cannot be told apart from
     * a real 0.
     */
    public static class Result {
        /**
         * addr and address are two separate fields, so a reply fills only the one whose key it
         * uses and the other stays null. Only address can be changed later through a setter.
         */
        private String addr;
        private String address;
        /**
         * A long, so an absent value reads 0 and looks the same as an explicit 0.
         */
        private long affiliatedAgreement;
        private String affiliatedCompanyCode;
        private String affiliatedCompanyName;
        /**
         * Statistics and account-detail figures such as alreadyStatistics, progressStatistics and
         * toBeSettledStatistics are text with getters only, so any sum across them needs each one
         * parsed. A missing one is null, and Double.parseDouble would throw NullPointerException
         * on it.
         */
        private String alreadyAcctDetail;
        private String alreadyStatistics;
        private String androidDownload;
        /**
         * The edition is text, so comparing it with the installed version needs splitting and
         * parsing. As plain strings, "1.10" sorts before "1.9", though as a version it is newer.
         */
        private String androidEdition;
        private int appointState;
        private String approvedCapacity;
        private String approvedLoad;
        private String archiveNo;
        private String bankCode;
        /**
         * Unlike most file ids here, which are strings such as businessLicenseFileId or fileId,
         * this one is a long and reads 0 when absent.
         */
        private long bankFileId;
        private String bankName;
        private String birth;
        private String business;
        private String businessLicenseFileId;
        /**
         * Picture file ids mix names ending in FileID and FileId, as busLicenseOrCardPicFileID and
         * businessLicenseFileId show. Each is its own field, so a reply key fills only the field
         * spelled exactly like it.
         */
        private String busLicenseOrCardPicFileID;
        private String capital;
        private String cardName;
        private String cardNumber;
        private String certNo;
        private String companyLicenseFileId;
        private String companyName;
        private String companyPhone;
        private String companyUserName;
        private String companyUserPhone;
        /**
         * Counters such as completeNum, orderReceivingNum, settledNum, settlementNum and
         * tobesettledNum are text with getters only. total and evaluationTimes, by contrast, are
         * ints.
         */
        private String completeNum;
        private String contactPhone;
        /**
         * Both paged lists are returned by their getters as the stored objects, not copies. Each
         * stays null rather than empty when the reply lacks its key, so iterate only after a null
         * check.
         */
        private List<Content> content;
        private String customer;
        private String deliveringAmount;
        private String driverBackPicFileID;
        private String driverFontPicFileID;
        private String driverType;
        /**
         * startDate and endDate are text with setters, and nothing here parses them or checks that
         * one comes before the other.
         */
        private String endDate;
        private String engineNum;
        private long evaluateId;
        private int evaluationTimes;
        private String fileId;
        private String fileNo;
        /**
         * Money held as a double: binary fractions make 0.1 + 0.2 come out as 0.30000000000000004,
         * so a total shown to the user needs rounding, for example to two decimals.
         */
        private double finishedBalance;
        private String grossMass;
        private String holdIdCardFileId;
        /**
         * A String here, while Records.id is an int, so the same name maps to different Java types
         * in the two classes.
         */
        private String id;
        private String idCardBackPicFileId;
        private String idCardFontPicFileId;
        private String individualCertNo;
        private String individualName;
        private String inspectionRecord;
        /**
         * Text rather than a boolean, so callers compare it against the exact string the reply
         * sends. When absent it is null, which a comparison must handle before calling equals on
         * it.
         */
        private String isForcedUpdate;
        private String issue;
        private String issueDate;
        private String issuingAuthority;
        private String issuingOrganizations;
        /**
         * These four float scores have the same names and type as rating fields in
         * EvaluteListBean's records. Here there is a single set on Result, each 0 when omitted.
         */
        private float loadingUnloading;
        private String model;
        private String name;
        private String nationality;
        private String nickName;
        private String noBillAcctDetail;
        private String num;
        private String oilType;
        private String orderReceivingNum;
        private String overallDimension;
        private String phone;
        private String progressAcctDetail;
        private String progressStatistics;
        private List<Records> records;
        private String registerDate;
        /**
         * Two fields differ only in the case of the last letter. roadOperPermitPicFileID is a
         * String with getter and setter, and roadOperPermitPicFileId is a long with only a getter.
         * Java keeps them apart, so a value set through setRoadOperPermitPicFileID is never seen
         * by getRoadOperPermitPicFileId.
         */
        private String roadOperPermitPicFileID;
        private long roadOperPermitPicFileId;
        private String roadPermitNo;
        private String roadPermitNoDate;
        private String serviceCnt;
        private String serviceUvCnt;
        private String settledNum;
        private float settlement;
        private String settlementNum;
        private String sex;
        private String sincerityExpiryTime;
        private float sourceGoods;
        private String startDate;
        private String street;
        private String tobesettledNum;
        private String toBeSettledStatistics;
        /**
         * total and totalElements are separate counts, and neither is derived from the size of
         * content or records. Whichever the reply omits reads 0.
         */
        private int total;
        private double totalCharge;
        private int totalElements;
        private String tractionMass;
        private float traffic;
        private String trailerLicenseBackPicFileID;
        private String trailerLicenseFontPicFileID;
        private String trailerWorkLicenseFileID;
        private String turnover;
        private String type;
        private String unladenMass;
        private String useCharacter;
        private String vehicleCodeType;
        private String vehicleLicenseBackPicFileID;
        private String vehicleLicenseFontPicFileID;
        private String vehicleNum;
        private String vehicleOwner;
        private String vehicleType;
        private String vehicleWorkLicenseFileID;
        private String vin;
        private String workBackLicensePicFileId;
        private String workLicenseExpiryTime;
        private String workLicenseNo;
        private String workLicensePicFileId;
        private String xszFyBmPicFileID;
        private String xszGcFyBmPicFileID;
        private String yearlyInspectionDate;

        public String getAddr() {
            return addr;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Lets a caller overwrite the parsed address. addr, its near twin, has no setter and keeps
         * the reply's value.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public long getAffiliatedAgreement() {
            return affiliatedAgreement;
        }

        public String getAffiliatedCompanyCode() {
            return affiliatedCompanyCode;
        }

        public String getAffiliatedCompanyName() {
            return affiliatedCompanyName;
        }

        public String getAlreadyAcctDetail() {
            return alreadyAcctDetail;
        }

        public String getAlreadyStatistics() {
            return alreadyStatistics;
        }

        public String getAndroidDownload() {
            return androidDownload;
        }

        public String getAndroidEdition() {
            return androidEdition;
        }

        public int getAppointState() {
            return appointState;
        }

        public String getApprovedCapacity() {
            return approvedCapacity;
        }

        public String getApprovedLoad() {
            return approvedLoad;
        }

        /**
         * This and the other setters on Result let code overwrite parsed values or fill a new
         * Result by hand. Fields without a setter, such as approvedCapacity or archiveNo, keep
         * what the reply gave, or stay null when it gave nothing.
         */
        public void setApprovedLoad(String approvedLoad) {
            this.approvedLoad = approvedLoad;
        }

        public String getArchiveNo() {
            return archiveNo;
        }

        public String getBankCode() {
            return bankCode;
        }

        public long getBankFileId() {
            return bankFileId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getBusinessLicenseFileId() {
            return businessLicenseFileId;
        }

        public String getBusLicenseOrCardPicFileID() {
            return busLicenseOrCardPicFileID;
        }

        public void setBusLicenseOrCardPicFileID(String busLicenseOrCardPicFileID) {
            this.busLicenseOrCardPicFileID = busLicenseOrCardPicFileID;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getCardName() {
            return cardName;
        }

        /**
         * cardName and cardNumber have getters only, so they can come only from the reply.
         */
        public String getCardNumber() {
            return cardNumber;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getCompanyLicenseFileId() {
            return companyLicenseFileId;
        }

        public void setCompanyLicenseFileId(String companyLicenseFileId) {
            this.companyLicenseFileId = companyLicenseFileId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getCompanyUserName() {
            return companyUserName;
        }

        public void setCompanyUserName(String companyUserName) {
            this.companyUserName = companyUserName;
        }

        public String getCompanyUserPhone() {
            return companyUserPhone;
        }

        public String getCompleteNum() {
            return completeNum;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes rows changes this
         * Result's content too. Null when the reply carried no content.
         */
        public List<Content> getContent() {
            return content;
        }

        public String getCustomer() {
            return customer;
        }

        public String getDeliveringAmount() {
            return deliveringAmount;
        }

        public String getDriverBackPicFileID() {
            return driverBackPicFileID;
        }

        public String getDriverFontPicFileID() {
            return driverFontPicFileID;
        }

        public String getDriverType() {
            return driverType;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public void setEngineNum(String engineNum) {
            this.engineNum = engineNum;
        }

        public long getEvaluateId() {
            return evaluateId;
        }

        public int getEvaluationTimes() {
            return evaluationTimes;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }

        /**
         * Returns the raw double; formatting is left to the caller, where two decimals turn 1234.5
         * into "1234.50".
         */
        public double getFinishedBalance() {
            return finishedBalance;
        }

        public String getGrossMass() {
            return grossMass;
        }

        public void setGrossMass(String grossMass) {
            this.grossMass = grossMass;
        }

        public String getHoldIdCardFileId() {
            return holdIdCardFileId;
        }

        public String getId() {
            return id;
        }

        /**
         * Replaces the text id, so a caller holding a number converts it first; for example,
         * String.valueOf(1024) gives "1024".
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIdCardBackPicFileId() {
            return idCardBackPicFileId;
        }

        public void setIdCardBackPicFileId(String idCardBackPicFileId) {
            this.idCardBackPicFileId = idCardBackPicFileId;
        }

        public String getIdCardFontPicFileId() {
            return idCardFontPicFileId;
        }

        public void setIdCardFontPicFileId(String idCardFontPicFileId) {
            this.idCardFontPicFileId = idCardFontPicFileId;
        }

        public String getIndividualCertNo() {
            return individualCertNo;
        }

        public String getIndividualName() {
            return individualName;
        }

        public String getInspectionRecord() {
            return inspectionRecord;
        }

        public void setInspectionRecord(String inspectionRecord) {
            this.inspectionRecord = inspectionRecord;
        }

        /**
         * Returns the text flag unchanged, or null, so "true", "1" or any other form the reply
         * uses must be matched exactly by the caller.
         */
        public String getIsForcedUpdate() {
            return isForcedUpdate;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public void setIssuingAuthority(String issuingAuthority) {
            this.issuingAuthority = issuingAuthority;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public float getLoadingUnloading() {
            return loadingUnloading;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNoBillAcctDetail() {
            return noBillAcctDetail;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOilType() {
            return oilType;
        }

        public void setOilType(String oilType) {
            this.oilType = oilType;
        }

        public String getOrderReceivingNum() {
            return orderReceivingNum;
        }

        public String getOverallDimension() {
            return overallDimension;
        }

        public void setOverallDimension(String overallDimension) {
            this.overallDimension = overallDimension;
        }

        public String getPhone() {
            return phone;
        }

        public String getProgressAcctDetail() {
            return progressAcctDetail;
        }

        public String getProgressStatistics() {
            return progressStatistics;
        }

        /**
         * Returns the stored records list, not a copy. Removing a row from it also changes what
         * later callers of getRecords see.
         */
        public List<Records> getRecords() {
            return records;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        /**
         * registerDate, issueDate and the other settable dates take whatever text is passed, and
         * nothing checks the format.
         */
        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getRoadOperPermitPicFileID() {
            return roadOperPermitPicFileID;
        }

        public void setRoadOperPermitPicFileID(String roadOperPermitPicFileID) {
            this.roadOperPermitPicFileID = roadOperPermitPicFileID;
        }

        /**
         * Reads the long twin of roadOperPermitPicFileID. It returns 0 whenever the reply carried
         * only the String form or neither.
         */
        public long getRoadOperPermitPicFileId() {
            return roadOperPermitPicFileId;
        }

        public String getRoadPermitNo() {
            return roadPermitNo;
        }

        public String getRoadPermitNoDate() {
            return roadPermitNoDate;
        }

        public String getServiceCnt() {
            return serviceCnt;
        }

        public String getServiceUvCnt() {
            return serviceUvCnt;
        }

        public String getSettledNum() {
            return settledNum;
        }

        public float getSettlement() {
            return settlement;
        }

        public String getSettlementNum() {
            return settlementNum;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSincerityExpiryTime() {
            return sincerityExpiryTime;
        }

        public float getSourceGoods() {
            return sourceGoods;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStreet() {
            return street;
        }

        public String getTobesettledNum() {
            return tobesettledNum;
        }

        public String getToBeSettledStatistics() {
            return toBeSettledStatistics;
        }

        /**
         * An int that reads 0 when absent. It is not tied to records.size(), so the count and the
         * number of rows held can differ.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Money as a double, like finishedBalance, with the same rounding concern when shown.
         */
        public double getTotalCharge() {
            return totalCharge;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public String getTractionMass() {
            return tractionMass;
        }

        public void setTractionMass(String tractionMass) {
            this.tractionMass = tractionMass;
        }

        public float getTraffic() {
            return traffic;
        }

        public void setTrailerLicenseBackPicFileID(String trailerLicenseBackPicFileID) {
            this.trailerLicenseBackPicFileID = trailerLicenseBackPicFileID;
        }

        public void setTrailerLicenseFontPicFileID(String trailerLicenseFontPicFileID) {
            this.trailerLicenseFontPicFileID = trailerLicenseFontPicFileID;
        }

        public void setTrailerWorkLicenseFileID(String trailerWorkLicenseFileID) {
            this.trailerWorkLicenseFileID = trailerWorkLicenseFileID;
        }

        public String getTurnover() {
            return turnover;
        }

        /**
         * type is a String, so callers branch on exact text values, and a null from a missing key
         * must be checked before equals.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnladenMass() {
            return unladenMass;
        }

        public void setUnladenMass(String unladenMass) {
            this.unladenMass = unladenMass;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public void setUseCharacter(String useCharacter) {
            this.useCharacter = useCharacter;
        }

        public String getVehicleCodeType() {
            return vehicleCodeType;
        }

        public void setVehicleCodeType(String vehicleCodeType) {
            this.vehicleCodeType = vehicleCodeType;
        }

        public String getVehicleLicenseBackPicFileID() {
            return vehicleLicenseBackPicFileID;
        }

        public void setVehicleLicenseBackPicFileID(String vehicleLicenseBackPicFileID) {
            this.vehicleLicenseBackPicFileID = vehicleLicenseBackPicFileID;
        }

        public String getVehicleLicenseFontPicFileID() {
            return vehicleLicenseFontPicFileID;
        }

        public void setVehicleLicenseFontPicFileID(String vehicleLicenseFontPicFileID) {
            this.vehicleLicenseFontPicFileID = vehicleLicenseFontPicFileID;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public String getVehicleOwner() {
            return vehicleOwner;
        }

        public void setVehicleOwner(String vehicleOwner) {
            this.vehicleOwner = vehicleOwner;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleWorkLicenseFileID() {
            return vehicleWorkLicenseFileID;
        }

        public void setVehicleWorkLicenseFileID(String vehicleWorkLicenseFileID) {
            this.vehicleWorkLicenseFileID = vehicleWorkLicenseFileID;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Stores the given text as is; nothing here checks its length or characters.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getWorkBackLicensePicFileId() {
            return workBackLicensePicFileId;
        }

        public String getWorkLicenseExpiryTime() {
            return workLicenseExpiryTime;
        }

        public void setWorkLicenseExpiryTime(String workLicenseExpiryTime) {
            this.workLicenseExpiryTime = workLicenseExpiryTime;
        }

        public String getWorkLicenseNo() {
            return workLicenseNo;
        }

        public String getWorkLicensePicFileId() {
            return workLicensePicFileId;
        }

        public String getXszFyBmPicFileID() {
            return xszFyBmPicFileID;
        }

        public void setXszFyBmPicFileID(String xszFyBmPicFileID) {
            this.xszFyBmPicFileID = xszFyBmPicFileID;
        }

        public void setXszGcFyBmPicFileID(String xszGcFyBmPicFileID) {
            this.xszGcFyBmPicFileID = xszGcFyBmPicFileID;
        }

        /**
         * A text date with a getter only, unlike registerDate and issueDate, which can also be
         * set.
         */
        public String getYearlyInspectionDate() {
            return yearlyInspectionDate;
        }

        /**
         * Three nested classes here share the name AppointCompanyInfoVo. This one under Result has
         * only avatar and companyName, the one under SearchObject adds goodRate, mobile and
         * ordernum, and the one under Records adds street too. Inside SearchObject and Records the
         * bare name means their own class, because the innermost declaration shadows the outer
         * one, so the three are not interchangeable.
         */
        public static class AppointCompanyInfoVo implements Serializable {
            private String avatar;
            private String companyName;

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyName() {
                return companyName;
            }
        }

        /**
         * One row of a content page, with text fields and an optional searchObject. It can be
         * serialized because every field is a String or the Serializable SearchObject.
         */
        public static class Content implements Serializable {
            private String content;
            private String createTime;
            private String custMess;
            private SearchObject searchObject;
            private String type;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCustMess() {
                return custMess;
            }

            /**
             * Null when the row has no search object, so reading its fields needs a null check
             * first.
             */
            public SearchObject getSearchObject() {
                return searchObject;
            }

            public String getType() {
                return type;
            }

            /**
             * Both ends of a route are split into province, city, area and address, all as text.
             * goodId, companyUserId and driverUserId are ints that read 0 when omitted, while
             * goodNo is a text identifier beside goodId.
             */
            public static class SearchObject implements Serializable {
                private AppointCompanyInfoVo appointCompanyInfoVo;
                private String bagType;
                private String beginAddress;
                private String beginAreaName;
                private String beginCityName;
                private String beginProvinceName;
                private String cargoDamage;
                private int companyUserId;
                private String content;
                private String createTime;
                private int driverUserId;
                private String endAddress;
                private String endAreaName;
                private String endCityName;
                private String endProvinceName;
                private String freightUnitPrice;
                private int goodId;
                private String goodNo;
                private String goodSubType;
                /**
                 * goodsUnitPrice is text here but a double on Records, so copying a value across
                 * needs parsing, for example "35.5" to 35.5.
                 */
                private String goodsUnitPrice;
                private String goodWeight;
                private String payType;
                private String relationship;
                /**
                 * goodWeight and totalGoodWeight are both text and set independently, and nothing
                 * here checks one against the other.
                 */
                private String totalGoodWeight;
                private String useVehicleType;
                private String vehicleLength;
                private String vehicleType;

                public AppointCompanyInfoVo getAppointCompanyInfoVo() {
                    return appointCompanyInfoVo;
                }

                public String getBagType() {
                    return bagType;
                }

                public String getBeginAddress() {
                    return beginAddress;
                }

                public String getBeginAreaName() {
                    return beginAreaName;
                }

                public String getBeginCityName() {
                    return beginCityName;
                }

                public String getBeginProvinceName() {
                    return beginProvinceName;
                }

                /**
                 * Returned as text here, while Records keeps cargoDamage as a double, so the same
                 * name yields different Java types depending on the class read.
                 */
                public String getCargoDamage() {
                    return cargoDamage;
                }

                public int getCompanyUserId() {
                    return companyUserId;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getDriverUserId() {
                    return driverUserId;
                }

                public String getEndAddress() {
                    return endAddress;
                }

                public String getEndAreaName() {
                    return endAreaName;
                }

                public String getEndCityName() {
                    return endCityName;
                }

                public String getEndProvinceName() {
                    return endProvinceName;
                }

                public String getFreightUnitPrice() {
                    return freightUnitPrice;
                }

                public int getGoodId() {
                    return goodId;
                }

                public String getGoodNo() {
                    return goodNo;
                }

                public String getGoodSubType() {
                    return goodSubType;
                }

                public String getGoodsUnitPrice() {
                    return goodsUnitPrice;
                }

                public String getGoodWeight() {
                    return goodWeight;
                }

                public String getPayType() {
                    return payType;
                }

                public String getRelationship() {
                    return relationship;
                }

                public String getTotalGoodWeight() {
                    return totalGoodWeight;
                }

                public String getUseVehicleType() {
                    return useVehicleType;
                }

                public String getVehicleLength() {
                    return vehicleLength;
                }

                public String getVehicleType() {
                    return vehicleType;
                }

                /**
                 * This version spells ordernum with a lower-case n, while CargoOwnerInfoVo and
                 * CompanyInfoVo use orderNum. Java treats the spellings as separate fields, so a
                 * reply key fills only the one it matches exactly.
                 */
                public static class AppointCompanyInfoVo implements Serializable {
                    private String avatar;
                    private String companyName;
                    private String goodRate;
                    private String mobile;
                    private String ordernum;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getCompanyName() {
                        return companyName;
                    }

                    public String getGoodRate() {
                        return goodRate;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public String getOrdernum() {
                        return ordernum;
                    }
                }
            }
        }

        /**
         * A Serializable driver summary in which every field is text except userId, an int that
         * reads 0 when absent. All fields have getters and no setters.
         */
        public static class DriverVos implements Serializable {
            private String address;
            private String avatar;
            private String driverCode;
            private String goodRate;
            private String nickName;
            private int userId;
            private String vehicleLength;
            private String vehicleType;

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDriverCode() {
                return driverCode;
            }

            public String getGoodRate() {
                return goodRate;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUserId() {
                return userId;
            }

            public String getVehicleLength() {
                return vehicleLength;
            }

            public String getVehicleType() {
                return vehicleType;
            }
        }

        /**
         * One row of a records page, and the widest class here. It has many setters, so code can
         * build a row by hand or change one after parsing before passing it on. It can be
         * serialized because each field is a primitive, a String or one of the Serializable
         * classes nested below it.
         */
        public static class Records implements Serializable {
            private int abnormalState;
            private String accountDetailsEvent;
            private String accountDetailsState;
            private String accountDetailsType;
            /**
             * actualbeginLat and actualbeginLng are strings, while beginLat and beginLng are
             * doubles, so comparing them needs a parse first; for example, "31.2304" becomes
             * 31.2304.
             */
            private String actualbeginLat;
            private String actualbeginLng;
            private int allowcargoDamage;
            /**
             * amount is text and amountMoney a double. They are separate fields, and neither has a
             * setter, so both keep the reply's values.
             */
            private String amount;
            private double amountMoney;
            /**
             * Inside Records, the bare name AppointCompanyInfoVo means
             * Records.AppointCompanyInfoVo, the variant that also has street.
             */
            private AppointCompanyInfoVo appointCompanyInfoVo;
            private AppointDriverInfoVo appointDriverInfoVo;
            private int appointState;
            private String approvedLoad;
            private String avatar;
            private String bagType;
            private double balance;
            private String beginAddress;
            private String beginAreaCode;
            private String beginAreaName;
            private String beginCityCode;
            private String beginCityName;
            /**
             * Coordinates as doubles default to 0.0 when unset, and 0.0 is also a valid latitude
             * and longitude, so a missing point and one at 0, 0 look the same.
             */
            private double beginLat;
            private double beginLng;
            private String beginProvinceCode;
            private String beginProvinceName;
            private String business;
            private String cardName;
            private String cardNumber;
            /**
             * A double here, while SearchObject keeps cargoDamage as text. allowcargoDamage is a
             * separate int, and nothing in this class relates it to cargoDamage.
             */
            private double cargoDamage;
            private CargoOwnerInfoVo cargoOwnerInfoVo;
            private String channelAcount;
            private String channelName;
            private CompanyInfoVo companyInfoVo;
            private CompanySettleUserVo companySettleUserVo;
            private String content;
            private String createTime;
            private int deliveryOrderContractId;
            private String deliveryOrderPicId;
            private String describeInfo;
            private String dischargeEnclosure;
            /**
             * dischargeExamineState and loadingExamineState are ints with setters, each paired
             * with a text refuse reason that has only a getter, so code can change a state but not
             * its reason.
             */
            private int dischargeExamineState;
            private String dischargeRefuseReason;
            private String driverCnt;
            private String driverId;
            /**
             * driverInfoVo reuses the AppointDriverInfoVo type of appointDriverInfoVo, but the two
             * are separate fields. Only driverInfoVo has a setter, so setting it leaves
             * appointDriverInfoVo as the reply gave it.
             */
            private AppointDriverInfoVo driverInfoVo;
            private double driverMaximum;
            private String driverName;
            private String driverPayType;
            private String driverPhone;
            /**
             * Unlike driverUnitPrice, which has a double setter, this field is set only from text,
             * through setDriverTotalPrice.
             */
            private double driverTotalPrice;
            private String driverType;
            private double driverUnitPrice;
            private int driverUserId;
            private String endAddress;
            private String endAreaCode;
            private String endAreaName;
            private String endCityCode;
            private String endCityName;
            private String endDate;
            private double endLat;
            private double endLng;
            private String endProvinceCode;
            private String endProvinceName;
            private String estimateAmt;
            private String estimateDischargeTime;
            private String estimateLoadingTime;
            private String extracContactName;
            private String extractName;
            private String extractPhone;
            /**
             * freightUnitPrice and maximumFreight are text, while driverUnitPrice and
             * driverMaximum are doubles. The pairs are separate fields, and nothing converts
             * between them.
             */
            private String freightUnitPrice;
            private String fullName;
            private int goodId;
            private String goodNo;
            private String goodSubType;
            private double goodsUnitPrice;
            private String goodType;
            /**
             * goodWeight, realGoodWeight and transGoodWeight are doubles with their own setters,
             * each 0.0 by default. totalGoodWeight stays text and has no setter.
             */
            private double goodWeight;
            private int groupId;
            private int grouptype;
            private int id;
            private String idCardOrBusLicenseNo;
            private String idNumber;
            /**
             * individualUserVo and ownerUserVo both have setters, and so do most of their own
             * fields, so a row's person blocks can be built by hand.
             */
            private IndividualUserVo individualUserVo;
            private String invoicing;
            private String isInsure;
            private int loadingExamineState;
            private String loadingRefuseReason;
            private int loadingTime;
            /**
             * manCarOrderPicId and manGoodsOrderPicId are ints, while deliveryOrderPicId and
             * receiptOrderPicId are strings, so picture ids do not share one type across this row.
             */
            private int manCarOrderPicId;
            private int manGoodsOrderPicId;
            private String maximumFreight;
            private String nickname;
            private int orderId;
            private String orderNo;
            /**
             * orderState holds a numeric state and orderStateDesc a text for it. Both have
             * setters, and setting one leaves the other as it was.
             */
            private int orderState;
            private String orderStateDesc;
            private OwnerUserVo ownerUserVo;
            private String payType;
            private String phone;
            private String piece;
            private PlatformInfoVo platformInfoVo;
            private int prescription;
            private String pretendEnclosure;
            private String pricingMethod;
            private String pricingType;
            private double realGoodWeight;
            private String realOrderAmt;
            private String receiptOrderPicId;
            private String relationship;
            private String remarks;
            private String score;
            private String serialNumber;
            private String settleBillId;
            private String startDate;
            /**
             * A separate int from orderState with a getter only, so code here cannot change it; it
             * holds the reply's value or 0.
             */
            private int status;
            private String takeContactName;
            private String takeName;
            private String takePhone;
            private String totalGoodWeight;
            private double transGoodWeight;
            private String updateTime;
            private String username;
            private String useVehicleType;
            private String vehicleCnt;
            private int vehicleId;
            private VehicleInfoVo vehicleInfoVo;
            private String vehicleLength;
            private String vehicleNum;
            private String vehicleOwner;
            private String vehicleType;
            private String volume;

            public int getAbnormalState() {
                return abnormalState;
            }

            public void setAbnormalState(int abnormalState) {
                this.abnormalState = abnormalState;
            }

            public String getAccountDetailsEvent() {
                return accountDetailsEvent;
            }

            public String getAccountDetailsState() {
                return accountDetailsState;
            }

            public String getAccountDetailsType() {
                return accountDetailsType;
            }

            public String getActualbeginLat() {
                return actualbeginLat;
            }

            /**
             * Takes text, matching the String field, so a caller holding a double converts it
             * first; String.valueOf(31.2304) gives "31.2304".
             */
            public void setActualbeginLat(String actualbeginLat) {
                this.actualbeginLat = actualbeginLat;
            }

            public String getActualbeginLng() {
                return actualbeginLng;
            }

            public void setActualbeginLng(String actualbeginLng) {
                this.actualbeginLng = actualbeginLng;
            }

            public int getAllowcargoDamage() {
                return allowcargoDamage;
            }

            public String getAmount() {
                return amount;
            }

            public double getAmountMoney() {
                return amountMoney;
            }

            public AppointCompanyInfoVo getAppointCompanyInfoVo() {
                return appointCompanyInfoVo;
            }

            public AppointDriverInfoVo getAppointDriverInfoVo() {
                return appointDriverInfoVo;
            }

            public int getAppointState() {
                return appointState;
            }

            public String getApprovedLoad() {
                return approvedLoad;
            }

            public void setApprovedLoad(String approvedLoad) {
                this.approvedLoad = approvedLoad;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBagType() {
                return bagType;
            }

            public void setBagType(String bagType) {
                this.bagType = bagType;
            }

            public double getBalance() {
                return balance;
            }

            public String getBeginAddress() {
                return beginAddress;
            }

            public void setBeginAddress(String beginAddress) {
                this.beginAddress = beginAddress;
            }

            public String getBeginAreaCode() {
                return beginAreaCode;
            }

            public void setBeginAreaCode(String beginAreaCode) {
                this.beginAreaCode = beginAreaCode;
            }

            public String getBeginAreaName() {
                return beginAreaName;
            }

            public void setBeginAreaName(String beginAreaName) {
                this.beginAreaName = beginAreaName;
            }

            public void setBeginCityCode(String beginCityCode) {
                this.beginCityCode = beginCityCode;
            }

            public String getBeginCityName() {
                return beginCityName;
            }

            public void setBeginCityName(String beginCityName) {
                this.beginCityName = beginCityName;
            }

            public double getBeginLat() {
                return beginLat;
            }

            public void setBeginLat(double beginLat) {
                this.beginLat = beginLat;
            }

            public double getBeginLng() {
                return beginLng;
            }

            public void setBeginLng(double beginLng) {
                this.beginLng = beginLng;
            }

            public void setBeginProvinceCode(String beginProvinceCode) {
                this.beginProvinceCode = beginProvinceCode;
            }

            public String getBeginProvinceName() {
                return beginProvinceName;
            }

            public void setBeginProvinceName(String beginProvinceName) {
                this.beginProvinceName = beginProvinceName;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public double getCargoDamage() {
                return cargoDamage;
            }

            public void setCargoDamage(double cargoDamage) {
                this.cargoDamage = cargoDamage;
            }

            public CargoOwnerInfoVo getCargoOwnerInfoVo() {
                return cargoOwnerInfoVo;
            }

            public String getChannelAcount() {
                return channelAcount;
            }

            public String getChannelName() {
                return channelName;
            }

            public CompanyInfoVo getCompanyInfoVo() {
                return companyInfoVo;
            }

            public CompanySettleUserVo getCompanySettleUserVo() {
                return companySettleUserVo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDeliveryOrderContractId() {
                return deliveryOrderContractId;
            }

            public void setDeliveryOrderContractId(int deliveryOrderContractId) {
                this.deliveryOrderContractId = deliveryOrderContractId;
            }

            public String getDeliveryOrderPicId() {
                return deliveryOrderPicId;
            }

            public void setDeliveryOrderPicId(String deliveryOrderPicId) {
                this.deliveryOrderPicId = deliveryOrderPicId;
            }

            public String getDescribeInfo() {
                return describeInfo;
            }

            public String getDischargeEnclosure() {
                return dischargeEnclosure;
            }

            public void setDischargeEnclosure(String dischargeEnclosure) {
                this.dischargeEnclosure = dischargeEnclosure;
            }

            public int getDischargeExamineState() {
                return dischargeExamineState;
            }

            public void setDischargeExamineState(int dischargeExamineState) {
                this.dischargeExamineState = dischargeExamineState;
            }

            public String getDischargeRefuseReason() {
                return dischargeRefuseReason;
            }

            public String getDriverCnt() {
                return driverCnt;
            }

            public String getDriverId() {
                return driverId;
            }

            /**
             * Returns the stored object itself, null unless the reply or setDriverInfoVo supplied
             * one.
             */
            public AppointDriverInfoVo getDriverInfoVo() {
                return driverInfoVo;
            }

            public void setDriverInfoVo(AppointDriverInfoVo driverInfoVo) {
                this.driverInfoVo = driverInfoVo;
            }

            public double getDriverMaximum() {
                return driverMaximum;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPayType() {
                return driverPayType;
            }

            public void setDriverPayType(String driverPayType) {
                this.driverPayType = driverPayType;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            /**
             * Returns the parsed value: a setter call with "850.50" reads back as 850.5, so
             * trailing zeros and formatting of the input text are not kept.
             */
            public double getDriverTotalPrice() {
                return driverTotalPrice;
            }

            /**
             * Read as a number but copied in as text (DingDanXiangQingSiJiActivity), so the setter parses it.
             */
            public void setDriverTotalPrice(String driverTotalPrice) {
                // Double.parseDouble trims surrounding spaces, so " 120 " stores 120.0. A null
                // argument throws NullPointerException, and text such as "" or "1,200" throws
                // NumberFormatException before the assignment, so the previous value stays.
                this.driverTotalPrice = Double.parseDouble(driverTotalPrice);
            }

            public String getDriverType() {
                return driverType;
            }

            public double getDriverUnitPrice() {
                return driverUnitPrice;
            }

            /**
             * Takes a double directly, unlike setDriverTotalPrice, and nothing recomputes
             * driverTotalPrice from this unit price and a weight.
             */
            public void setDriverUnitPrice(double driverUnitPrice) {
                this.driverUnitPrice = driverUnitPrice;
            }

            public int getDriverUserId() {
                return driverUserId;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndAreaCode() {
                return endAreaCode;
            }

            public void setEndAreaCode(String endAreaCode) {
                this.endAreaCode = endAreaCode;
            }

            public String getEndAreaName() {
                return endAreaName;
            }

            public void setEndAreaName(String endAreaName) {
                this.endAreaName = endAreaName;
            }

            public void setEndCityCode(String endCityCode) {
                this.endCityCode = endCityCode;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public double getEndLat() {
                return endLat;
            }

            public void setEndLat(double endLat) {
                this.endLat = endLat;
            }

            public double getEndLng() {
                return endLng;
            }

            public void setEndLng(double endLng) {
                this.endLng = endLng;
            }

            public void setEndProvinceCode(String endProvinceCode) {
                this.endProvinceCode = endProvinceCode;
            }

            public String getEndProvinceName() {
                return endProvinceName;
            }

            public void setEndProvinceName(String endProvinceName) {
                this.endProvinceName = endProvinceName;
            }

            public String getEstimateAmt() {
                return estimateAmt;
            }

            public String getEstimateDischargeTime() {
                return estimateDischargeTime;
            }

            public void setEstimateDischargeTime(String estimateDischargeTime) {
                this.estimateDischargeTime = estimateDischargeTime;
            }

            public String getEstimateLoadingTime() {
                return estimateLoadingTime;
            }

            public void setEstimateLoadingTime(String estimateLoadingTime) {
                this.estimateLoadingTime = estimateLoadingTime;
            }

            public void setExtracContactName(String extracContactName) {
                this.extracContactName = extracContactName;
            }

            public String getExtractName() {
                return extractName;
            }

            public void setExtractName(String extractName) {
                this.extractName = extractName;
            }

            public String getExtractPhone() {
                return extractPhone;
            }

            public void setExtractPhone(String extractPhone) {
                this.extractPhone = extractPhone;
            }

            public String getFreightUnitPrice() {
                return freightUnitPrice;
            }

            public String getFullName() {
                return fullName;
            }

            public int getGoodId() {
                return goodId;
            }

            public String getGoodNo() {
                return goodNo;
            }

            public String getGoodSubType() {
                return goodSubType;
            }

            public void setGoodSubType(String goodSubType) {
                this.goodSubType = goodSubType;
            }

            public double getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            /**
             * Takes a double, while SearchObject exposes goodsUnitPrice as text, so copying from
             * there needs Double.parseDouble first.
             */
            public void setGoodsUnitPrice(double goodsUnitPrice) {
                this.goodsUnitPrice = goodsUnitPrice;
            }

            public String getGoodType() {
                return goodType;
            }

            public void setGoodType(String goodType) {
                this.goodType = goodType;
            }

            public double getGoodWeight() {
                return goodWeight;
            }

            public void setGoodWeight(double goodWeight) {
                this.goodWeight = goodWeight;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getGrouptype() {
                return grouptype;
            }

            public int getId() {
                return id;
            }

            /**
             * An int here, 0 when unset, unlike the String id on Result.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getIdCardOrBusLicenseNo() {
                return idCardOrBusLicenseNo;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public IndividualUserVo getIndividualUserVo() {
                return individualUserVo;
            }

            public void setIndividualUserVo(IndividualUserVo individualUserVo) {
                this.individualUserVo = individualUserVo;
            }

            public String getInvoicing() {
                return invoicing;
            }

            public void setInvoicing(String invoicing) {
                this.invoicing = invoicing;
            }

            public void setIsInsure(String isInsure) {
                this.isInsure = isInsure;
            }

            public int getLoadingExamineState() {
                return loadingExamineState;
            }

            public void setLoadingExamineState(int loadingExamineState) {
                this.loadingExamineState = loadingExamineState;
            }

            public String getLoadingRefuseReason() {
                return loadingRefuseReason;
            }

            /**
             * An int, not a date string like estimateLoadingTime; the two are separate fields.
             */
            public int getLoadingTime() {
                return loadingTime;
            }

            public void setLoadingTime(int loadingTime) {
                this.loadingTime = loadingTime;
            }

            public int getManCarOrderPicId() {
                return manCarOrderPicId;
            }

            public void setManCarOrderPicId(int manCarOrderPicId) {
                this.manCarOrderPicId = manCarOrderPicId;
            }

            public int getManGoodsOrderPicId() {
                return manGoodsOrderPicId;
            }

            public void setManGoodsOrderPicId(int manGoodsOrderPicId) {
                this.manGoodsOrderPicId = manGoodsOrderPicId;
            }

            public String getMaximumFreight() {
                return maximumFreight;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOrderId() {
                return orderId;
            }

            /**
             * orderId is an int and orderNo a String; both have setters and are kept apart.
             */
            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getOrderStateDesc() {
                return orderStateDesc;
            }

            public void setOrderStateDesc(String orderStateDesc) {
                this.orderStateDesc = orderStateDesc;
            }

            public OwnerUserVo getOwnerUserVo() {
                return ownerUserVo;
            }

            public void setOwnerUserVo(OwnerUserVo ownerUserVo) {
                this.ownerUserVo = ownerUserVo;
            }

            public String getPayType() {
                return payType;
            }

            /**
             * payType and driverPayType are separate text fields, each with its own setter, and
             * setting one leaves the other unchanged.
             */
            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPhone() {
                return phone;
            }

            public String getPiece() {
                return piece;
            }

            public void setPiece(String piece) {
                this.piece = piece;
            }

            public PlatformInfoVo getPlatformInfoVo() {
                return platformInfoVo;
            }

            public void setPlatformInfoVo(PlatformInfoVo platformInfoVo) {
                this.platformInfoVo = platformInfoVo;
            }

            public int getPrescription() {
                return prescription;
            }

            public void setPrescription(int prescription) {
                this.prescription = prescription;
            }

            public String getPretendEnclosure() {
                return pretendEnclosure;
            }

            public void setPretendEnclosure(String pretendEnclosure) {
                this.pretendEnclosure = pretendEnclosure;
            }

            public String getPricingMethod() {
                return pricingMethod;
            }

            /**
             * pricingMethod and pricingType are separate settable strings, and nothing links one
             * to the other.
             */
            public void setPricingMethod(String pricingMethod) {
                this.pricingMethod = pricingMethod;
            }

            public String getPricingType() {
                return pricingType;
            }

            public void setPricingType(String pricingType) {
                this.pricingType = pricingType;
            }

            public double getRealGoodWeight() {
                return realGoodWeight;
            }

            public void setRealGoodWeight(double realGoodWeight) {
                this.realGoodWeight = realGoodWeight;
            }

            public void setRealOrderAmt(String realOrderAmt) {
                this.realOrderAmt = realOrderAmt;
            }

            public String getReceiptOrderPicId() {
                return receiptOrderPicId;
            }

            public void setReceiptOrderPicId(String receiptOrderPicId) {
                this.receiptOrderPicId = receiptOrderPicId;
            }

            public String getRelationship() {
                return relationship;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getScore() {
                return score;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getSettleBillId() {
                return settleBillId;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            /**
             * Reads 0 when the reply omits status; there is no setter.
             */
            public int getStatus() {
                return status;
            }

            public void setTakeContactName(String takeContactName) {
                this.takeContactName = takeContactName;
            }

            public String getTakeName() {
                return takeName;
            }

            public void setTakeName(String takeName) {
                this.takeName = takeName;
            }

            public String getTakePhone() {
                return takePhone;
            }

            public void setTakePhone(String takePhone) {
                this.takePhone = takePhone;
            }

            public String getTotalGoodWeight() {
                return totalGoodWeight;
            }

            public double getTransGoodWeight() {
                return transGoodWeight;
            }

            public void setTransGoodWeight(double transGoodWeight) {
                this.transGoodWeight = transGoodWeight;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUsername() {
                return username;
            }

            public String getUseVehicleType() {
                return useVehicleType;
            }

            public void setUseVehicleType(String useVehicleType) {
                this.useVehicleType = useVehicleType;
            }

            public String getVehicleCnt() {
                return vehicleCnt;
            }

            public int getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(int vehicleId) {
                this.vehicleId = vehicleId;
            }

            /**
             * Returns the vehicle object itself, or null when none was parsed or set.
             */
            public VehicleInfoVo getVehicleInfoVo() {
                return vehicleInfoVo;
            }

            /**
             * Stores the given reference, not a copy, so later changes made through that object's
             * own setters show up in this row.
             */
            public void setVehicleInfoVo(VehicleInfoVo vehicleInfoVo) {
                this.vehicleInfoVo = vehicleInfoVo;
            }

            public String getVehicleLength() {
                return vehicleLength;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getVehicleOwner() {
                return vehicleOwner;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public String getVolume() {
                return volume;
            }

            /**
             * volume and piece are text with setters, unlike the double weights on the same row.
             */
            public void setVolume(String volume) {
                this.volume = volume;
            }

            /**
             * Records-level variant that adds street to the SearchObject fields, and none of its
             * six fields has a setter.
             */
            public static class AppointCompanyInfoVo implements Serializable {
                private String avatar;
                private String companyName;
                private String goodRate;
                private String mobile;
                private String ordernum;
                private String street;

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getGoodRate() {
                    return goodRate;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getStreet() {
                    return street;
                }
            }

            /**
             * Used by both appointDriverInfoVo and driverInfoVo. driverCode, mobile, nickName,
             * userId, vehicleLength and vehicleType have setters, while address, avatar and
             * goodRate have getters only, so those three come only from the reply.
             */
            public static class AppointDriverInfoVo implements Serializable {
                private String address;
                private String avatar;
                private String driverCode;
                private String goodRate;
                private String mobile;
                private String nickName;
                private int userId;
                private String vehicleLength;
                private String vehicleType;

                public String getAddress() {
                    return address;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getDriverCode() {
                    return driverCode;
                }

                public void setDriverCode(String driverCode) {
                    this.driverCode = driverCode;
                }

                public String getGoodRate() {
                    return goodRate;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getVehicleLength() {
                    return vehicleLength;
                }

                public void setVehicleLength(String vehicleLength) {
                    this.vehicleLength = vehicleLength;
                }

                public String getVehicleType() {
                    return vehicleType;
                }

                public void setVehicleType(String vehicleType) {
                    this.vehicleType = vehicleType;
                }
            }

            /**
             * Read-only owner details: five text fields, none with a setter.
             */
            public static class CargoOwnerInfoVo implements Serializable {
                private String avatar;
                private String companyName;
                private String goodRate;
                private String mobile;
                private String orderNum;

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getGoodRate() {
                    return goodRate;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getOrderNum() {
                    return orderNum;
                }
            }

            /**
             * Has the same five fields as CargoOwnerInfoVo but is a separate type, so a value of
             * one cannot be assigned to a field declared as the other.
             */
            public static class CompanyInfoVo implements Serializable {
                private String avatar;
                private String companyName;
                private String goodRate;
                private String mobile;
                private String orderNum;

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getGoodRate() {
                    return goodRate;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getOrderNum() {
                    return orderNum;
                }
            }

            /**
             * Same as CompanyInfoVo without mobile, and all four fields have getters only.
             */
            public static class CompanySettleUserVo implements Serializable {
                private String avatar;
                private String companyName;
                private String goodRate;
                private String orderNum;

                public String getAvatar() {
                    return avatar;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getGoodRate() {
                    return goodRate;
                }

                public String getOrderNum() {
                    return orderNum;
                }
            }

            /**
             * avatar, individualName and name have getters and setters, while contactPhone has
             * only a setter.
             */
            public static class IndividualUserVo implements Serializable {
                private String avatar;
                private String contactPhone;
                private String individualName;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setContactPhone(String contactPhone) {
                    this.contactPhone = contactPhone;
                }

                public String getIndividualName() {
                    return individualName;
                }

                public void setIndividualName(String individualName) {
                    this.individualName = individualName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * affiliatedCompanyName, avatar and name have getters and setters, while contactPhone
             * has only a setter, as in IndividualUserVo.
             */
            public static class OwnerUserVo implements Serializable {
                private String affiliatedCompanyName;
                private String avatar;
                private String contactPhone;
                private String name;

                public String getAffiliatedCompanyName() {
                    return affiliatedCompanyName;
                }

                public void setAffiliatedCompanyName(String affiliatedCompanyName) {
                    this.affiliatedCompanyName = affiliatedCompanyName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setContactPhone(String contactPhone) {
                    this.contactPhone = contactPhone;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Each of its four fields has a getter and a setter, so a whole platform block can be
             * filled by hand and attached with setPlatformInfoVo.
             */
            public static class PlatformInfoVo implements Serializable {
                private String abbreviation;
                private String avatar;
                private String companyName;
                private String companyPhone;

                public String getAbbreviation() {
                    return abbreviation;
                }

                public void setAbbreviation(String abbreviation) {
                    this.abbreviation = abbreviation;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyPhone() {
                    return companyPhone;
                }

                public void setCompanyPhone(String companyPhone) {
                    this.companyPhone = companyPhone;
                }
            }

            /**
             * vehicleLength, vehicleNum and vehicleType also exist directly on Records. Setting
             * one copy does not change the other, so a row can give different values depending on
             * which is read.
             */
            public static class VehicleInfoVo implements Serializable {
                private String vehicleLength;
                private String vehicleNum;
                private String vehicleType;

                public String getVehicleLength() {
                    return vehicleLength;
                }

                public void setVehicleLength(String vehicleLength) {
                    this.vehicleLength = vehicleLength;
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
            }
        }
    }
}
