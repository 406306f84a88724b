/*
 * Shows one freight record, passed in under the "data" extra, on a read-only detail screen. The
 * screen covers the route, shipper, goods terms, carrier, driver and consignee, and has a call
 * icon for each contact. initView reads the record into rcbrr and binds the views, initData fills
 * the views from it, and onClick dials numbers from it, so the last two rely on rcbrr being set.
 * The carrier's name and phone come from the global BaseData.jichu_data, not from the record.
 * Coded choices such as bag, payment and vehicle types are turned into labels through
 * BDTools.getSelectString with lookup tables in BaseData.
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
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;

public final class HuoWuXiangQingHuoZhuActivity extends AppActivity {

    /**
     * The record shown on this screen; it is assigned once in initView and read by both initData
     * and onClick.
     */
    ResultClassBean.Result.Records rcbrr;

    private AppCompatTextView sjjdCfdSsq;
    private AppCompatTextView sjjdCfdXxdz;
    private AppCompatTextView sjjdMddSsq;
    private AppCompatTextView sjjdMddXxdz;

    private AppCompatImageView huoyuan_photo;
    private AppCompatTextView huoyuan_gsmc;
    private AppCompatTextView huoyuan_thlxr;
    private AppCompatImageView huoyuan_call;

    private AppCompatTextView sjjd_cfd_ssq;
    private AppCompatTextView sjjd_cfd_xxdz;
    private AppCompatTextView sjjd_mdd_ssq;
    private AppCompatTextView sjjd_mdd_xxdz;

    private AppCompatTextView sjjd_hwmc;
    private AppCompatTextView sjjd_yfdj;
    private AppCompatTextView sjjd_yxhs;
    private AppCompatTextView sjjd_pzsl;
    private AppCompatTextView sjjd_bzxx;
    private AppCompatTextView sjjd_hybh;
    private AppCompatTextView sjjd_zcyq;

    private AppCompatImageView chengyun_photo;
    private AppCompatTextView chengyun_gsmc;
    private AppCompatTextView chengyun_name;
    private AppCompatTextView chengyun_dianhua;
    private AppCompatImageView chengyun_call;

    private AppCompatImageView yunshu_photo;
    private AppCompatTextView yunshu_name;
    private AppCompatTextView yunshu_cph;
    private AppCompatTextView yunshu_cccx;
    private AppCompatImageView yunshu_call;

    private CardView shouhuo_layer;
    private AppCompatTextView shouhuo_name;
    private AppCompatImageView shouhuo_call;

    @Override
    protected int getLayoutId() {
        return R.layout.huowuxiangqing_huozhu_activity;
    }

    @Override
    protected void initView() {
        // The cast requires the extra to hold a Records instance, otherwise it throws
        // ClassCastException.
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");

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
        sjjd_pzsl = findViewById(R.id.sjjd_pzsl);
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
        yunshu_call = findViewById(R.id.yunshu_call);

        shouhuo_layer = findViewById(R.id.shouhuo_layer);
        shouhuo_name = findViewById(R.id.shouhuo_name);
        shouhuo_call = findViewById(R.id.shouhuo_call);

        // Registers this activity as the click handler for the four call icons; onClick tells them
        // apart by reference.
        setOnClickListener(huoyuan_call, chengyun_call, yunshu_call, shouhuo_call);
    }

    @Override
    protected void initData() {
        // An order state of -1 hides the consignee card; its name text is still filled in further
        // down but is not visible.
        if (rcbrr.getOrderState() == -1) {
            shouhuo_layer.setVisibility(View.GONE);
        }

        // Joins province, city and area with slashes, e.g. "A/B/C"; a null part is concatenated as
        // the text "null".
        sjjdCfdSsq.setText(rcbrr.getBeginProvinceName() + "/" + rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
        sjjdCfdXxdz.setText(rcbrr.getBeginAddress());
        sjjdMddSsq.setText(rcbrr.getEndProvinceName() + "/" + rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
        sjjdMddXxdz.setText(rcbrr.getEndAddress());

        // Company info may be null, in which case the avatar and company name keep their layout
        // defaults, while the pickup contact name below is set either way.
        if (rcbrr.getCompanyInfoVo() != null) {
            GlideApp.with(getContext()).load(rcbrr.getCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(huoyuan_photo);
            huoyuan_gsmc.setText(rcbrr.getCompanyInfoVo().getCompanyName());
        }
        huoyuan_thlxr.setText(rcbrr.getExtractName());

        sjjd_hwmc.setText(rcbrr.getGoodSubType());
        sjjd_yfdj.setText(rcbrr.getFreightUnitPrice() + "元/吨");
        // Combines the cargo damage tonnage with the goods unit price, e.g. 0.5 and 200 give "0.5吨
        // · 200元/吨".
        sjjd_yxhs.setText(rcbrr.getCargoDamage() + "吨 · " + rcbrr.getGoodsUnitPrice() + "元/吨");
        sjjd_pzsl.setText(rcbrr.getGoodWeight() + "吨");
        // Appending "" turns any value into text, so a null content or number is shown as "null".
        sjjd_bzxx.setText(rcbrr.getContent() + "");
        sjjd_hybh.setText(rcbrr.getGoodNo() + "");

        // Builds two slash-separated groups split by two spaces: bag/payment, then vehicle
        // use/length/type, e.g. "X/Y  P/Q/R".
        String useVehicleType = BDTools.getSelectString(BaseData.zxfs_data, rcbrr.getBagType()) + "/" + BDTools.getSelectString(BaseData.jsfs_data, rcbrr.getPayType()) + "  " +
                BDTools.getSelectString(BaseData.yclx_data, rcbrr.getUseVehicleType()) + "/" + BDTools.getSelectString(BaseData.chechang_data, rcbrr.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrr.getVehicleType());
        sjjd_zcyq.setText(useVehicleType);

        // The carrier section always uses the default avatar and a fixed company label, and takes
        // the name and phone from the global basic data.
        GlideApp.with(getContext()).load(R.mipmap.user).placeholder(R.mipmap.user).error(R.mipmap.user).centerCrop().into(chengyun_photo);
        chengyun_gsmc.setText("示例物流");
        chengyun_name.setText(BaseData.jichu_data.getNickName());
        chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());

        // This section requires the record to carry driver info, since getDriverInfoVo() is
        // dereferenced directly here and in onClick.
        GlideApp.with(getContext()).load(rcbrr.getDriverInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(yunshu_photo);
        yunshu_name.setText(rcbrr.getDriverInfoVo().getNickName());
        yunshu_cph.setText(rcbrr.getDriverInfoVo().getDriverCode());
        yunshu_cccx.setText(BDTools.getSelectString(BaseData.chechang_data, rcbrr.getDriverInfoVo().getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrr.getDriverInfoVo().getVehicleType()));

        shouhuo_name.setText("收货方：" + rcbrr.getTakeName());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The shipper icon dials only when company info exists, and does nothing otherwise.
        if (huoyuan_call == view) {
            if (rcbrr.getCompanyInfoVo() != null) {
                ToolUtils.callPhone(rcbrr.getCompanyInfoVo().getMobile(), this);
            }
        } else if (chengyun_call == view) {
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(), this);
        } else if (yunshu_call == view) {
            ToolUtils.callPhone(rcbrr.getDriverInfoVo().getMobile(), this);
        }

        // This is a separate if rather than part of the else-if chain, but a view matches at most
        // one icon, so at most one call is placed per click.
        if (shouhuo_call == view) {
            ToolUtils.callPhone(rcbrr.getTakePhone(), this);
        }

    }

}
