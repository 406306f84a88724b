/*
 * Keeps SDK settings as public static, non-final strings that any code can read or reassign. The
 * package name and three key fields start with fixed text; the rest start empty.
 */
package com.braravel.huoyun.sj.utils;

public class STSDK {

    public static String st_sdk_safetycode = "";
    public static String st_sdk_enterpriseSenderCode = "";
    public static String st_sdk_pattern = "";
    public static String ST_SDK_KG = "k";
    public static String app_licationid = "com.braravel.huoyun.sj";

    public static String app_key = "YOUR_APP_KEY";
    public static String app_identity = "YOUR_APP_IDENTITY";
    public static String enterprise_code = "YOUR_ENTERPRISE_CODE";
}
