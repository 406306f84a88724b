/*
 * Reports whether the current click came within 1.5 seconds of the previous one, using one static
 * timestamp shared by all callers.
 */
package com.braravel.huoyun.sj.other;

import android.os.SystemClock;

/**
 *    desc   : 防抖（双击退出）
 */
public final class DoubleClickHelper {

    /** 上一次点击的时间，-1 表示还没点过 */
    private static long sLastTime = -1;

    /**
     * 是否在 1.5 秒内点击了第二次
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Calls at 10000, 11000 and 13000 ms return false, true (1000 < 1500), then false (2000).
        // Each call stores its time, so repeated quick clicks each return true.
        boolean doubleClick = sLastTime >= 0 && now - sLastTime < 1500;
        sLastTime = now;
        return doubleClick;
    }
}
