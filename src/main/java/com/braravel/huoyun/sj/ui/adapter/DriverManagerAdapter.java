/*
 * Binds driver records to rows of a driver-management list, showing name and phone, assigned
 * vehicle, licensed vehicle class, a colored verification-status label, completed-order count and
 * good-rating percentage. onCreateViewHolder creates a ViewHolder whose field initializers look up
 * the views after the layout is inflated. onBindView sets every text view on each bind. The action
 * button's text and background depend only on whether the driver has a vehicle number.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.response.DriverListBean;

public final class DriverManagerAdapter extends AppAdapter<DriverListBean.Result> {

    public DriverManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public DriverManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverManagerAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private AppCompatTextView name = findViewById(R.id.name);
        private AppCompatTextView vehicleNum = findViewById(R.id.vehicleNum);
        private AppCompatTextView driverType = findViewById(R.id.driverType);
        private AppCompatTextView relationship = findViewById(R.id.relationship);
        private AppCompatTextView score = findViewById(R.id.score);
        private AppCompatTextView tv_driverUserStatus = findViewById(R.id.driverUserStatus);
        private AppCompatTextView tv_consent = findViewById(R.id.tv_consent);

        private ViewHolder() {
            super(R.layout.drivermanagerlisttt_adapter);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindView(int position) {
            try {
                AppApplication.info.getTransportationVo().getCarrierType();
            } catch (Exception e) {

            }
            // The name text chosen here is replaced further down when the verification status is
            // 0.
            if (getItem(position).getDriverName() == null) {
                name.setText(getItem(position).getDriverPhone());
            } else {
                name.setText(getItem(position).getDriverName() + " " + getItem(position).getDriverPhone());
            }
            // Each bind sets both the button text and its background. With no vehicle, the button
            // offers dispatching on the green background; with a bound vehicle, it offers
            // unbinding on the red selector.
            if (getItem(position).getVehicleNum() == null) {
                vehicleNum.setText("驾驶车辆：无");
                tv_consent.setText("调度车辆");
                tv_consent.setBackground(getResources().getDrawable(R.drawable.greenselect));
            } else {
                vehicleNum.setText("驾驶车辆：" + getItem(position).getVehicleNum());
                tv_consent.setText("解绑车辆");
                tv_consent.setBackground(getResources().getDrawable(R.drawable.item_list_caozuo_red_bg_selector_fan));
            }
            if (getItem(position).getDriverType() == null) {
                driverType.setText("准驾车型：无");
            } else {
                driverType.setText("准驾车型：" + getItem(position).getDriverType());
            }

            int colorRed = Color.rgb(220, 20, 60);
            int colorGreen = Color.rgb(60, 179, 113);
            int colorBlue = Color.rgb(80, 148, 243);
            // Red and "未认证" are the defaults, so status 0, status 3 and any unlisted value all
            // show red, with 3 relabeled "已过期". Only 1 (green) and 2 (blue) change the color.
            int statusColor = colorRed;
            String username = "未认证";
            int driverUserStatus = getItem(position).getDriverUserStatus();
            if (driverUserStatus == 0) {
                // Status 0 overrides the name chosen above and shows only the phone, even when a
                // name exists.
                name.setText(getItem(position).getDriverPhone());
            } else if (driverUserStatus == 1) {
                username = "已认证";
                statusColor = colorGreen;
            } else if (driverUserStatus == 2) {
                username = "审核中";
                statusColor = colorBlue;
            } else if (driverUserStatus == 3) {
                username = "已过期";
            }
            tv_driverUserStatus.setText(username);
            tv_driverUserStatus.setTextColor(statusColor);

            // Count and rate are concatenated as returned, so 8 and 95 give "完成单数：8单" and
            // "好评率：95%".
            relationship.setText("完成单数：" + getItem(position).getRelationship() + "单");
            score.setText("好评率：" + getItem(position).getScore() + "%");
        }

    }
}
