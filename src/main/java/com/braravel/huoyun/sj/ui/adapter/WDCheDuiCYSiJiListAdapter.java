/*
 * Shows the driver members of a fleet, one record per row of the same item_cheduichengyuan_list
 * layout that the vehicle member list uses. Each holder looks up its five text views once.
 * onBindView fills the name line and the three detail views with the member's nickname, username,
 * driver type and plate number. These values are taken straight from the record, with no
 * code-to-label lookup.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;

import java.util.List;

/**
 *    desc   : 车队成员
 */
public final class WDCheDuiCYSiJiListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public WDCheDuiCYSiJiListAdapter(Context context) {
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
            // The nickname goes into the view that the vehicle list uses for the plate, so in this
            // list the first line of the shared layout holds the member's name.
            txt_name_chepaihao.setText(getItem(position).getNickname());
            txt_o1.setText(getItem(position).getUsername());
            // The driver type is shown exactly as the record returns it; no lookup list translates
            // it into a label.
            txt_o2.setText(getItem(position).getDriverType());
            txt_o3.setText(getItem(position).getVehicleNum());
        }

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
