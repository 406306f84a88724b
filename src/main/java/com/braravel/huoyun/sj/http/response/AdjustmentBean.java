/*
 * Response body holding a list of adjustment entries, each pairing an account name with an
 * adjustment amount and its calculation rules; the status fields come from BaseBean.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

public class AdjustmentBean extends BaseBean{
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating an entry with new needs an enclosing AdjustmentBean
     * instance.
     */
    public class Result{
        private String accountName;
        /**
         * The amount is kept as text, so callers must parse it themselves; nothing here checks
         * that it is numeric.
         */
        private String adjustmentAmount;
        private String calculationRules;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAdjustmentAmount() {
            return adjustmentAmount;
        }

        public void setAdjustmentAmount(String adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }

        public String getCalculationRules() {
            return calculationRules;
        }

        public void setCalculationRules(String calculationRules) {
            this.calculationRules = calculationRules;
        }
    }
}
