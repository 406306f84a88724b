/*
 * Shows the details of one refuelling record handed over by the record list screen. initView binds
 * the ten text views and stores the record, and initData fills the views from it, so initData must
 * run after initView. If no record is present, initData shows a failure toast instead. Money
 * values are prefixed with the yuan sign.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.CardRecordListBean;

/**
 * describe：加油记录详情
 */
public final class CardRecordDetailsActivity extends AppActivity{
    private AppCompatTextView tv_station_name,tv_fuel_name,tv_price,tv_quantity,tv_station_money,tv_yh_money,tv_money,tv_creat_time,tv_car_no,tv_name;
    /**
     * Record stored in initView from the "data" extra. CardRecordListActivity puts the tapped list
     * item under that key. initData treats null as a failed load.
     */
    private CardRecordListBean.Result.Records data;

    @Override
    protected int getLayoutId() {
        return R.layout.card_record_details_activity;
    }

    @Override
    protected void initView() {
        tv_station_name=findViewById(R.id.tv_station_name);
        tv_fuel_name=findViewById(R.id.tv_fuel_name);
        tv_price=findViewById(R.id.tv_price);
        tv_quantity=findViewById(R.id.tv_quantity);
        tv_station_money=findViewById(R.id.tv_station_money);
        tv_yh_money=findViewById(R.id.tv_yh_money);
        tv_money=findViewById(R.id.tv_money);
        tv_creat_time=findViewById(R.id.tv_creat_time);
        tv_car_no=findViewById(R.id.tv_car_no);
        tv_name=findViewById(R.id.tv_name);
        // The cast requires the extra to be a Records instance. Any other object type throws
        // ClassCastException, while null passes through.
        data=(CardRecordListBean.Result.Records)getSerializable("data");

    }

    @Override
    protected void initData() {
        // Without a record, every view keeps its layout text and only the failure toast appears.
        if (data!=null){
            tv_station_name.setText(data.getStationName());
            tv_fuel_name.setText(data.getFuelName());
            tv_price.setText(data.getPrice());
            tv_quantity.setText(data.getQuantity());
            tv_station_money.setText("￥"+data.getStationMoney());
            // The discount is station money minus paid money, computed as doubles and shown with two
            // decimals. For example, "300.00" and "285.50" give "- ￥14.50". Both strings must parse as numbers, or
            // parseDouble throws.
            tv_yh_money.setText("- ￥"+String.format(Locale.US, "%.2f", Double.parseDouble(data.getStationMoney()) - Double.parseDouble(data.getMoney())));
            tv_money.setText("￥"+data.getMoney());
            tv_creat_time.setText(data.getCreatTime());
            tv_car_no.setText(data.getCarNo());
            tv_name.setText(data.getName());
        }else {
            toast("数据获取失败");
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {

    }
}
