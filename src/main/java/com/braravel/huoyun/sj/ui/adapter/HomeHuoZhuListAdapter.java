/*
 * Binds order records for the owner-side home list: route, creation time, goods, weight, vehicle
 * type, price and status. Each bind reads one Records item, reformats its timestamp through two
 * SimpleDateFormat instances shared by all holders, looks the vehicle type up in
 * BaseData.yclx_data and chooses price fields from the business and pricing flags. The status
 * switch sets both the label text and its color, starting from the default colors saved when the
 * holder was built.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class HomeHuoZhuListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public HomeHuoZhuListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeHuoZhuListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeHuoZhuListAdapter.ViewHolder();
    }

    /**
     * Both formatters belong to the adapter, so every holder shares them; sdfP reads a full
     * year-month-day timestamp and sdf writes it back without the year.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView txtCfd=findViewById(R.id.txt_cfd);
        private final AppCompatTextView txtMdd=findViewById(R.id.txt_mdd);
        private final AppCompatTextView txtDate=findViewById(R.id.txt_date);
        private final AppCompatTextView txtMoney=findViewById(R.id.txt_money);
        private final AppCompatTextView txtWeight=findViewById(R.id.txt_weight);
        private final AppCompatTextView txtChexing=findViewById(R.id.txt_chexing);
        private final AppCompatTextView txtGoods=findViewById(R.id.txt_goods);
        private final AppCompatTextView txtState=findViewById(R.id.txt_state);
        /**
         * Captured once from the freshly inflated layout, before any bind changes the color, so
         * every later bind can restore the original colors.
         */
        private final ColorStateList txtStateDefaultColors=txtState.getTextColors();

        /**
         * This field looks up the same txt_goods id as txtGoods, so both refer to one view and the
         * goods text is written twice per bind.
         */
        private AppCompatTextView txt_goods=findViewById(R.id.txt_goods);

        private ViewHolder() {
            super(R.layout.item_home_fragment_huozhu_list);
        }

        @Override
        public void onBindView(int position) {
            ResultClassBean.Result.Records item = getItem(position);
            // City and area are joined by a hyphen; a null part appears as the text "null" through
            // string concatenation.
            txtCfd.setText(item.getBeginCityName()+"-"+item.getBeginAreaName());
            txtMdd.setText(item.getEndCityName()+"-"+item.getEndAreaName());
            try {
                // A createTime that sdfP cannot parse throws ParseException, which is swallowed.
                // The date text is then cleared on that bind.
                txtDate.setText(sdf.format(sdfP.parse(item.getCreateTime())));
            } catch (ParseException e) {
                txtDate.setText("");
            }
            txt_goods.setText(item.getGoodSubType());
            txtWeight.setText(item.getTotalGoodWeight()+"吨");

            String useVehicleType = item.getUseVehicleType();
            // Looks up the vehicle type description by value in BaseData.yclx_data. The last
            // matching entry wins, and no match leaves the text empty.
            txtChexing.setText("");
            for(ResultListBean.Result res:BaseData.yclx_data){
                // equals is called on each entry's value, so a null useVehicleType simply never
                // matches.
                if(res.getValue().equals(useVehicleType)){
                    txtChexing.setText(res.getDescription());
                }
            }

            // Business "1" prices from the freight unit price or the estimate amount, and any
            // other value prices from the driver unit or total price. In both branches, pricing
            // method "1" with pricing type "1" shows a per-ton price, another pricing type shows a
            // total, and another pricing method shows the bidding label. For example, business "2"
            // with method "1" and type "2" shows the driver total price followed by "元".
            if(item.getBusiness().equals("1")){
                if(item.getPricingMethod().equals("1")){
                    if(item.getPricingType().equals("1")){
                        txtMoney.setText(item.getFreightUnitPrice()+"元/吨");
                    }else{
                        txtMoney.setText(item.getEstimateAmt()+"元");
                    }
                }else{
                    txtMoney.setText("竞价");
                }
            }else{
                if(item.getPricingMethod().equals("1")){
                    if(item.getPricingType().equals("1")){
                        txtMoney.setText(item.getDriverUnitPrice()+"元/吨");
                    }else{
                        txtMoney.setText(item.getDriverTotalPrice()+"元");
                    }
                }else{
                    txtMoney.setText("竞价");
                }
            }
            txtGoods.setText(item.getGoodSubType());

            /**
             * 1=审核失败、2=待执行、3=报价中、5=已完结
             */
            String state = "0";
            // Statuses 0, 4 and 6 show the raw digit in the default color. Statuses 3, 5 and unknown
            // values append the relationship count. For example, status 3 with relationship 2
            // gives "报价中 · 已委托2单".
            txtState.setTextColor(txtStateDefaultColors);
            switch (item.getStatus()){
                case 0:
                    state = "0";
                    break;
                case 1:
                    state = "审核失败";
                    txtState.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 2:
                    state = "待执行";
                    txtState.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 3:
                    // The relationship count is read again through getItem(position), which
                    // returns the same record held in item.
                    state = "报价中 · 已委托" + getItem(position).getRelationship() + "单";
                    txtState.setTextColor(getResources().getColor(R.color.common_accent_color));
                    break;
                case 4:
                    state = "4";
                    break;
                case 5:
                    state = "已完结 · 已委托" + getItem(position).getRelationship() + "单";
                    txtState.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case 6:
                    state = "6";
                    break;
                default:
                    state = getItem(position).getRelationship() + "单";
                    txtState.setTextColor(getResources().getColor(R.color.gray));
                    break;
            }
            txtState.setText(state);
        }

        /**
         * Returns the description of the first entry whose value equals cx, or an empty string
         * when none matches, whereas the loop in onBindView keeps the last match. equals is called
         * on each entry's value, so entries need non-null values.
         */
        private String getcccx(String cx,List<ResultListBean.Result> datas){
            for (int i = 0; i <datas.size() ; i++) {
                ResultListBean.Result res = datas.get(i);
                if(res.getValue().equals(cx)){
                    return res.getDescription();
                }
            }
            return "";
        }
    }
}
