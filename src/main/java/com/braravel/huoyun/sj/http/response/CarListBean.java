/*
 * Reply whose result is a list of vehicle rows. Each row is a Result with getters and no setters,
 * so its values come only from the reply. Loads, lengths, types and the plate number are text.
 * registStatus and vehicleId are ints that read 0 when the reply omits them, so a 0 id cannot be
 * told from a missing one. The list is null, not empty, when the reply has no result.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Vehicles of a driver or carrier.
 */
public class CarListBean extends BaseBean {
    private List<Result> result;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String approvedLoad;
        private String colorType;
        private String driverId;
        private String driverName;
        private String oilType;
        private int registStatus;
        private String username;
        private String vehicleCodeType;
        private int vehicleId;
        private String vehicleLength;
        private String vehicleNum;
        private String vehicleType;

        public String getApprovedLoad() {
            return approvedLoad;
        }

        public String getColorType() {
            return colorType;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getOilType() {
            return oilType;
        }

        public int getRegistStatus() {
            return registStatus;
        }

        public String getUsername() {
            return username;
        }

        public String getVehicleCodeType() {
            return vehicleCodeType;
        }

        public int getVehicleId() {
            return vehicleId;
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
}
