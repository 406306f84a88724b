/*
 * Binds related-order records into item_correlationorder_list rows and reports a chosen order to
 * the OrderNo callback given at construction. Each bind fills in the route, status, date, price,
 * driver, vehicle and goods fields. It then overwrites the avatar and two name lines with platform
 * or cargo-owner info, depending on the business flag. Three separate try blocks keep failures
 * apart. A failure in the first block ends the bind, so the second block and the click listener
 * are skipped for that row.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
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

import java.math.BigDecimal;

//关联订单
public final class CorrelationOrderjiListAdapter extends AppAdapter<ResultClassBean.Result.Records> {
    /**
     * Receives the choose-order tap; it is kept for the adapter's lifetime and called from every
     * row's listener.
     */
    private OrderNo order;

    public CorrelationOrderjiListAdapter(Context context, OrderNo order) {
        super(context);
        this.order=order;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * A host implements this callback to learn which order the user chose, as its order number and
     * numeric id.
     */
    public interface OrderNo{
        void sendOrderNo(String orderNo,int id);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder{
        private AppCompatTextView txt_cfd;
        private AppCompatTextView txt_mdd;
        private AppCompatTextView txt_state;
        private AppCompatTextView txt_money;
        private AppCompatTextView txt_weight;
        private AppCompatTextView txt_chexing;
        private AppCompatTextView txt_goods;
        private AppCompatImageView img_photo;
        private AppCompatTextView txt_hyfxm;
        private AppCompatTextView txt_gsmc;
        private AppCompatTextView txt_date;
        private AppCompatTextView txt_chooseorder;

        ViewHolder() {
            super(R.layout.item_correlationorder_list);
            txt_cfd=findViewById(R.id.txt_cfd);
            txt_mdd=findViewById(R.id.txt_mdd);
            txt_state=findViewById(R.id.txt_state);
            txt_money=findViewById(R.id.txt_money);
            txt_weight=findViewById(R.id.txt_weight);
            txt_chexing=findViewById(R.id.txt_chexing);
            txt_goods=findViewById(R.id.txt_goods);
            img_photo=findViewById(R.id.img_photo);
            txt_hyfxm=findViewById(R.id.txt_hyfxm);
            txt_gsmc=findViewById(R.id.txt_gsmc);
            txt_date=findViewById(R.id.txt_date);
            txt_chooseorder=findViewById(R.id.txt_chooseorder);
        }

        @Override
        public void onBindView(int position) {
            // Any exception here, such as from a null record field or an unparsable price, returns
            // at once and leaves the rest of this row's views as the recycled holder had them.
            try {
                txt_cfd.setText(getItem(position).getBeginCityName()+"-"+getItem(position).getBeginAreaName());
                txt_mdd.setText(getItem(position).getEndCityName()+"-"+getItem(position).getEndAreaName());
                // Codes -1 to 4 each get their own status label, and 5, 6 and 7 share one; any
                // other code sets nothing, so the label keeps its previous text.
                switch (getItem(position).getOrderState()){
                    case-1:
                        txt_state.setText("已取消");
                        break;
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
                }
                txt_date.setText(getItem(position).getCreateTime());
                // Pricing type "1" shows the driver unit price per ton. Anything else, null too,
                // shows the driver total price.
                if ("1".equals(getItem(position).getPricingType())){
                    // Going through BigDecimal drops trailing zeros without scientific form:
                    // 120.50 becomes 120.5, and 100.00 becomes 100 because toPlainString expands
                    // the 1E+2 that stripTrailingZeros yields.
                    txt_money.setText(new BigDecimal(String.valueOf(getItem(position).getDriverUnitPrice())).stripTrailingZeros().toPlainString()+"元/吨");
                }
                else {
                    txt_money.setText(new BigDecimal(String.valueOf(getItem(position).getDriverTotalPrice())).stripTrailingZeros().toPlainString()+"元");
                }
                // Shows the driver nickname in this view, or an empty string when no driver info
                // is attached.
                txt_weight.setText(getItem(position).getDriverInfoVo()==null?"":getItem(position).getDriverInfoVo().getNickName());
                txt_chexing.setText(getItem(position).getVehicleNum());
                txt_goods.setText(getItem(position).getGoodSubType());

                // With no company info, a bundled default image is loaded and the company line is
                // cleared; the second block below may replace both again.
                if (getItem(position).getCompanyInfoVo()==null){
                    GlideApp.with(getContext())
                            .load(R.mipmap.common_yonghu)
                            .placeholder(R.mipmap.user)
                            .error(R.mipmap.user)
                            .into(img_photo);
                    txt_gsmc.setText("");
                }
                else {
                    // A failure while reading company info is swallowed here, so the bind still
                    // reaches the business-specific block and the click listener.
                    try {
                        GlideApp.with(getContext())
                                .load(getItem(position).getCompanyInfoVo().getAvatar())
                                .placeholder(R.mipmap.user)
                                .error(R.mipmap.user)
                                .into(img_photo);
                        txt_gsmc.setText(getItem(position).getCompanyInfoVo().getCompanyName());
                    }
                    catch (Exception e){

                    }
                }
            }
            catch (Exception e){
                return;
            }
            try {
                String url;
                // Business "1" takes the avatar, the name, and the abbreviation plus phone from
                // the platform info. Any other value uses the cargo owner's info, with the deal
                // count and good-rate percentage on the second line. A null business value throws
                // and lands in the catch below.
                if (getItem(position).getBusiness().equals("1")){
                    // The image URL joins the configured server host, the file-view path, the
                    // avatar id, the shared AppApplication token and the preview flag, so it
                    // carries whatever token is held when the row binds.
                    url= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+getItem(position).getPlatformInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
                    txt_hyfxm.setText(getItem(position).getPlatformInfoVo().getCompanyName());
                    txt_gsmc.setText(getItem(position).getPlatformInfoVo().getAbbreviation()+" "+getItem(position).getPlatformInfoVo().getCompanyPhone());
                }
                else {
                    url=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+getItem(position).getCargoOwnerInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
                    txt_hyfxm.setText(getItem(position).getCargoOwnerInfoVo().getCompanyName());
                    txt_gsmc.setText("成交"+getItem(position).getCargoOwnerInfoVo().getOrderNum()+" 好评率"+getItem(position).getCargoOwnerInfoVo().getGoodRate()+"%");
                }
                // Loads through the application context and center-crops, then circle-crops; this
                // replaces whatever the first block loaded into img_photo.
                GlideApp.with(getContext().getApplicationContext())
                        .load(url)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                        .into(img_photo);
            }
            catch (Exception e){
                // Only the name view is cleared on failure; the avatar and second line keep what
                // the first block or an earlier row set.
                txt_hyfxm.setText("");
            }
            try {
                // The listener captures this bind's position and reads that record when tapped,
                // passing its order number and id to the callback.
                txt_chooseorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    order.sendOrderNo(getItem(position).getOrderNo(),getItem(position).getId());
                    }
                });
            }
            catch (Exception e){

            }
        }
    }
}
