// Replaces com.hjq.widget.view.CountdownView of the AndroidProject template's library/widget module (never
// published): a verification-code button that counts down 60 seconds.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond = -1;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disables the view and shows "N 秒" each second for 60 s; then the text it had when the count began
     * (including a text set right after start()) comes back and the view is enabled again.
     */
    public void start() {
        removeCallbacks(this);
        setEnabled(false);
        mCurrentSecond = TOTAL_SECONDS;
        mRecordText = null;
        post(this);
    }

    private void stop() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
        }
        mRecordText = null;
        mCurrentSecond = -1;
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mRecordText == null) {
            mRecordText = getText();
        }
        if (mCurrentSecond <= 0) {
            stop();
            return;
        }
        setText(mCurrentSecond + " 秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
