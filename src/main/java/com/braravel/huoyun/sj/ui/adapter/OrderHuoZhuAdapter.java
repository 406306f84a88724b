/*
 * Binds cargo-owner order records into a list, one row per record in the AppAdapter data.
 * onCreateViewHolder builds a holder that inflates the row layout and looks up its text views
 * once. onBindView then fills in the creation time and the start and end places from the record at
 * that position.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.text.SimpleDateFormat;

public final class OrderHuoZhuAdapter extends AppAdapter<ResultClassBean.Result.Records> {
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * The creation time is parsed and formatted with this same pattern, so a value that parses is
     * shown in the layout it arrived in.
     */
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public OrderHuoZhuAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView txt_date;
        private AppCompatTextView txt_cfd;
        private AppCompatTextView txt_mdd;
        private AppCompatTextView txt_goods;

        private ViewHolder() {
            super(R.layout.item_order_fragment_huozhu_list);
            txt_date = findViewById(R.id.txt_date);
            txt_cfd = findViewById(R.id.txt_cfd);
            txt_mdd = findViewById(R.id.txt_mdd);
            txt_goods = findViewById(R.id.txt_goods);
        }

        @Override
        public void onBindView(int position) {
            try {
                // A createTime that does not match sdfP makes parse throw. The catch then skips
                // both place lines below, and those views keep their earlier text.
                txt_date.setText(sdfP.format(sdfP.parse(getItem(position).getCreateTime())));
                // Each place is shown as city and area joined by a hyphen. Through string
                // concatenation, a null part prints as the word null.
                txt_cfd.setText(getItem(position).getBeginCityName() + "-" + getItem(position).getBeginAreaName());
                txt_mdd.setText(getItem(position).getEndCityName() + "-" + getItem(position).getEndAreaName());
            } catch (Exception e) {

            }
        }
    }
}
