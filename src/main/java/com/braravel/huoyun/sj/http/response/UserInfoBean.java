/*
 * Holds the user profile the server returns: a wrapper with one Result, which carries account
 * flags and the balance, bank, collection, recharge and withdrawal values, plus six nested blocks
 * for the company license, two ID cards, driver and vehicle data, the transport license and the
 * transport summary. Every type is a plain holder with no logic, so any value the response leaves
 * out stays at its Java default: 0 for int, 0.0 for double, and null for String and nested
 * objects. Only some members have setters, so those are the only values code can change on a held
 * copy.
 */
package com.braravel.huoyun.sj.http.response;

/**
 * User info. Its Result is kept in AppApplication.info and saved as JSON under "info".
 */
public class UserInfoBean extends BaseBean {
    /**
     * Null when the response carries no result object, so every caller of getResult must check for
     * null before reading nested values.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * There is no constructor and no validation, so a partly filled instance is normal and each
     * nested block below can be null on its own. For example, a user with no company license gives
     * getCompanyLicense() == null while the other fields are set.
     */
    public static class Result {
        /**
         * This is an int, so a missing value reads as 0 and can't be told apart from a real 0.
         */
        private int accountState;
        private int actualCarrierStatus;
        private String avatar;
        /**
         * This is a double, so sums of amounts can round: 0.1 + 0.2 gives 0.30000000000000004.
         * Format or round the value before showing or comparing it.
         */
        private double balance;
        private String bankNum;
        private String collection;
        private String collectionName;
        private String collectionPhone;
        private String collectionUserId;
        /**
         * The declared type is Object, so nothing fixes its shape. Callers must check the runtime
         * type before using it, and setCompanyInfoVo accepts any object.
         */
        private Object companyInfoVo;
        private CompanyLicense companyLicense;
        private ContactsIdCard contactsIdCard;
        private DriverInfoVo driverInfoVo;
        private int id;
        private IdCard idCard;
        private String mobile;
        private String nickName;
        private String payAccountId;
        private String recharge;
        /**
         * This is a String here but an int in DriverInfoVo.registStatus. The two can't be compared
         * directly: "1" does not equal 1 without parsing.
         */
        private String registStatus;
        private String taxationState;
        private TransportationLicense transportationLicense;
        private TransportationVo transportationVo;
        private int userType;
        private String whetherAlipay;
        /**
         * This flag is an int, while whetherAlipay and whetherWeChat are Strings, so each one must
         * be tested by its own type.
         */
        private int whetherPassword;
        private String whetherWeChat;
        private String withdrawal;

        public int getAccountState() {
            return accountState;
        }

        public void setAccountState(int accountState) {
            this.accountState = accountState;
        }

