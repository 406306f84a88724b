/*
 * Binds ResultClassBean.Result.Records items into item_jszx_huozhu_list rows. onBindView fills in
 * the route, the goods subtype, a price chosen by pricing type and two weights. It then resets the
 * counterparty text and avatar before trying to fill them from platform info (business "1") or
 * from cargo owner info. Because the reset comes first, the catch can stay empty, and a row that
 * fails never keeps the previous record's counterparty. The date and amount are written last,
 * outside the try.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyConfig;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;

import java.math.BigDecimal;
import java.util.List;

public final class HuoZhuJSZXAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    private int flag=0;
    public HuoZhuJSZXAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The views are looked up once in the constructor, and each bind then overwrites their
     * contents.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView txt_cfd;
        private final AppCompatTextView txt_mdd;
        private final AppCompatTextView txt_state;
        private final AppCompatTextView txt_money;
        private final AppCompatTextView txt_weight;
        private final AppCompatTextView txt_chexing;
        private final AppCompatTextView txt_goods;
        private final AppCompatImageView img_photo;
        private final AppCompatTextView txt_siji;
        private final AppCompatTextView txt_chepaihao;
        private final AppCompatTextView txt_date;
        private final AppCompatTextView txt_jsje;

        /**
         * The super call inflates the row layout, which the lookups below need.
         */
        private ViewHolder() {
            super(R.layout.item_jszx_huozhu_list);
            txt_cfd = findViewById(R.id.txt_cfd);
            txt_mdd = findViewById(R.id.txt_mdd);
            txt_state = findViewById(R.id.txt_state);
            txt_money = findViewById(R.id.txt_money);
            txt_weight = findViewById(R.id.txt_weight);
            txt_chexing = findViewById(R.id.txt_chexing);
            txt_goods = findViewById(R.id.txt_goods);
            img_photo = findViewById(R.id.img_photo);
            txt_siji = findViewById(R.id.txt_siji);
            txt_chepaihao = findViewById(R.id.txt_chepaihao);
            txt_date = findViewById(R.id.txt_date);
            txt_jsje = findViewById(R.id.txt_jsje);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            // The route text is joined as city-area, for example "A-B", and a null part prints as
            // "null".
            txt_cfd.setText(getItem(position).getBeginCityName()+"-"+getItem(position).getBeginAreaName());
            txt_mdd.setText(getItem(position).getEndCityName()+"-"+getItem(position).getEndAreaName());
            txt_money.setText(getItem(position).getGoodSubType());
            // 计价方式为 1 时显示每吨单价，否则显示总价
            if(getItem(position).getPricingType().equals("1")){
                // For example, a unit price of 35.0 shows "35元/吨", while in the other branch a
                // total of 1200.50 shows "1200.5元". BigDecimal with stripTrailingZeros and
                // toPlainString removes the empty fraction without using exponent form.
                txt_weight.setText(new BigDecimal(String.valueOf(getItem(position).getDriverUnitPrice())).stripTrailingZeros().toPlainString()+"元/吨");
            }else{
                txt_weight.setText(new BigDecimal(String.valueOf(getItem(position).getDriverTotalPrice())).stripTrailingZeros().toPlainString()+"元");
            }

            // The up arrow is the transported weight and the down arrow is the real weight, both
            // formatted like the price.
            txt_chexing.setText("↑"+new BigDecimal(String.valueOf(getItem(position).getTransGoodWeight())).stripTrailingZeros().toPlainString()+"吨");
            txt_goods.setText("↓"+new BigDecimal(String.valueOf(getItem(position).getRealGoodWeight())).stripTrailingZeros().toPlainString()+"吨");
            // These resets run before the try because holders are reused across positions. Without
            // them, a row whose lookup throws would still show the previous record's name, stats
            // and photo.
            txt_siji.setText("");
            txt_chepaihao.setText("");
            // Clearing first cancels any load still pending on this view, so it cannot replace the
            // placeholder set on the next line.
            GlideApp.with(getContext().getApplicationContext()).clear(img_photo);
            img_photo.setImageResource(R.mipmap.user);
            try {
                String url="";
                // A null business throws on equals and falls into the catch, so the name lines stay
                // empty and the avatar shows the user icon.
                if(getItem(position).getBusiness().equals("1")){//平台
                    // For the platform, the avatar URL is the host plus "freight/file/view/" plus
                    // the avatar, with the static token and preview=true. The second line shows
                    // the abbreviation, a space and the company phone.
                    url= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+ getItem(position).getPlatformInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
                    txt_siji.setText(getItem(position).getPlatformInfoVo().getCompanyName());
                    txt_chepaihao.setText(getItem(position).getPlatformInfoVo().getAbbreviation()+" "+getItem(position).getPlatformInfoVo().getCompanyPhone());

                }else {
                    // The cargo owner branch uses the same URL scheme. Its second line shows the
                    // deal count and good rate, so 5 and 100 give "成交5 好评率100%".
                    url= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+getItem(position).getCargoOwnerInfoVo().getAvatar()+"?accessToken="+AppApplication.token+"&preview=true";
                    txt_siji.setText(getItem(position).getCargoOwnerInfoVo().getCompanyName());
                    txt_chepaihao.setText("成交"+getItem(position).getCargoOwnerInfoVo().getOrderNum()+" 好评率"+getItem(position).getCargoOwnerInfoVo().getGoodRate()+"%");
                }
                // The application context makes the request follow the app's lifecycle. CenterCrop
                // fills the target before CircleCrop cuts it round, and the user icon covers both
                // loading and error.
                GlideApp.with(getContext().getApplicationContext()).load(url).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(img_photo);
            }catch (Exception ignored){}
            // The date and amount are set after the try, so a failing counterparty block does not
            // skip them.
            txt_date.setText(getItem(position).getCreateTime());
            txt_jsje.setText(getItem(position).getAmount()+" 元");


        }

        /**
         * This returns the description of the first entry whose value equals code. It returns ""
         * for no match, an empty list or a null code.
         */
        private String getcccx(String code,List<ResultListBean.Result> list){
            String description="";
            for (int i=0;i<list.size();i++){
                ResultListBean.Result result=list.get(i);
                if(result.getValue().equals(code)){
                    description=result.getDescription();
                    return description;
                }
            }
            return description;
        }
    }

}
