/*
 * Binds order records into item_dingdan_fragment_siji_list rows. Each row shows the route cities,
 * a status label, one of two action texts, price, weight, vehicle description, goods, date and
 * driver details. The order state picks both the label and which action view is visible. Vehicle
 * length and type codes become text through lookups in the shared BaseData tables.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.util.List;

public final class DingDanHuoZhuListAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public DingDanHuoZhuListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Finds every row view once; txt_caozuo1 and txt_caozuo2 are alternative action texts, and
     * exactly one is shown for each known state.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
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
        private AppCompatTextView txt_caozuo1;
        private AppCompatTextView txt_caozuo2;



        ViewHolder() {
            super(R.layout.item_dingdan_fragment_siji_list);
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
            txt_caozuo1=findViewById(R.id.txt_caozuo1);
            txt_caozuo2=findViewById(R.id.txt_caozuo2);
        }

        @Override
        public void onBindView(int position) {
            txt_cfd.setText(getItem(position).getBeginCityName());
            txt_mdd.setText(getItem(position).getEndCityName());
            // Every case sets the visibility of both action views, because a recycled row would
            // otherwise keep the previous order's button. A state outside -1 to 7 changes nothing
            // and leaves the old label and buttons.
            switch (getItem(position).getOrderState()){
                case -1:
                    txt_state.setText("已取消");
                    txt_caozuo1.setVisibility(View.VISIBLE);
                    txt_caozuo1.setText("已取消");
                    txt_caozuo2.setVisibility(View.GONE);
                    break;
                case 0:
                    txt_state.setText("待接单");
                    txt_caozuo1.setText("待司机接单");
                    txt_caozuo1.setVisibility(View.VISIBLE);
                    txt_caozuo2.setVisibility(View.GONE);
                    break;
                case 1:
                    txt_state.setText("待装货");
                    // Only the text of the view being shown is set; the hidden one keeps stale
                    // text, which does not show while it is gone.
                    txt_caozuo2.setText("取消订单");
                    txt_caozuo1.setVisibility(View.GONE);
                    txt_caozuo2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    txt_state.setText("运输中");
                    txt_caozuo1.setText("待卸货");
                    txt_caozuo2.setVisibility(View.GONE);
                    txt_caozuo1.setVisibility(View.VISIBLE);
                    break;
                // States 3 and 4 share a status label and differ only in which action appears.
                case 3:
                    txt_state.setText("待审核");
                    txt_caozuo2.setText("确认订单");
                    txt_caozuo2.setVisibility(View.VISIBLE);
                    txt_caozuo1.setVisibility(View.GONE);
                    break;
                case 4:
                    txt_state.setText("待审核");
                    txt_caozuo1.setText("待平台审核");
                    txt_caozuo1.setVisibility(View.VISIBLE);
                    txt_caozuo2.setVisibility(View.GONE);
                    break;
                case 5:
                case 6:
                case 7:
                    txt_state.setText("已签收");
                    txt_caozuo2.setText("去评价");
                    txt_caozuo1.setVisibility(View.GONE);
                    txt_caozuo2.setVisibility(View.VISIBLE);
                    break;
            }
            txt_date.setText(getItem(position).getCreateTime());
            // Price and weight are appended as returned, with no rounding or zero stripping,
            // before their unit suffixes.
            txt_money.setText(getItem(position).getGoodsUnitPrice()+"元/吨");
            txt_weight.setText(getItem(position).getGoodWeight()+"吨");
            // Joins the length and type descriptions with a slash. For example, a length code that
            // matches a chechang_data entry and a type code that matches nothing yield that
            // description followed by a bare slash.
            txt_chexing.setText(getcccx(getItem(position).getVehicleLength(), BaseData.chechang_data)+"/"+getcccx(getItem(position).getVehicleType(), BaseData.chexing_data));
            txt_goods.setText(getItem(position).getGoodSubType());
           // Without driver info, a bundled default picture loads and the second line is emptied;
           // otherwise the driver's avatar loads and the second line shows the vehicle number.
           if (getItem(position).getDriverInfoVo()==null){
               GlideApp.with(getContext())
                       .load(R.mipmap.common_yonghu)
                       .placeholder(R.mipmap.user)
                       .error(R.mipmap.user)
                       .into(img_photo);
               txt_gsmc.setText("");
           }
           else {
               GlideApp.with(getContext())
                       .load(getItem(position).getDriverInfoVo().getAvatar())
                       .placeholder(R.mipmap.user)
                       .error(R.mipmap.user)
                       .into(img_photo);
               txt_gsmc.setText(getItem(position).getVehicleNum());
           }
            txt_hyfxm.setText(getItem(position).getDriverInfoVo()==null?"":getItem(position).getDriverInfoVo().getNickName());
        }

        /**
         * Searches a code table in order and returns the description of the first entry whose
         * value equals gvalue. It returns an empty string if nothing matches or the list is empty.
         * A null gvalue never matches, but an entry with a null value throws.
         */
        private String getcccx(String gvalue, List<ResultListBean.Result> data){
            for (int i=0;i<data.size();i++){
               if (data.get(i).getValue().equals(gvalue)){
                   return data.get(i).getDescription();
               }
            }
            return "";
        }
    }
}
