/*
 * Binds each driver quotation record to a row showing its creation time, quotation number, order
 * number, and a price line of unit price times weight equals total. The ViewHolder looks up its
 * views in field initializers after the layout is inflated, and onBindView fills them inside one
 * try block.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.DriverQuotationRecordBean;

import java.math.BigDecimal;

public final class DriverQuotationRecordAdapter extends AppAdapter<DriverQuotationRecordBean.Result> {

    public DriverQuotationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public DriverQuotationRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverQuotationRecordAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private AppCompatTextView tv_record_time = findViewById(R.id.tv_record_time);
        private AppCompatTextView tv_item_hyxq_quotationNo = findViewById(R.id.tv_item_hyxq_quotationNo);
        private AppCompatTextView item_tv_orderNo = findViewById(R.id.item_tv_orderNo);
        private AppCompatTextView item_tv_ = findViewById(R.id.item_tv_);

        private ViewHolder() {
            super(R.layout.item_driverquotationrecord);

        }

        @Override
        public void onBindView(int position) {

            // An exception at any step leaves the remaining views, except the price view, with text from an earlier bind.
            try {
                tv_record_time.setText(getItem(position).getCreateTime());
                tv_item_hyxq_quotationNo.setText(getItem(position).getQuotationNo());
                item_tv_orderNo.setText(getItem(position).getOrderNo());

                // Both prices go through BigDecimal so trailing zeros drop and no exponent
                // appears. Unit 50.00, weight 30 and total 1500.00 give "50 元/吨 * 30 吨 = 1500元",
                // since 1500.00 strips to 1.5E+3 and prints back as 1500.
                String format1 = new BigDecimal(String.valueOf(getItem(position).getFreightUnitPrice())).stripTrailingZeros().toPlainString();
                String format2 = new BigDecimal(String.valueOf(getItem(position).getFreightTotalPrice())).stripTrailingZeros().toPlainString();

                // The weight is printed as returned, without the zero stripping applied to the two
                // prices.
                item_tv_.setText(format1 + " 元/吨 * " + getItem(position).getTransGoodWeight() + " 吨 = " + format2 + "元");
            } catch (Exception e) {
                item_tv_.setText("");

            }


        }

    }
}
