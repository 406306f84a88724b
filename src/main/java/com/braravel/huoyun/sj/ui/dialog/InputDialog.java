/*
 * Shows a single text field inside the shared title-and-buttons dialog and reports what the user
 * typed when confirm is pressed, or reports a cancel. Whether the dialog closes on either button
 * depends on the auto-dismiss setting of UIDialog.Builder.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

/**
 * 输入对话框
 */
public final class InputDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private final EditText mInputView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.input_dialog);
            mInputView = findViewById(R.id.tv_input_message);
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // The dialog closes only if auto-dismiss is left on, and the listener runs either
                // way.
                autoDismiss();
                if (mListener != null) {
                    // The text is passed exactly as entered. It can be empty and is not trimmed.
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调，content 为输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
