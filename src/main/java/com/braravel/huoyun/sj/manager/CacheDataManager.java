/*
 * Measures and empties the app's internal cache directory, and also the external one when external
 * storage reports mounted. Both jobs walk the directory tree recursively: getFolderSize adds up
 * file lengths, and deleteDir empties subdirectories before deleting them. getFormatSize then
 * turns the byte total into a two-decimal string with a unit.
 */
package com.braravel.huoyun.sj.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 *    desc   : 应用缓存管理（内部缓存目录与外部缓存目录）
 */
public final class CacheDataManager {

    /**
     * 获取缓存大小（可读的字符串，例如 "1.25MB"）
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录里的内容（目录本身保留）
     */
    private static void deleteDir(File dir) {
        // A null directory, or one whose listing fails, gives null children, and the method
        // returns without doing anything.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory must be emptied first, because File.delete does not remove a
                // directory that still has entries.
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * 获取文件夹大小（字节）
     */
    private static long getFolderSize(File file) {
        File[] children = file != null ? file.listFiles() : null;
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            // Directories add only the sizes of what they contain. A null listing at any level
            // counts as 0.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including an empty cache, reports "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // The value is divided by 1024 until it drops below 1024 or reaches TB. For example,
        // 1310720 bytes gives 1280 KB, then 1.25, reported as "1.25MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.ROOT keeps the decimal point as '.' whatever the device locale is.
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }
}
