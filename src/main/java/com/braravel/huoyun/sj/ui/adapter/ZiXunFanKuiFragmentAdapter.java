/*
 * Shows consultation and feedback entries. onBindView writes the description, problem type,
 * consulting number and update time into the row, then turns the numeric handle state into a
 * coloured status label. The adapter also holds an int flag that callers can change through
 * setFlag.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ZiXunFanKuiBean;

public final class ZiXunFanKuiFragmentAdapter extends AppAdapter<ZiXunFanKuiBean.result.Content> {
    public ZiXunFanKuiFragmentAdapter(Context context) {
        super(context);
    }
    private  int flag =0;
    @Override
    public ZiXunFanKuiFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    public void setFlag(int flag){
        this.flag=flag;
    }

    private final class  ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Looked up once per holder, after the super(...) call has set up item_zixunfankui_list,
         * then reused for each position bound.
         */
        private AppCompatTextView item_tv_zxfk_content=(AppCompatTextView)findViewById(R.id.item_tv_zxfk_content);
        private AppCompatTextView item_tv_zxfk_problemType=(AppCompatTextView)findViewById(R.id.item_tv_zxfk_problemType);
        private AppCompatTextView item_tv_zxfk_consultingNo=(AppCompatTextView)findViewById(R.id.item_tv_zxfk_consultingNo);
        private AppCompatTextView item_tv_zxfk_createTime=(AppCompatTextView)findViewById(R.id.item_tv_zxfk_createTime);
        private AppCompatTextView tv_evalute_handleState = (AppCompatTextView)findViewById(R.id.tv_evalute_handleState);

        private ViewHolder() {
            super(R.layout.item_zixunfankui_list);
        }

        @Override
        public void onBindView(int position) {

            item_tv_zxfk_content.setText(getItem(position).getDescribes());
            item_tv_zxfk_problemType.setText(getItem(position).getProblemType());
            item_tv_zxfk_consultingNo.setText(getItem(position).getConsultingNo());
            item_tv_zxfk_createTime.setText(getItem(position).getUpdateTime());
            // The states map as follows: 1 is pending in red, 2 is in progress in the accent
            // colour, and 3 is finished in black15. Any other value sets nothing, so the label
            // keeps the text and colour the view had before, which on a recycled row are the last
            // bound entry's.
            int handleState = getItem(position).getHandleState();
            if(handleState == 1){
                tv_evalute_handleState.setText("待处理");
                tv_evalute_handleState.setTextColor(getResources().getColor(R.color.red));
            }else if(handleState == 2){
                tv_evalute_handleState.setText("处理中");
                tv_evalute_handleState.setTextColor(getResources().getColor(R.color.common_accent_color));
            }else if(handleState == 3){
                tv_evalute_handleState.setText("已完结");
                tv_evalute_handleState.setTextColor(getResources().getColor(R.color.black15));
            }


        }
    }
}
