/*
 * Shows a bottom sheet that lists items through an ArrayAdapter and reports the tapped position
 * and item, or a cancel. Tapping a row or the cancel button dismisses the dialog before the
 * listener runs. setList must be called before any row can be tapped, because the tap handler
 * reads the same list that backs the adapter.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 底部菜单对话框：一列选项加一个取消按钮；也可以用 setContentView 换成调用方自己的布局
 */
public final class MenuDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        // Raw list, so any item type can be shown; it is handed back to the listener as T without
        // a check.
        private List mData;

        private final TextView mTitleView;
        private final ListView mListView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            mTitleView = findViewById(R.id.tv_menu_title);
            mListView = findViewById(R.id.lv_menu_list);
            // Row positions match list indexes one to one, since there is no header row.
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mData.get(position));
                }
            });
            setOnClickListener(findViewById(R.id.tv_menu_cancel));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // A null or empty title hides the title view entirely.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setList(List data) {
            mData = data;
            // ArrayAdapter shows each item's toString() in the menu_item row layout.
            mListView.setAdapter(new ArrayAdapter(getContext(), R.layout.menu_item, data));
            return this;
        }

        public Builder setList(String... data) {
            // Arrays.asList gives a fixed-size list backed by the varargs array.
            return setList(Arrays.asList(data));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        // Only the cancel button is registered for clicks, so any other id falls through and does
        // nothing.
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_menu_cancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选择条目时回调
         */
        void onSelected(BaseDialog dialog, int position, T data);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
