/*
 * Reply for fuel card records: result holds one object whose records list carries the rows.
 * Reaching a row takes getResult().getRecords(), and either step is null when the reply leaves it
 * out. Every value in a row is text, including money, price and quantity, so any total across rows
 * needs each value parsed first.
 */
package com.braravel.huoyun.sj.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Paged fuel card records.
 */
public class CardRecordListBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        /**
         * This innermost class is the only Serializable one here. That works because every field
         * is a String, so a single row can be put into an Intent or Bundle.
         */
        public static class Records implements Serializable {
            private String carNo;
            /**
             * creatTime and updatTime stay as received text, not parsed dates.
             */
            private String creatTime;
            private String fuelName;
            private String money;
            private String name;
            private String price;
            private String quantity;
            private String stationMoney;
            private String stationName;
            private String status;
            private String updatTime;

            public String getCarNo() {
                return carNo;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public String getFuelName() {
                return fuelName;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getStationMoney() {
                return stationMoney;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdatTime() {
                return updatTime;
            }
        }
    }
}
