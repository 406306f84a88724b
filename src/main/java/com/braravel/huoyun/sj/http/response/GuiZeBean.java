/*
 * Reply with a list of rules, each with a read-only title to show and a path to open. The list is
 * null, not empty, when the reply has no result.
 */
package com.braravel.huoyun.sj.http.response;

import java.util.List;

/**
 * Platform rules: a title and the page to open.
 */
public class GuiZeBean extends BaseBean {
    private List<GuiZe> result;

    public List<GuiZe> getResult() {
        return result;
    }

    public static class GuiZe {
        private String rulesPath;
        private String title;

        public String getRulesPath() {
            return rulesPath;
        }

        public String getTitle() {
            return title;
        }
    }
}
