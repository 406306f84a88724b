/*
 * Response body holding one evaluation summary: the good rate, the total evaluation count and
 * per-category scores for satisfaction, service, efficiency and safety. The summary is an inner
 * class named result, the same name as the field that holds it.
 */
package com.braravel.huoyun.sj.http.response;

public class MyEvaluteBean extends BaseBean{
    /**
     * The field and its type share the name result; inside this class the type name resolves to
     * the nested class.
     */
    private result result;

    /**
     * The qualified MyEvaluteBean.result spells out that the return type is the nested class and
     * not the field of the same name.
     */
    public MyEvaluteBean.result getResult() {
        return result;
    }

    /**
     * The parameter is named data, but it is stored into the result field.
     */
    public void setResult(MyEvaluteBean.result data) {
        this.result = data;
    }

    /**
     * Inner, not static, so an instance needs an enclosing MyEvaluteBean.
     */
    public class result{
        private int customerSatisfaction;
        private int goodRate;
        /**
         * Only this score is a float, so fractional values survive; the int scores drop any
         * fraction and read 0 when unset.
         */
        private float riskControlRate;
        private int serviceQuality;
        private int totalEvaluate;
        private int transportEfficiency;
        private int transportationSafety;

        public int getCustomerSatisfaction() {
            return customerSatisfaction;
        }

        public void setCustomerSatisfaction(int customerSatisfaction) {
            this.customerSatisfaction = customerSatisfaction;
        }

        public int getGoodRate() {
            return goodRate;
        }

        public void setGoodRate(int goodRate) {
            this.goodRate = goodRate;
        }

        public float getRiskControlRate() {
            return riskControlRate;
        }

        public void setRiskControlRate(float riskControlRate) {
            this.riskControlRate = riskControlRate;
        }

        public int getServiceQuality() {
            return serviceQuality;
        }

        public void setServiceQuality(int serviceQuality) {
            this.serviceQuality = serviceQuality;
        }

        public int getTotalEvaluate() {
            return totalEvaluate;
        }

        public void setTotalEvaluate(int totalEvaluate) {
            this.totalEvaluate = totalEvaluate;
        }

        public int getTransportEfficiency() {
            return transportEfficiency;
        }

        public void setTransportEfficiency(int transportEfficiency) {
            this.transportEfficiency = transportEfficiency;
        }

        public int getTransportationSafety() {
            return transportationSafety;
        }

        public void setTransportationSafety(int transportationSafety) {
            this.transportationSafety = transportationSafety;
        }
    }
}
