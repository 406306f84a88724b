/*
 * Adapter over String items that reuses the invoicing-record row layout item_kaipiaojilu_list.
 * Each bind writes the same fixed texts into every row, whatever the item, and hides the state
 * label.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

/**
 * @des: 待开票 列表
 */
public final class KaiPiaoXuanZeListAdapter extends AppAdapter<String> {

    public KaiPiaoXuanZeListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public KaiPiaoXuanZeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Looked up after the super constructor has received the layout id, because field
         * initializers run only once super returns.
         */
        private final AppCompatTextView kpjl_type_name = findViewById(R.id.kpjl_type_name);
        private final AppCompatTextView kpjl_state = findViewById(R.id.kpjl_state);
        private final AppCompatTextView kpjl_money = findViewById(R.id.kpjl_money);
        private final AppCompatTextView kpjl_no = findViewById(R.id.kpjl_no);
        private final AppCompatTextView kpjl_info = findViewById(R.id.kpjl_info);
        private final AppCompatTextView kpjl_date = findViewById(R.id.kpjl_date);

        private ViewHolder() {
            super(R.layout.item_kaipiaojilu_list);
        }

        @Override
        public void onBindView(int position) {
            // The item at position is never read, so all rows look identical; kpjl_money is never
            // set and keeps the layout's text.
            kpjl_type_name.setText("石灰 36.1吨");
            // GONE also removes the label's space from the row. No bind makes it visible again, so
            // every recycled row looks the same.
            kpjl_state.setVisibility(View.GONE);
            kpjl_no.setText("2021-07-07 23:42:21");
            kpjl_info.setText("河南省郑州市高新区");
            kpjl_date.setText("江苏省南京市玄武区");
        }
    }
}
