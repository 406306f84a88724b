// Replaces com.hjq.bar.OnTitleBarListener of TitleBar 8.x (not served by any registry).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View v) {
    }

    default void onTitleClick(View v) {
    }

    default void onRightClick(View v) {
    }
}