        public int getActualCarrierStatus() {
            return actualCarrierStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public double getBalance() {
            return balance;
        }

        /**
         * This changes the instance in place, so every holder of the same Result reference sees
         * the new balance at once.
         */
        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public String getCollectionPhone() {
            return collectionPhone;
        }

        public void setCollectionPhone(String collectionPhone) {
            this.collectionPhone = collectionPhone;
        }

        public String getCollectionUserId() {
            return collectionUserId;
        }

        public void setCollectionUserId(String collectionUserId) {
            this.collectionUserId = collectionUserId;
        }

        /**
         * The object is returned exactly as stored, with no cast or conversion.
         */
        public Object getCompanyInfoVo() {
            return companyInfoVo;
        }

        public void setCompanyInfoVo(Object companyInfoVo) {
            this.companyInfoVo = companyInfoVo;
        }

        public CompanyLicense getCompanyLicense() {
            return companyLicense;
        }

        public void setCompanyLicense(CompanyLicense companyLicense) {
            this.companyLicense = companyLicense;
        }

        public ContactsIdCard getContactsIdCard() {
            return contactsIdCard;
        }

        public void setContactsIdCard(ContactsIdCard contactsIdCard) {
            this.contactsIdCard = contactsIdCard;
        }

        public DriverInfoVo getDriverInfoVo() {
            return driverInfoVo;
        }

        public void setDriverInfoVo(DriverInfoVo driverInfoVo) {
            this.driverInfoVo = driverInfoVo;
        }

        /**
         * There is no setter for id, mobile, nickName, userType, taxationState or
         * actualCarrierStatus, so these keep the values they were filled with.
         */
        public int getId() {
            return id;
        }

        public IdCard getIdCard() {
            return idCard;
        }

        public void setIdCard(IdCard idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPayAccountId() {
            return payAccountId;
        }

        public void setPayAccountId(String payAccountId) {
            this.payAccountId = payAccountId;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getRegistStatus() {
            return registStatus;
        }

        public void setRegistStatus(String registStatus) {
            this.registStatus = registStatus;
        }

        public String getTaxationState() {
            return taxationState;
        }

        public TransportationLicense getTransportationLicense() {
            return transportationLicense;
        }

        public void setTransportationLicense(TransportationLicense transportationLicense) {
            this.transportationLicense = transportationLicense;
        }

        public TransportationVo getTransportationVo() {
            return transportationVo;
        }

        public void setTransportationVo(TransportationVo transportationVo) {
            this.transportationVo = transportationVo;
        }

        public int getUserType() {
            return userType;
        }

        public String getWhetherAlipay() {
            return whetherAlipay;
        }

        public void setWhetherAlipay(String whetherAlipay) {
            this.whetherAlipay = whetherAlipay;
        }

        public int getWhetherPassword() {
            return whetherPassword;
        }

        public void setWhetherPassword(int whetherPassword) {
            this.whetherPassword = whetherPassword;
        }

        public String getWhetherWeChat() {
            return whetherWeChat;
        }

        public void setWhetherWeChat(String whetherWeChat) {
            this.whetherWeChat = whetherWeChat;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        /**
         * The bank, cert and company values here are read-only. Only companyUserStatus has a
         * setter, and it is a separate int from companyStatus.
         */
        public static class CompanyLicense {
            private String bankCode;
            private String bankName;
            private String certNo;
            private String companyLicenseFileId;
            private String companyName;
            private int companyStatus;
            private String companyUserName;
            private int companyUserStatus;

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCertNo() {
                return certNo;
            }

            public String getCompanyLicenseFileId() {
                return companyLicenseFileId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getCompanyStatus() {
                return companyStatus;
            }

            public String getCompanyUserName() {
                return companyUserName;
            }

            public int getCompanyUserStatus() {
                return companyUserStatus;
            }

            /**
             * This lets the held status change without reloading the whole profile. companyStatus
             * is left as it was.
             */
            public void setCompanyUserStatus(int companyUserStatus) {
                this.companyUserStatus = companyUserStatus;
            }
        }

        /**
         * It has the same file-id, name and num fields as IdCard, plus birth, sex and startDate,
         * but no address. The two classes share no supertype, so code that handles both must read
         * each one separately.
         */
        public static class ContactsIdCard {
            private String birth;
            private String contactPhone;
            private String endDate;
            private String holdIdCardFileId;
            private String idCardBackPicFileId;
            private String idCardFontPicFileId;
            private String name;
            private String num;
            private String sex;
            private String startDate;

            public String getBirth() {
                return birth;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getHoldIdCardFileId() {
                return holdIdCardFileId;
            }

            public String getIdCardBackPicFileId() {
                return idCardBackPicFileId;
            }

            public String getIdCardFontPicFileId() {
                return idCardFontPicFileId;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getSex() {
                return sex;
            }

            public String getStartDate() {
                return startDate;
            }
        }

        /**
         * approvedLoad and vehicleLength are Strings, not numbers, so they must be parsed before
         * any arithmetic, and a null means the value was absent. registStatus is the only member
         * here that can be set.
         */
        public static class DriverInfoVo {
            private String approvedLoad;
            private String carOwnerPhone;
            private String customerType;
            private String driverCode;
            private int driverUserStatus;
            private String nickName;
            private String num;
            private int registStatus;
            private String vehicleLength;
            private String vehicleNum;
            private String vehicleType;

            public String getApprovedLoad() {
                return approvedLoad;
            }

            public String getCarOwnerPhone() {
                return carOwnerPhone;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getDriverCode() {
                return driverCode;
            }

            public int getDriverUserStatus() {
                return driverUserStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public String getNum() {
                return num;
            }

            public int getRegistStatus() {
                return registStatus;
            }

            /**
             * This updates only the driver block's int status. Result.registStatus, the String
             * version, is unaffected.
             */
            public void setRegistStatus(int registStatus) {
                this.registStatus = registStatus;
            }

            public String getVehicleLength() {
                return vehicleLength;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getVehicleType() {
                return vehicleType;
            }
        }

        /**
         * endDate is kept as text, so any ordering or expiry check compares strings unless the
         * code parses the date first.
         */
        public static class IdCard {
            private String address;
            private String contactPhone;
            private String endDate;
            private String holdIdCardFileId;
            private String idCardBackPicFileId;
            private String idCardFontPicFileId;
            private String name;
            private String num;

            public String getAddress() {
                return address;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getHoldIdCardFileId() {
                return holdIdCardFileId;
            }

            public String getIdCardBackPicFileId() {
                return idCardBackPicFileId;
            }

            public String getIdCardFontPicFileId() {
                return idCardFontPicFileId;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * All three values are read-only after filling, and each is null if the response left it
         * out.
         */
        public static class TransportationLicense {
            private String roadOperPermitPicFileId;
            private String roadPermitNo;
            private String roadPermitNoDate;

            public String getRoadOperPermitPicFileId() {
                return roadOperPermitPicFileId;
            }

            public String getRoadPermitNo() {
                return roadPermitNo;
            }

            public String getRoadPermitNoDate() {
                return roadPermitNoDate;
            }
        }

        /**
         * actualCarrierStatus here is filled separately from Result.actualCarrierStatus, and
         * nothing in these classes keeps the two in step.
         */
        public static class TransportationVo {
            private int actualCarrierStatus;
            private String carrierType;
            private String driverNum;
            private String transportName;
            private String vehicleNum;

            public int getActualCarrierStatus() {
                return actualCarrierStatus;
            }

            public String getCarrierType() {
                return carrierType;
            }

            public String getDriverNum() {
                return driverNum;
            }

            public String getTransportName() {
                return transportName;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }
        }
    }
}
