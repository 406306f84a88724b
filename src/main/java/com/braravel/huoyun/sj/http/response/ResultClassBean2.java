/*
 * Holds one order record and the parties tied to it as plain data: the outer class wraps a single
 * Result, and Result groups route, cargo, price, vehicle, picture and state fields plus five
 * nested info objects. Nothing here computes or validates anything. Each getter returns its field
 * unchanged, and only four fields have setters, so every other value is whatever was put into the
 * object by means outside these methods. Numeric fields start at zero and reference fields at null
 * until filled, so callers must handle both defaults.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;

/**
 * Order detail for settlement screens (GetSCJSDApi, GetJSZXDDApi, GoodsOrderDetailsApi).
 */
public class ResultClassBean2 extends BaseBean {
    /**
     * No constructor or setter here assigns this field, so it stays null unless it is filled from
     * outside the class; check getResult for null before reading any Result field.
     */
    private Result result;

    /**
     * Returns the same Result instance on every call, so a change made through one of its setters
     * is seen by every holder of this bean.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Implementing Serializable lets the record go through Java serialization, but only if each
     * non-null object field is serializable too, which is why every nested info class implements
     * it; a new nested type without it makes serialization throw NotSerializableException once
     * that field is non-null.
     */
    public static class Result implements Serializable {
        /**
         * An int state code; when it is never filled it reads as 0, the same as an explicit 0, so
         * the two cases cannot be told apart.
         */
        private int abnormalState;
        private String addReduce;
        private String adjustment;
        private String adjustmentremarks;
        /**
         * Held as a double, so sums of money values follow binary floating-point rounding (0.1 +
         * 0.2 gives 0.30000000000000004), and display code should round or format the value.
         */
        private double amount;
        private AppointCompanyInfoVo appointCompanyInfoVo;
        private String bagType;
        private String beginAddress;
        private String beginAreaName;
        private String beginCityName;
        private String beginProvinceName;
        private String business;
        private double cargoDamage;
        private CargoOwnerInfoVo cargoOwnerInfoVo;
        private CompanyInfoVo companyInfoVo;
        private int companyUserId;
        private String content;
        private String createTime;
        private double damageCargo;
        private String deliveryOrderPicId;
        private String dischargeEnclosure;
        private DriverInfoVo driverInfoVo;
        private String driverPayType;
        /**
         * Price and weight fields arrive in mixed types: the String ones are null when absent and
         * must be parsed before arithmetic, and Double.parseDouble throws NumberFormatException on
         * empty or non-numeric text.
         */
        private String driverTotalPrice;
        private String driverUnitPrice;
        private int driverUserId;
        private String endAddress;
        private String endAreaName;
        private String endCityName;
        private String endDate;
        /**
         * An unfilled destination reads as latitude 0.0 and longitude 0.0, which is a real point,
         * so confirm both were filled before using them as a location.
         */
        private double endLat;
        private double endLng;
        private String endProvinceName;
        private int entrustedId;
        private String estimateDischargeTime;
        private String estimateLoadingTime;
        private String etcCargo;
        private String extractName;
        private String extractPhone;
        private String freightUnitPrice;
        private String goodId;
        private String goodNo;
        private String goodSubType;
        private double goodsUnitPrice;
        private String goodWeight;
        /**
         * The id is a long while orderId and entrustedId are ints; keep it as a long when passing
         * it on, because narrowing to int loses values above 2,147,483,647.
         */
        private long id;
        private String invoicing;
        private String isInsure;
        /**
         * An int, unlike estimateLoadingTime, which is text, so the two loading-time fields cannot
         * be compared without converting one of them.
         */
        private int loadingTime;
        private String manCarOrderPicId;
        private String manGoodsOrderPicId;
        private String oilcostCargo;
        private int orderId;
        private String orderNo;
        private int orderState;
        private String orderStateDesc;
        private String payType;
        private String piece;
        private PlatformInfoVo platformInfoVo;
        private double platformServiceFee;
        private int prescription;
        private String pretendEnclosure;
        private String pricingType;
        /**
         * realGoodWeight and transGoodWeight are doubles with setters, while goodWeight and
         * totalGoodWeight stay Strings with getters only; screens that edit weights can change
         * only the double pair.
         */
        private double realGoodWeight;
        private String receiptOrderPicId;
        private double rfreightFee;
        private double sfreightFee;
        private String startDate;
        private int status;
        private String takeName;
        private String takePhone;
        private String totalGoodWeight;
        private double transGoodWeight;
        private String useVehicleType;
        private String vehicleLength;
        private String vehicleNum;
        private String vehicleType;
        private String volume;

        public int getAbnormalState() {
            return abnormalState;
        }

        public String getAddReduce() {
            return addReduce;
        }

        public String getAdjustment() {
            return adjustment;
        }

        public String getAdjustmentremarks() {
            return adjustmentremarks;
        }

        public double getAmount() {
            return amount;
        }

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

        public String getBusiness() {
            return business;
        }

        public double getCargoDamage() {
            return cargoDamage;
        }

        public CargoOwnerInfoVo getCargoOwnerInfoVo() {
            return cargoOwnerInfoVo;
        }

