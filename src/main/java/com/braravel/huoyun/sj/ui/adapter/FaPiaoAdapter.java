/*
 * Binds each DriverListBean.Result into a fapiaolist_adapter row showing the driver's name and
 * phone, vehicle, licensed vehicle type, verification status, completed order count and rating.
 * The invoice-confirm view is made visible only when the carrier type in AppApplication.info is
 * "1". Each bind reads the row from getItem(position), and the status value sets both the label
 * text and its color.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.response.DriverListBean;

public final class FaPiaoAdapter extends AppAdapter<DriverListBean.Result> {

    public FaPiaoAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Field initializers run after super(R.layout.fapiaolist_adapter) returns, so these
         * lookups find views in that layout.
         */
        private AppCompatTextView name=findViewById(R.id.name);
        private AppCompatTextView vehicleNum=findViewById(R.id.vehicleNum);
        private AppCompatTextView driverType=findViewById(R.id.driverType);
        private AppCompatTextView relationship=findViewById(R.id.relationship);
        private AppCompatTextView score=findViewById(R.id.score);
        private AppCompatTextView tv_driverUserStatus=findViewById(R.id.driverUserStatus);
        private AppCompatTextView confirmInvoice=findViewById(R.id.confirmInvoice);
        
        
        private ViewHolder() {
            super(R.layout.fapiaolist_adapter);
        }

        @Override
        public void onBindView(int position) {
            // Any failure while reading the carrier type, such as a null info or transportation
            // object, is swallowed and leaves the view's visibility unchanged.
            try {
                if(AppApplication.info.getTransportationVo().getCarrierType().equals("1")) {
                    confirmInvoice.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){

            }
            // The first color stays for status 0, 3 and any other value; status 1 switches to the
            // second color and status 2 to the third.
            int color=Color.rgb(220,20,60);
            int color2=Color.rgb(60,179,113);
            int color3=Color.rgb(80,148,243);
            // A null driver name shows the phone alone; otherwise the name and phone are joined by
            // one space.
            if(getItem(position).getDriverName()==null){
                name.setText(getItem(position).getDriverPhone());
            }else{
                name.setText(getItem(position).getDriverName() + " " +
                        getItem(position).getDriverPhone());
            }
            if(getItem(position).getVehicleNum()==null){
                vehicleNum.setText("驾驶车辆：无");
            }else{
                vehicleNum.setText("驾驶车辆：" + getItem(position).getVehicleNum());
            }
            if(getItem(position).getDriverType()==null){
                driverType.setText("准驾车型：无");
            }else{
                driverType.setText("准驾车型：" + getItem(position).getDriverType());
            }
            String isauthentication="未认证";//0=未认证，1=已认证，2=审核中，3=已过期
            // Status 0 overwrites the name text with the phone alone, even when a driver name
            // exists, and keeps the initial label.
            if(getItem(position).getDriverUserStatus()==0){
                name.setText(getItem(position).getDriverPhone());
            }else if(getItem(position).getDriverUserStatus()==1){
                isauthentication="已认证";
                color=color2;
            }else if(getItem(position).getDriverUserStatus()==2){
                isauthentication="审核中";
                color=color3;
            }else if(getItem(position).getDriverUserStatus()==3){
                isauthentication="已过期";
            }
            tv_driverUserStatus.setText(isauthentication);
            tv_driverUserStatus.setTextColor(color);
            // Both values are concatenated as returned, so a score of 98 shows as "好评率：98%".
            relationship.setText("完成单数：" + getItem(position).getRelationship() + "单");
            score.setText("好评率：" + getItem(position).getScore() + "%");
        }
    }
}
