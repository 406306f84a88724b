/*
 * Shows options as a single-choice list of checkboxes, each labelled with the item's description.
 * The adapter keeps the chosen index, and each bind checks a row only when its position equals
 * that index.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultListBean;

public final class CXCCListAdapter extends AppAdapter<ResultListBean.Result> {

    public CXCCListAdapter(Context context) {
        super(context);
    }

    @Override
    public CXCCListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CXCCListAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private final AppCompatCheckBox txt;

        private ViewHolder() {
            super(R.layout.item_choose_cxcc_list);
            txt = findViewById(R.id.txt);
        }

        @Override
        public void onBindView(int position) {
            // The checked state is taken from the adapter on every bind, so a recycled row drops
            // any earlier state; tapping the box by itself does not change checkedPostion in this
            // class.
            txt.setChecked(checkedPostion==position);
            txt.setText(getItem(position).getDescription());
        }
    }

    /**
     * Starts at 0, so the first row shows as checked before any selection is made; an index
     * outside the list leaves no row checked.
     */
    private int checkedPostion = 0;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPostion = checkedPosition;
        // Rebinds every row, which unchecks the previously chosen row as well as checking the new
        // one.
        notifyDataSetChanged();
    }

    public int getCheckedPostion() {
        return checkedPostion;
    }
}
