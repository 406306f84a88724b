/*
 * A single-choice list over lookup entries. Each entry is shown as a checkbox in
 * item_choose_cxcc_list, with the entry's description as its text. checkedPostion holds the chosen
 * index. setCheckedPosition stores a new index and rebinds all rows, so only the row at that index
 * appears checked.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultListBean;

/**
 *    desc   : 单选列表适配器
 */
public final class YCFSListAdapter extends AppAdapter<ResultListBean.Result> {
    /**
     * Starts at 0, so the first entry shows as checked before any selection is made; with an empty
     * list no row matches.
     */
    private int checkedPostion = 0;
    public YCFSListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * 设置选择位置
     */
    public void setCheckedPosition(int postion) {
        checkedPostion = postion;
        // 刷新数据
        notifyDataSetChanged();
    }

    public int getCheckedPostion() {
        return checkedPostion;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatCheckBox txt;
        private ViewHolder() {
            super(R.layout.item_choose_cxcc_list);
            txt  = (AppCompatCheckBox)findViewById(R.id.txt);

        }


        @Override
        public void onBindView(int position) {
            // The checked state is set on every bind, so a recycled checkbox drops any state left
            // from its previous row.
            txt.setChecked(checkedPostion == position);
            txt.setText(getItem(position).getDescription());
        }
    }
}
