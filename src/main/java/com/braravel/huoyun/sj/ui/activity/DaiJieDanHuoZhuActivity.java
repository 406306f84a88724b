/*
 * Shows one waybill record, passed in as the serializable extra "data", on a detail screen for the
 * driver. The "type" extra picks the mode: "djd" keeps the pickup contact block and the freight
 * card hidden, and any other value shows them and hides the ll_djd_jd block. initView binds the
 * views and registers the three clickable ones. initData then fills every field from the record,
 * turning stored codes into text through the shared BaseData lookup lists. onClick and the dialog
 * helpers read the same record field, so they rely on initData having stored it first.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;

/**
 * 待接单详情
 */
public class DaiJieDanHuoZhuActivity extends AppActivity {
    /**
     * Set only in initData from the "data" extra. onClick, doIt and the click handlers read it
     * afterwards, so a click that arrives before it is set, or after the cast fails, would read
     * null.
     */
    ResultClassBean.Result.Records rcbrr;
    private AppCompatTextView ydxq_yxhs, ydxq_hybh, ydxq_date, bjfs, tv_ydxq_pzjs,ydxq_hwmc,
            ydxq_yfdjl, ydxq_hpdj, ydxq_cfd_xxdz, ydxq_mdd_xxdz, ydxq_bzxx,
            ydxq_jysl_hpl, ydxq_cfd_ssq, ydxq_mdd_ssq, ydxq_hzgsmc, ydxq_pzds,
            tv_ydxq_zysx, tv_ydxq_deiverlengthtype, tv_ydxq_usevehicletype, tv_ydxq_bagype, tv_ydxq_jsfs,
            tv_ydxq_yssx, tv_ydxq_shfxx_gsm, tv_ydxq_shfxx_phone, tv_ydxq_thfxx_gsm, tv_ydxq_qsfw,
            tv_ydxq_thfxx_phone, tv_ydxq_invoicing, tv_ydxq_pztj, tv_ydxq_drivercode, tv_ydxq_sjname,
            tv_ydxq_zyfw, hyxq_siji_test;
    private AppCompatImageView ydxq_call;
    private AppCompatImageView ydxq_hztx_img, ydxq_sjtx_img;
    private LinearLayout ll_djd_jd, ll_thfxx;
    private CardView cv_djd_ysf;
    private TitleBar title;

