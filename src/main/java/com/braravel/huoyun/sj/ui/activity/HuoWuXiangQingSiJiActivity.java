/*
 * Shows a read-only detail screen for one freight order, passed in as a ResultClassBean2.Result
 * under the "data" extra. initView stores that record in rcbrr, binds the views and registers the
 * three call icons, and initData then fills the screen. initData relies on what initView set, so
 * it must run after it. The screen shows the route, cargo figures, loading and vehicle
 * requirements, the source company, the carrier, the driver and the receiver. The carrier's name
 * and phone come from the shared BaseData.jichu_data rather than from the order, and onClick dials
 * one of three numbers through ToolUtils.callPhone.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;

/**
 * 货物详情 司机端
 */
public final class HuoWuXiangQingSiJiActivity extends AppActivity {
    /**
     * sjjdCfdSsq, sjjdCfdXxdz, sjjdMddSsq and sjjdMddXxdz are bound to the same ids as
     * sjjd_cfd_ssq, sjjd_cfd_xxdz, sjjd_mdd_ssq and sjjd_mdd_xxdz, so each pair refers to one
     * widget.
     */
    private AppCompatTextView sjjdCfdSsq;
    private AppCompatTextView sjjdCfdXxdz;
    private AppCompatTextView sjjdMddSsq;
    private AppCompatTextView sjjdMddXxdz;
    private CardView shouhuo_layer;
    private AppCompatImageView huoyuan_photo;
    private AppCompatImageView yunshu_photo;
    private AppCompatTextView huoyuan_thlxr, huoyuan_gsmc;
    private AppCompatImageView huoyuan_call;
    private AppCompatTextView sjjd_cfd_ssq, sjjd_cfd_xxdz, sjjd_mdd_ssq, sjjd_mdd_xxdz, sjjd_hwmc, sjjd_yfdj, sjjd_yxhs, sjjd_hwsl, sjjd_bzxx, sjjd_hybh, sjjd_zcyq;
    private AppCompatTextView shouhuo_name;
    private AppCompatImageView shouhuo_call;
    private AppCompatImageView chengyun_photo;
    private AppCompatTextView chengyun_gsmc;
    private AppCompatTextView chengyun_name;
    private AppCompatTextView chengyun_dianhua;
    private AppCompatImageView chengyun_call;

    private AppCompatTextView yunshu_name;
    private AppCompatTextView yunshu_cph;
    private AppCompatTextView yunshu_cccx;

    /**
     * Set from the intent in initView; initData and onClick assume it is non-null.
     */
    ResultClassBean2.Result rcbrr;
    /**
     * Stays at the int default 0 when reading the state throws, so the receiver card then stays
     * visible.
     */
    private int orderState;


    @Override
    protected int getLayoutId() {
        return R.layout.huowuxiangqing_siji_activity;
    }

    @Override
    protected void initView() {
        rcbrr = (ResultClassBean2.Result) getSerializable("data");
        sjjdCfdSsq = findViewById(R.id.sjjd_cfd_ssq);
        sjjdCfdXxdz = findViewById(R.id.sjjd_cfd_xxdz);
        sjjdMddSsq = findViewById(R.id.sjjd_mdd_ssq);
        sjjdMddXxdz = findViewById(R.id.sjjd_mdd_xxdz);
        huoyuan_photo = findViewById(R.id.huoyuan_photo);
        huoyuan_thlxr = findViewById(R.id.huoyuan_thlxr);
        huoyuan_gsmc = findViewById(R.id.huoyuan_gsmc);
        huoyuan_call = findViewById(R.id.huoyuan_call);
        sjjd_cfd_ssq = findViewById(R.id.sjjd_cfd_ssq);
        sjjd_cfd_xxdz = findViewById(R.id.sjjd_cfd_xxdz);
        sjjd_mdd_ssq = findViewById(R.id.sjjd_mdd_ssq);
        sjjd_mdd_xxdz = findViewById(R.id.sjjd_mdd_xxdz);
        sjjd_hwmc = findViewById(R.id.sjjd_hwmc);
        sjjd_yfdj = findViewById(R.id.sjjd_yfdj);
        sjjd_yxhs = findViewById(R.id.sjjd_yxhs);

        sjjd_hwsl = findViewById(R.id.sjjd_hwsl);
        sjjd_bzxx = findViewById(R.id.sjjd_bzxx);
        sjjd_hybh = findViewById(R.id.sjjd_hybh);
        sjjd_zcyq = findViewById(R.id.sjjd_zcyq);
        chengyun_photo = findViewById(R.id.chengyun_photo);
        chengyun_gsmc = findViewById(R.id.chengyun_gsmc);
        chengyun_name = findViewById(R.id.chengyun_name);
        chengyun_dianhua = findViewById(R.id.chengyun_dianhua);
        chengyun_call = findViewById(R.id.chengyun_call);
        yunshu_photo = findViewById(R.id.yunshu_photo);
        yunshu_name = findViewById(R.id.yunshu_name);
        yunshu_cph = findViewById(R.id.yunshu_cph);
        yunshu_cccx = findViewById(R.id.yunshu_cccx);

        shouhuo_layer = findViewById(R.id.shouhuo_layer);
        shouhuo_name = findViewById(R.id.shouhuo_name);
        shouhuo_call = findViewById(R.id.shouhuo_call);

        // All three icons route to this activity's onClick, which tells them apart by reference.
        setOnClickListener(huoyuan_call, chengyun_call, shouhuo_call);
    }


