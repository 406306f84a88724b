/*
 * Binds vehicle records to list rows. Coded fields are turned into text through lookup tables held
 * in BaseData, and the registration status code is mapped to a label and a colour. Static state
 * outside the adapter shapes each row. When CarListActivity.type equals "un", the update button is
 * relabelled and the driver button is hidden. When the user type in AppApplication.info is 1, the
 * driver button is hidden when the holder is created. The driver button's label and background
 * depend on whether the vehicle has a driver id. The lookup tables are read on every bind, so when
 * a table is empty its view gets no description.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.response.CarListBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.ui.activity.CarListActivity;

public final class CarListAdapter extends AppAdapter<CarListBean.Result> {

    public CarListAdapter(Context context) {
        super(context);
    }

    @Override
    public CarListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarListAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private AppCompatTextView carname ;//车牌号
        private AppCompatTextView tv_update ;
        private AppCompatTextView colorType ;//车牌颜色
        private AppCompatTextView oilType ;//能源类型
        private AppCompatTextView approvedLoad ;//最大载重
        private AppCompatTextView vehicleTypevehicleLength ;//车型车长
        private AppCompatTextView vehicleCodeType ;//车型
        private AppCompatTextView status ;//审核状态
        private AppCompatTextView drivername ;//司机姓名
        private AppCompatTextView driver ;

        private ViewHolder() {
            super(R.layout.carlist_adapter);
            carname = (AppCompatTextView) findViewById(R.id.carname);//车牌号
            tv_update = (AppCompatTextView) findViewById(R.id.tv_update);
            colorType = (AppCompatTextView) findViewById(R.id.colorType);//车牌颜色
            oilType = (AppCompatTextView) findViewById(R.id.oilType);//能源类型
            approvedLoad = (AppCompatTextView) findViewById(R.id.approvedLoad);//最大载重
            vehicleTypevehicleLength = (AppCompatTextView) findViewById(R.id.vehicleTypevehicleLength);//车型车长
            vehicleCodeType = (AppCompatTextView) findViewById(R.id.vehicleCodeType);//车型
            status = (AppCompatTextView) findViewById(R.id.status);//审核状态
            drivername = (AppCompatTextView) findViewById(R.id.drivername);//司机姓名
            driver = (AppCompatTextView) findViewById(R.id.driver);
    // The constant is the receiver of equals, so a null type just skips the relabel; this runs
    // once per holder, not on each bind.
    if ("un".equals(CarListActivity.type)){ tv_update.setText("绑定"); }
            // Any exception here, such as from a null info object, is ignored, and the driver
            // button keeps its inflated visibility.
            try {
                if (AppApplication.info.getUserType() ==1 ){
                    driver.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }

        }

        @Override
        public void onBindView(int position) {
            //司机姓名
            String drName = getItem(position).getDriverName();
            String typeAndLength = "";

            // A null name sets empty text, so a recycled row does not keep the previous vehicle's
            // driver; otherwise the name is wrapped in parentheses.
            if (drName != null) {
                drivername.setText("(" + getItem(position).getDriverName() + ")");
            }else {
               drivername.setText("");
            }
            try {
                // Here type is the receiver of equals, so a null type throws and the catch leaves
                // the driver button as it is.
                if (CarListActivity.type.equals("un")) {
                    driver.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
            //车牌号
            carname.setText(getItem(position).getVehicleNum());

            // The dictionary entry's value is the receiver of equals, so the item's code may be
            // null. If several entries match, the last one wins. If none matches, the view is
            // left empty.
            colorType.setText("");
            for (ResultListBean.Result cyItem : BaseData.cpys_data) {
                if (cyItem.getValue().equals(getItem(position).getColorType())) {
                    colorType.setText("车牌颜色：" + cyItem.getDescription());
                }
            }

            // Same lookup rule as the plate colour above, applied to the energy-type table.
            oilType.setText("");
            for (ResultListBean.Result cyItem : BaseData.clnylx_data) {
                if (cyItem.getValue().equals(getItem(position).getOilType())) {
                    oilType.setText("能源类型：" + cyItem.getDescription());
                }
            }

            //最大载重
            approvedLoad.setText("最大载重：" + getItem(position).getApprovedLoad() + " 吨");

            // typeAndLength starts empty and takes the vehicle type description. Each matching length then
            // appends "/" plus its description, e.g. "A" and "B" give "A/B". With no type match
            // the text begins with "/".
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

            // Cleared first so that a code with no table entry leaves the view empty; when several
            // entries match, the last one wins.
            vehicleCodeType.setText("");
            for (ResultListBean.Result item : BaseData.cllx_data) {
                if (item.getValue().equals(getItem(position).getVehicleCodeType())) {
                    vehicleCodeType.setText(item.getDescription());
                }
            }

            // The status colour starts as reds; codes 0 and 3, and any code outside 0 to 4, keep
            // it, and only codes 1, 2 and 4 replace it.
            int reds = Color.rgb(220, 20, 60);
            int green = Color.rgb(60, 179, 113);
            int lblue = Color.rgb(80, 148, 243);
            int greyF = Color.rgb(150, 150, 150);

            // This default label is what codes 0 and any unlisted code show, since neither changes
            // it in the switch.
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
            try {
                // A non-null driver id selects the first label and the red selector background,
                // and a null id selects the other label and selector. Any exception in this step
                // is ignored, leaving the button's earlier text and background.
                if (getItem(position).getDriverId() != null) {
                    driver.setText("解除驾驶");
                    driver.setBackground(getResources().getDrawable(R.drawable.item_list_caozuo_red_bg_selector_fan));
                } else {
                    driver.setText("驾驶该车");
                    driver.setBackground(getResources().getDrawable(R.drawable.item_list_caozuo_btn_bg_selector_fan));

                }
            }catch (Exception e){

            }
            // Label and colour are applied together after the switch, so both always come from the
            // same status code.
            status.setText(statusText);
            status.setTextColor(reds);
        }
    }
}
