/*
 * Adapter over String items for the pending-invoice list, inflating item_kaipiao_list per row.
 * Binding only sets the checkbox, and it does so from the row position. The item strings and the
 * five text views are not used.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

/**
 * @des: 待开票 列表
 */
public final class KaiPiaoListAdapter extends AppAdapter<String> {


    public KaiPiaoListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public KaiPiaoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Initialized after super(R.layout.item_kaipiao_list) returns, as the language runs field
         * initializers after the superclass constructor.
         */
        private final AppCompatCheckBox kfp_is_check = findViewById(R.id.kfp_is_check);
        private final AppCompatTextView kfp_goods_and_num = findViewById(R.id.kfp_goods_and_num);
        private final AppCompatTextView kfp_money = findViewById(R.id.kfp_money);
        private final AppCompatTextView kfp_date = findViewById(R.id.kfp_date);
        private final AppCompatTextView kfp_address = findViewById(R.id.kfp_address);
        private final AppCompatTextView kfp_pro_city_area = findViewById(R.id.kfp_pro_city_area);

        private ViewHolder() {
            super(R.layout.item_kaipiao_list);
        }

        @Override
        public void onBindView(int position) {
            // Even positions are checked and odd ones unchecked, e.g. rows 0 and 2 checked and row
            // 1 unchecked. Because this runs on every bind, a recycled holder never keeps a stale
            // check state.
            kfp_is_check.setChecked(position % 2 == 0);

        }
    }
}
