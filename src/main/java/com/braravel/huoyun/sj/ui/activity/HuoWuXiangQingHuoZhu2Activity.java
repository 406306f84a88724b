/*
 * Shows the read-only details of one freight order passed in through the "data" extra: route,
 * shipper, goods, loading requirements, carrier, driver and consignee, with a call button for each
 * party. initView casts the serialized order and binds the views. initData reads orderInfo and the
 * fields that initView assigns, so it must run after initView. onClick dials the number of
 * whichever party's icon was tapped. Coded values such as bag type or vehicle length become labels
 * through BDTools.getSelectString and lookup lists held in BaseData.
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

public final class HuoWuXiangQingHuoZhu2Activity extends AppActivity {

    /**
     * Set once in initView and read by initData and onClick; if it were null, initData would throw
     * on its first access.
     */
    ResultClassBean2.Result orderInfo;

    /**
     * These four look up the same ids as sjjd_cfd_ssq and the related fields below; only these
     * camelCase references are written in initData.
     */
    private AppCompatTextView sjjdCfdSsq, sjjdCfdXxdz, sjjdMddSsq, sjjdMddXxdz;

    private AppCompatImageView huoyuan_photo, huoyuan_call, chengyun_photo, chengyun_call, yunshu_photo, yunshu_call, shouhuo_call;
    private AppCompatTextView huoyuan_thlxr, huoyuan_gsmc
            , sjjd_cfd_ssq, sjjd_cfd_xxdz, sjjd_mdd_ssq, sjjd_mdd_xxdz
            , sjjd_hwmc, sjjd_yfdj, sjjd_yxhs, sjjd_pzsl, sjjd_bzxx, sjjd_hybh, sjjd_zcyq
            , chengyun_gsmc, chengyun_name, chengyun_dianhua
            , yunshu_name, yunshu_cph, yunshu_cccx, shouhuo_name;


    /**
     * The card holding the consignee name and call icon; it is hidden when the order state is -1.
     */
    private CardView shouhuo_layer;

    @Override
    protected int getLayoutId() {
        return R.layout.huowuxiangqing_huozhu_activity;
    }
    @Override
    protected void initView() {
        // A ClassCastException results if the "data" extra holds some other serializable type.
        orderInfo = (ResultClassBean2.Result) getSerializable("data");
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
        // Only the four call icons get the click listener; photos and texts do not react to taps.
        setOnClickListener(huoyuan_call, chengyun_call, yunshu_call, shouhuo_call);
    }

    @Override
    protected void initData() {
        // State -1 hides the consignee card, but its name is still set further down on the hidden
        // view.
        if (orderInfo.getOrderState() == -1) {
            shouhuo_layer.setVisibility(View.GONE);
        }

        // Province, city and area are joined with "/", so "A", "B" and "C" give "A/B/C". A null
        // part shows as "null" through string concatenation.
        sjjdCfdSsq.setText(orderInfo.getBeginProvinceName() + "/" + orderInfo.getBeginCityName() + "/" + orderInfo.getBeginAreaName());
        sjjdCfdXxdz.setText(orderInfo.getBeginAddress());
        sjjdMddSsq.setText(orderInfo.getEndProvinceName() + "/" + orderInfo.getEndCityName() + "/" + orderInfo.getEndAreaName());
        sjjdMddXxdz.setText(orderInfo.getEndAddress());
        //货主信息//**********************************************************
        if (orderInfo.getCompanyInfoVo() != null) {
            // The company avatar and name are filled only when company info exists; otherwise they
            // keep their layout defaults. The user icon is shown while loading and on a failed
            // load.
            GlideApp.with(getContext()).load(orderInfo.getCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user)
                    .into(huoyuan_photo);
            huoyuan_gsmc.setText(orderInfo.getCompanyInfoVo().getCompanyName());
        }
        huoyuan_thlxr.setText(orderInfo.getExtractName());
        sjjd_hwmc.setText(orderInfo.getGoodSubType());
        sjjd_yfdj.setText(orderInfo.getFreightUnitPrice() + "元/吨");
        // For example, cargoDamage 0.5 and goodsUnitPrice 300 give "0.5吨 · 300元/吨".
        sjjd_yxhs.setText(orderInfo.getCargoDamage() + "吨" + " · " + orderInfo.getGoodsUnitPrice() + "元/吨");
        sjjd_pzsl.setText(orderInfo.getGoodWeight() + "吨");
        // The appended "" turns the value into text, so a null content or goods number shows as
        // "null".
        sjjd_bzxx.setText(orderInfo.getContent() + "");
        sjjd_hybh.setText(orderInfo.getGoodNo() + "");
        // Builds the requirement line as bag type/pay type, then two spaces, then vehicle use
        // type/length/model, with each code decoded from its own BaseData list.
        String yaoqiu = BDTools.getSelectString(BaseData.zxfs_data, orderInfo.getBagType()) +
                "/" + BDTools.getSelectString(BaseData.jsfs_data, orderInfo.getPayType()) +
                "  " + BDTools.getSelectString(BaseData.yclx_data, orderInfo.getUseVehicleType()) +
                "/" + BDTools.getSelectString(BaseData.chechang_data, orderInfo.getVehicleLength()) +
                "/" + BDTools.getSelectString(BaseData.chexing_data, orderInfo.getVehicleType());
        sjjd_zcyq.setText(yaoqiu);
        //承运公司信息//**********************************************************
        GlideApp.with(getContext()).load(R.mipmap.user).placeholder(R.mipmap.user).error(R.mipmap.user).centerCrop().into(chengyun_photo);
        // The carrier company name is a fixed string. The contact name and phone come from
        // BaseData.jichu_data, and that customer number is also what chengyun_call dials.
        chengyun_gsmc.setText("示例物流");
        chengyun_name.setText(BaseData.jichu_data.getNickName());
        chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());
        //运输信息//**********************************************************
        GlideApp.with(getContext()).load(orderInfo.getDriverInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(yunshu_photo);
        // Unlike company info, getDriverInfoVo() is used without a null check, both here and in
        // onClick, so the order must carry driver info.
        yunshu_name.setText(orderInfo.getDriverInfoVo().getNickName());
        yunshu_cph.setText(orderInfo.getDriverInfoVo().getDriverCode());
        // The driver's vehicle length and model are decoded with the same lookup lists as the
        // requirement line.
        yunshu_cccx.setText(BDTools.getSelectString(BaseData.chechang_data, orderInfo.getDriverInfoVo().getVehicleLength()) +
                "/" + BDTools.getSelectString(BaseData.chexing_data, orderInfo.getDriverInfoVo().getVehicleType()));
        //收货人信息//**********************************************************
        shouhuo_name.setText("收货方：" + orderInfo.getTakeName());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The shipper is dialed only when company info exists; otherwise the tap does nothing.
        if (huoyuan_call == view) {
            if (orderInfo.getCompanyInfoVo() != null) {
                ToolUtils.callPhone(orderInfo.getCompanyInfoVo().getMobile(), this);
            }
        } else if (chengyun_call == view) {
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(), this);
        } else if (yunshu_call == view) {
            ToolUtils.callPhone(orderInfo.getDriverInfoVo().getMobile(), this);
        }
        // This is a separate if rather than an else-if, but a view can match at most one icon, so
        // at most one call is placed per tap.
        if (shouhuo_call == view) {
            ToolUtils.callPhone(orderInfo.getTakePhone(), this);
        }
    }
}
