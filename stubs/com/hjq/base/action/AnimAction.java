// Replaces com.hjq.base.action.AnimAction of the AndroidProject template's library/base module (never published):
// the dialog animation constants, here the platform's own window animation styles (no animation resources).
package com.hjq.base.action;

public interface AnimAction {

    /** No animation set: the window keeps its theme's animation. */
    int ANIM_DEFAULT = -1;

    int ANIM_SCALE = android.R.style.Animation_Dialog;

    int ANIM_IOS = android.R.style.Animation_Dialog;

    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
