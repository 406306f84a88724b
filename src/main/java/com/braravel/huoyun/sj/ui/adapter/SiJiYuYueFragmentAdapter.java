/*
 * Lists a driver's booked cargo orders. Each row shows the start and end area, the booking state,
 * unit price, weight, vehicle length and type, and the goods name. It also shows the booking
 * company's avatar, trade count, good-rating percentage and name. The state text depends on both
 * the record's appointState and the adapter-wide flag set through setFlag. Vehicle codes are
 * turned into labels by looking them up in the BaseData lists.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.util.List;

public final class SiJiYuYueFragmentAdapter extends AppAdapter<ResultClassBean.Result.Records> {
    /**
     * Shared by all rows and read only at bind time, so a new value affects only rows bound after
     * setFlag.
     */
    private int flag = 0;

    public SiJiYuYueFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView goods_cfd;
        private AppCompatTextView goods_mdd;
        private AppCompatTextView goods_state;
        private AppCompatTextView goods_money;
        private AppCompatTextView goods_weight;
        private AppCompatTextView goods_chexing;
        private AppCompatTextView goods_name;
        private AppCompatImageView gs_photo;
        private AppCompatTextView gs_jyhhpl;
        private AppCompatTextView gs_gsmc;

        private ViewHolder() {
            super(R.layout.item_yuyue_siji_list);
            goods_cfd = findViewById(R.id.goods_cfd);
            goods_mdd = findViewById(R.id.goods_mdd);
            goods_state = findViewById(R.id.goods_state);
            goods_money = findViewById(R.id.goods_money);
            goods_weight = findViewById(R.id.goods_weight);
            goods_chexing = findViewById(R.id.goods_chexing);
            goods_name = findViewById(R.id.goods_name);
            gs_photo = findViewById(R.id.gs_photo);
            gs_jyhhpl = findViewById(R.id.gs_jyhhpl);
            gs_gsmc = findViewById(R.id.gs_gsmc);
        }

        @Override
        public void onBindView(int position) {
            goods_cfd.setText(getItem(position).getBeginAreaName());
            goods_mdd.setText(getItem(position).getEndAreaName());
            // With flag 0, every row shows as booked (已预约). With flag 1, state 1 shows as booked
            // and state 0 as waiting for acceptance (待接受预约). Any other pair, such as flag 1 with
            // state 2, matches neither branch and keeps the text and color from the holder's
            // previous row.
            if(flag==0||getItem(position).getAppointState()==1){
                goods_state.setText("已预约");
                goods_state.setTextColor(getResources().getColor(R.color.common_accent_color));
            }else if(flag==1&&getItem(position).getAppointState()==0){
                goods_state.setText("待接受预约");
                goods_state.setTextColor(getResources().getColor(R.color.gray));
            }
            // Price is shown in yuan per ton and weight in tons, each appended as plain text.
            goods_money.setText(getItem(position).getGoodsUnitPrice()+"元/吨");
            goods_weight.setText(getItem(position).getGoodWeight()+"吨");
            // Displayed as length label/type label. A code missing from its list gives an empty
            // side, so a row where neither code matches shows just "/".
            goods_chexing.setText(getcccx(getItem(position).getVehicleLength(), BaseData.chechang_data)+"/"+getcccx( getItem(position).getVehicleType(), BaseData.chexing_data));
            goods_name.setText(getItem(position).getGoodSubType());
            // The company avatar string goes straight to Glide, with no file-view host prefix
            // added.
            GlideApp.with(getContext())
                    .load(getItem(position).getAppointCompanyInfoVo().getAvatar())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .into(gs_photo);
            // Trade count and good rate are concatenated as returned, with a percent sign after
            // the rate.
            gs_jyhhpl.setText("交易"+getItem(position).getAppointCompanyInfoVo().getOrdernum()+" 好评率"+getItem(position).getAppointCompanyInfoVo().getGoodRate()+"%");
            gs_gsmc.setText(getItem(position).getAppointCompanyInfoVo().getCompanyName());
        }

        /**
         * Scans the list in order and returns the description of the first entry whose value
         * equals cc, or an empty string if none matches.
         */
        private String getcccx(String cc, List<ResultListBean.Result> data) {
            for (int i = 0; i < data.size(); i++) {
                ResultListBean.Result resultListBean = data.get(i);
                if (resultListBean.getValue().equals(cc)) {
                    return resultListBean.getDescription();
                }
            }
            return "";
        }
    }
}
