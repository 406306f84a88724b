/*
 * Binds vehicles to the rows of a car picker. Each row shows the plate, the driver label, the
 * plate colour, energy type and type/length resolved through the BaseData lookup tables, the load,
 * and a registration status with its colour. The driver label combines the driver name with the
 * username when both exist, and the row binds no driver action button.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.CarListBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;

public final class ChooseCarAdapter extends AppAdapter<CarListBean.Result> {

    public ChooseCarAdapter(Context context) {
        super(context);
    }

    @Override
    public ChooseCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseCarAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private AppCompatTextView carname ;//车牌号
        private AppCompatTextView colorType ;//车牌颜色
        private AppCompatTextView oilType ;//能源类型
        private AppCompatTextView approvedLoad ;//最大载重
        private AppCompatTextView vehicleTypevehicleLength ;//车型车长
        private AppCompatTextView status ;//审核状态
        private AppCompatTextView drivername ;//司机姓名
        private AppCompatTextView tv_choose ;
        private ViewHolder() {
            super(R.layout.choosecar_adapter);
            carname = (AppCompatTextView) findViewById(R.id.carname);//车牌号
            colorType = (AppCompatTextView) findViewById(R.id.colorType);//车牌颜色
            oilType = (AppCompatTextView) findViewById(R.id.oilType);//能源类型
            approvedLoad = (AppCompatTextView) findViewById(R.id.approvedLoad);//最大载重
            vehicleTypevehicleLength = (AppCompatTextView) findViewById(R.id.vehicleTypevehicleLength);//车型车长
            status = (AppCompatTextView) findViewById(R.id.status);//审核状态
            drivername = (AppCompatTextView) findViewById(R.id.drivername);//司机姓名
            tv_choose = (AppCompatTextView) findViewById(R.id.tv_choose);

        }

        @Override
        public void onBindView(int position) {
            //司机姓名
            String drName = getItem(position).getDriverName();
            String typeAndLength = "";

            // The username is added only when a driver name is present, e.g. driver A with
            // username b gives (A b); a null driver name empties the label even if a username
            // exists.
            if (drName != null){
                if (getItem(position).getUsername()!=null){
                    drivername.setText("(" + getItem(position).getDriverName()+" "+getItem(position).getUsername() + ")");
                }else{
                    drivername.setText("(" + getItem(position).getDriverName() + ")");
                }

            }else {
                drivername.setText("");
            }
            //车牌号
            carname.setText(getItem(position).getVehicleNum());

            // The dictionary entry is the receiver of equals, so a null code on the car is
            // harmless. The last match wins, and with no match the label shows no description.
            colorType.setText("车牌颜色：");
            for (ResultListBean.Result cyItem : BaseData.cpys_data) {
                if (cyItem.getValue().equals(getItem(position).getColorType())) {
                    colorType.setText("车牌颜色：" + cyItem.getDescription());
                }
            }

            // Same lookup rule as the plate colour, applied to the energy-type table.
            oilType.setText("能源类型：");
            for (ResultListBean.Result cyItem : BaseData.clnylx_data) {
                if (cyItem.getValue().equals(getItem(position).getOilType())) {
                    oilType.setText("能源类型：" + cyItem.getDescription());
                }
            }

            //最大载重
            approvedLoad.setText("最大载重：" + getItem(position).getApprovedLoad() + " 吨");

            // The type description replaces the empty start, and each matching length appends "/"
            // plus its description, so A and B give A/B; with no type match the text starts with
            // "/", and with no match at all only the prefix is shown.
            for (ResultListBean.Result item : BaseData.chexing_data) {
                if (item.getValue().equals(getItem(position).getVehicleType())) {
                    typeAndLength = item.getDescription();
                }
            }

            for (ResultListBean.Result item : BaseData.chechang_data) {
                if (item.getValue().equals(getItem(position).getVehicleLength())) {
                    typeAndLength = typeAndLength + "/" + item.getDescription();
                }
            }

            vehicleTypevehicleLength.setText("车型车长：" + typeAndLength);

            // reds stays the status colour for codes 0 and 3 and for any code outside 0 to 4; only
            // codes 1, 2 and 4 replace it.
            int reds = Color.rgb(220, 20, 60);
            int green = Color.rgb(60, 179, 113);
            int lblue = Color.rgb(80, 148, 243);
            int greyF = Color.rgb(150, 150, 150);

            // This default label covers code 0 and any unlisted code, since neither changes it in
            // the switch.
            String statusText ="未认证";
            switch (getItem(position).getRegistStatus()){
                case 0:
                    break;
                case 1:
                    statusText="已认证";
                    reds=green;
                    break;
                case 2:
                    statusText="审核中";
                    reds=lblue;
                    break;
                case 3:
                    statusText="已过期";
                    break;
                case 4:
                    statusText="已注销";
                    reds=greyF;
                    break;
            }

            // Label and colour are set together after the switch, so they always match the same
            // code.
            status.setText(statusText);
            status.setTextColor(reds);
        }
    }
}
