/*
 * Reply for one order's settlement. The amounts sit two levels down, read through
 * getResult().getDriverDetails(), and either step is null when the reply leaves it out. All nine
 * values in DriverDetails are text with getters only, so they arrive exactly as sent.
 */
package com.braravel.huoyun.sj.http.response;

/**
 * Settlement amounts of one order for the driver.
 */
public class JieSuanBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private DriverDetails driverDetails;

        public DriverDetails getDriverDetails() {
            return driverDetails;
        }

        public static class DriverDetails {
            private String addReduce;
            private String adjustment;
            private String adjustmentremarks;
            /**
             * amount is not computed here from the fees and adjustments. Each is a separate
             * string, so arithmetic across them needs each one parsed first, for example "1200.00"
             * to 1200.0.
             */
            private String amount;
            private String damageCargo;
            private String etcCargo;
            private String oilcostCargo;
            private String rfreightFee;
            private String sfreightFee;

            public String getAddReduce() {
                return addReduce;
            }

            public String getAdjustment() {
                return adjustment;
            }

            public String getAdjustmentremarks() {
                return adjustmentremarks;
            }

            public String getAmount() {
                return amount;
            }

            public String getDamageCargo() {
                return damageCargo;
            }

            public String getEtcCargo() {
                return etcCargo;
            }

            public String getOilcostCargo() {
                return oilcostCargo;
            }

            public String getRfreightFee() {
                return rfreightFee;
            }

            public String getSfreightFee() {
                return sfreightFee;
            }
        }
    }
}
