/*
 * Wraps the driver home response as one Result that groups three blocks, which callers read on
 * their own: three plain strings in CarryUserOrderVo, one order's route, times, weights and
 * picture ids in OrderHomeDetailsVo, and per-state counts in OrderHomeStatisticsVo. Every member
 * has only a getter and there is no logic, so values are fixed once filled, and any value the
 * response leaves out stays at its Java default.
 */
package com.braravel.huoyun.sj.http.response;

/**
 * Driver home: the current order, the order counts, and the settings of the freight monitoring SDK.
 */
public class YunDan2Bean extends BaseBean {
    /**
     * Null when the response has no result, so check it before calling the nested getters.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Each of the three blocks can be null independently. For example, an empty
         * orderHomeDetailsVo can come alongside filled statistics, so guard each getter's result
         * separately.
         */
        private CarryUserOrderVo carryUserOrderVo;
        private OrderHomeDetailsVo orderHomeDetailsVo;
        private OrderHomeStatisticsVo orderHomeStatisticsVo;

        public CarryUserOrderVo getCarryUserOrderVo() {
            return carryUserOrderVo;
        }

        public OrderHomeDetailsVo getOrderHomeDetailsVo() {
            return orderHomeDetailsVo;
        }

        public OrderHomeStatisticsVo getOrderHomeStatisticsVo() {
            return orderHomeStatisticsVo;
        }

        /**
         * The key, environment and user name come through as raw strings with no checks. A missing
         * one reads as null, so pass them on only after a null check.
         */
        public static class CarryUserOrderVo {
            private String androidAppKey;
            private String environment;
            private String userName;

            public String getAndroidAppKey() {
                return androidAppKey;
            }

            public String getEnvironment() {
                return environment;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Coordinates come in two forms here. The begin and end lat/lng are doubles, while
         * actualbeginLat and actualbeginLng are Strings that must be parsed with
         * Double.parseDouble and may be null.
         */
        public static class OrderHomeDetailsVo {
            /**
             * This is a String, unlike beginLat. Parsing null or non-numeric text throws, so check
             * it first.
             */
            private String actualbeginLat;
            private String actualbeginLng;
            private String beginAddress;
            private String beginAreaCode;
            private String beginAreaName;
            private String beginCityCode;
            private String beginCityName;
            /**
             * A missing coordinate reads as 0.0, so an absent pair gives the point 0.0, 0.0 rather
             * than an error. Test for it before plotting or measuring distance.
             */
            private double beginLat;
            private double beginLng;
            private String beginProvinceCode;
            private String beginProvinceName;
            private String deliveryOrderPicId;
            private String dischargeTime;
            private String driverName;
            /**
             * This is a double, so products such as price times weight carry floating-point
             * rounding. Round the result before display.
             */
            private double driverUnitPrice;
            private String driverUserId;
            private String endAddress;
            private String endAreaCode;
            private String endAreaName;
            private String endCityCode;
            private String endCityName;
            private double endLat;
            private double endLng;
            private String endProvinceCode;
            private String endProvinceName;
            /**
             * The estimated and actual times are Strings, so any ordering compares text unless the
             * code parses it first.
             */
            private String estimateDischargeTime;
            private String estimateLoadingTime;
            private String goodSubType;
            private String loadingTime;
            /**
             * Two of the picture ids are ints, defaulting to 0 when absent, while
             * deliveryOrderPicId and receiptOrderPicId are Strings, defaulting to null. Test each
             * by its own type.
             */
            private int manCarOrderPicId;
            private int manGoodsOrderPicId;
            /**
             * orderId and orderNo are Strings but vehicleId is an int, so the missing-value checks
             * differ: null for the first two, 0 for the third.
             */
            private String orderId;
            private String orderNo;
            /**
             * An int state, so an absent value reads as 0, the same as a real state 0.
             */
            private int orderState;
            /**
             * realGoodWeight and transGoodWeight are separate doubles that are each 0.0 when
             * absent. Nothing here derives one from the other.
             */
            private double realGoodWeight;
            private String receiptOrderPicId;
            private double transGoodWeight;
            private int vehicleId;
            private String vehicleNum;

            public String getActualbeginLat() {
                return actualbeginLat;
            }

            public String getActualbeginLng() {
                return actualbeginLng;
            }

            public String getBeginAddress() {
                return beginAddress;
            }

            public String getBeginAreaCode() {
                return beginAreaCode;
            }

            public String getBeginAreaName() {
                return beginAreaName;
            }

            public String getBeginCityCode() {
                return beginCityCode;
            }

            public String getBeginCityName() {
                return beginCityName;
            }

            public double getBeginLat() {
                return beginLat;
            }

            public double getBeginLng() {
                return beginLng;
            }

            public String getBeginProvinceCode() {
                return beginProvinceCode;
            }

            public String getBeginProvinceName() {
                return beginProvinceName;
            }

            public String getDeliveryOrderPicId() {
                return deliveryOrderPicId;
            }

            public String getDischargeTime() {
                return dischargeTime;
            }

            public String getDriverName() {
                return driverName;
            }

            public double getDriverUnitPrice() {
                return driverUnitPrice;
            }

            public String getDriverUserId() {
                return driverUserId;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getEndAreaCode() {
                return endAreaCode;
            }

            public String getEndAreaName() {
                return endAreaName;
            }

            public String getEndCityCode() {
                return endCityCode;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public double getEndLat() {
                return endLat;
            }

            public double getEndLng() {
                return endLng;
            }

            public String getEndProvinceCode() {
                return endProvinceCode;
            }

            public String getEndProvinceName() {
                return endProvinceName;
            }

            public String getEstimateDischargeTime() {
                return estimateDischargeTime;
            }

            public String getEstimateLoadingTime() {
                return estimateLoadingTime;
            }

            public String getGoodSubType() {
                return goodSubType;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            public int getManCarOrderPicId() {
                return manCarOrderPicId;
            }

            public int getManGoodsOrderPicId() {
                return manGoodsOrderPicId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderState() {
                return orderState;
            }

            public double getRealGoodWeight() {
                return realGoodWeight;
            }

            public String getReceiptOrderPicId() {
                return receiptOrderPicId;
            }

            public double getTransGoodWeight() {
                return transGoodWeight;
            }

            public int getVehicleId() {
                return vehicleId;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }
        }

        /**
         * The counts are Strings. Adding two of them with + joins the text, so "3" + "2" gives
         * "32", and Integer.parseInt throws on null or non-digit text, so parse with a guard
         * before doing arithmetic.
         */
        public static class OrderHomeStatisticsVo {
            private String cancelNum;
            private String examineNum;
            private String loadingNum;
            private String onthewayNum;
            private String receivingNum;
            private String signforNum;

            public String getCancelNum() {
                return cancelNum;
            }

            public String getExamineNum() {
                return examineNum;
            }

            public String getLoadingNum() {
                return loadingNum;
            }

            public String getOnthewayNum() {
                return onthewayNum;
            }

            public String getReceivingNum() {
                return receivingNum;
            }

            public String getSignforNum() {
                return signforNum;
            }
        }
    }
}
