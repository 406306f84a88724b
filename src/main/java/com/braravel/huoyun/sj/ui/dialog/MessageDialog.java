/*
 * Shows a text message inside the shared title-and-buttons dialog and reports confirm or cancel to
 * the listener. Messages can include clickable spans, and an extra close button can be shown that
 * always dismisses the dialog and reports a cancel. The confirm and cancel buttons follow the
 * auto-dismiss setting of UIDialog.Builder.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

/**
 * 消息对话框
 */
public final class MessageDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * 设置带样式的消息（其中的 ClickableSpan 可以点击）
         */
        public Builder setMessage(CharSequence text, TextView.BufferType type) {
            // LinkMovementMethod is what passes taps on to the ClickableSpans in the text; without
            // it the spans only render.
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            mMessageView.setText(text, type);
            return this;
        }

        /**
         * 设置是否可以取消，并显示一个只用来关闭对话框的按钮
         */
        public Builder setCancelable(boolean cancelable, @IdRes int closeId) {
            // The view with closeId is shown and registered for clicks, but onClick reacts only to
            // R.id.close_btn.
            setCancelable(cancelable);
            View closeView = findViewById(closeId);
            closeView.setVisibility(View.VISIBLE);
            setOnClickListener(closeView);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Confirm and cancel close the dialog only if auto-dismiss is on, and the listener
            // runs either way.
            if (id == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (id == R.id.close_btn) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
