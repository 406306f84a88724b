// Replaces com.hjq.widget.layout.SettingBar of the AndroidProject template's library/widget module (never
// published): a row with a left and a right text, the members the app calls.
package com.hjq.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads only android:text from the layout, as the left text, and ignores the
     * widget's own attributes, so no right text, icons or divider come from XML. The template's
     * SettingBar instead reads its bar_ attributes, such as bar_leftText and bar_rightText.
     */
    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mLeftView.setPadding(padding, padding, padding, padding);
        mLeftView.setTextColor(Color.BLACK);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView = new TextView(context);
        mRightView.setPadding(padding, padding, padding, padding);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setTextColor(Color.GRAY);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // 左边的文字取自布局的 android:text
        if (attrs != null) {
            android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            mLeftView.setText(array.getText(0));
            array.recycle();
        }
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public SettingBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }
}
