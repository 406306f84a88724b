/*
 * Binds evaluation records to rows that show the order number, creation time, actual goods weight
 * and one of two sets of four star ratings. The adapter-level flag, set through setFlag, picks the
 * set at bind time. With "1", the row fills efficiency, safety, service and satisfaction and hides
 * the traffic, loading, settlement and goods-source rows; any other value fills the latter four
 * and hides the former. The ViewHolder looks up all its views in its constructor. onBindView reads
 * the flag on every bind, so a change applies to rows bound afterwards.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.EvaluteListBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;

import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * The view fields below are declared by the adapter; each ViewHolder declares its own fields of
 * the same names, which its constructor assigns to its own views.
 */
public class EvaluteAdapter extends AppAdapter<EvaluteListBean.result.Records> {
    /**
     * 运输效率
     */
    private AndRatingBar arb_evalute_transportEfficiency;
    /**
     * 运输安全
     */
    private AndRatingBar arb_evalute_transportationSafety;

    private AndRatingBar arb_evalute_sserviceQuality;
    /**
     * 客户满意度
     */
    private AndRatingBar arb_evalute_customerSatisfaction;
    /**
     * 真实总重
     */
    private AppCompatTextView tv_evalute_realGoodWeight;

    private AppCompatTextView tv_evalute_type;
    /**
     * 运输效率
     */
    private LinearLayout ll_transportEfficiency;
    /**
     * 运输安全
     */
    private LinearLayout ll_transportationSafety;

    private LinearLayout ll_sserviceQuality;
    /**
     * 客户满意度
     */
    private LinearLayout ll_customerSatisfaction;

    private AndRatingBar arb_evalute_traffic;
    private AndRatingBar arb_evalute_loadingUnloading;
    private AndRatingBar arb_evalute_settlement;
    private AndRatingBar arb_evalute_sourceGoods;

    private LinearLayout ll_traffic;
    private LinearLayout ll_loadingUnloading;
    private LinearLayout ll_settlement;
    private LinearLayout ll_sourceGoods;

    private AppCompatTextView tv_evalute_orderNo, tv_evalute_createTime;

    /**
     * Starts at "0", which selects the traffic, loading, settlement and goods-source ratings until
     * setFlag is called.
     */
    private String flag = "0";

    public EvaluteAdapter(Context context) {
        super(context);
    }

    @Override
    public EvaluteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluteAdapter.ViewHolder();
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their
     * previous rating group until they are rebound.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * These same-named fields shadow the adapter's, so every reference inside onBindView
         * resolves to the holder's own views.
         */
        private AndRatingBar arb_evalute_transportEfficiency, arb_evalute_transportationSafety,
                arb_evalute_sserviceQuality, arb_evalute_customerSatisfaction, arb_evalute_traffic,
                arb_evalute_loadingUnloading, arb_evalute_settlement, arb_evalute_sourceGoods;
        private AppCompatTextView tv_evalute_realGoodWeight, tv_evalute_type, tv_evalute_orderNo,
                tv_evalute_createTime;
        private LinearLayout ll_transportEfficiency, ll_transportationSafety, ll_sserviceQuality,
                ll_customerSatisfaction, ll_traffic, ll_loadingUnloading, ll_settlement, ll_sourceGoods;

        /**
         * The lookups run after super has inflated item_evalute_list, so each one resolves within
         * this row.
         */
        private ViewHolder() {
            super(R.layout.item_evalute_list);
            ll_traffic = findViewById(R.id.ll_traffic);
            ll_loadingUnloading = findViewById(R.id.ll_loadingUnloading);
            ll_settlement = findViewById(R.id.ll_settlement);
            ll_sourceGoods = findViewById(R.id.ll_sourceGoods);
            ll_transportEfficiency = findViewById(R.id.ll_transportEfficiency);
            ll_transportationSafety = findViewById(R.id.ll_transportationSafety);
            ll_sserviceQuality = findViewById(R.id.ll_sserviceQuality);
            ll_customerSatisfaction = findViewById(R.id.ll_customerSatisfaction);
            tv_evalute_realGoodWeight = findViewById(R.id.tv_evalute_realGoodWeight);
            tv_evalute_type = findViewById(R.id.tv_evalute_type);
            arb_evalute_traffic = findViewById(R.id.arb_evalute_traffic);
            arb_evalute_loadingUnloading = findViewById(R.id.arb_evalute_loadingUnloading);
            arb_evalute_settlement = findViewById(R.id.arb_evalute_settlement);
            arb_evalute_sourceGoods = findViewById(R.id.arb_evalute_sourceGoods);
            tv_evalute_orderNo = findViewById(R.id.tv_evalute_orderNo);
            tv_evalute_createTime = findViewById(R.id.tv_evalute_createTime);
            arb_evalute_transportEfficiency = findViewById(R.id.arb_evalute_transportEfficiency);
            arb_evalute_transportationSafety = findViewById(R.id.arb_evalute_transportationSafety);
            arb_evalute_sserviceQuality = findViewById(R.id.arb_evalute_sserviceQuality);
            arb_evalute_customerSatisfaction = findViewById(R.id.arb_evalute_customerSatisfaction);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            // Any exception, such as a null record or a null flag, is swallowed and leaves the
            // row's views as they were last bound.
            try {
                EvaluteListBean.result.Records bean = getItem(position);
                // Weight is concatenated as returned, so 25.5 gives "25.5吨".
                tv_evalute_realGoodWeight.setText(bean.getRealGoodWeight() + "吨");
                tv_evalute_orderNo.setText("运单:" + bean.getOrderNo());
                tv_evalute_createTime.setText(bean.getCreateTime());
                // Only the four bars of the selected group receive ratings; the bars in the hidden
                // group are not updated on this bind.
                if (flag.equals("1")) {
                    arb_evalute_transportEfficiency.setRating(bean.getTransportEfficiency());
                    arb_evalute_transportationSafety.setRating(bean.getTransportationSafety());
                    arb_evalute_sserviceQuality.setRating(bean.getServiceQuality());
                    arb_evalute_customerSatisfaction.setRating(bean.getCustomerSatisfaction());
                    ll_traffic.setVisibility(View.GONE);
                    ll_loadingUnloading.setVisibility(View.GONE);
                    ll_settlement.setVisibility(View.GONE);
                    ll_sourceGoods.setVisibility(View.GONE);
                } else {
                    // This group is filled whenever the flag is anything but "1", including the
                    // default "0" and an empty string.
                    arb_evalute_traffic.setRating(bean.getTraffic());
                    arb_evalute_loadingUnloading.setRating(bean.getLoadingUnloading());
                    arb_evalute_settlement.setRating(bean.getSettlement());
                    arb_evalute_sourceGoods.setRating(bean.getSourceGoods());
                    ll_transportEfficiency.setVisibility(View.GONE);
                    ll_transportationSafety.setVisibility(View.GONE);
                    ll_sserviceQuality.setVisibility(View.GONE);
                    ll_customerSatisfaction.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }


        /**
         * A linear scan that returns the description of the first entry whose value equals the
         * given value. It returns "" when no entry matches or the list is empty. An entry whose
         * value is null throws, as does a null list.
         */
        private String getDescriptionByValue(String value, List<ResultListBean.Result> list) {
            for (int i = 0; i < list.size(); i++) {
                ResultListBean.Result result = list.get(i);
                if (result.getValue().equals(value)) {
                    return result.getDescription();
                }
            }
            return "";
        }
    }
}
