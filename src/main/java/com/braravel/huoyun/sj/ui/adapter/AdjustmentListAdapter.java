/*
 * Binds each adjustment record to a list row that shows the account name and the adjustment amount
 * followed by a currency suffix.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.AdjustmentBean;

public final class AdjustmentListAdapter extends AppAdapter<AdjustmentBean.Result> {

    public AdjustmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public AdjustmentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustmentListAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private final AppCompatTextView txt_title;
        /**
         * Holds the adjustment amount, not a date; onBindView writes the amount text into it.
         */
        private final AppCompatTextView txt_date;

        private ViewHolder() {
            super(R.layout.item_adjustment_list);
            txt_title = findViewById(R.id.txt_title);
            txt_date = findViewById(R.id.txt_date);
        }

        @Override
        public void onBindView(int position) {
            txt_title.setText(getItem(position).getAccountName());
          String amount = getItem(position).getAdjustmentAmount();
            // The amount is joined with the suffix as a string, so it appears exactly as received,
            // with no rounding or number formatting, and a null amount shows as the text null
            // before the suffix.
            txt_date.setText(amount+"元");
        }
    }
}
