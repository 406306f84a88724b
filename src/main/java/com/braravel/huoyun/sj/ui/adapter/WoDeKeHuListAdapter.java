/*
 * Lists the user's customer companies, one record per row of item_wdkh_list. Each holder finds the
 * name, avatar, trade-stats and street views once. onBindView reads every value from the record's
 * nested company object. It loads the avatar with Glide and puts a location icon beside the street
 * text.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 *    desc   : 列表管理适配器
 */
public final class WoDeKeHuListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public WoDeKeHuListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView txt_gsmc;
        private AppCompatImageView img_photo;
        private AppCompatTextView txt_jyhhpl;
        private AppCompatTextView txt_weizhidizhi;

        private ViewHolder() {
            super(R.layout.item_wdkh_list);
            txt_gsmc  = (AppCompatTextView)findViewById(R.id.txt_gsmc);
            img_photo = (AppCompatImageView)findViewById(R.id.img_photo);
            txt_jyhhpl = (AppCompatTextView)findViewById(R.id.txt_jyhhpl);
            txt_weizhidizhi = (AppCompatTextView)findViewById(R.id.txt_weizhidizhi);

        }

        @Override
        public void onBindView(int position) {
            // Every field comes from getAppointCompanyInfoVo(). When it returns null, the row's
            // views are cleared so a recycled row shows no previous data.
            if(getItem(position).getAppointCompanyInfoVo()!=null){
                txt_gsmc.setText(getItem(position).getAppointCompanyInfoVo().getCompanyName());
                // Glide shows R.mipmap.user while the avatar loads and also when the load ends in
                // an error.
                GlideApp.with(getContext()).load(getItem(position).getAppointCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(img_photo);
                // With 12 orders and a good rate of 98 this reads "交易12 好评率98%". The rate is
                // printed as given, with "%" appended.
                txt_jyhhpl.setText("交易"+getItem(position).getAppointCompanyInfoVo().getOrdernum()+" 好评率"+getItem(position).getAppointCompanyInfoVo().getGoodRate()+"%");
                txt_weizhidizhi.setText(getItem(position).getAppointCompanyInfoVo().getStreet());
                // The location icon is applied again on every bind, at a size of 12 by 12.
                UIUtils.setTextViewDrawable(getContext(), txt_weizhidizhi, R.mipmap.common_dingwei, 12, 12, true, false, false, false);
            } else {
                txt_gsmc.setText("");
                // Clearing first cancels any avatar request still pending for this recycled view.
                // Without it, a late result for the previous item could overwrite the default icon
                // set on the next line.
                GlideApp.with(getContext()).clear(img_photo);
                img_photo.setImageResource(R.mipmap.user);
                txt_jyhhpl.setText("");
                txt_weizhidizhi.setText("");
            }
        }
    }
}
