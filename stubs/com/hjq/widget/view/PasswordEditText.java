// Replaces com.hjq.widget.view.PasswordEditText of the app's customised library/widget module (never
// published): an EditText whose text is masked unless shown with setPwdCanSeeOrNot(true).
package com.hjq.widget.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPwdCanSeeOrNot(false);
    }

    /** true shows the password as typed, false masks it; the cursor stays at the end. */
    public void setPwdCanSeeOrNot(boolean canSee) {
        setTransformationMethod(canSee ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (getText() != null) {
            setSelection(getText().length());
        }
    }
}
