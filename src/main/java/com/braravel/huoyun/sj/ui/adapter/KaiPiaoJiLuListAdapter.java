/*
 * Adapter over plain String items for an invoicing-record list, inflating item_kaipiaojilu_list
 * per row. The holder locates six text views, but binding writes nothing into them. Every row
 * therefore shows the layout's own content, whatever the item.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

public final class KaiPiaoJiLuListAdapter extends AppAdapter<String> {

    public KaiPiaoJiLuListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public KaiPiaoJiLuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Field initializers run after the super constructor returns, so these lookups happen only
         * once the layout id has reached the base holder.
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

        /**
         * The item string at position is never read, so rows differ only by count.
         */
        @Override
        public void onBindView(int position) {

        }
    }
}
