// A plain stand-in for JCore's (极光 core, not served by any registry) JCoreInterface: the wake switch is only kept.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {

    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
        context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .edit().putBoolean("wake", enable).apply();
    }
}
