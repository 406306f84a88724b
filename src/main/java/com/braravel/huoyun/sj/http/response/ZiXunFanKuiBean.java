/*
 * Carries one page of consultation entries: the response holds a result, whose content list holds
 * Content records with a number, description, problem type, handle state, level and linked order.
 * Everything here is a read-only holder with no logic.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Paged consultations or complaints. The nested class is named result in lower case, as the code names it.
 */
public class ZiXunFanKuiBean extends BaseBean {
    /**
     * The field and its type are both named result, and Java tells them apart by context.
     */
    private result result;

    public result getResult() {
        return result;
    }

    public static class result {
        /**
         * This is null when the response omits it, which differs from an empty list, so check for
         * both before iterating.
         */
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

        public static class Content {
            private String consultingNo;
            private String describes;
            /**
             * handleState and level are ints, so a missing value reads as 0.
             */
            private int handleState;
            private int id;
            private int level;
            private String orderId;
            private String orderNo;
            private String problemType;
            private String updateTime;

            public String getConsultingNo() {
                return consultingNo;
            }

            public String getDescribes() {
                return describes;
            }

            public int getHandleState() {
                return handleState;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getProblemType() {
                return problemType;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
