/*
 * Binds card transaction records to rows showing the fuel name, money, update time, status and
 * station name, each copied straight from the record.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.CardRecordListBean;

public final class CardRecordListAdapter extends AppAdapter<CardRecordListBean.Result.Records> {

    public CardRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public CardRecordListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardRecordListAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        /**
         * These views are all set on every bind, so a recycled row shows nothing left over from an
         * earlier record.
         */
        private final AppCompatTextView txt_shuoming;//说明
        private final AppCompatTextView txt_money;//金额
        private final AppCompatTextView txt_date;//日期
        private final AppCompatTextView txt_zt;//状态
        private final AppCompatTextView tv_station_name;

        private ViewHolder() {
            super(R.layout.item_card_record_list_adapter);
            txt_shuoming = findViewById(R.id.txt_shuoming);
            txt_money = findViewById(R.id.txt_money);
            txt_date = findViewById(R.id.txt_date);
            txt_zt = findViewById(R.id.txt_zt);
            tv_station_name = findViewById(R.id.tv_station_name);
        }

        @Override
        public void onBindView(int position) {
            txt_shuoming.setText(getItem(position).getFuelName());
            txt_money.setText(getItem(position).getMoney());
            // The update time is shown as received; no date parsing or formatting happens here.
            txt_date.setText(getItem(position).getUpdatTime());
            // The status is shown raw, unlike the car lists, which map a status code through a
            // switch to a label and colour.
            txt_zt.setText(getItem(position).getStatus());
            tv_station_name.setText(getItem(position).getStationName());
        }
    }
}
