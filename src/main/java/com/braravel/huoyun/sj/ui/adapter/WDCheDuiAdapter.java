/*
 * Binds each fleet record to one row of the item_wodechedui_list layout. onCreateViewHolder makes
 * a new holder, which looks up its three text views once. onBindView then fills them from the
 * record that the inherited getItem returns for the given position.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 *    desc   : 列表管理适配器
 */
public final class WDCheDuiAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public WDCheDuiAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView txt_type;
        private AppCompatTextView txt_name;
        private AppCompatTextView txt_neirong;
        private ViewHolder() {
            super(R.layout.item_wodechedui_list);
            txt_type  = (AppCompatTextView)findViewById(R.id.txt_type);
            txt_name  = (AppCompatTextView)findViewById(R.id.txt_name);
            txt_neirong  = (AppCompatTextView)findViewById(R.id.txt_neirong);
        }

        @Override
        public void onBindView(int position) {
            // Only a grouptype of exactly 1 shows "自有"; every other value, including 0, shows
            // "外协".
            txt_type.setText(getItem(position).getGrouptype()==1?"自有":"外协");
            txt_name.setText(getItem(position).getDescribeInfo());
            // For driver name A, 3 drivers and 2 vehicles this reads "负责人 A | 司机 3 | 车辆 2"; a null
            // name is printed as "null" by string concatenation.
            txt_neirong.setText("负责人 "+getItem(position).getDriverName()+" | 司机 "
                    +getItem(position).getDriverCnt()+" | 车辆 "+getItem(position).getVehicleCnt());
        }
    }
}
