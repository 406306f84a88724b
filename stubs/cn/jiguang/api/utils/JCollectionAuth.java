// A plain stand-in for JCore's (极光 core, not served by any registry) JCollectionAuth: whether the user lets the push SDK
// collect data; JPushInterface.init registers nothing while it is refused.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .edit().putBoolean("auth", auth).apply();
    }
}
