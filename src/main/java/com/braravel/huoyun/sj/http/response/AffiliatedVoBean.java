/*
 * Response body carrying a single result object with a company name, a road permit number and that
 * permit's date, all kept as strings.
 */
package com.braravel.huoyun.sj.http.response;

public final class AffiliatedVoBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, not static, so each Result is tied to an enclosing AffiliatedVoBean.
     */
    public class Result{
        private String companyName;
        private String roadPermitNo;
        /**
         * The date is plain text; no format is enforced or parsed here.
         */
        private String roadPermitNoDate;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRoadPermitNo() {
            return roadPermitNo;
        }

        public void setRoadPermitNo(String roadPermitNo) {
            this.roadPermitNo = roadPermitNo;
        }

        public String getRoadPermitNoDate() {
            return roadPermitNoDate;
        }

        public void setRoadPermitNoDate(String roadPermitNoDate) {
            this.roadPermitNoDate = roadPermitNoDate;
        }
    }
}
