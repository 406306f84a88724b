// Replaces com.hjq.widget.view.PuTongDialog of the app's customised library/widget module (never published):
// a plain dialog showing the given view in the middle of the screen.
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class PuTongDialog extends AppCompatDialog {

    public PuTongDialog(Context context, View content) {
        super(context);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }
}
