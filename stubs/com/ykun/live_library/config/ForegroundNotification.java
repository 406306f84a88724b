// A plain stand-in for the keep-alive library's (com.ykun.live_library, a local module no registry serves)
// ForegroundNotification: what a tap on the keep-alive notification does.
package com.ykun.live_library.config;

public class ForegroundNotification {

    private final ForegroundNotificationClickListener mListener;

    public ForegroundNotification(ForegroundNotificationClickListener listener) {
        mListener = listener;
    }
}