        public CompanyInfoVo getCompanyInfoVo() {
            return companyInfoVo;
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

        public double getDamageCargo() {
            return damageCargo;
        }

        public String getDeliveryOrderPicId() {
            return deliveryOrderPicId;
        }

        /**
         * Replaces the stored id in place on the shared Result; no check is made, so null or an
         * empty string is kept as given.
         */
        public void setDeliveryOrderPicId(String deliveryOrderPicId) {
            this.deliveryOrderPicId = deliveryOrderPicId;
        }

        public String getDischargeEnclosure() {
            return dischargeEnclosure;
        }

        public DriverInfoVo getDriverInfoVo() {
            return driverInfoVo;
        }

        public String getDriverPayType() {
            return driverPayType;
        }

        public String getDriverTotalPrice() {
            return driverTotalPrice;
        }

        public String getDriverUnitPrice() {
            return driverUnitPrice;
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

        public String getEndDate() {
            return endDate;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLng() {
            return endLng;
        }

        public String getEndProvinceName() {
            return endProvinceName;
        }

        public int getEntrustedId() {
            return entrustedId;
        }

        public String getEstimateDischargeTime() {
            return estimateDischargeTime;
        }

        public String getEstimateLoadingTime() {
            return estimateLoadingTime;
        }

        public String getEtcCargo() {
            return etcCargo;
        }

        public String getExtractName() {
            return extractName;
        }

        public String getExtractPhone() {
            return extractPhone;
        }

        public String getFreightUnitPrice() {
            return freightUnitPrice;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getGoodNo() {
            return goodNo;
        }

        public String getGoodSubType() {
            return goodSubType;
        }

        public double getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public String getGoodWeight() {
            return goodWeight;
        }

        public long getId() {
            return id;
        }

        public String getInvoicing() {
            return invoicing;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public int getLoadingTime() {
            return loadingTime;
        }

        public String getManCarOrderPicId() {
            return manCarOrderPicId;
        }

        public String getManGoodsOrderPicId() {
            return manGoodsOrderPicId;
        }

        public String getOilcostCargo() {
            return oilcostCargo;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getOrderStateDesc() {
            return orderStateDesc;
        }

        public String getPayType() {
            return payType;
        }

        public String getPiece() {
            return piece;
        }

        public PlatformInfoVo getPlatformInfoVo() {
            return platformInfoVo;
        }

        public double getPlatformServiceFee() {
            return platformServiceFee;
        }

        public int getPrescription() {
            return prescription;
        }

        public String getPretendEnclosure() {
            return pretendEnclosure;
        }

        public String getPricingType() {
            return pricingType;
        }

        public double getRealGoodWeight() {
            return realGoodWeight;
        }

        /**
         * Stores the value as given, with no range check, so a negative number or NaN passes
         * through to any code that later reads it.
         */
        public void setRealGoodWeight(double realGoodWeight) {
            this.realGoodWeight = realGoodWeight;
        }

        public String getReceiptOrderPicId() {
            return receiptOrderPicId;
        }

        /**
         * Like setDeliveryOrderPicId, this mutates the shared instance, so a screen that sets the
         * receipt picture changes what every other holder of this Result reads.
         */
        public void setReceiptOrderPicId(String receiptOrderPicId) {
            this.receiptOrderPicId = receiptOrderPicId;
        }

        public double getRfreightFee() {
            return rfreightFee;
        }

        public double getSfreightFee() {
            return sfreightFee;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getTakeName() {
            return takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public String getTotalGoodWeight() {
            return totalGoodWeight;
        }

        public double getTransGoodWeight() {
            return transGoodWeight;
        }

        /**
         * Stores the value without validation; it is independent of realGoodWeight, and nothing
         * here keeps the two weights consistent.
         */
        public void setTransGoodWeight(double transGoodWeight) {
            this.transGoodWeight = transGoodWeight;
        }

        public String getUseVehicleType() {
            return useVehicleType;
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

        public String getVolume() {
            return volume;
        }

        /**
         * Read-only holder for the appointed company: all five fields are Strings, including
         * goodRate and ordernum, so a rate or count must be parsed before it is compared or
         * summed, and any of them is null when absent.
         */
        public static class AppointCompanyInfoVo implements Serializable {
            private String avatar;
            private String companyName;
            private String goodRate;
            private String mobile;
            /**
             * Spelled ordernum here but orderNum in CargoOwnerInfoVo; renaming either one changes
             * which key a name-based mapper looks for.
             */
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

        /**
         * Same shape as AppointCompanyInfoVo for the cargo owner, and equally read-only; a null
         * cargoOwnerInfoVo on Result means the whole block was absent, not just its fields.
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
         * Carries only avatar, name and mobile, with no rate or order count, so code that shows
         * those for other parties has nothing to read here.
         */
        public static class CompanyInfoVo implements Serializable {
            private String avatar;
            private String companyName;
            private String mobile;

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Its vehicleLength and vehicleType are separate from the fields of the same names on
         * Result; nothing here syncs them, so the two pairs can hold different values.
         */
        public static class DriverInfoVo implements Serializable {
            private String avatar;
            private String driverCode;
            private String mobile;
            private String nickName;
            private String vehicleLength;
            private String vehicleType;

            public String getAvatar() {
                return avatar;
            }

            public String getDriverCode() {
                return driverCode;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickName() {
                return nickName;
            }

            public String getVehicleLength() {
                return vehicleLength;
            }

            public String getVehicleType() {
                return vehicleType;
            }
        }

        /**
         * Gives a phone number through companyPhone rather than mobile, so code that reads contact
         * numbers from every party must use that getter for the platform.
         */
        public static class PlatformInfoVo implements Serializable {
            private String abbreviation;
            private String avatar;
            private String companyName;
            private String companyPhone;

            /**
             * Returns the short name as stored; it is null when absent, and nothing derives it
             * from companyName.
             */
            public String getAbbreviation() {
                return abbreviation;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyName() {
                return companyName;
            }

            /**
             * Returned as text with no formatting or validation, so any dialling or display code
             * must handle null and arbitrary characters.
             */
            public String getCompanyPhone() {
                return companyPhone;
            }
        }
    }
}
