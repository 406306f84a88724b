/*
 * Lets the user check one or more rows of a list inside the shared title-and-buttons dialog and,
 * on confirm, reports the checked rows as a map from position to item. The ListView starts in
 * multiple-choice mode. setSingleSelect switches it to single choice and rebuilds the adapter so
 * the rows get radio-style layouts. Cancel reports a cancel, and closing on either button follows
 * the auto-dismiss setting.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择对话框（默认多选，setSingleSelect 后单选）
 */
public final class SelectDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private List mData;
        private final ListView mListView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.select_dialog);
            mListView = findViewById(R.id.lv_select_list);
            // Multiple choice is the default until setSingleSelect changes it.
            mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }

        public Builder setList(List data) {
            mData = data;
            // The row layout follows the current choice mode: radio rows for single choice,
            // checkbox rows otherwise.
            int item = mListView.getChoiceMode() == AbsListView.CHOICE_MODE_SINGLE
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice;
            mListView.setAdapter(new ArrayAdapter(getContext(), item, data));
            return this;
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        /**
         * 设置单选
         */
        public Builder setSingleSelect() {
            // If a list is already set, the adapter is rebuilt so its rows switch to the
            // single-choice layout; if not, a later setList picks that layout on its own.
            mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            if (mData != null) {
                setList(mData);
            }
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            // Each position is marked as checked. In single-choice mode only the last position
            // given stays checked.
            for (int position : positions) {
                mListView.setItemChecked(position, true);
            }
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
                // 以条目位置为键，条目数据为值
                HashMap data = new HashMap<>();
                // Positions that were checked and then unchecked can still appear in this array
                // with a false value, which is why valueAt is tested. A null array is skipped and
                // leaves the map empty.
                SparseBooleanArray checked = mListView.getCheckedItemPositions();
                for (int i = 0; checked != null && i < checked.size(); i++) {
                    // Example: with items A, B, C and B and C checked, the map becomes {1: B, 2:
                    // C}; with nothing checked it stays empty.
                    if (checked.valueAt(i)) {
                        data.put(checked.keyAt(i), mData.get(checked.keyAt(i)));
                    }
                }
                // The dialog closes only if auto-dismiss is left on, and the listener runs either
                // way.
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), data);
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 点击确定时回调，键为条目位置
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
