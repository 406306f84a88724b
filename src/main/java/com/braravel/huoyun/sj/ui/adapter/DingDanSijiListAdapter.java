/*
 * Binds each order record to one row of a driver-side order list: route endpoints, a status label
 * derived from the numeric order state, creation time, the driver's unit price per ton, optional
 * driver name and plate, goods subtype, and a header block with an avatar and names.
 * onCreateViewHolder creates a ViewHolder for the row layout, and onBindView reads the item
 * through getItem(position) again for each field. The header is filled in two passes. Company info
 * comes first, then platform or cargo-owner info chosen by the business flag. Whenever the second
 * pass gets far enough, it overwrites the company line and replaces the image request from the
 * first.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyConfig;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.math.BigDecimal;

public final class DingDanSijiListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public DingDanSijiListAdapter(Context context) {
        super(context);
    }

    @Override
    public DingDanSijiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DingDanSijiListAdapter.ViewHolder();
    }

    /**
     * Field initializers run after the super constructor has inflated the row layout, so each
     * findViewById resolves within this row's own view.
     */
    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private AppCompatTextView txt_cfd = findViewById(R.id.txt_cfd);
        private AppCompatTextView txt_mdd = findViewById(R.id.txt_mdd);
        private AppCompatTextView txt_state = findViewById(R.id.txt_state);
        private AppCompatTextView txt_money = findViewById(R.id.txt_money);
        private AppCompatTextView txt_weight = findViewById(R.id.txt_weight);
        private AppCompatTextView txt_chexing = findViewById(R.id.txt_chexing);
        private AppCompatTextView txt_goods = findViewById(R.id.txt_goods);
        private AppCompatImageView img_photo = findViewById(R.id.img_photo);
        private AppCompatTextView txt_hyfxm = findViewById(R.id.txt_hyfxm);
        private AppCompatTextView txt_gsmc = findViewById(R.id.txt_gsmc);
        private AppCompatTextView txt_date = findViewById(R.id.txt_date);
        private AppCompatTextView txt_caozuo1 = findViewById(R.id.txt_caozuo1);
        private AppCompatTextView txt_caozuo2 = findViewById(R.id.txt_caozuo2);

        private ViewHolder() {
            super(R.layout.item_dingdan_fragment_siji_list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {

            // 起点
            txt_cfd.setText(getItem(position).getBeginCityName() + "-" + getItem(position).getBeginAreaName());
            // 目的地
            txt_mdd.setText(getItem(position).getEndCityName() + "-" + getItem(position).getEndAreaName());
            // 订单状态
            switch (getItem(position).getOrderState()) {
                // States 5, 6 and 7 share one label. A state outside -1..7 falls to the empty
                // default and leaves whatever label the recycled row last showed.
                case 0:
                    txt_state.setText("待接单");
                    break;
                case 1:
                    txt_state.setText("待装货");
                    break;
                case 2:
                    txt_state.setText("运输中");
                    break;
                case 3:
                    txt_state.setText("待确认");
                    break;
                case 4:
                    txt_state.setText("待审核");
                    break;
                case 5:
                case 6:
                case 7:
                    txt_state.setText("已签收");
                    break;
                case -1:
                    txt_state.setText("已取消");
                    break;
                default:
                    break;
            }
            txt_date.setText(getItem(position).getCreateTime());
            // The price goes through BigDecimal so trailing zeros drop without exponent notation.
            // For example, 100.0 strips to 1E+2, toPlainString turns it back into "100", and the
            // row shows "100元/吨". A value of 12.50 shows as "12.5元/吨".
            txt_money.setText(new BigDecimal(String.valueOf(getItem(position).getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/" + "吨");
            // 信息、车辆
            if (getItem(position).getDriverInfoVo() != null) {
                txt_weight.setVisibility(View.VISIBLE);
                txt_chexing.setVisibility(View.VISIBLE);
                txt_weight.setText(getItem(position).getDriverInfoVo().getNickName());
                txt_chexing.setText(getItem(position).getVehicleNum());
            }else{
                txt_weight.setVisibility(View.GONE);
                txt_chexing.setVisibility(View.GONE);
            }
            // 货物
            txt_goods.setText(getItem(position).getGoodSubType());

            // 公司信息
            if (getItem(position).getCompanyInfoVo() == null){
                // With no company info, a local image loads and the company line is blanked; the
                // header block below may still replace both.
                GlideApp.with(getContext()).load(R.mipmap.common_yonghu).placeholder(R.mipmap.user).error(R.mipmap.user).into(img_photo);
                txt_gsmc.setText("");
            } else {
                try {
                    GlideApp.with(getContext()).load(getItem(position).getCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(img_photo);
                    txt_gsmc.setText(getItem(position).getCompanyInfoVo().getCompanyName());
                } catch (Exception e) {
                }
            }

            // 货源
            try {
                String imgUrl = "";
                // Business "1" takes the header from platform info, and every other value takes it
                // from cargo-owner info. A null business value throws and lands in the catch
                // below.
                if (getItem(position).getBusiness().equals("1")) {
                    // The avatar URL joins the configured server host, the file-view path, the
                    // avatar value, the current app token as accessToken, and preview=true.
                    imgUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + getItem(position).getPlatformInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                    txt_hyfxm.setText(getItem(position).getPlatformInfoVo().getCompanyName());
                    txt_gsmc.setText(getItem(position).getPlatformInfoVo().getAbbreviation() + " " + getItem(position).getPlatformInfoVo().getCompanyPhone());
                } else {
                    imgUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + getItem(position).getCargoOwnerInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                    txt_hyfxm.setText(getItem(position).getCargoOwnerInfoVo().getCompanyName());
                    // Order count and rate are concatenated as returned, so orderNum 12 and
                    // goodRate 98 give "成交12 好评率98%".
                    txt_gsmc.setText("成交" + getItem(position).getCargoOwnerInfoVo().getOrderNum() + " 好评率" + getItem(position).getCargoOwnerInfoVo().getGoodRate() + "%");
                }
                // Loading into img_photo again replaces the request started above. The application
                // context ties this load to the application lifecycle rather than the screen's,
                // and the image is center-cropped before being cut to a circle.
                GlideApp.with(getContext().getApplicationContext()).load(imgUrl).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(img_photo);
            } catch (Exception e) {
                // On failure, only the header title is cleared; the image and company line keep
                // whatever the earlier steps set.
                txt_hyfxm.setText("");
            }
        }
    }
}
