/*
 * Binds appointment records into item_yuyue_huozhu_list rows. Each row shows route areas, a status
 * label chosen by the adapter-wide flag, unit price, weight, vehicle length and type, and the
 * appointed driver's avatar and details. Vehicle codes are turned into text by getcccx against the
 * BaseData lookup lists. onBindView reads the flag at bind time, so setFlag has to be called
 * before rows are bound, and rows already bound keep their old label until they are bound again.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.annotation.SuppressLint;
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

public final class HuoZhuYuYueFragmentAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    /**
     * A value of 1 gives the gray "待接受" label. Any other value, including the default 0, gives the
     * accent-colored "已预约" label.
     */
    private int flag=0;

    public HuoZhuYuYueFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView siji_cfd;
        private final AppCompatTextView siji_mdd;
        private final AppCompatTextView siji_state;
        private final AppCompatTextView siji_money;
        private final AppCompatTextView siji_weight;
        private final AppCompatTextView siji_chexing;
        private final AppCompatTextView siji_goods;
        private final AppCompatImageView siji_photo;
        private final AppCompatTextView siji_name;
        private final AppCompatTextView siji_shuxing;

        /**
         * The super call inflates the row layout before any of the findViewById lookups.
         */
        private ViewHolder() {
            super(R.layout.item_yuyue_huozhu_list);

            siji_cfd = findViewById(R.id.siji_cfd);
            siji_mdd = findViewById(R.id.siji_mdd);
            siji_state = findViewById(R.id.siji_state);
            siji_money = findViewById(R.id.siji_money);
            siji_weight = findViewById(R.id.siji_weight);
            siji_chexing = findViewById(R.id.siji_chexing);
            siji_goods = findViewById(R.id.siji_goods);
            siji_photo = findViewById(R.id.siji_photo);
            siji_name = findViewById(R.id.siji_name);
            siji_shuxing = findViewById(R.id.siji_shuxing);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            siji_cfd.setText(getItem(position).getBeginAreaName());
            siji_mdd.setText(getItem(position).getEndAreaName());
            // The flag is read per bind, so every row in the list gets the same status label.
            if(flag==1){
                siji_state.setText("待接受");
                siji_state.setTextColor(getResources().getColor(R.color.gray));
            }else{
                siji_state.setText("已预约");
                siji_state.setTextColor(getResources().getColor(R.color.common_accent_color));
            }
            // The price and weight are appended as-is, with no BigDecimal formatting.
            siji_money.setText(getItem(position).getGoodsUnitPrice()+"元/吨");
            siji_weight.setText(getItem(position).getGoodWeight()+"吨");
            // Each code is translated through its BaseData list. An unknown code gives "", so the
            // text can read "/" with one or both sides empty.
            siji_chexing.setText(getcccx(getItem(position).getVehicleLength(),BaseData.chechang_data)
                    +"/"+getcccx(getItem(position).getVehicleType(),BaseData.chexing_data));
            siji_goods.setText(getItem(position).getGoodSubType());

            // The avatar value goes straight to Glide with no host, no token and no circle
            // transform, and the user icon covers both loading and failure. Glide here uses the
            // holder's context rather than the application context.
            GlideApp.with(getContext())
                    .load(getItem(position).getAppointDriverInfoVo().getAvatar())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .into(siji_photo);
            siji_name.setText(getItem(position).getAppointDriverInfoVo().getNickName());
            // The text is built as driver code, a space, length/type, then the good rate. For
            // example, code D1, descriptions L and T, and rate 95 give "D1 L/T 好评率95%".
            siji_shuxing.setText(getItem(position).getAppointDriverInfoVo().getDriverCode()+" "+
                    getcccx(getItem(position).getAppointDriverInfoVo().getVehicleLength(),BaseData.chechang_data)+"/"+getcccx(getItem(position).getAppointDriverInfoVo().getVehicleType(),BaseData.chexing_data)
                    +" 好评率"+getItem(position).getAppointDriverInfoVo().getGoodRate()+"%");
        }

        /**
         * This is a linear scan that returns the first matching description. It returns "" when no
         * value equals code, including when the list is empty or code is null.
         */
        private String getcccx(String code,List<ResultListBean.Result> list){
            String description="";
            for (int i=0;i<list.size();i++){
                ResultListBean.Result result=list.get(i);
                if(result.getValue().equals(code)){
                    description=result.getDescription();
                    return description;
                }
            }
            return description;
        }
    }

}
