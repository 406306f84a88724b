/*
 * Carries one order's detail as a Result, plus nested objects for the parties involved (cargo
 * owner, company, driver, individual user, owner user, platform), the vehicle, and two order
 * summaries, OrderOrderNo and OrderUserId. Every nested type implements Serializable, and every
 * field is a primitive, String, Integer or one of those types, so a Result and its nested objects
 * can go through Java serialization as a whole. Nested objects keep their own fields for values
 * such as driverName, vehicleNum, orderNo and coordinates, and nothing here keeps them in step.
 * Only seven Result fields have setters, and every nested type is read-only.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;

/**
 * Order detail (GetJSZXDDApi, GetOrderProvinceVoApi). GetIngOrderCache keeps the whole envelope as JSON.
 */
public class ResultRecord extends BaseBean {
    /**
     * Null if the response carried no order; the getter returns this same Result object, so setter
     * calls on it change what this envelope holds and whatever is later written from it.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Fields the payload leaves out keep Java defaults: ints read 0, doubles 0.0, and strings and
     * nested objects null. A caller reading a nested object, such as getDriverInfoVo(), needs a
     * null check before going deeper.
     */
    public static class Result implements Serializable {
        /**
         * abnormalState, dischargeExamineState, loadingExamineState, loadingTime, prescription and
         * orderState are plain ints, so a missing value and a real 0 cannot be told apart.
         */
        private int abnormalState;
        /**
         * The actual start coordinates are text, here and in both order summaries, unlike beginLat
         * and beginLng below, which are doubles. Converting between them needs parsing, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String actualbeginLat;
        private String actualbeginLng;
        /**
         * approvedLoad, piece, volume and realOrderAmt hold numbers as text, so any arithmetic on
         * them needs parsing first, with a null check before that.
         */
        private String approvedLoad;
        private String bagType;
        private String beginAddress;
        private String beginAreaCode;
        private String beginAreaName;
        private String beginCityName;
        /**
         * Missing start and end coordinates read as 0.0, which is also a valid latitude or
         * longitude, so 0.0 alone does not prove the value was sent.
         */
        private double beginLat;
        private double beginLng;
        private String beginProvinceName;
        private String business;
        private double cargoDamage;
        /**
         * cargoOwnerInfoVo and companyInfoVo have the same five fields but are separate types, so
         * code written for one cannot take the other without copying field by field.
         */
        private CargoOwnerInfoVo cargoOwnerInfoVo;
        private CompanyInfoVo companyInfoVo;
        private String content;
        /**
         * createTime, startDate, endDate and the two estimate times are kept as text exactly as
         * received; comparing them as strings orders them correctly only if every value uses the
         * same fixed-width format.
         */
        private String createTime;
        private String deliveryOrderContractId;
        private String deliveryOrderPicId;
        private String dischargeEnclosure;
        /**
         * Each examine state pairs with a refuse reason text, but they are independent fields, and
         * nothing here ties the reason's presence to any state value.
         */
        private int dischargeExamineState;
        private String dischargeRefuseReason;
        /**
         * driverInfoVo, driverName, vehicleNum and vehicleInfoVo can each carry driver or vehicle
         * data. They are separate fields, filled separately, so one may be set while another is
         * null.
         */
        private DriverInfoVo driverInfoVo;
        private String driverName;
        private String driverPayType;
        private double driverTotalPrice;
        private double driverUnitPrice;
        private String endAddress;
        private String endAreaCode;
        private String endAreaName;
        private String endCityName;
        private String endDate;
        private double endLat;
        private double endLng;
        private String endProvinceName;
        private String estimateDischargeTime;
        private String estimateLoadingTime;
        private String extracContacttName;
        private String extractName;
        private String extractPhone;
        private String goodSubType;
        private double goodsUnitPrice;
        private String goodType;
        private double goodWeight;
        /**
         * id is a numeric key while orderNo is text; both order summaries carry an orderNo too, as
         * their own fields with no link to this one.
         */
        private int id;
        private IndividualUserVo individualUserVo;
        private String invoicing;
        private String isInsure;
        private int loadingExamineState;
        private String loadingRefuseReason;
        private int loadingTime;
        private String manCarOrderPicId;
        private String manGoodsOrderPicId;
        private String orderNo;
        /**
         * The two summaries have nearly the same fields. OrderOrderNo also has driverUserId and
         * orderState, and OrderUserId has neither, so code switching between them must do without
         * those two.
         */
        private OrderOrderNo orderOrderNo;
        /**
         * Read together with orderStateDesc. setOrderState changes only this int, so after a local
         * change the description still holds the text it arrived with.
         */
        private int orderState;
        private String orderStateDesc;
        private OrderUserId orderUserId;
        private OwnerUserVo ownerUserVo;
        private String payType;
        private String piece;
        private PlatformInfoVo platformInfoVo;
        private int prescription;
        private String pretendEnclosure;
        private String pricingMethod;
        private String pricingType;
        private double realGoodWeight;
        private String realOrderAmt;
        private String receiptOrderPicId;
        private String startDate;
        private String takeContactName;
        private String takeName;
        private String takePhone;
        private double transGoodWeight;
        private String useVehicleType;
        private VehicleInfoVo vehicleInfoVo;
        private String vehicleNum;
        private String volume;

