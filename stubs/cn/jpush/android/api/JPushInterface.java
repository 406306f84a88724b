// A plain stand-in for JPush's (极光推送, not served by any registry) JPushInterface: the push service can't be had here.
// It keeps what it is given (init, registration, alias, stopped) in the app's preferences, as the SDK keeps it across
// starts, and delivers nothing by itself.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {

    private static boolean sDebugMode;

    private JPushInterface() {
    }

    static SharedPreferences state(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    /** Registers this device unless data collection was refused (JCollectionAuth.setAuth(context, false)). */
    public static void init(Context context) {
        SharedPreferences state = state(context);
        if (!state.getBoolean("auth", true) || state.contains("registrationId")) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        state.edit().putString("registrationId", id).apply();
        if (sDebugMode) {
            Log.d("JPush", "registered (stand-in): " + id);
        }
    }

    /** The id init gave this device; null before init. */
    public static String getRegistrationID(Context context) {
        return state(context).getString("registrationId", null);
    }

    public static boolean isPushStopped(Context context) {
        return state(context).getBoolean("stopped", false);
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        state(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        state(context).edit().remove("alias").apply();
    }
}
