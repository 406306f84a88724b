/*
 * Shows the vehicle members of a fleet, one record per row of item_cheduichengyuan_list. Each
 * holder finds its five text views once. onBindView writes the plate, owner, a length/type pair,
 * driver name and phone. The length and type codes become labels through getcccx, which scans the
 * shared lists held in BaseData.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.util.List;

/**
 *    desc   : 车队成员
 */
public final class WDCheDuiCYCheLiangListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public WDCheDuiCYCheLiangListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView txt_name_chepaihao;
        private AppCompatTextView txt_cheliang_gongsimingcheng;
        private AppCompatTextView txt_o1;
        private AppCompatTextView txt_o2;
        private AppCompatTextView txt_o3;
        private ViewHolder() {
            super(R.layout.item_cheduichengyuan_list);
            txt_name_chepaihao  = (AppCompatTextView)findViewById(R.id.txt_name_chepaihao);
            txt_cheliang_gongsimingcheng  = (AppCompatTextView)findViewById(R.id.txt_cheliang_gongsimingcheng);
            txt_o1  = (AppCompatTextView)findViewById(R.id.txt_o1);
            txt_o2  = (AppCompatTextView)findViewById(R.id.txt_o2);
            txt_o3  = (AppCompatTextView)findViewById(R.id.txt_o3);

        }

        @Override
        public void onBindView(int position) {
            txt_name_chepaihao.setText(getItem(position).getVehicleNum());
            // The owner is wrapped in full-width parentheses, so owner B shows as "（B）".
            txt_cheliang_gongsimingcheng.setText("（"+getItem(position).getVehicleOwner()+"）");
            // Length and type are looked up separately and joined with "/". A missed lookup yields
            // an empty string, so if only the type code matches the text is "/" followed by the
            // type label.
            txt_o1.setText(getcccx(getItem(position).getVehicleLength(), BaseData.chechang_data)+"/"+getcccx(getItem(position).getVehicleType(), BaseData.chexing_data));
            txt_o2.setText(getItem(position).getDriverName());
            txt_o3.setText(getItem(position).getDriverPhone());
        }

        /**
         * Scans the list in order and returns the description of the first entry whose value
         * equals code, or "" when none matches or the list is empty. For example, code "2" checked
         * against entries valued "1" and "2" returns the second entry's description.
         */
        private String getcccx(String code, List<ResultListBean.Result> data){
            for(int i=0; i<data.size(); i++){
                ResultListBean.Result result = data.get(i);
                if(result.getValue().equals(code)){
                    return result.getDescription();
                }
            }

            return "";
        }
    }
}
