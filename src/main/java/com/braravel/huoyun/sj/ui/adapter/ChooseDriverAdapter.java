/*
 * Binds driver records to the rows of a driver picker: a circular avatar loaded through Glide, the
 * name, order count, rating percentage, driver type, and an optional plate and load. Each optional
 * field hides its view when null and shows it again otherwise, so a recycled row changes
 * visibility correctly in both directions.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;

public final class ChooseDriverAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public ChooseDriverAdapter(Context context) {
        super(context);
    }

    @Override
    public ChooseDriverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDriverAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private AppCompatImageView img_user;
        private AppCompatTextView driverName;
        private AppCompatTextView relationship;
        private AppCompatTextView score;
        private AppCompatTextView vehicleNum;
        private AppCompatTextView typelength;
        private AppCompatTextView approvedLoad;
        private ViewHolder() {
            super(R.layout.choosedriver_adapter);
            img_user = (AppCompatImageView) findViewById(R.id.img_user);//照片
            driverName = (AppCompatTextView) findViewById(R.id.driverName);//司机姓名
            relationship = (AppCompatTextView) findViewById(R.id.relationship);//接单数
            score = (AppCompatTextView) findViewById(R.id.score);//评价
            vehicleNum = (AppCompatTextView) findViewById(R.id.vehicleNum);//车牌号
            typelength = (AppCompatTextView) findViewById(R.id.typelength);
            approvedLoad = (AppCompatTextView) findViewById(R.id.approvedLoad);//载重
        }

        @Override
        public void onBindView(int position) {
            ResultClassBean.Result.Records sijiItem = getItem(position);
            if (sijiItem.getAvatar() != null ) {
                // UrlTool builds the URL from the avatar value and the app token; center-crop
                // fills the view before the circle crop rounds it.
                GlideApp.with(getContext())
                        .load(UrlTool.getFileUrl(sijiItem.getAvatar(), AppApplication.token))
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                        .into(img_user);
            } else {
                // Clearing cancels any pending load and removes the image left by the row's
                // previous item.
                GlideApp.with(getContext()).clear(img_user);
            }
            if (sijiItem.getApprovedLoad() != null){
                approvedLoad.setVisibility(View.VISIBLE);
                // The load is divided by 1000 and cut down by the int cast, e.g. 2500 gives 2 and
                // 999 gives 0.
                approvedLoad.setText((int)((new Double(sijiItem.getApprovedLoad())/1000))+"吨");
            } else {
                approvedLoad.setVisibility(View.GONE);
            }
            driverName.setText(sijiItem.getDriverName());
            // The count and score are joined with fixed text and not formatted, e.g. a score of 95
            // ends in 95%.
            relationship.setText("已接"+sijiItem.getRelationship()+"单");
            score.setText("好评率"+sijiItem.getScore()+"%");
            if (sijiItem.getVehicleNum() == null){
                vehicleNum.setVisibility(View.GONE);
            } else {
                vehicleNum.setVisibility(View.VISIBLE);
                vehicleNum.setText(sijiItem.getVehicleNum());
            }
            // The driver type goes into the typelength view as received, with no table lookup.
            typelength.setText(sijiItem.getDriverType());

        }
    }
}
