/*
 * Response body listing transportation records, each describing a vehicle together with contact
 * details, driver, road permit, account names and a join state. The list sits in result, and each
 * element is a plain getter/setter holder. Apart from actualCarrierStatus, every field is a
 * string, so dates, counts and identifiers reach callers unparsed.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

public final class AppTransporttationBean extends BaseBean {
    /**
     * Stays null until set; the getter returns the same list reference, so changes a caller makes
     * to it are seen through this bean.
     */
    private List<Transporttation> result;

    public List<Transporttation> getResult() {
        return result;
    }

    public void setResult(List<Transporttation> result) {
        this.result = result;
    }

    /**
     * Static, unlike the Result classes in the sibling beans, so a record can be created without
     * an outer AppTransporttationBean.
     */
    public static class Transporttation{
        private String vehicleNum;
        /**
         * The only primitive field, so it reads as 0 when never set rather than null; the meaning
         * of its values is not defined in this class.
         */
        private int actualCarrierStatus;
        /**
         * Kept as text, so any date comparison needs parsing by the caller.
         */
        private String contactEndDate;
        private String contactName;
        private String contactNum;
        private String contactPhone;
        private String createTime;
        private String driverNum;
        private String nickName;
        private String roadPermitNo;
        private String username;
        /**
         * The identifier is a string, so callers compare it with equals rather than ==.
         */
        private String transportationId;
        /**
         * Join state is a string while carrier status is an int, so the two states need different
         * handling when compared.
         */
        private String joinState;


        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public int getActualCarrierStatus() {
            return actualCarrierStatus;
        }

        public void setActualCarrierStatus(int actualCarrierStatus) {
            this.actualCarrierStatus = actualCarrierStatus;
        }

        public String getContactEndDate() {
            return contactEndDate;
        }

        public void setContactEndDate(String contactEndDate) {
            this.contactEndDate = contactEndDate;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDriverNum() {
            return driverNum;
        }

        public void setDriverNum(String driverNum) {
            this.driverNum = driverNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRoadPermitNo() {
            return roadPermitNo;
        }

        public void setRoadPermitNo(String roadPermitNo) {
            this.roadPermitNo = roadPermitNo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTransportationId() {
            return transportationId;
        }

        public void setTransportationId(String transportationId) {
            this.transportationId = transportationId;
        }


        public String getJoinState() {
            return joinState;
        }

        public void setJoinState(String joinState) {
            this.joinState = joinState;
        }

    }
}
