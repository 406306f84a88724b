// A plain stand-in for the keep-alive library's (com.ykun.live_library, a local module no registry serves) KeepAliveConfig:
// only the setting the app reads (it only logs it).
package com.ykun.live_library.config;

public final class KeepAliveConfig {

    /** The job's interval factor. */
    public static int JOB_TIME_X = 1;

    private KeepAliveConfig() {
    }
}
