/*
 * A process-wide executor, created lazily as one shared instance. It keeps no core threads, hands
 * each task straight to a thread through a SynchronousQueue, and lets idle threads end after 30
 * seconds.
 */
package com.braravel.huoyun.sj.manager;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *    desc   : 线程池管理类
 */
public final class ThreadPoolManager extends ThreadPoolExecutor {

    private static volatile ThreadPoolManager sInstance;

    private ThreadPoolManager() {
        // 没有核心线程，空闲线程 30 秒后回收
        super(0, 200, 30, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads. With the direct hand-off queue, a task submitted while all 200 threads are busy is
     * rejected by the default policy.
     */
    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }
}
