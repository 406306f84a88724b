/*
 * Lists consultation and complaint entries. Each ViewHolder inflates item_zixuntousu_list, and
 * onBindView writes the entry's creation time and customer message into two of its text views.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 *  desc   :  咨询投诉列表
 */
public final class ZXTSListAdapter extends AppAdapter<ResultClassBean.Result.Content> {
    public ZXTSListAdapter(Context context) {
        super(context);
    }

    @Override
    public ZXTSListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    /**
     * The five views are found once, when the holder is built, and are reused for every position
     * the holder is bound to.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private AppCompatTextView fenlei=(AppCompatTextView)findViewById(R.id.fenlei);
        private AppCompatTextView txt_date=(AppCompatTextView)findViewById(R.id.txt_date);
        private AppCompatTextView txt_neirong=(AppCompatTextView)findViewById(R.id.txt_neirong);
        private AppCompatTextView bianhao=(AppCompatTextView)findViewById(R.id.bianhao);
        private AppCompatTextView state=(AppCompatTextView)findViewById(R.id.state);

        private ViewHolder(){
            super(R.layout.item_zixuntousu_list);
        }

        @Override
        public void onBindView(int position) {
            // Both texts are set on every bind, so a recycled row never keeps the previous entry's
            // time or message.
            txt_date.setText(getItem(position).getCreateTime());
            txt_neirong.setText(getItem(position).getCustMess());
        }
    }
}
