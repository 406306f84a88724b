/*
 * Detects the soft keyboard being shown or hidden. On each global layout pass of the activity
 * content view, it measures how much of the root view height lies below the visible window frame.
 * Construction registers the layout listener at once. When the activity is a LifecycleOwner, the
 * listener is removed and the callback dropped at ON_DESTROY. Only changes of state reach the
 * listener.
 */
package com.braravel.huoyun.sj.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 *    desc   : 软键盘状态监听（内容区的可见高度变化超过屏幕的四分之一视为软键盘弹出）
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    /**
     * The last reported state. It starts false, so a first layout with the keyboard hidden reports
     * nothing.
     */
    private boolean mSoftKeyboardOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (activity instanceof LifecycleOwner) {
            // 宿主销毁时移除监听
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mListener = null;
                }
            });
        }
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Example: a root height of 2000 and a visible bottom of 1200 give 800 > 500, so open. A
        // bottom of 1900, such as with a navigation bar, gives 100 and stays closed. A root of
        // height 0, not yet measured, always counts as closed.
        boolean opened = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (opened == mSoftKeyboardOpened) {
            return;
        }
        // The state is saved even without a listener, so a listener set later hears only the next
        // change.
        mSoftKeyboardOpened = opened;
        if (mListener == null) {
            return;
        }
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    /**
     * 软键盘状态监听器
     */
    public interface SoftKeyboardStateListener {

        /**
         * 软键盘弹出了
         *
         * @param keyboardHeight 软键盘高度
         */
        void onSoftKeyboardOpened(int keyboardHeight);

        /**
         * 软键盘收起了
         */
        void onSoftKeyboardClosed();
    }
}
