/*
 * Shows invoice records in a list, one invoices_adapter row per item. Each holder finds its six
 * text views once in its constructor, so binding only sets text. Binding copies the invoice code,
 * receiver name and tax rate as given. The three amounts are divided by 100 and shown with a 元
 * suffix.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.request.Invoices;

/**
 *   发票
 *
 */
public final class InvoicesAdapter extends AppAdapter<Invoices> {

    /**
     * Passes the context to AppAdapter, which holds the item list that getItem reads from.
     */
    public InvoicesAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type gets the same holder; parent and viewType are not used.
     */
    @NonNull
    @Override
    public InvoicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /** 发票抬头*/
        private AppCompatTextView invoiceReceiverName;

        /** 税率 */
        private AppCompatTextView taxRate;

        /** 税额 */
        private AppCompatTextView taxAmount ;

        /** 不含税金额 */
        private AppCompatTextView totalAmount ;

        /** 金额 */
        private AppCompatTextView totalAmountIncludeTax ;

        /** 发票编号 */
        private AppCompatTextView driverInvoiceCode ;

        /**
         * super must run first so the layout resource is handed to the base holder before
         * findViewById looks inside it.
         */
        private ViewHolder() {
            super(R.layout.invoices_adapter);
            invoiceReceiverName = findViewById(R.id.invoiceReceiverName);
            taxRate = findViewById(R.id.taxRate);
            taxAmount = findViewById(R.id.taxAmount);
            totalAmount = findViewById(R.id.totalAmount);
            totalAmountIncludeTax = findViewById(R.id.totalAmountIncludeTax);
            driverInvoiceCode = findViewById(R.id.driverInvoiceCode);
        }

        @Override
        public void onBindView(int position) {
            // Any exception stops binding at the failing line. Fields set before it keep their new
            // text, and the amount fields after it stay empty.
            taxAmount.setText("");
            totalAmount.setText("");
            totalAmountIncludeTax.setText("");
            // getItem(position) is called again for each field, so a null item throws on the first
            // line of the try. The receiver name, code and tax rate are not cleared first, so on
            // failure a recycled row can keep an earlier item's values there.
            try {
                driverInvoiceCode.setText(getItem(position).getDriverInvoiceCode());
                invoiceReceiverName.setText( getItem(position).getInvoiceReceiverName());
                taxRate.setText(getItem(position).getTaxRate());
                // 金额转化为元
                taxAmount.setText((  new Double(getItem(position).getTaxAmount()) / 100 )+ " 元");
                totalAmount.setText((  new Double(getItem(position).getTotalAmount())/ 100) + " 元");
                totalAmountIncludeTax.setText((  new Double(getItem(position).getTotalAmountIncludeTax()) / 100) + " 元");
            }catch (Exception e){
             // The exception is only printed; the row stays partly bound and the list keeps
             // scrolling.
             e.printStackTrace();
            }




        }
    }

}
