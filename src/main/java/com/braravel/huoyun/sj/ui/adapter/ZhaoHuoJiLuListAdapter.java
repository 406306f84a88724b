/*
 * Fills each row of a goods-search record list with route, time, price, weight, vehicle and
 * company data taken from the record's search object. The adapter owns two date formats that every
 * holder shares: sdfP parses the stored creation time and sdf reformats it for display. onBindView
 * builds each text from getters on the item and loads the company avatar through Glide. getcccx
 * maps the vehicle length and type codes through the BaseData dictionaries.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 *  desc   :  找货记录
 */
public final class ZhaoHuoJiLuListAdapter extends AppAdapter<ResultClassBean.Result.Content> {
    public ZhaoHuoJiLuListAdapter(Context context) {
        super(context);
    }

    /**
     * The display pattern keeps month, day, hours and minutes, so the year and the seconds are
     * dropped from the parsed time.
     */
    private SimpleDateFormat  sdf=new SimpleDateFormat("MM-dd HH:mm");
    /**
     * The parse pattern requires creation times written as year-month-day hours:minutes:seconds,
     * with dashes and colons; any other shape fails to parse.
     */
    private SimpleDateFormat  sdfP=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    public ZhaoHuoJiLuListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

       /**
        * Found once in field initializers, which run after the super(...) call has set up the item
        * layout, and reused on every bind.
        */
       private AppCompatTextView txt_cfd=(AppCompatTextView)findViewById(R.id.txt_cfd);
       private AppCompatTextView txt_mdd=(AppCompatTextView)findViewById(R.id.txt_mdd);
       private AppCompatTextView txt_date=(AppCompatTextView)findViewById(R.id.txt_date);
       private AppCompatTextView txt_danjia=(AppCompatTextView)findViewById(R.id.txt_danjia);
       private AppCompatTextView txt_weight=(AppCompatTextView)findViewById(R.id.txt_weight);
       private AppCompatTextView txt_cccx=(AppCompatTextView)findViewById(R.id.txt_cccx);
       private AppCompatTextView txt_goods=(AppCompatTextView)findViewById(R.id.txt_goods);
       private AppCompatImageView img_photo=(AppCompatImageView)findViewById(R.id.img_photo);
       private AppCompatTextView txt_jyhp=(AppCompatTextView)findViewById(R.id.txt_jyhp);
       private AppCompatTextView txt_gsmc=(AppCompatTextView)findViewById(R.id.txt_gsmc);

       private AppCompatImageView img_call=(AppCompatImageView)findViewById(R.id.img_call);


        private ViewHolder() {
            super(R.layout.item_home_fragment_siji_list);

        }

        @Override
        public void onBindView(int position) {

            // Origin and destination each join the city and area names with a dash, so both read
            // as city-area.
            txt_cfd.setText(getItem(position).getSearchObject().getBeginCityName()+"-"+getItem(position).getSearchObject().getBeginAreaName());
            txt_mdd.setText(getItem(position).getSearchObject().getEndCityName()+"-"+getItem(position).getSearchObject().getEndAreaName());
            // Only ParseException is caught; it clears the date, and a null time throws.
            try {
                txt_date.setText(sdf.format(sdfP.parse(getItem(position).getSearchObject().getCreateTime())));
            } catch (ParseException e) {
                txt_date.setText("");
            }
            // Units are appended as fixed text: yuan per ton for the price and tons for the
            // weight.
            txt_danjia.setText(getItem(position).getSearchObject().getGoodsUnitPrice()+"元/吨");
            txt_weight.setText(getItem(position).getSearchObject().getGoodWeight()+"吨");
            txt_cccx.setText(getcccx(getItem(position).getSearchObject().getVehicleLength(),BaseData.chechang_data)+
                    "/"+getcccx(getItem(position).getSearchObject().getVehicleType(), BaseData.chexing_data));
            txt_goods.setText(getItem(position).getSearchObject().getGoodSubType());

            GlideApp.with(getContext())
                    .load(getItem(position).getSearchObject().getAppointCompanyInfoVo().getAvatar())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .into(img_photo);
            // Order count and good rate share one view, separated by a space, with a percent sign
            // after the rate.
            txt_jyhp.setText("交易"+getItem(position).getSearchObject().getAppointCompanyInfoVo().getOrdernum()+
                    " 好评率"+getItem(position).getSearchObject().getAppointCompanyInfoVo().getGoodRate()+"%");
            txt_gsmc.setText(getItem(position).getSearchObject().getAppointCompanyInfoVo().getCompanyName());
        }

        /**
         * 车厢车型数据格式处理
         */
        private  String getcccx(String arg,List<ResultListBean.Result> allDictionary){
            // Returns the description of the first dictionary entry whose value equals arg. For
            // example, an arg equal to an entry's value gives that entry's description. If nothing
            // matches, or the list is empty, it returns "".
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
