/*
 * Shows account detail entries, one row per Records item. Each row gets a label chosen from the
 * event code, the update time, a signed two-decimal amount and the balance. A detail type of "1"
 * gives a plus sign and the accent color, and any other type gives a minus sign in black. A zero
 * amount is instead marked as failed and shown in the cancel color.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.text.DecimalFormat;

public final class MoneyMingXiListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public MoneyMingXiListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MoneyMingXiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView txt_shuoming = findViewById(R.id.txt_shuoming);
        private final AppCompatTextView txt_money = findViewById(R.id.txt_money);
        private final AppCompatTextView txt_date = findViewById(R.id.txt_date);
        private final AppCompatTextView txt_yu_e = findViewById(R.id.txt_yu_e);


        private ViewHolder() {
            super(R.layout.item_money_mingxi_list);
        }

        @Override
        public void onBindView(int position) {


            // Codes "1" to "5" pick a fixed label. Any other code leaves txt_shuoming as it was,
            // so a recycled row can keep an earlier label. A null event code throws from the
            // String switch.
            switch (getItem(position).getAccountDetailsEvent()) {

                case "1":  //accountDetailsEvent
                    txt_shuoming.setText("订单结算");
                    break;
                case "2":  //accountDetailsEvent
                    txt_shuoming.setText("余额提现");
                    break;
                case "3":  //accountDetailsEvent
                    txt_shuoming.setText("余额充值");
                    break;
                case "4":
                    txt_shuoming.setText("提现退回");
                    break;
                case "5":
                    txt_shuoming.setText("结算到户");
                    break;

            }

            txt_date.setText(getItem(position).getUpdateTime());
            // The "0.00" pattern always gives exactly two decimals, e.g. 12.5 becomes "12.50" and
            // 0 becomes "0.00".
            String money = new DecimalFormat("0.00").format(getItem(position).getAmountMoney());
            // A zero amount with type "1" gives "+0.00(失败)", and with any other type "-0.00(失败)".
            if (getItem(position).getAmountMoney() == 0) {

                // equals is called on the type itself, so a null type throws; only exactly "1"
                // gets the plus sign.
                txt_money.setText((getItem(position).getAccountDetailsType().equals("1") ? "+" : "-") + money + "(失败)");
                txt_money.setTextColor(getResources().getColor(R.color.common_cancel_text_color));

            } else {

                txt_money.setText((getItem(position).getAccountDetailsType().equals("1") ? "+" : "-") + money);
                // The color follows the same type test as the sign, so positive rows stand out and
                // all others are black.
                txt_money.setTextColor(getResources().getColor(getItem(position).getAccountDetailsType().equals("1") ? R.color.common_accent_color : R.color.black));
            }

            // The balance is concatenated as returned, without the two-decimal formatting used for
            // the amount.
            txt_yu_e.setText("余额 " + getItem(position).getBalance());
        }
    }
}
