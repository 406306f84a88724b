/*
 * Enables or disables one main view according to whether every registered text view holds
 * non-empty text. The builder collects the text views and the main view. build() creates the
 * manager, attaches it as a TextWatcher to each text view, and checks the state once so the main
 * view is correct before any typing. After that each text change re-runs the same check through
 * afterTextChanged.
 */
package com.braravel.huoyun.sj.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 文本输入辅助类：所有监听的输入框都有内容时，主 View 才可用
 */
public final class InputTextManager implements TextWatcher {

    /** 操作按钮的 View */
    private final View mView;
    /** 监听的输入框 */
    private final List<TextView> mViewSet;

    private InputTextManager(View view, List<TextView> viewSet) {
        mView = view;
        mViewSet = viewSet;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * 通知更新主 View 的状态
     */
    public void notifyChanged() {
        // Starts enabled, so with no registered text views the main view is enabled. One empty
        // field is enough to disable it: "abc" and "" give false. Whitespace-only text counts as
        // content, because the text is compared without trimming.
        boolean enabled = true;
        for (TextView view : mViewSet) {
            if ("".equals(view.getText().toString())) {
                enabled = false;
                break;
            }
        }
        mView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Only the after-change callback is used, when the new text is already in the view.
     */
    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViewSet = new ArrayList<>();
        private View mView;

        private Builder() {}

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mView = view;
            return this;
        }

        /**
         * setMain must be called before build, because notifyChanged calls setEnabled on the main
         * view.
         */
        public InputTextManager build() {
            InputTextManager manager = new InputTextManager(mView, mViewSet);
            for (TextView view : mViewSet) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }
}
