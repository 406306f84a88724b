// Replaces com.hjq.widget.view.SubmitButton of the AndroidProject template's library/widget module (never
// published): a submit button with progress/succeed/error states. The callers compare the button's text,
// so a state leaves the text alone and shows itself by disabling the button; reset() enables it again.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SubmitButton extends AppCompatButton {

    private static final int STATE_NONE = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_SUCCEED = 2;
    private static final int STATE_ERROR = 3;

    private final Runnable mResetAction = this::reset;
    private int mState = STATE_NONE;
    private boolean mEnabledBefore = true;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        enterState(STATE_PROGRESS);
    }

    public void showSucceed() {
        enterState(STATE_SUCCEED);
    }

    public void showError() {
        enterState(STATE_ERROR);
    }

    /** Shows the error state, then resets after {@code delayMillis}. */
    public void showError(long delayMillis) {
        showError();
        postDelayed(mResetAction, delayMillis);
    }

    public void reset() {
        removeCallbacks(mResetAction);
        if (mState != STATE_NONE) {
            mState = STATE_NONE;
            setEnabled(mEnabledBefore);
        }
    }

    private void enterState(int state) {
        removeCallbacks(mResetAction);
        if (mState == STATE_NONE) {
            mEnabledBefore = isEnabled();
        }
        mState = state;
        setEnabled(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mResetAction);
        super.onDetachedFromWindow();
    }
}
