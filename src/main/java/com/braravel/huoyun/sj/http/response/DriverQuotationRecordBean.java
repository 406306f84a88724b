/*
 * Reply whose result is a list of the driver's quotation rows, read through getters only. orderId
 * is an int and every other value is text.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * The driver's quotation records.
 */
public class DriverQuotationRecordBean extends BaseBean {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String createTime;
        /**
         * Total price, unit price and weight are separate strings, and nothing here derives the
         * total from the unit price and weight.
         */
        private String freightTotalPrice;
        private String freightUnitPrice;
        /**
         * Reads 0 when unset, while orderNo and quotationNo are separate text identifiers.
         */
        private int orderId;
        private String orderNo;
        private String quotationNo;
        private String transGoodWeight;

        public String getCreateTime() {
            return createTime;
        }

        public String getFreightTotalPrice() {
            return freightTotalPrice;
        }

        public String getFreightUnitPrice() {
            return freightUnitPrice;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getQuotationNo() {
            return quotationNo;
        }

        public String getTransGoodWeight() {
            return transGoodWeight;
        }
    }
}
