package com.braravel.huoyun.sj.other;

import android.os.Build;

import timber.log.Timber;

// 代表在 DEBUG 模式下开启日志打印
public final class DebugLoggerTree extends Timber.DebugTree {

    // 日志 TAG 最大长度，如果超出这个长度，会被截断
    private static final int MAX_TAG_LENGTH = 23;

    /*
     * 下面的方法是重写 DebugTree 内部的方法，日志 TAG 默认为当前输出日志语句所在类的名，
     * 为了快速定位到输出日志语句的位置，这里就要改成当前输出日志语句的文件名和行号
     * */
    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // The tag is the file name and line, e.g. "(MainActivity.java:120)". Below API 24, tags
        // over 23 characters are cut, which can drop the line number.
        String tag = "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
        // 日志 TAG 的长度不能超过最大长度限制
        if (tag.length() > MAX_TAG_LENGTH  && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }
}