    @Override
    protected void initData() {
        // Any exception while reading the state is swallowed, leaving orderState unchanged.
        try {
            orderState = rcbrr.getOrderState();
        } catch (Exception ignored) {
        }
        // Only state -1 hides the receiver card; every other value keeps the visibility set in the
        // layout.
        if (orderState == -1) {
            shouhuo_layer.setVisibility(View.GONE);
        }

        // String concatenation turns a null part into the text null, e.g. "A/null/C".
        sjjdCfdSsq.setText(rcbrr.getBeginProvinceName() + "/" + rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
        sjjdCfdXxdz.setText(rcbrr.getBeginAddress());
        sjjdMddSsq.setText(rcbrr.getEndProvinceName() + "/" + rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
        sjjdMddXxdz.setText(rcbrr.getEndAddress());
        // Company info is optional here; without it the avatar and company name keep their layout
        // defaults and the source call icon does nothing.
        if (rcbrr.getCompanyInfoVo() != null) {
            GlideApp.with(getContext())
                    .load(rcbrr.getCompanyInfoVo().getAvatar())
                    .placeholder(R.mipmap.user).error(R.mipmap.user)
                    .into(huoyuan_photo);
            huoyuan_gsmc.setText(rcbrr.getCompanyInfoVo().getCompanyName());
        }

        huoyuan_thlxr.setText(rcbrr.getExtractName());

        sjjd_hwmc.setText(rcbrr.getGoodSubType());
        // Appends the unit to the number, e.g. 120 becomes "120元/吨".
        sjjd_yfdj.setText(rcbrr.getFreightUnitPrice() + "元/吨");
        // Joins the damage tonnage and the goods unit price, e.g. 0.5 and 3000 give "0.5吨 ·
        // 3000元/吨".
        sjjd_yxhs.setText(rcbrr.getCargoDamage() + "吨 · " + rcbrr.getGoodsUnitPrice() + "元/吨");
        sjjd_hwsl.setText(rcbrr.getGoodWeight() + "吨");
        // Concatenating with "" makes a String, so a null value appears as the text null instead
        // of an empty view.
        sjjd_bzxx.setText(rcbrr.getContent() + "");
        sjjd_hybh.setText(rcbrr.getGoodNo() + "");


        // Each code is mapped to display text by BDTools.getSelectString against its BaseData
        // list, giving "bag/pay  use/length/type": two slash-joined groups separated by two
        // spaces.
        String collectionPayment = BDTools.getSelectString(BaseData.zxfs_data, rcbrr.getBagType()) + "/" + BDTools.getSelectString(BaseData.jsfs_data, rcbrr.getPayType());
        String vehicleRequirement = BDTools.getSelectString(BaseData.yclx_data, rcbrr.getUseVehicleType()) + "/" + BDTools.getSelectString(BaseData.chechang_data, rcbrr.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrr.getVehicleType());
        String zcyq = collectionPayment + "  " + vehicleRequirement;
        sjjd_zcyq.setText(zcyq);

        // The carrier avatar is always the local user icon, not a loaded URL.
        GlideApp.with(getContext()).load(R.mipmap.user)
                .placeholder(R.mipmap.user)
                .error(R.mipmap.user)
                .centerCrop()
                .into(chengyun_photo);


        // The company text is fixed, while the name and phone are read from the shared
        // BaseData.jichu_data, the same number that chengyun_call dials.
        chengyun_gsmc.setText("示例运输集团");
        chengyun_name.setText(BaseData.jichu_data.getNickName());
        chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());

        // Unlike the company info, driver info is dereferenced without a check, so an order must
        // carry it or this line throws.
        GlideApp.with(getContext())
                .load(rcbrr.getDriverInfoVo().getAvatar())
                .placeholder(R.mipmap.user).error(R.mipmap.user)
                .into(yunshu_photo);
        yunshu_name.setText(rcbrr.getDriverInfoVo().getNickName());
        yunshu_cph.setText(rcbrr.getDriverInfoVo().getDriverCode());
        // Uses the same length and type lists as the requirement text above, applied to the
        // driver's own vehicle.
        yunshu_cccx.setText(BDTools.getSelectString(BaseData.chechang_data, rcbrr.getDriverInfoVo().getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrr.getDriverInfoVo().getVehicleType()));

        shouhuo_name.setText("收货方：" + rcbrr.getTakeName());

    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // At most one branch runs per click, since the branches compare the clicked view with
        // distinct fields.
        if (huoyuan_call == view) {
            // Without company info the tap is ignored.
            if (rcbrr.getCompanyInfoVo() != null) {
                ToolUtils.callPhone(rcbrr.getCompanyInfoVo().getMobile(), this);
            }
        } else if (chengyun_call == view) {
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(), this);
        } else if (shouhuo_call == view) {
            ToolUtils.callPhone(rcbrr.getTakePhone(), this);
        }
    }

}
