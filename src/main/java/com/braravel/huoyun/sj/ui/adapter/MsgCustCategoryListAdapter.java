/*
 * Lists message rows that show either customer text or category text, chosen by a mode string
 * fixed at construction. Each row is a SettingBar whose left text comes from the item. A trailing
 * image appears on every row except the last.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.widget.layout.SettingBar;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.MsgCustCategoryListBean;

public final class MsgCustCategoryListAdapter extends AppAdapter<MsgCustCategoryListBean.Result.Content> {


    /**
     * Set once in the constructor; only the exact value "content" selects getCustMess, and any
     * other value selects getCategoryMess.
     */
    private String content;

    public MsgCustCategoryListAdapter(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @NonNull
    @Override
    public MsgCustCategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private SettingBar item_guize_list;
        private AppCompatImageView item_guize_img;


        private ViewHolder() {

            super(R.layout.item_guize_list);
            item_guize_list = findViewById(R.id.item_guize_list);
            item_guize_img = findViewById(R.id.item_guize_img);

        }

        @Override
        public void onBindView(int position) {
            // Any exception is swallowed, leaving the image visibility and left text at whatever
            // was set before the failure.
            try {

                // Hides item_guize_img on the last row and shows it on every other row.
                if (position == getItemCount() - 1) {
                    // getItemCount is read at bind time, so after items are appended the former
                    // last row keeps its hidden image until it is bound again.
                    item_guize_img.setVisibility(View.GONE);
                } else {
                    item_guize_img.setVisibility(View.VISIBLE);
                }

                // A null content shows the category message.
                if ("content".equals(content)) {
                    item_guize_list.setLeftText(getItem(position).getCustMess());
                } else {
                    item_guize_list.setLeftText(getItem(position).getCategoryMess());
                }


            } catch (Exception e) {

            }


        }
    }
}
