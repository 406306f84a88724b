// A plain stand-in for the keep-alive library's (com.ykun.live_library, a local module no registry serves)
// ForegroundNotificationClickListener: called when the user taps the keep-alive notification.
package com.ykun.live_library.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {

    void foregroundNotificationClick(Context context, Intent intent);
}
