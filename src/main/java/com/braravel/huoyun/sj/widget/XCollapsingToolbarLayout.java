/*
 * A CollapsingToolbarLayout that remembers whether its scrims are shown and tells a listener only
 * when that state actually changes. Every call still reaches the superclass first, so the
 * toolbar's own behaviour is kept. mScrimsShown starts false and always holds the last value
 * passed in.
 */
package com.braravel.huoyun.sj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 *    desc   : 支持监听渐变的 CollapsingToolbarLayout
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mListener;
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The superclass is called with animation on, whatever the caller passed, and before the
        // duplicate check, so it sees every call.
        super.setScrimsShown(shown, true);
        // Only a change gets past this check. Two calls with true give one callback, and a first
        // call with false gives none, because the field starts false.
        if (mScrimsShown == shown) {
            return;
        }
        mScrimsShown = shown;
        if (mListener != null) {
            mListener.onScrimsStateChange(this, shown);
        }
    }

    /**
     * 获取当前是否显示了渐变
     */
    public boolean isScrimsShown() {
        // Reports the last state seen by setScrimsShown, which is false until the first call.
        return mScrimsShown;
    }

    /**
     * 设置渐变监听
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    /**
     * CollapsingToolbarLayout 渐变回调
     */
    public interface OnScrimsListener {

        /**
         * 渐变状态变化
         *
         * @param shown 渐变开关
         */
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
