// A plain stand-in for the keep-alive library's (com.ykun.live_library, a local module no registry serves) JobHandlerService:
// the service KeepAliveManager.toKeepAlive starts and that keeps running until stopJob(). The periodic work the app would
// do in it is not in the app's code, so it does none.
package com.ykun.live_library.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JobHandlerService extends Service {

    private static JobHandlerService sRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (sRunning == this) {
            sRunning = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stops the keep-alive service when it runs. */
    public static void stopJob() {
        if (sRunning != null) {
            sRunning.stopSelf();
        }
    }
}
