/*
 * Reply whose result is one quotation object, or null when the reply has none. Its eight fields
 * are all text with getters only, which lets Result implement Serializable and be put into an
 * Intent or Bundle whole.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;

/**
 * The driver's current quotation for a goods source.
 */
public class DriverQuotationStateBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * Prices, weight, volume and piece count stay text, so code that recalculates a quotation
         * parses them first, for example "12.5" to 12.5.
         */
        private String freightTotalPrice;
        private String freightUnitPrice;
        private String piece;
        private String quotationNo;
        private String quotationRecordId;
        private String remarks;
        private String transGoodWeight;
        private String volume;

        public String getFreightTotalPrice() {
            return freightTotalPrice;
        }

        public String getFreightUnitPrice() {
            return freightUnitPrice;
        }

        public String getPiece() {
            return piece;
        }

        public String getQuotationNo() {
            return quotationNo;
        }

        public String getQuotationRecordId() {
            return quotationRecordId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTransGoodWeight() {
            return transGoodWeight;
        }

        public String getVolume() {
            return volume;
        }
    }
}
