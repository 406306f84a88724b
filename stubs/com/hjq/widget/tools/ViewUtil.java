// Replaces com.hjq.widget.tools.ViewUtil of the app's customised library/widget module (never published).
package com.hjq.widget.tools;

import android.content.Context;

public final class ViewUtil {

    private ViewUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
