/*
 * Lists the drivers who have booked, one per row of item_yiyuyuesiji_list. Each holder finds its
 * views once. onBindView fills in the name, the driver code, and a length/type label resolved by
 * getcccx against the BaseData lists. It also fills the avatar through Glide, the good rate, and
 * the address with a location icon, and it hides the divider on the last row.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.util.List;

/**
 *    desc   : 已预约司机
 */
public final class YiYuYueSiJiListAdapter extends AppAdapter<ResultClassBean.Result.DriverVos> {

    public YiYuYueSiJiListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final AppCompatTextView siji_name;
        private final AppCompatTextView siji_chepaihao;
        private final AppCompatTextView siji_chexing;
        private final AppCompatImageView siji_photo;
        private final AppCompatTextView siji_haoping;
        private final AppCompatTextView siji_weizhi;
        private final AppCompatImageView siji_call;
        private final View line;

        private ViewHolder() {
            super(R.layout.item_yiyuyuesiji_list);
            siji_name = findViewById(R.id.siji_name);
            siji_chepaihao = findViewById(R.id.siji_chepaihao);
            siji_chexing = findViewById(R.id.siji_chexing);
            siji_photo = findViewById(R.id.siji_photo);
            siji_haoping = findViewById(R.id.siji_haoping);
            siji_weizhi = findViewById(R.id.siji_weizhi);
            siji_call = findViewById(R.id.siji_call);
            line = findViewById(R.id.line);
        }

        @Override
        public void onBindView(int position) {
            // Prefixing "" turns the value into text, so a null name or code shows as "null".
            siji_name.setText(""+getItem(position).getNickName());
            siji_chepaihao.setText(""+getItem(position).getDriverCode());
            // The length is turned into a String before the lookup because getcccx compares it
            // with string values by equals; a length of 9 is looked up as "9".
            siji_chexing.setText(getcccx(""+getItem(position).getVehicleLength(), BaseData.chechang_data)
                    +"/"+getcccx(getItem(position).getVehicleType(), BaseData.chexing_data));
            // The user icon is shown while the avatar loads and also if the load fails.
            GlideApp.with(getContext()).load(getItem(position).getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(siji_photo);
            // A good rate of 95 shows as "好评率95%".
            siji_haoping.setText("好评率"+getItem(position).getGoodRate()+"%");
            // The location icon is applied again on every bind, at 12 by 12, before the address
            // text is set.
            UIUtils.setTextViewDrawable(getContext(),siji_weizhi, R.mipmap.common_dingwei, 12, 12, true, false, false, false);
            siji_weizhi.setText(""+getItem(position).getAddress());
            // 最后一项不显示分割线，复用的视图需恢复显示
            if(getCount()-1==position)
                line.setVisibility(View.GONE);
            else
                line.setVisibility(View.VISIBLE);
        }

        /**
         * Scans the list in order and returns the description of the first entry whose value
         * equals code, or "" when none matches. If only the length is unknown, the label becomes
         * "/" plus the type.
         */
        private String getcccx(String code, List<ResultListBean.Result> data){
            for(int i=0; i<data.size(); i++){
                ResultListBean.Result result = data.get(i);
                if(result.getValue().equals(code)){
                    return result.getDescription();
                }
            }
            return "";
        }
    }
}
