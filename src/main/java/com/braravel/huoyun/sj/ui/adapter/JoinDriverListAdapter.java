/*
 * Lists join records, one row per Transporttation item, showing nickname, driver count, contact
 * name, vehicle number and a join-state label. Fields with a null value get fixed fallback text,
 * and two of them turn gray. The holder saves the layout's own colors at construction and restores
 * them when a non-null value comes back. This matters because a recycled row keeps whatever color
 * the last item bound to it set.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.AppTransporttationBean;

/**
 *   说明 : 加盟记录
 */
public final class JoinDriverListAdapter extends AppAdapter<AppTransporttationBean.Transporttation> {

    public JoinDriverListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public JoinDriverListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView tv_status;
        private AppCompatTextView tv_nickName;
        private AppCompatTextView tv_driverNum;
        private AppCompatTextView tv_contactName;
        private AppCompatTextView vehiclenum;
        private AppCompatImageView img_call;
        private ColorStateList driverNumColor;
        private ColorStateList contactNameColor;

        private ViewHolder() {
            super(R.layout.joindriverlist_adapter);
            tv_status = findViewById(R.id.tv_status);
            tv_nickName = findViewById(R.id.tv_nickName);
            tv_driverNum = findViewById(R.id.tv_driverNum);
            tv_contactName = findViewById(R.id.tv_contactName);
            vehiclenum = findViewById(R.id.vehiclenum);
            img_call = findViewById(R.id.img_call);
            // Captured once, before any bind can recolor the views, so a later non-null value can
            // undo the gray applied to a previous item on this holder.
            driverNumColor = tv_driverNum.getTextColors();
            contactNameColor = tv_contactName.getTextColors();
        }

        @Override
        public void onBindView(int position) {

            AppTransporttationBean.Transporttation bean = getItem(position);

            // Resolved on every bind as an ARGB int from the gray color resource and used for all
            // null fallbacks below.
            int gray = getResources().getColor(R.color.gray);


            // The nickname's color is never changed, so only its text needs a fallback.
            if (bean.getNickName() != null) {

                tv_nickName.setText( bean.getNickName());


            } else {

                tv_nickName.setText("未填写");
            }

            if (bean.getDriverNum() != null) {

                tv_driverNum.setText(bean.getDriverNum());
                tv_driverNum.setTextColor(driverNumColor);


            } else {

                // A missing driver count shows "0" in gray rather than an empty field.
                tv_driverNum.setText("0");
                tv_driverNum.setTextColor(gray);
            }



            if (bean.getContactName() != null) {


                tv_contactName.setText(bean.getContactName());
                tv_contactName.setTextColor(contactNameColor);
            } else {
                // Color and text are both set, so the gray never leaks onto a later item that has
                // a contact name.
                tv_contactName.setTextColor(gray);
                tv_contactName.setText("未填写");
            }

            // Stays 0 when the join state is null or not an integer, because the empty catch
            // swallows the parse failure.
            int status = 0;
            try {
                status = Integer.parseInt(getItem(position).getJoinState());
            } catch (Exception e) {
            }

            // Only states 1 and 2 restyle the label. A state of 0 or any other value leaves
            // tv_status with the text, colors and padding of the layout or of the previous item
            // bound to this holder.
            if (status != 0) {
                if (status == 1) {
                    tv_status.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_status.setText("待同意");
                    tv_status.setTextColor(getResources().getColor(R.color.red));
                    tv_status.setPadding(0, 0, 0, 0);

                } else if (status == 2) {
                    tv_status.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_status.setText("已加入");
                    tv_status.setTextColor(getResources().getColor(R.color.gray));
                    tv_status.setPadding(0, 0, 0, 0);
                }
            }

            // Unlike the three fields above, no null fallback is applied to the vehicle number.
            vehiclenum.setText(getItem(position).getVehicleNum());

        }


    }

}
