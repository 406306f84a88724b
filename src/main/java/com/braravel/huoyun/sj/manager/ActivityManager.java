/*
 * Tracks the live activities of one Application through its lifecycle callbacks. Each creation
 * appends to a list and each destruction removes from it, so the list reflects the activities that
 * exist, in creation order. getInstance lazily builds one shared object, and init must run before
 * activities are created or they go unrecorded. finishAllActivities then walks a copy of the list
 * and finishes every activity whose class is not kept.
 */
package com.braravel.huoyun.sj.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : Activity 管理类：通过 Application 的生命周期回调记录存活的 Activity
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * The volatile keyword makes sure a thread that passes the unlocked null check in getInstance
     * sees a fully constructed object.
     */
    private static volatile ActivityManager sInstance;

    /** 存活的 Activity（按创建顺序） */
    private final List<Activity> mActivities = new ArrayList<>();

    private Application mApplication;

    private ActivityManager() {}

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册到 Application（由 AppApplication 调用）
     */
    public void init(Application application) {
        // Calling init again with the same Application does nothing. Registering twice would
        // record each activity twice.
        if (mApplication == application) {
            return;
        }
        // On a switch to another Application, the old callbacks are removed and the list is
        // cleared, so activities from the old registration are not kept.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 销毁所有的 Activity，除了这些 Class 之外的 Activity
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... classArray) {
        List<Class<? extends Activity>> keep = Arrays.asList(classArray);
        // The loop runs over a copy, so it stays valid even if a callback changes mActivities
        // while it runs.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Classes are matched exactly, so a subclass of a kept class is still finished, and
            // passing no classes finishes everything. Activities that are already finishing are
            // skipped. For example, finishAllActivities(Main.class) closes every activity except
            // instances of Main itself.
            if (!keep.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removing an activity that was never recorded, such as one created before init, does
        // nothing.
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
}
