/*
 * Classifies strings with regular expressions: an optional sign plus digits counts as an integer,
 * and a number counts as a decimal only if it has a dot followed by digits, so "30" and "30." are
 * rejected.
 */
package com.braravel.huoyun.sj.utils;

public class JudgeTypeUtils {

    /**
     * 是否为整数，例如 "30"、"-2"
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[-+]?\\d+");
    }

    /**
     * 是否为小数，例如 "30.5"、".5"
     */
    public static boolean isDouble(String str) {
        return str != null && str.matches("[-+]?\\d*\\.\\d+");
    }
}
