/*
 * Shows consultation types as radio buttons, one per item. onBindView takes the label from the
 * item's description and the checked state from its flag, so the selection lives in the data items
 * rather than in the views.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ConsultationTypeBean;

public final class ZXTSTypeListAdapter extends AppAdapter<ConsultationTypeBean.Result>{
    public ZXTSTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public ZXTSTypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder{

        private AppCompatRadioButton item_tv_zxts_type = (AppCompatRadioButton)findViewById(R.id.item_zxts_type_list);

        private ViewHolder() {
            super(R.layout.item_zxts_type_list);
        }

        @Override
        public void onBindView(int position) {
            item_tv_zxts_type.setText(getItem(position).getDescription());
            // Both branches are needed because holders are reused: without the false branch, a
            // recycled button would stay checked for an item whose flag is off.
            if(getItem(position).isFlag()){
                item_tv_zxts_type.setChecked(true);
            }else {
                item_tv_zxts_type.setChecked(false);
            }
        }
    }
}
