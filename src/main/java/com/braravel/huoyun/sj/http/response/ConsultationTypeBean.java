/*
 * Reply whose result is a list of typed entries. Each entry has text fields such as value,
 * description and describes, an int type, and a boolean flag, and all are read through getters
 * except flag.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Consultation/complaint types, and the records of one consultation or complaint.
 */
public class ConsultationTypeBean extends BaseBean {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String createTime;
        private String describePicture;
        private String describes;
        private String description;
        /**
         * flag is the only field with a setter, so it is the one value code can change after the
         * reply is read. It starts false when unset.
         */
        private boolean flag;
        private int type;
        private String value;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescribePicture() {
            return describePicture;
        }

        public String getDescribes() {
            return describes;
        }

        public String getDescription() {
            return description;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
