/*
 * Reply whose result is a list of driver rows, read through getters only. Names, phone, type,
 * score, relationship and vehicle number are text, while driverUserStatus and transportDriverId
 * are ints.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Drivers of a carrier (join requests, members, invoice drivers).
 */
public class DriverListBean extends BaseBean {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String driverName;
        private String driverPhone;
        private String driverType;
        private int driverUserStatus;
        private String num;
        private String relationship;
        /**
         * Score is text, so sorting drivers by it needs parsing: as strings, "10" sorts before
         * "9".
         */
        private String score;
        /**
         * An int that reads 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int transportDriverId;
        private String vehicleNum;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverType() {
            return driverType;
        }

        public int getDriverUserStatus() {
            return driverUserStatus;
        }

        public String getNum() {
            return num;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getScore() {
            return score;
        }

        public int getTransportDriverId() {
            return transportDriverId;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }
    }
}
