/*
 * Binds bank card records to list rows showing the holder's full name, the card name and a masked
 * card number. onBindView builds the masked text from the card number on every bind before writing
 * it to the view.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class BankListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankListAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private final CardView root;
        private final AppCompatTextView txt_name;
        private final AppCompatTextView txt_bank_name;
        private final AppCompatTextView txt_bank_no;

        private ViewHolder() {
            super(R.layout.item_bank_list);
            root = findViewById(R.id.root);
            txt_name = findViewById(R.id.txt_name);
            txt_bank_name = findViewById(R.id.txt_bank_name);
            txt_bank_no = findViewById(R.id.txt_bank_no);
        }

        @Override
        public void onBindView(int position) {
            txt_name.setText(getItem(position).getFullName());
            txt_bank_name.setText(getItem(position).getCardName());
            String bank_no = getItem(position).getCardNumber();
            // roleName collects the masked text; every branch below assigns it, so its empty start
            // value is never shown.
            String roleName = "";
            // A null card number still gets the four mask groups, just with no digits after them.
            if (bank_no == null) {
                roleName = "**** **** **** ****";
            } else {
                // Show only the last four digits of the card number
                if (bank_no.length() >= 4) {
                    // The substring keeps the last four characters, e.g. 6222021234567890 has
                    // length 16, substring(12) gives 7890, and the view shows **** **** **** 7890.
                    roleName = "**** **** **** " + bank_no.substring(bank_no.length() - 4);
                }
                else {
                    // Numbers shorter than four characters, including an empty one, are appended
                    // whole, e.g. 12 shows as **** **** **** 12.
                    roleName="**** **** **** "+bank_no;
                }
            }
            txt_bank_no.setText(roleName);
        }
    }

}
