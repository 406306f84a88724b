// Replaces com.hjq.widget.tools.UIUtils of the app's customised library/widget module (never published).
package com.hjq.widget.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public final class UIUtils {

    private UIUtils() {
    }

    /** Puts the drawable, sized widthDp x heightDp, on each chosen side of the text; the other sides are cleared. */
    public static void setTextViewDrawable(Context context, TextView view, @DrawableRes int id, int widthDp, int heightDp,
                                           boolean left, boolean top, boolean right, boolean bottom) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) {
            drawable.setBounds(0, 0, ViewUtil.dp2px(context, widthDp), ViewUtil.dp2px(context, heightDp));
        }
        view.setCompoundDrawables(left ? drawable : null, top ? drawable : null,
                right ? drawable : null, bottom ? drawable : null);
    }
}
