// Stands in for EasyHttp's (com.hjq.http, not served by any registry) EasyLog: debug logging, off when the config says so.
package com.hjq.http;

import android.util.Log;

public final class EasyLog {

    private EasyLog() {
    }

    public static void print(String msg) {
        print("EasyHttp", msg);
    }

    public static void print(String tag, String msg) {
        if (EasyConfig.logEnabled()) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
