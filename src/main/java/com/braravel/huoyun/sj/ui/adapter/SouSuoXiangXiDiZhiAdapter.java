/*
 * Lists map search results, each row showing a place name above its address. The holder finds both
 * text views once when the row is inflated. onBindView only sets their text from the MapBean at
 * that position.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.MapBean;

public final class SouSuoXiangXiDiZhiAdapter extends AppAdapter<MapBean> {

    public SouSuoXiangXiDiZhiAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView name;
        private final AppCompatTextView address;

        private ViewHolder() {
            super(R.layout.xuanzedizhixiangqing_item);
            name=findViewById(R.id.name);
            address=findViewById(R.id.address);
        }

        @Override
        public void onBindView(int position) {
            // Both fields are overwritten on every bind, so a recycled row shows only the current
            // item's values.
            name.setText(getItem(position).getName());
            address.setText(getItem(position).getAddress());
        }

    }

}
