/*
 * Installs a default uncaught-exception handler that stores the crash time and full stack trace in
 * private SharedPreferences. It then passes the exception on to the default handler that was
 * installed before it. Each crash overwrites the previous record, since the same two keys are
 * written every time.
 */
package com.braravel.huoyun.sj.other;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 *    desc   : 崩溃捕捉：记下崩溃的时间和堆栈（SharedPreferences "crash_file"），再交给原来的处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_FILE_NAME = "crash_file";
    private static final String KEY_CRASH_TIME = "key_crash_time";
    private static final String KEY_CRASH_TRACE = "key_crash_trace";

    /**
     * 注册崩溃捕捉
     */
    public static void register(Application application) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application));
    }

    private final Application mApplication;
    private final Thread.UncaughtExceptionHandler mNextHandler;

    private CrashHandler(Application application) {
        mApplication = application;
        // When register runs twice, the previous handler is a CrashHandler. Reusing its successor
        // keeps the chain one level deep instead of saving each crash twice.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // 重复注册时不把自己串进去
        mNextHandler = previous instanceof CrashHandler ? ((CrashHandler) previous).mNextHandler : previous;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        // commit writes synchronously, so the record reaches storage before the next handler runs,
        // which may end the process.
        mApplication.getSharedPreferences(CRASH_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_CRASH_TIME, System.currentTimeMillis())
                .putString(KEY_CRASH_TRACE, trace.toString())
                .commit();
        // With no earlier handler, nothing runs after the record is saved.
        if (mNextHandler != null) {
            mNextHandler.uncaughtException(thread, throwable);
        }
    }
}