        public int getAbnormalState() {
            return abnormalState;
        }

        public String getActualbeginLat() {
            return actualbeginLat;
        }

        public String getActualbeginLng() {
            return actualbeginLng;
        }

        public String getApprovedLoad() {
            return approvedLoad;
        }

        public String getBagType() {
            return bagType;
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

        public String getBeginCityName() {
            return beginCityName;
        }

        public double getBeginLat() {
            return beginLat;
        }

        public double getBeginLng() {
            return beginLng;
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

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryOrderContractId() {
            return deliveryOrderContractId;
        }

        public String getDeliveryOrderPicId() {
            return deliveryOrderPicId;
        }

        /**
         * The four picture id setters (deliveryOrderPicId, manCarOrderPicId, manGoodsOrderPicId,
         * receiptOrderPicId) are the only way to change those fields after parsing. The id is text
         * here, while ResultClassBean3 carries its number as an int, so moving one to the other
         * needs String.valueOf, e.g. 42 becomes "42".
         */
        public void setDeliveryOrderPicId(String deliveryOrderPicId) {
            this.deliveryOrderPicId = deliveryOrderPicId;
        }

        public String getDischargeEnclosure() {
            return dischargeEnclosure;
        }

        public int getDischargeExamineState() {
            return dischargeExamineState;
        }

        public String getDischargeRefuseReason() {
            return dischargeRefuseReason;
        }

        public DriverInfoVo getDriverInfoVo() {
            return driverInfoVo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPayType() {
            return driverPayType;
        }

        public double getDriverTotalPrice() {
            return driverTotalPrice;
        }

        public double getDriverUnitPrice() {
            return driverUnitPrice;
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

        public String getEstimateDischargeTime() {
            return estimateDischargeTime;
        }

        public String getEstimateLoadingTime() {
            return estimateLoadingTime;
        }

        public String getExtracContacttName() {
            return extracContacttName;
        }

        public String getExtractName() {
            return extractName;
        }

        public String getExtractPhone() {
            return extractPhone;
        }

        public String getGoodSubType() {
            return goodSubType;
        }

        public double getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public String getGoodType() {
            return goodType;
        }

        public double getGoodWeight() {
            return goodWeight;
        }

        public int getId() {
            return id;
        }

        public IndividualUserVo getIndividualUserVo() {
            return individualUserVo;
        }

        public String getInvoicing() {
            return invoicing;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public int getLoadingExamineState() {
            return loadingExamineState;
        }

        public String getLoadingRefuseReason() {
            return loadingRefuseReason;
        }

        public int getLoadingTime() {
            return loadingTime;
        }

        public String getManCarOrderPicId() {
            return manCarOrderPicId;
        }

        public void setManCarOrderPicId(String manCarOrderPicId) {
            this.manCarOrderPicId = manCarOrderPicId;
        }

        public String getManGoodsOrderPicId() {
            return manGoodsOrderPicId;
        }

        public void setManGoodsOrderPicId(String manGoodsOrderPicId) {
            this.manGoodsOrderPicId = manGoodsOrderPicId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public OrderOrderNo getOrderOrderNo() {
            return orderOrderNo;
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

        public OrderUserId getOrderUserId() {
            return orderUserId;
        }

        public OwnerUserVo getOwnerUserVo() {
            return ownerUserVo;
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

        public int getPrescription() {
            return prescription;
        }

        public String getPretendEnclosure() {
            return pretendEnclosure;
        }

        public String getPricingMethod() {
            return pricingMethod;
        }

        public String getPricingType() {
            return pricingType;
        }

        public double getRealGoodWeight() {
            return realGoodWeight;
        }

        /**
         * realGoodWeight and transGoodWeight can be set locally, but goodWeight has no setter. For
         * example, after setRealGoodWeight(12.5), getRealGoodWeight() returns 12.5 and
         * getGoodWeight() still returns the received value.
         */
        public void setRealGoodWeight(double realGoodWeight) {
            this.realGoodWeight = realGoodWeight;
        }

        public String getRealOrderAmt() {
            return realOrderAmt;
        }

        public String getReceiptOrderPicId() {
            return receiptOrderPicId;
        }

        public void setReceiptOrderPicId(String receiptOrderPicId) {
            this.receiptOrderPicId = receiptOrderPicId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTakeContactName() {
            return takeContactName;
        }

        public String getTakeName() {
            return takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public double getTransGoodWeight() {
            return transGoodWeight;
        }

        public void setTransGoodWeight(double transGoodWeight) {
            this.transGoodWeight = transGoodWeight;
        }

        public String getUseVehicleType() {
            return useVehicleType;
        }

        public VehicleInfoVo getVehicleInfoVo() {
            return vehicleInfoVo;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public String getVolume() {
            return volume;
        }

        /**
         * Read-only view of the cargo owner. goodRate and orderNum are text, so counts and rates
         * need parsing before they are compared; as strings, "10" sorts before "9".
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
         * userId is a primitive int, so an absent id reads 0, while OrderOrderNo.driverUserId is
         * an Integer that reads null. Comparing the two needs a null check on the Integer first,
         * because unboxing null throws NullPointerException.
         */
        public static class DriverInfoVo implements Serializable {
            private String avatar;
            private String driverCode;
            private String mobile;
            private String nickName;
            private int userId;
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
         * IndividualUserVo and OwnerUserVo share avatar, contactPhone and name. Only the first
         * adds individualName and only the second adds affiliatedCompanyName, and they are
         * unrelated types.
         */
        public static class IndividualUserVo implements Serializable {
            private String avatar;
            private String contactPhone;
            private String individualName;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getIndividualName() {
                return individualName;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Coordinates here are strings, unlike the double beginLat and endLat of the outer Result,
         * so the same point can read as "30.5" here and as 30.5 there.
         */
        public static class OrderOrderNo implements Serializable {
            private String actualbeginLat;
            private String actualbeginLng;
            private String beginAddress;
            private String beginAreaCode;
            private String beginAreaName;
            private String beginCityName;
            private String beginLat;
            private String beginLng;
            private String beginProvinceName;
            private String driverName;
            private Integer driverUserId;
            private String endAddress;
            private String endAreaCode;
            private String endAreaName;
            private String endCityName;
            private String endLat;
            private String endLng;
            private String endProvinceName;
            private String orderId;
            private String orderNo;
            /**
             * This orderState is separate from Result.orderState; calling setOrderState on the
             * outer Result does not touch it.
             */
            private int orderState;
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

            public String getBeginCityName() {
                return beginCityName;
            }

            public String getBeginLat() {
                return beginLat;
            }

            public String getBeginLng() {
                return beginLng;
            }

            public String getBeginProvinceName() {
                return beginProvinceName;
            }

            public String getDriverName() {
                return driverName;
            }

            public Integer getDriverUserId() {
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

            public String getEndCityName() {
                return endCityName;
            }

            public String getEndLat() {
                return endLat;
            }

            public String getEndLng() {
                return endLng;
            }

            public String getEndProvinceName() {
                return endProvinceName;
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

            public String getVehicleNum() {
                return vehicleNum;
            }
        }

        /**
         * Same route and order fields as OrderOrderNo, minus driverUserId and orderState. Every
         * field is a String, so a missing value here is always null rather than 0.
         */
        public static class OrderUserId implements Serializable {
            private String actualbeginLat;
            private String actualbeginLng;
            private String beginAddress;
            private String beginAreaCode;
            private String beginAreaName;
            private String beginCityName;
            private String beginLat;
            private String beginLng;
            private String beginProvinceName;
            private String driverName;
            private String endAddress;
            private String endAreaCode;
            private String endAreaName;
            private String endCityName;
            private String endLat;
            private String endLng;
            private String endProvinceName;
            private String orderId;
            private String orderNo;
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

            public String getBeginCityName() {
                return beginCityName;
            }

            public String getBeginLat() {
                return beginLat;
            }

            public String getBeginLng() {
                return beginLng;
            }

            public String getBeginProvinceName() {
                return beginProvinceName;
            }

            public String getDriverName() {
                return driverName;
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

            public String getEndCityName() {
                return endCityName;
            }

            public String getEndLat() {
                return endLat;
            }

            public String getEndLng() {
                return endLng;
            }

            public String getEndProvinceName() {
                return endProvinceName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }
        }

        public static class OwnerUserVo implements Serializable {
            private String affiliatedCompanyName;
            private String avatar;
            private String contactPhone;
            private String name;

            public String getAffiliatedCompanyName() {
                return affiliatedCompanyName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * companyPhone is this type's only contact field; the other party types use mobile or
         * contactPhone.
         */
        public static class PlatformInfoVo implements Serializable {
            private String abbreviation;
            private String avatar;
            private String companyName;
            private String companyPhone;

            public String getAbbreviation() {
                return abbreviation;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyPhone() {
                return companyPhone;
            }
        }

        /**
         * vehicleNum exists here, at the top of Result and in both order summaries, each as a
         * separate field. vehicleLength and vehicleType also appear in DriverInfoVo, so the two
         * sources can differ.
         */
        public static class VehicleInfoVo implements Serializable {
            private String vehicleLength;
            private String vehicleNum;
            private String vehicleType;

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
}
