/*
 * Binds order records for the driver-side home list: route, creation time, weight, driver price,
 * vehicle type and goods, plus a counterparty header with avatar, name and a summary line. The
 * counterparty is the platform when business is "1" and the cargo owner otherwise. Its avatar is
 * loaded with Glide from a file-view URL built from the configured server host and
 * AppApplication.token. Times use two SimpleDateFormat instances owned by the adapter and shared
 * by all holders, and the vehicle type is looked up in BaseData.yclx_data.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.braravel.huoyun.sj.other.BaseData;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class HomeSijiListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public HomeSijiListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeSijiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSijiListAdapter.ViewHolder();
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView txt_cfd = findViewById(R.id.txt_cfd);
        private AppCompatTextView txt_mdd = findViewById(R.id.txt_mdd);
        private AppCompatTextView txt_date = findViewById(R.id.txt_date);
        private AppCompatTextView txt_danjia = findViewById(R.id.txt_danjia);
        private AppCompatTextView txt_weight = findViewById(R.id.txt_weight);
        private AppCompatTextView txt_cccx = findViewById(R.id.txt_cccx);
        private AppCompatTextView txt_goods = findViewById(R.id.txt_goods);

        private AppCompatImageView img_photo=findViewById(R.id.img_photo);
        private AppCompatTextView txt_jyhp=findViewById(R.id.txt_jyhp);
        private AppCompatTextView txt_gsmc=findViewById(R.id.txt_gsmc);
        private AppCompatImageView img_call=findViewById(R.id.img_call);

        private ViewHolder() {
            super(R.layout.item_home_fragment_siji_list);
        }

        @Override
        public void onBindView(int position) {

            txt_cfd.setText(getItem(position).getBeginCityName()+"-"+getItem(position).getBeginAreaName());
            txt_mdd.setText(getItem(position).getEndCityName()+"-"+getItem(position).getEndAreaName());
            try {
                txt_date.setText(sdf.format((sdfP.parse(getItem(position).getCreateTime()))));
            }catch (ParseException e){
                txt_date.setText("");
            }
            // The weight goes through String.valueOf and BigDecimal so trailing zeros drop without
            // scientific notation: 12.50 becomes "12.5吨", and 30.0, which stripTrailingZeros turns
            // into 3E+1, prints as "30吨" through toPlainString.
            txt_danjia.setText(new BigDecimal(String.valueOf(getItem(position).getTotalGoodWeight())).stripTrailingZeros().toPlainString()+"吨");
            // Pricing method "1" shows the driver unit price per ton, and this is replaced by the
            // driver total price when the pricing type is not "1"; any other method shows the
            // bidding label.
            if(getItem(position).getPricingMethod().equals("1")) {
                double sumPrice = getItem(position).getDriverUnitPrice();
                String append = new BigDecimal(String.valueOf(sumPrice)).stripTrailingZeros().toPlainString() + "元/吨";
                txt_weight.setText(append);
                if(getItem(position).getPricingType().equals("1")){
                    txt_weight.setText(append);
                }else{
                    String appendAll = new BigDecimal(String.valueOf(getItem(position).getDriverTotalPrice())).stripTrailingZeros().toPlainString() + "元";
                    txt_weight.setText(appendAll);
                }
            }else{
                txt_weight.setText("竞价");
            }
            String useVehicleType = getItem(position).getUseVehicleType();
            txt_cccx.setText("");
            // Each matching entry overwrites the text, so the last match wins, and no match leaves
            // the text empty after the reset above.
            for(ResultListBean.Result res:BaseData.yclx_data){
                if(res.getValue().equals(useVehicleType)){
                    txt_cccx.setText(res.getDescription());
                }
            }
            txt_goods.setText(getItem(position).getGoodSubType());
            String url="";
            try {
                // The URL is the host string with "freight/file/view/" and the avatar value
                // appended directly, followed by the token and preview=true as query parameters.
                if(getItem(position).getBusiness().equals("1")){
                    url= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/" +
                                getItem(position).getPlatformInfoVo().getAvatar()+
                            "?accessToken=" + AppApplication.token + "&preview=true";
                    txt_jyhp.setText(getItem(position).getPlatformInfoVo().getCompanyName());
                    txt_gsmc.setText(getItem(position).getPlatformInfoVo().getAbbreviation()+
                            " "+getItem(position).getPlatformInfoVo().getCompanyPhone());
                }else{
                    url= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/" +
                                getItem(position).getCargoOwnerInfoVo().getAvatar()+
                            "?accessToken=" + AppApplication.token + "&preview=true";
                    txt_jyhp.setText(getItem(position).getCargoOwnerInfoVo().getCompanyName());
                    txt_gsmc.setText("成交"+getItem(position).getCargoOwnerInfoVo().getOrderNum()+
                            " 好评率"+getItem(position).getCargoOwnerInfoVo().getGoodRate()+"%");
                }
                // Glide is given the application context, so the request follows the application
                // lifecycle rather than the screen's. The image is center-cropped and then
                // circle-cropped, and the user icon shows while loading and on error.
                GlideApp.with(getContext().getApplicationContext())
                        .load(url)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                        .into(img_photo);
            }catch (Exception e){
                // Any exception in the header, such as a null platform or owner info object,
                // clears both texts, clears any Glide request on the image and shows the user
                // icon, so a recycled row keeps no earlier counterparty.
                txt_jyhp.setText("");
                txt_gsmc.setText("");
                GlideApp.with(getContext().getApplicationContext()).clear(img_photo);
                img_photo.setImageResource(R.mipmap.user);
            }
        }

        /**
         * Returns the first matching description, or an empty string when none matches; unlike the
         * loop in onBindView, the first match wins.
         */
        private String getcccx(String cx,List<ResultListBean.Result> datas){
            for (int i = 0; i <datas.size() ; i++) {
                ResultListBean.Result res = datas.get(i);
                if(res.getValue().equals(cx)){
                    return res.getDescription();
                }
            }
            return "";
        }
    }
}
