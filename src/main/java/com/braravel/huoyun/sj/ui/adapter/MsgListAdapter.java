/*
 * Shows message entries, one row per Content item. The title is looked up from the type code in
 * the shared BaseData.xxlx_data list. The creation time and the HTML content are then filled in.
 * Title and content each sit in their own try block, so a failure in one does not stop the other.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

public final class MsgListAdapter extends AppAdapter<ResultClassBean.Result.Content> {

    public MsgListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MsgListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Field initializers run after super(R.layout.item_xiaoxi_list), so the layout id is
         * already with the base holder.
         */
        private final AppCompatTextView txt_title = findViewById(R.id.txt_title);
        private final AppCompatTextView txt_date = findViewById(R.id.txt_date);
        private final AppCompatTextView txt_neirong = findViewById(R.id.txt_neirong);


        private ViewHolder() {
            super(R.layout.item_xiaoxi_list);
        }

        @Override
        public void onBindView(int position) {

            try {
                // A null type makes equals throw and the catch clears the title, as does a null
                // xxlx_data list.
                String msg = getItem(position).getType();
                // Matches the type against BaseData.xxlx_data values, and the last match wins.
                // With no match the title is left empty.
                txt_title.setText("");
                for (ResultListBean.Result msglist : BaseData.xxlx_data) {
                    if (msg.equals(msglist.getValue())) {
                        txt_title.setText(msglist.getDescription());
                    }
                }
            } catch (Exception e) {
                txt_title.setText("");
            }

            // Not guarded by a try, so a null item at position throws out of onBindView here.
            txt_date.setText(getItem(position).getCreateTime());
            try {
                // Html.fromHtml turns the string into styled text. If this throws, txt_neirong
                // keeps whatever it showed for an earlier item.
                txt_neirong.setText(Html.fromHtml(getItem(position).getContent()));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
