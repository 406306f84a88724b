/*
 * A FrameLayout that lays a full-size, centred TextView hint over its own children, for example to
 * show loading or a failure. The hint view is created on the first show() only. After that, show
 * and hide just bring it to the front and switch its visibility. The text is kept in a field, so
 * setHint called before the first show is applied when the view is created. A tap on the hint goes
 * to the retry listener held at that moment, if one is set.
 */
package com.braravel.huoyun.sj.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 *    desc   : 状态布局（加载中、加载失败）：盖在内容之上的提示层，失败时点击可重试
 */
public final class StatusLayout extends FrameLayout {

    /** 提示层，第一次显示时才创建 */
    private TextView mHintView;
    /** 重试监听 */
    private OnRetryListener mListener;
    /** 提示文本 */
    private CharSequence mHintText;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示提示层
     */
    public void show() {
        // Lazy creation: later calls reuse the same view, so repeated show() calls never stack
        // extra hint layers.
        if (mHintView == null) {
            mHintView = new TextView(getContext());
            mHintView.setGravity(Gravity.CENTER);
            mHintView.setBackgroundColor(Color.WHITE);
            mHintView.setTextColor(Color.GRAY);
            mHintView.setText(mHintText);
            // The listener is read at tap time, so setting it after show() still takes effect, and
            // a null listener makes taps do nothing.
            mHintView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Children added after the hint view would otherwise be drawn above it, so the hint is
        // moved to the top on every show.
        mHintView.bringToFront();
        mHintView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示层
     */
    public void hide() {
        if (mHintView != null) {
            // GONE keeps the view for the next show(). Before the first show this is a no-op.
            mHintView.setVisibility(GONE);
        }
    }

    /**
     * 提示层是否正在显示
     */
    public boolean isShow() {
        // Returns false before the first show(), because the hint view does not exist yet.
        return mHintView != null && mHintView.getVisibility() == VISIBLE;
    }

    /**
     * 设置提示文本
     */
    public void setHint(CharSequence text) {
        // Stored even while no hint view exists, because show() reads this field when it creates
        // the view.
        mHintText = text;
        if (mHintView != null) {
            mHintView.setText(text);
        }
    }

    /**
     * 设置重试监听（null 表示点击不重试）
     */
    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    /**
     * 重试监听
     */
    public interface OnRetryListener {

        /**
         * 点击了重试
         */
        void onRetry(StatusLayout layout);
    }
}
