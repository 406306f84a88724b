/*
 * Reuses the message layout inside the shared title-and-buttons dialog but hides the cancel
 * button, so confirm is the only button and the only event reported. Closing on confirm follows
 * the auto-dismiss setting.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

/**
 * 只有一个确定按钮的消息对话框
 */
public final class MessageOkDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            // A null text hides both the cancel button and the divider next to it.
            setCancel(null);
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Only confirm is handled; the hidden cancel button cannot be clicked.
            if (view.getId() == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);
    }
}