    /**
     * Runs before initData, so every view field is bound before initData writes to it.
     */
    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        ydxq_hztx_img = findViewById(R.id.ydxq_hztx_img);
        ydxq_sjtx_img = findViewById(R.id.ydxq_sjtx_img);
        ydxq_call = findViewById(R.id.ydxq_call);
        ydxq_hzgsmc = findViewById(R.id.ydxq_hzgsmc);
        ydxq_jysl_hpl = findViewById(R.id.ydxq_jysl_hpl);
        tv_ydxq_sjname = findViewById(R.id.tv_ydxq_sjname);
        tv_ydxq_drivercode = findViewById(R.id.tv_ydxq_drivercode);
        ydxq_cfd_ssq = findViewById(R.id.ydxq_cfd_ssq);
        ydxq_cfd_xxdz = findViewById(R.id.ydxq_cfd_xxdz);
        ydxq_mdd_ssq = findViewById(R.id.ydxq_mdd_ssq);
        ydxq_mdd_xxdz = findViewById(R.id.ydxq_mdd_xxdz);
        ydxq_hybh = findViewById(R.id.ydxq_hybh);
        ydxq_date = findViewById(R.id.ydxq_date);
        ydxq_hwmc = findViewById(R.id.ydxq_hwmc);
        ydxq_pzds = findViewById(R.id.ydxq_pzds);
        ydxq_yfdjl = findViewById(R.id.ydxq_yfdjl);
        tv_ydxq_zyfw = findViewById(R.id.tv_ydxq_zyfw);
        tv_ydxq_qsfw = findViewById(R.id.tv_ydxq_qsfw);
        tv_ydxq_zysx = findViewById(R.id.tv_ydxq_zysx);
        tv_ydxq_yssx = findViewById(R.id.tv_ydxq_yssx);
        tv_ydxq_usevehicletype = findViewById(R.id.tv_ydxq_usevehicletype);
        tv_ydxq_bagype = findViewById(R.id.tv_ydxq_bagype);
        tv_ydxq_jsfs = findViewById(R.id.tv_ydxq_jsfs);
        tv_ydxq_invoicing = findViewById(R.id.tv_ydxq_invoicing);
        tv_ydxq_pztj = findViewById(R.id.tv_ydxq_pztj);
        tv_ydxq_pzjs = findViewById(R.id.tv_ydxq_pzjs);
        ydxq_hpdj = findViewById(R.id.ydxq_hpdj);
        ydxq_yxhs = findViewById(R.id.ydxq_yxhs);
        ydxq_bzxx = findViewById(R.id.ydxq_bzxx);
        tv_ydxq_thfxx_gsm = findViewById(R.id.tv_ydxq_thfxx_gsm);
        tv_ydxq_thfxx_phone = findViewById(R.id.tv_ydxq_thfxx_phone);
        tv_ydxq_shfxx_gsm = findViewById(R.id.tv_ydxq_shfxx_gsm);
        tv_ydxq_shfxx_phone = findViewById(R.id.tv_ydxq_shfxx_phone);
        ll_djd_jd = findViewById(R.id.ll_djd_jd);
        ll_thfxx = findViewById(R.id.ll_thfxx);
        cv_djd_ysf = findViewById(R.id.cv_djd_ysf);
        tv_ydxq_deiverlengthtype = findViewById(R.id.tv_ydxq_deiverlengthtype);
        bjfs = findViewById(R.id.bjfs);
        hyxq_siji_test=findViewById(R.id.hyxq_siji_test);
        // Only these three views are routed to onClick; tapping any other field does nothing here.
        setOnClickListener(tv_ydxq_thfxx_phone,tv_ydxq_shfxx_phone, ydxq_call);
    }
    /**
     * Fills the screen in three independent try blocks. An exception in the first block returns at
     * once, so nothing below it is filled. An exception in the second or third block only skips
     * the rest of that block, and later blocks still run.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        try {
            // Both views start hidden, so if the "type" check below throws, the screen keeps the
            // hidden state. A missing "type" extra gives null, and calling equals on it throws
            // into the outer catch.
            ll_thfxx.setVisibility(View.GONE);
            cv_djd_ysf.setVisibility(View.GONE);
            if (getIntent().getStringExtra("type").equals("djd")) {
                title.setTitle("待结单");
                ll_thfxx.setVisibility(View.GONE);
                cv_djd_ysf.setVisibility(View.GONE);
            } else {
                ll_thfxx.setVisibility(View.VISIBLE);
                cv_djd_ysf.setVisibility(View.VISIBLE);
                title.setTitle("运单详情");
                ll_djd_jd.setVisibility(View.GONE);
            }
            // The cast trusts the extra's type. A wrong type throws ClassCastException, which the
            // outer catch handles by ending initData.
            rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
            String invoicing1 = rcbrr.getInvoicing();
            // "1" shows the invoicing label, "2" shows the no-invoicing label, and any other
            // string clears the field. A null value throws and ends initData through the outer
            // catch.
            if (invoicing1.equals("1")){
                tv_ydxq_invoicing.setText("开票");
            }else if (invoicing1.equals("2")){
                tv_ydxq_invoicing.setText("不开票");
            }else {
                tv_ydxq_invoicing.setText("");
            }
            // The lookups below read these lists straight away. If any list is null,
            // ToolUtils.jichushuju is called first, and the loops then use whatever the lists hold
            // at that moment.
            if (BaseData.yclx_data == null || BaseData.zxfs_data == null||BaseData.jsfs_data == null||BaseData.chechang_data == null||BaseData.chexing_data == null) {
                ToolUtils.jichushuju(this);
            }
            try {
                // One second later, a toast reports a base-data failure if any of the five lists
                // is still empty. This only warns; it does not refill the fields already set.
                postDelayed(() -> {
                    if (BaseData.yclx_data.size() == 0||BaseData.zxfs_data.size() == 0||BaseData.jsfs_data.size() == 0||BaseData.chechang_data.size() == 0||BaseData.chexing_data.size() == 0){
                        toast("基础数据获取失败");
                    }
                }, 1000);
            } catch (Exception e) {

            }
            //用车类型
            String useVehicleType = rcbrr.getUseVehicleType();
            // Matches the record's code against each entry's value and shows its description. The
            // loop has no break, so with duplicate values the last match wins. With no match, the
            // view keeps its layout text.
            for (ResultListBean.Result result : BaseData.yclx_data) {
                if (result.getValue().equals(useVehicleType)) {
                    tv_ydxq_usevehicletype.setText(result.getDescription());
                }
            }
            //用包类型
            String bagType = rcbrr.getBagType();
            for (ResultListBean.Result result : BaseData.zxfs_data) {
                if (result.getValue().equals(bagType)) {
                    tv_ydxq_bagype.setText(result.getDescription());
                }
            }
            //结算方式
            String driverPayType = rcbrr.getDriverPayType();
            for (ResultListBean.Result result : BaseData.jsfs_data) {
                if (result.getValue().equals(driverPayType)) {
                    tv_ydxq_jsfs.setText(result.getDescription());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            //车长
            String vehicleLength = rcbrr.getDriverInfoVo().getVehicleLength();
            for (ResultListBean.Result result : BaseData.chechang_data) {
                if (result.getValue().equals(vehicleLength)) {
                    vehicleLength = result.getDescription();
                }
            }
            //车型
            String vehicleType = rcbrr.getDriverInfoVo().getVehicleType();
            for (ResultListBean.Result result : BaseData.chexing_data) {
                if (result.getValue().equals(vehicleType)) {
                    vehicleType = result.getDescription();
                }
            }
            tv_ydxq_deiverlengthtype.setText(vehicleLength + "/" + vehicleType);
            tv_ydxq_sjname.setText(rcbrr.getDriverInfoVo().getNickName());
            tv_ydxq_drivercode.setText(rcbrr.getDriverInfoVo().getDriverCode());
        } catch (Exception e) {

        }
        try {
            // String concatenation turns a null city or area into the text "null", for example
            // "null" plus "Haidian" gives "nullHaidian".
            ydxq_cfd_ssq.setText(rcbrr.getBeginCityName() + rcbrr.getBeginAreaName());
            ydxq_cfd_xxdz.setText(rcbrr.getBeginAddress());
            ydxq_mdd_ssq.setText(rcbrr.getEndCityName() + rcbrr.getEndAreaName());
            ydxq_mdd_xxdz.setText(rcbrr.getEndAddress());
            ydxq_hybh.setText(rcbrr.getOrderNo());
            ydxq_date.setText(rcbrr.getCreateTime());
            ydxq_hwmc.setText(rcbrr.getGoodSubType());
            // Goes through a String to get a plain decimal. For example, 12.50 becomes "12.5", and
            // 20.0 becomes "20", because toPlainString avoids the "2E+1" form that
            // stripTrailingZeros produces. A space is appended after the number.
            ydxq_pzds.setText(new BigDecimal(String.valueOf(rcbrr.getGoodWeight())).stripTrailingZeros().toPlainString() + " ");

            //判断体积
            try {
                // A null or empty volume shows "0 m³" in black. Otherwise the string is formatted
                // like the weight, so "3.200" shows "3.2 m³". A non-numeric string makes
                // BigDecimal throw, and the catch shows "0 m³".
                if (rcbrr.getVolume() == null||rcbrr.getVolume().equals("")||rcbrr.getVolume().isEmpty()) {
                    tv_ydxq_pztj.setText("0 m³");
                    tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
                }else {
                    tv_ydxq_pztj.setText(new BigDecimal(String.valueOf(rcbrr.getVolume())).stripTrailingZeros().toPlainString() + " m³");
                }
                // The parse runs even after the empty case, but a null or empty string throws into
                // the catch, which writes the same "0 m³". A value such as "0.00" parses to zero
                // and is also shown as "0 m³".
                Double aDouble=new Double(rcbrr.getVolume());
                if (aDouble==0){
                    tv_ydxq_pztj.setText("0 m³");
                    tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
                }
            } catch (Exception e) {
                tv_ydxq_pztj.setText("0 m³");
                tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
            }
            //判断数量
            try {
                // Same rules as volume, with the piece unit: null, empty, unparsable or zero
                // values all end as "0 件" in black, and "5.0" shows "5 件".
                if (rcbrr.getPiece() == null||rcbrr.getPiece().equals("")||rcbrr.getPiece().isEmpty()) {
                    tv_ydxq_pzjs.setText("0 件");
                    tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
                }else {
                    tv_ydxq_pzjs.setText(new BigDecimal(String.valueOf(rcbrr.getPiece())).stripTrailingZeros().toPlainString() + " 件");
                }
                Double aDouble=new Double(rcbrr.getPiece());
                if (aDouble==0){
                    tv_ydxq_pzjs.setText("0 件");
                    tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
                }
            } catch (Exception e) {
                tv_ydxq_pzjs.setText("0 件");
                tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
            }

            // A unit price of exactly 0.0 counts as not filled in and shows the gray placeholder
            // text. Any other price shows with the per-ton unit, so 150.00 shows "150 元/吨".
            if (rcbrr.getGoodsUnitPrice() == 0.0) {
                ydxq_hpdj.setText("未填写");
                ydxq_hpdj.setTextColor(getResources().getColor(R.color.gray));
            } else {
                ydxq_hpdj.setText(new BigDecimal(String.valueOf(rcbrr.getGoodsUnitPrice())).stripTrailingZeros().toPlainString() + " 元/吨");
            }
            // These four values are formatted with no zero check, so 0.0 shows as "0 km" or "0 小时"
            // rather than the not-filled text.
            tv_ydxq_zyfw.setText(new BigDecimal(String.valueOf(rcbrr.getPretendEnclosure())).stripTrailingZeros().toPlainString() + " km");
            tv_ydxq_qsfw.setText(new BigDecimal(String.valueOf(rcbrr.getDischargeEnclosure())).stripTrailingZeros().toPlainString() + " km");
            tv_ydxq_zysx.setText(new BigDecimal(String.valueOf(rcbrr.getLoadingTime())).stripTrailingZeros().toPlainString() + " 小时");
            tv_ydxq_yssx.setText(new BigDecimal(String.valueOf(rcbrr.getPrescription())).stripTrailingZeros().toPlainString() + " 小时");
            // Same zero-means-not-filled rule as the unit price, but the number is shown without a
            // unit.
            if (rcbrr.getCargoDamage() == 0.0) {
                ydxq_yxhs.setText("未填写");
                ydxq_yxhs.setTextColor(getResources().getColor(R.color.gray));
            } else {
                ydxq_yxhs.setText("" + new BigDecimal(String.valueOf(rcbrr.getCargoDamage())).stripTrailingZeros().toPlainString());
            }
            ydxq_bzxx.setText(rcbrr.getContent());
            tv_ydxq_thfxx_gsm.setText(rcbrr.getExtractName());
            tv_ydxq_thfxx_phone.setText(rcbrr.getExtractPhone());
            tv_ydxq_shfxx_gsm.setText(rcbrr.getTakeName());
            tv_ydxq_shfxx_phone.setText(rcbrr.getTakePhone());

            // Both paths start empty. The driver path stays empty when the record has no driver
            // info, and Glide then loads an empty model into the driver avatar.
            String HzImgPath = "";
            String SjImgPath = "";
            //货主图像获取
            if (rcbrr.getBusiness().equals("1")) {
                // The URL is the server host plus "freight/file/view/" plus the avatar id, with
                // the current token and preview=true as query parameters.
                HzImgPath = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getPlatformInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                ydxq_jysl_hpl.setText( rcbrr.getPlatformInfoVo().getAbbreviation()+"  " + rcbrr.getPlatformInfoVo().getCompanyPhone());
                ydxq_hzgsmc.setText("" + rcbrr.getPlatformInfoVo().getCompanyName());
            } else {
                HzImgPath = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getCompanyInfoVo().getAvatar()+ "?accessToken=" + AppApplication.token + "&preview=true";
                ydxq_jysl_hpl.setText("交易" + rcbrr.getCompanyInfoVo().getOrderNum() + "  好评率" + rcbrr.getCompanyInfoVo().getGoodRate() + "%");
                ydxq_hzgsmc.setText("" + rcbrr.getCompanyInfoVo().getCompanyName());
            }
            // Pricing type "1" shows the driver unit price, and the label and unit keep their
            // layout text. Any other type relabels the field as a total, shows the driver total
            // price and sets the unit text to yuan.
            if (rcbrr.getPricingType().equals("1")) {
                ydxq_yfdjl.setText(new BigDecimal(String.valueOf(rcbrr.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + " ");
            } else {
                bjfs.setText("运费总价");
                ydxq_yfdjl.setText(""+new BigDecimal(String.valueOf(rcbrr.getDriverTotalPrice())).stripTrailingZeros().toPlainString());
                hyxq_siji_test.setText("元");
            }
            //司机图像获取
            if (rcbrr.getDriverInfoVo() != null) {
                SjImgPath = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getDriverInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
            }
            // The user icon serves as both the placeholder and the error image.
            // MultiTransformation applies CenterCrop before CircleCrop, so each avatar is filled
            // square and then cut to a circle.
            GlideApp.with(this)
                    .load(HzImgPath)
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(ydxq_hztx_img);
            GlideApp.with(this)
                    .load(SjImgPath)
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(ydxq_sjtx_img);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {

            }
        }
    }

    /**
     * The contact name comes from the record, but the number is read back from the TextView that
     * initData filled. A number that initData never set is therefore dialed as whatever text the
     * view holds.
     */
    @Override
    public void onClick(View view) {
        if (view == tv_ydxq_shfxx_phone) {
            phone(rcbrr.getTakeName(), tv_ydxq_shfxx_phone.getText().toString());
        } else if (view == tv_ydxq_thfxx_phone) {
            phone(rcbrr.getExtractName(), tv_ydxq_thfxx_phone.getText().toString());
        } else if (view == ydxq_call) {
            try {
                // Uses the same business switch as initData. Platform orders dial the company
                // phone, and others dial the company's mobile. Any exception, such as missing
                // info, is swallowed, so the tap does nothing.
                if (rcbrr.getBusiness().equals("1")) {
                    phone(rcbrr.getPlatformInfoVo().getCompanyName(), rcbrr.getPlatformInfoVo().getCompanyPhone());
                } else {
                    phone(rcbrr.getCompanyInfoVo().getCompanyName(), rcbrr.getCompanyInfoVo().getMobile());
                }
            } catch (Exception e) {

            }
        }
    }

    //检查司机认证和车辆认证状态，未通过时提示并跳转
    private boolean verify() {
        // Checks the driver status first and returns false at the first failing check, so vehicle
        // status is only examined once the driver passes. Status 2 only shows a toast, while 0 and
        // 3, and 4 for vehicles, also open the matching certification screen. Any other value
        // passes, so driver 1 and vehicle 1 give true.
        int driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
        int registStatus = AppApplication.info.getDriverInfoVo().getRegistStatus();
        if (driverUserStatus == 0) {
            toast("请先进行司机认证");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        } else if (driverUserStatus == 2) {
            toast("认证资料正在审核，请耐心等待");
            return false;
        } else if (driverUserStatus == 3) {
            toast("您的司机认证已过期，请更新最新证件信息");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        }

        if (registStatus == 0) {
            toast("请先进行车辆认证");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        } else if (registStatus == 2) {
            toast(" 认证资料正在审核，请耐心等待");
            return false;
        } else if (registStatus == 3) {
            toast("您的车辆证件已过期，请更新最新证件信息");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        } else if (registStatus == 4) {
            toast("您的车辆证件已注销，请更新车辆信息");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Posts the new state for this record's order. An empty or null token is sent as the literal
     * text "null". The order id is the record id turned into a string by concatenation.
     */
    private void doIt(final int state, final String tip) {
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                        .setorderId(rcbrr.getId() + "")
                        .setstate(state)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt returns true, the response is dropped and
                        // nothing else below runs.
                        if (OnTokenInvalid.doIt(DaiJieDanHuoZhuActivity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            // State -1 shows the tip, sets result code 6 and finishes, all after a
                            // one-second delay. Any other state shows a dialog with no cancel
                            // button that cannot be dismissed by tapping outside, and it closes
                            // the screen with result 6 only on confirm.
                            if (state == -1) {
                                postDelayed(() -> {
                                    toast(tip);
                                    setResult(6);
                                    finish();
                                }, 1000);

                            } else {
                                new MessageDialog.Builder(DaiJieDanHuoZhuActivity.this)
                                        .setTitle(tip)
                                        .setMessage("请在规定时间内赶往装货地址装货哦！")
                                        .setConfirm("确认")
                                        .setCancel(null)
                                        .setCancelable(false)
                                        .setTextColor(com.braravel.huoyun.sj.R.id.tv_ui_confirm, getResources().getColor(com.braravel.huoyun.sj.R.color.black))
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                setResult(6);
                                                finish();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }
                                        })
                                        .show();
                            }
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * The empty catch means a failure while building the dialog, such as a resource lookup, leaves
     * the tap with no visible effect.
     */
    private void phone(String name, String phone) {
        try {
            // Confirm dials phone; cancel only dismisses the dialog.
            new MessageDialog.Builder(this)
                    .setTitle(name).setMessage(phone)
                    .setConfirm("拨打")
                    .setCancel("取消")
                    .setTextColor(com.braravel.huoyun.sj.R.id.tv_ui_cancel, getResources().getColor(com.braravel.huoyun.sj.R.color.blue))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(com.braravel.huoyun.sj.R.color.blue))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            ToolUtils.callPhone(phone, DaiJieDanHuoZhuActivity.this);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }

    /**
     * initView looks up its views in this layout, so every id bound there must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.daijiedan_huozhu_activity;
    }
}
