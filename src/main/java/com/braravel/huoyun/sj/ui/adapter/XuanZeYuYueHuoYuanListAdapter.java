/*
 * Lists bookable cargo sources and lets one be marked as chosen with a checkbox. The adapter keeps
 * the chosen index in checkedPostion. setCheckedPosition changes it and then rebinds every row,
 * and each bind checks the box only on the row whose position equals it. Rows show the start and
 * end cities, the creation time reformatted by two shared SimpleDateFormat instances, unit price,
 * weight, goods subtype, and a length/type label that getcccx builds from the BaseData lookup
 * lists.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 *    desc   : 选择预约货源
 */
public final class XuanZeYuYueHuoYuanListAdapter extends AppAdapter<ResultClassBean.Result.Records> {
    /**
     * -1 matches no position, so no row starts checked until setCheckedPosition is called.
     */
    private int checkedPostion = -1;
    public XuanZeYuYueHuoYuanListAdapter(Context context) {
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
        // A full refresh is needed because the row that was checked before must also rebind to
        // clear its box.
        checkedPostion = postion;
        // 刷新数据
        notifyDataSetChanged();
    }

    public int getCheckedPostion() {
        return checkedPostion;
    }

    /**
     * sdfP reads createTime and sdf writes it again without the year and seconds, so a time of
     * 08:05:30 shows as the month-day followed by 08:05. Both formats are shared by every row of
     * this adapter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView txtCfd;
        private final AppCompatTextView txtMdd;
        private final AppCompatTextView txtDate;
        private final AppCompatTextView txtMoney;
        private final AppCompatTextView txtWeight;
        private final AppCompatTextView txtChexing;
        private final AppCompatTextView txtGoods;
        private final AppCompatCheckBox acb;
        private ViewHolder() {
            super(R.layout.item_xuanze_yuyue_huoyuan_list);
            txtCfd = findViewById(R.id.txt_cfd);
            txtMdd = findViewById(R.id.txt_mdd);
            txtDate = findViewById(R.id.txt_date);
            txtMoney = findViewById(R.id.txt_money);
            txtWeight = findViewById(R.id.txt_weight);
            txtChexing = findViewById(R.id.txt_chexing);
            txtGoods = findViewById(R.id.txt_goods);
            acb = findViewById(R.id.acb);
        }


        @Override
        public void onBindView (int position){
            txtCfd.setText(getItem(position).getBeginCityName());
            txtMdd.setText(getItem(position).getEndCityName());
            try {
                // When parsing fails the date view is cleared for this bind.
                txtDate.setText(sdf.format(sdfP.parse(getItem(position).getCreateTime())));
            } catch (ParseException e) {
                txtDate.setText("");
            }
            // Price and weight are printed as returned, with the per-ton and ton units appended.
            txtMoney.setText(getItem(position).getFreightUnitPrice() + "元/吨");
            txtWeight.setText(getItem(position).getTotalGoodWeight() + "吨");
            txtChexing.setText(getcccx(getItem(position).getVehicleLength(), BaseData.chechang_data) + "/" +
                    getcccx(getItem(position).getVehicleType(), BaseData.chexing_data));
            txtGoods.setText(getItem(position).getGoodSubType());
            acb.setChecked(checkedPostion == position);
        }

        /**
         * Returns the description of the first entry whose value equals code, or "" when the code
         * is absent, which leaves that side of the "/" empty.
         */
        private String getcccx (String code, List < ResultListBean.Result > data){
            for (int i = 0; i < data.size(); i++) {
                ResultListBean.Result result = data.get(i);
                if (result.getValue().equals(code)) {
                    return result.getDescription();
                }
            }

            return "";
        }
    }

}
