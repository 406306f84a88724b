// A plain stand-in for JPush's (极光推送, not served by any registry) JCommonService, the service the SDK runs in the
// app's process; here it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
