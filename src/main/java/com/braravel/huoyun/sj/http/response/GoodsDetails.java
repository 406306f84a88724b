/*
 * Reply whose result is one goods-source object. Its text fields give weight, vehicle needs, bag
 * type and payment, and cargoOwnerInfoVo nests the owner's avatar, company name, good rate and
 * order count. Everything is read through getters only, so the values are exactly what the reply
 * sent.
 */
package com.braravel.huoyun.sj.http.response;

/**
 * Goods source detail.
 */
public class GoodsDetails extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String bagType;
        /**
         * Null when the reply has no owner block, so callers check it before reading its fields.
         */
        private CargoOwnerInfoVo cargoOwnerInfoVo;
        private String driverPayType;
        private String goodWeight;
        private String payType;
        private String useVehicleType;
        private String vehicleLength;
        private String vehicleType;

        public String getBagType() {
            return bagType;
        }

        public CargoOwnerInfoVo getCargoOwnerInfoVo() {
            return cargoOwnerInfoVo;
        }

        public String getDriverPayType() {
            return driverPayType;
        }

        public String getGoodWeight() {
            return goodWeight;
        }

        public String getPayType() {
            return payType;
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

        public static class CargoOwnerInfoVo {
            private String avatar;
            private String companyName;
            /**
             * goodRate and orderNum are text, so showing a rate as a number or comparing counts
             * needs parsing first.
             */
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
    }
}
