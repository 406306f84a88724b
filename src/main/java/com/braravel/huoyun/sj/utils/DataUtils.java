/*
 * Checks that a string is a real calendar date written as exactly eight digits, using a regular
 * expression first and then a strict parse.
 */
package com.braravel.huoyun.sj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DataUtils {

    /**
     * 是否为 yyyyMMdd 格式的有效日期（例如 20240229；"长期"、"2024-02-29"、20240230 都不是）
     */
    public static boolean isYyyyMMdd(String date) {
        // The regex also rejects trailing text, which DateFormat.parse(String) would otherwise
        // ignore after a valid prefix.
        if (date == null || !date.matches("\\d{8}")) {
            return false;
        }
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
