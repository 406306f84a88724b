/*
 * Fills each row of an order-record list with the appointed driver's details. onCreateViewHolder
 * hands out a ViewHolder that inflates item_yueche_fragment_huozhu_list, and onBindView copies the
 * record at the given position into its views. The driver's avatar is loaded through Glide.
 * Vehicle length and type codes are turned into text by getcccx, which looks them up in the shared
 * BaseData dictionaries.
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
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.util.List;

/**
 *  desc   :  约车  货主订单
 */
public final class YueCheListAdapter extends AppAdapter<ResultClassBean.Result.Records> {
    public YueCheListAdapter(Context context) {
        super(context);
    }

    @Override
    public YueCheListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * These lookups are field initializers, which Java runs after the super(...) call in the
         * constructor, so they search the view set up for the item layout and are reused on every
         * bind.
         */
        private final AppCompatTextView siji_name=(AppCompatTextView)findViewById(R.id.siji_name);
        private final AppCompatTextView siji_caozuo_btn=(AppCompatTextView)findViewById(R.id.siji_caozuo_btn);
        private final AppCompatTextView siji_cfd_mdd=(AppCompatTextView)findViewById(R.id.siji_cfd_mdd);
        private final AppCompatTextView siji_chepaihao=(AppCompatTextView)findViewById(R.id.siji_chepaihao);
        private final AppCompatTextView siji_chexing=(AppCompatTextView)findViewById(R.id.siji_chexing);

        private final AppCompatImageView siji_photo=(AppCompatImageView)findViewById(R.id.siji_photo);
        private final AppCompatTextView siji_haoping=(AppCompatTextView)findViewById(R.id.siji_haoping);
        private final AppCompatTextView siji_weizhi=(AppCompatTextView)findViewById(R.id.siji_weizhi);
        private final AppCompatImageView siji_call=(AppCompatImageView)findViewById(R.id.siji_call);


        private ViewHolder() {
            super(R.layout.item_yueche_fragment_huozhu_list);

        }

        @Override
        public void onBindView(int position) {
            // Prefixing "" turns any value into text, so a null nickname shows as the word null.
            siji_name.setText(""+getItem(position).getAppointDriverInfoVo().getNickName());
            siji_cfd_mdd.setText(getItem(position).getBeginAreaName()+"-"+getItem(position).getEndAreaName());
            siji_chepaihao.setText(""+getItem(position).getAppointDriverInfoVo().getDriverCode());
            // Length and type are looked up separately and joined with a slash. A code missing
            // from its dictionary gives an empty side, so if only the type is found the text is
            // "/" followed by the type description.
            siji_chexing.setText(getcccx(getItem(position).getVehicleLength(), BaseData.chechang_data)+"/"+getcccx(getItem(position).getVehicleType(), BaseData.chexing_data));
            // The user icon shows while the image loads and stays in place if the load fails.
            GlideApp.with(getContext())
                    .load(getItem(position).getAppointDriverInfoVo().getAvatar())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .into(siji_photo);
            siji_haoping.setText("好评率"+getItem(position).getAppointDriverInfoVo().getGoodRate()+"%");
            // The location icon is applied on every bind, so each recycled row carries it before
            // the address is set.
            UIUtils.setTextViewDrawable(getContext(),siji_weizhi,R.mipmap.common_dingwei,12,12,true,
                    false,false,false);
            siji_weizhi.setText(""+getItem(position).getAppointDriverInfoVo().getAddress());

        }

        /**
         * 车厢车型数据格式处理
         */
        private  String getcccx(String arg,List<ResultListBean.Result> allDictionary){
            // A linear scan that returns the description of the first entry whose value equals
            // arg; for example, an arg of "2" matches an entry whose value is "2". If nothing
            // matches, including when the list is empty, it returns "".
            for (int i = 0; i < allDictionary.size() ; i++) {
                ResultListBean.Result data = allDictionary.get(i);
                if (data.getValue().equals(arg)) {
                    return data.getDescription();
                }
            }
            return "";
        }
    }
}
