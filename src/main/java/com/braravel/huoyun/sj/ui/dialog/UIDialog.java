/*
 * Base builder for centered dialogs that have a title, a content area and cancel and confirm
 * buttons. Subclasses inflate their own content into the container through setCustomView and
 * handle the button clicks in onClick. Before calling their listeners they call autoDismiss, so
 * one flag decides whether a button press closes the dialog.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

/**
 * 带标题、取消和确定按钮的对话框（MessageDialog、InputDialog、DateDialog 等共用）
 */
public final class UIDialog {

    /**
     * B is the concrete subclass type, so every setter here returns that subclass and chained
     * calls keep access to its own methods. The unchecked cast relies on each subclass declaring
     * itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private boolean mAutoDismiss = true;

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Both buttons are wired here once; what a click does is left to each subclass's
            // onClick.
            setOnClickListener(mCancelView, mConfirmView);
        }

        /**
         * 设置中间的内容布局
         */
        public B setCustomView(@LayoutRes int id) {
            // The layout is inflated into the container and attached to it. Each call adds another
            // child, so it is meant to be called once.
            LayoutInflater.from(getContext()).inflate(id, mContainerLayout, true);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 设置取消按钮文本，null 或空串表示不显示取消按钮
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            // The divider is hidden together with the cancel button so that no separator is left
            // next to the confirm button alone.
            mLineView.setVisibility(visibility);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * 设置按钮点击后是否自动关闭
         */
        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /**
         * With auto-dismiss turned off, the dialog stays open after a button press and its
         * listener still runs.
         */
        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
