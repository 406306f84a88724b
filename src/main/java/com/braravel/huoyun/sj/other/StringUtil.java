/*
 * Small static helpers for text fields, number and date strings, and file encoding; several
 * delegate to other utilities or to platform classes.
 */
package com.braravel.huoyun.sj.other;

import android.util.Base64;
import android.widget.TextView;

import com.braravel.huoyun.sj.utils.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtil {

    /**
     * 输入框是否没有内容（只有空格也算没有）
     */
    public static boolean checkEditTextNull(TextView view) {
        return checkEditText(view).equals("");
    }

    /**
     * 输入框的内容（去掉首尾空格）
     */
    public static String checkEditText(TextView view) {
        // A null view and null text both give "", so checkEditTextNull treats them as empty.
        CharSequence text = view != null ? view.getText() : null;
        return text == null ? "" : text.toString().trim();
    }

    /**
     * 为 null 或者空字符串（只有空格也算）返回 true
     */
    public static boolean isEmptyOrNullString(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * 数字的普通写法（去掉末尾的 0）；null 或者不是数字时返回空字符串
     */
    public static String plainNumber(Object value) {
        try {
            // "12.500" gives "12.5", and 100 gives "100" rather than "1E+2". A null argument
            // becomes the string "null", which BigDecimal rejects, so the result is "".
            return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 是否为有效日期（证件识别结果，格式 yyyyMMdd）
     */
    public static boolean isDate(String date) {
        // Only the yyyyMMdd check of DataUtils decides the result.
        return DataUtils.isYyyyMMdd(date);
    }

    /**
     * 图片文件转 Base64（读取失败返回 null）
     */
    public static String imageToBase64(String filePath) {
        // The whole file is read into memory before encoding. NO_WRAP keeps the Base64 text on a
        // single line. A missing or unreadable file gives null.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 毫秒时间转 yyyy-MM-dd HH:mm:ss
     */
    public static String convertToTime(long millis) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe. It uses the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
