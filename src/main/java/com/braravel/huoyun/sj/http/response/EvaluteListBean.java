/*
 * Reply for a driver's evaluations. result holds one object with the rows in records and an int
 * total. Each row has an order number, a text weight, a text time and eight float rating scores.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Paged evaluations of a driver. The nested class is named result in lower case, as the code names it.
 */
public class EvaluteListBean extends BaseBean {
    /**
     * The field and its type are both named result. Java tells them apart by position, so the
     * declaration reads type first, then field.
     */
    private result result;

    public result getResult() {
        return result;
    }

    public static class result {
        private List<Records> records;
        /**
         * total is a separate int that reads 0 when absent, and nothing here ties it to
         * records.size().
         */
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class Records {
            private String createTime;
            /**
             * Each rating is a float that reads 0.0 when omitted. Averaging is left to callers;
             * for example, (4.0 + 5.0) / 2 gives 4.5.
             */
            private float customerSatisfaction;
            private float loadingUnloading;
            private String orderNo;
            private String realGoodWeight;
            private float serviceQuality;
            private float settlement;
            private float sourceGoods;
            private float traffic;
            private float transportationSafety;
            private float transportEfficiency;

            public String getCreateTime() {
                return createTime;
            }

            public float getCustomerSatisfaction() {
                return customerSatisfaction;
            }

            public float getLoadingUnloading() {
                return loadingUnloading;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRealGoodWeight() {
                return realGoodWeight;
            }

            public float getServiceQuality() {
                return serviceQuality;
            }

            public float getSettlement() {
                return settlement;
            }

            public float getSourceGoods() {
                return sourceGoods;
            }

            public float getTraffic() {
                return traffic;
            }

            public float getTransportationSafety() {
                return transportationSafety;
            }

            public float getTransportEfficiency() {
                return transportEfficiency;
            }
        }
    }
}
