/*
 * Reply whose result holds a content list of question rows, reached through
 * getResult().getContent(), where either step may be null. Each row has an int id and three text
 * fields, all read-only.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Customer service questions and their answers.
 */
public class MsgCustCategoryListBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

        public static class Content {
            private String categoryMess;
            private String custMess;
            /**
             * Reads 0 when the reply omits it.
             */
            private int id;
            private String replayMess;

            public String getCategoryMess() {
                return categoryMess;
            }

            public String getCustMess() {
                return custMess;
            }

            public int getId() {
                return id;
            }

            public String getReplayMess() {
                return replayMess;
            }
        }
    }
}
