// Replaces com.hjq.widget.tools.SPUtil of the app's customised library/widget module (never published):
// key/value storage in the SharedPreferences file "config".
package com.hjq.widget.tools;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtil {

    private static final String FILE_NAME = "config";

    private SPUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Long or Float as such (anything else as its text); null removes the key. */
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value typed as {@code defaultValue}'s class; the default when the key is missing or the
     * stored value cannot be read as that type.
     */
    public static Object getData(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        if (value == null || defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return value == null ? defaultValue : value;
        }
        if (defaultValue instanceof String) {
            return value.toString();
        }
        try {
            String text = value.toString().trim();
            if (defaultValue instanceof Integer) {
                return Integer.parseInt(text);
            } else if (defaultValue instanceof Long) {
                return Long.parseLong(text);
            } else if (defaultValue instanceof Float) {
                return Float.parseFloat(text);
            } else if (defaultValue instanceof Boolean && ("true".equals(text) || "false".equals(text))) {
                return Boolean.parseBoolean(text);
            }
        } catch (NumberFormatException ignored) {
            // falls through to the default
        }
        return defaultValue;
    }
}
