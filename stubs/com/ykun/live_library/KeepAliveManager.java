// A plain stand-in for the keep-alive library's (com.ykun.live_library, a local module no registry serves) KeepAliveManager:
// toKeepAlive starts JobHandlerService (declare it in the manifest); JobHandlerService.stopJob() ends it.
package com.ykun.live_library;

import android.app.Application;
import android.content.Intent;

import com.ykun.live_library.config.ForegroundNotification;
import com.ykun.live_library.service.JobHandlerService;

public final class KeepAliveManager {

    private KeepAliveManager() {
    }

    public static void toKeepAlive(Application application, int runMode, String title, String content, int iconRes,
                                   ForegroundNotification notification) {
        application.startService(new Intent(application, JobHandlerService.class));
    }
}
