/*
 * Supplies this app's fixed build settings as constants from static methods: package name, version
 * code and name, build type, debug and log switches, server base address and crash-report id, so
 * any caller can read them without a context or setup.
 */
package com.braravel.huoyun.sj.other;

/**
 *    desc   : 用于获取配置信息
 */
public final class AppConfig {

    /**
     * 获取应用包名
     */
    public static String getPackageName() {
        return "com.braravel.huoyun.sj";
    }

    /**
     * 获取内部版本号
     */
    public static int getVersionCode() {
        return 34;
    }

    /**
     * 获取版本名
     */
    public static String getVersionName() {
        return "2.1.3";
    }

    /**
     * 获取构建类型
     */
    public static String getBuildType() {
        return "release";
    }

    /**
     * 是否为 Debug 版本
     */
    public static boolean isDebug() {
        // Debug and logging are both fixed to false here, so code gated on them stays off.
        return false;
    }

    /**
     * 是否启用日志打印
     */
    public static boolean isLogEnable() {
        return false;
    }

    /**
     * 获取服务器域名
     */
    public static String getHostUrl() {
        return "https://freight.example:8089/";
    }

    /**
     * 获取 Bugly Id
     */
    public static String getBuglyId() {
        return "BUGLY_APP_ID";
    }
}
