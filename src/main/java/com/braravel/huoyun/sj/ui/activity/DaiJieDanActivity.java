/*
 * Shows one freight order to a carrier and lets them decline it or go on to accept it by picking a
 * vehicle. initData reads the order record passed in the intent under "data" and calls
 * refreshData. refreshData fetches the same order from the server by id and keeps the reply in rr,
 * then calls getData. getData fills every view, mostly from the passed record rcbrr, after copying
 * the individual and owner user blocks from rr into it. Phone actions read from both records, and
 * the decline and accept paths report back to the caller through setResult or by finishing the
 * screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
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
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The same screen serves two modes, chosen by the "type" intent extra: "djd" shows the
 * awaiting-acceptance view with the decline and accept buttons, and any other value shows a
 * read-only waybill view.
 */
public class DaiJieDanActivity extends AppActivity {
    /**
     * Order record taken from the "data" extra. It supplies nearly every displayed field, the
     * order id sent to the server, and the record forwarded to the vehicle picker.
     */
    ResultClassBean.Result.Records rcbrr;
    /**
     * Server copy of the order, set only when refreshData gets code 200. The call buttons and the
     * driver-ownership check read it, so before the reply arrives those taps find it null and do
     * nothing.
     */
    ResultRecord.Result rr;
    private TitleBar title;

    @Override
    protected int getLayoutId() {
        return R.layout.daijiedan_activity;
    }

    /**
     * 货主信息
     */
    private AppCompatImageView ydxq_hztx_img;
    private AppCompatTextView ydxq_hzgsmc;
    private AppCompatTextView ydxq_jysl_hpl;

    /**
     * 司机信息
     */
    private AppCompatImageView ydxq_sjtx_img;
    private AppCompatTextView tv_ydxq_sjname;
    private AppCompatTextView tv_ydxq_drivercode;

    /**
     * 运单信息
     */
    //发货信息
    private AppCompatTextView ydxq_cfd_ssq;
    private AppCompatTextView ydxq_cfd_xxdz;
    //卸货信息
    private AppCompatTextView ydxq_mdd_ssq;
    private AppCompatTextView ydxq_mdd_xxdz;

    private AppCompatTextView ydxq_hybh;
    private AppCompatTextView ydxq_date;
    private AppCompatTextView ydxq_hwmc;
    private AppCompatTextView ydxq_pzds;
    private AppCompatTextView ydxq_yfdjl;

    //要求
    private AppCompatTextView tv_ydxq_deiverlengthtype;
    private AppCompatTextView tv_ydxq_zyfw;
    private AppCompatTextView tv_ydxq_qsfw;
    private AppCompatTextView tv_ydxq_zysx;
    private AppCompatTextView tv_ydxq_yssx;
    private AppCompatTextView tv_ydxq_usevehicletype;
    private AppCompatTextView tv_ydxq_bagype;
    private AppCompatTextView tv_ydxq_jsfs;
    private AppCompatTextView tv_ydxq_invoicing;
    private AppCompatTextView tv_ydxq_pztj;
    private AppCompatTextView tv_ydxq_pzjs;
    private AppCompatTextView ydxq_hpdj;
    private AppCompatTextView ydxq_yxhs;
    //备注信息
    private AppCompatTextView ydxq_bzxx;

    //提货方信息
    private LinearLayout ll_thfxx;
    private CardView cv_djd_sjcry;
    private AppCompatTextView tv_ydxq_thfxx_gsm;
    private AppCompatTextView tv_ydxq_thfxx_phone;
    private AppCompatTextView tv_ydxq_shfxx_gsm;
    private AppCompatTextView tv_ydxq_shfxx_phone;

    /**
     * 底部按钮
     */
    private LinearLayout ll_djd_jd;
    private AppCompatTextView caozuo1;
    private AppCompatTextView caozuo2;

    private AppCompatTextView bjfs;
    /**
     * 选择司机按钮：
     */
    private CardView cv_djd_ysf;
    private CardView djd_choosedriver;
    private AppCompatImageView sjcyr_call;
    private AppCompatImageView ydxq_cyrtx_img;
    private AppCompatTextView tv_ydxq_cyrname;
    private AppCompatTextView tv_ydxq_cyrcode;
    private AppCompatTextView hyxq_siji_test;
    private AppCompatTextView choose_driver;
    private LinearLayout ll_choose;

    private AppCompatImageView ydxq_call;

    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    /**
     * Static, so one value is shared by every instance of this screen. It holds the driver id from
     * the last valid vehicle-picker result and is forwarded by distributeLeaflets.
     */
    public static int driverId;

    @Override
    protected void initView() {
        // User type 1 gets the call button for the shipper or individual user, and type 3 gets the
        // call button for the driver. Other types keep whatever visibility the layout declares.
        int userType = AppApplication.info.getUserType();
        sjcyr_call = findViewById(R.id.sjcyr_call);
        jsy_call = findViewById(R.id.jsy_call);
        if (userType == 1) {
            jsy_call.setVisibility(View.GONE);
            sjcyr_call.setVisibility(View.VISIBLE);
        }

        if (userType == 3) {
            jsy_call.setVisibility(View.VISIBLE);
            sjcyr_call.setVisibility(View.GONE);
        }
        cv_djd_sjcry = findViewById(R.id.cv_djd_sjcry);
        ydxq_cyrtx_img = findViewById(R.id.ydxq_cyrtx_img);
        tv_ydxq_cyrname = findViewById(R.id.tv_ydxq_cyrname);
        tv_ydxq_cyrcode = findViewById(R.id.tv_ydxq_cyrcode);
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
        caozuo1 = findViewById(R.id.caozuo1);
        caozuo2 = findViewById(R.id.caozuo2);
        ll_djd_jd = findViewById(R.id.ll_djd_jd);
        ll_thfxx = findViewById(R.id.ll_thfxx);
        cv_djd_ysf = findViewById(R.id.cv_djd_ysf);
        tv_ydxq_deiverlengthtype = findViewById(R.id.tv_ydxq_deiverlengthtype);
        bjfs = findViewById(R.id.bjfs);
        hyxq_siji_test = findViewById(R.id.hyxq_siji_test);
        choose_driver = findViewById(R.id.choose_driver);
        djd_choosedriver = findViewById(R.id.djd_choosedriver);
        ll_choose = findViewById(R.id.ll_choose);

        // One listener, onClick, handles all eight views and tells them apart by reference.
        setOnClickListener(sjcyr_call, jsy_call, choose_driver,
                tv_ydxq_thfxx_phone, tv_ydxq_shfxx_phone,
                ydxq_call, caozuo1, caozuo2);

    }

    @Override
    protected void initData() {
        try {
            // If the extra is missing or the wrong type, the exception is only logged and rcbrr
            // stays null. refreshData then fails on the id and nothing is shown.
            rcbrr = getSerializable("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views are filled only when the fetch succeeds. getData runs inside the network callback,
        // not here.
        refreshData();

    }

    /**
     * Fills the whole screen from rcbrr and rr. Each risky step has its own try so a missing block
     * leaves just its views empty. An exception that reaches the outer catch at the end ends the
     * pass, and every view after that point keeps its layout default.
     */
    private void getData() {
        try {
            // User type 1 cannot pick a vehicle, so the chooser card is hidden.
            if (AppApplication.info.getUserType() == 1) {
                djd_choosedriver.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        try {
            // Copies the name, individual name and avatar from the server copy into the passed
            // record so the carrier card below shows current data. If rr has no individual block,
            // the NPE is swallowed and rcbrr keeps its own value.
            ResultClassBean.Result.Records.IndividualUserVo individualUserVo = new ResultClassBean.Result.Records.IndividualUserVo();
            individualUserVo.setName(rr.getIndividualUserVo().getName());
            individualUserVo.setIndividualName(rr.getIndividualUserVo().getIndividualName());
            individualUserVo.setAvatar(rr.getIndividualUserVo().getAvatar());
            rcbrr.setIndividualUserVo(individualUserVo);
        } catch (Exception e) {
        }
        try {
            // Same copy for the owner block. It is used for the carrier card when the record has
            // no individual user.
            ResultClassBean.Result.Records.OwnerUserVo ownerUserVo = new ResultClassBean.Result.Records.OwnerUserVo();
            ownerUserVo.setName(rr.getOwnerUserVo().getName());
            ownerUserVo.setAffiliatedCompanyName(rr.getOwnerUserVo().getAffiliatedCompanyName());
            ownerUserVo.setAvatar(rr.getOwnerUserVo().getAvatar());
            rcbrr.setOwnerUserVo(ownerUserVo);
        } catch (Exception e) {
        }
        // A null "type" extra throws on the equals below and skips the entire population pass.
        try {
            // 提货方信息
            ll_thfxx.setVisibility(View.GONE);
            cv_djd_ysf.setVisibility(View.GONE);
            // In awaiting-acceptance mode the title reads "awaiting acceptance" and the pickup and
            // receiving party sections stay hidden. Otherwise the title reads "waybill detail",
            // those sections show, and the bottom action bar is hidden.
            if (getIntent().getStringExtra("type").equals("djd")) {
                title.setTitle("待接单");
                ll_thfxx.setVisibility(View.GONE);
                cv_djd_ysf.setVisibility(View.GONE);
            } else {
                ll_thfxx.setVisibility(View.VISIBLE);
                cv_djd_ysf.setVisibility(View.VISIBLE);
                title.setTitle("运单详情");
                ll_djd_jd.setVisibility(View.GONE);

                // Turns off taps on the chooser in detail mode. The text shows the vehicle and
                // driver already on the order, and the same values feed sijiChe and sijiName.
                choose_driver.setClickable(false);
                try {
                    sijiName = rcbrr.getDriverInfoVo().getNickName();
                    sijiChe = rcbrr.getVehicleInfoVo().getVehicleNum();
                    choose_driver.setText(rcbrr.getVehicleInfoVo().getVehicleNum() + " " + rcbrr.getDriverInfoVo().getNickName());
                } catch (Exception e) {
                }

            }

            // An optional "ym" extra overrides whichever title the mode set.
            String ym = getIntent().getStringExtra("ym");
            if (ym != null) {
                title.setTitle(ym);
            }

            // Code "1" shows "invoice" and "2" shows "no invoice", and anything else shows blank.
            // A null value throws here and ends the pass.
            String invoicing = rcbrr.getInvoicing();
            if (invoicing.equals("1")) {
                tv_ydxq_invoicing.setText("开票");
            } else if (invoicing.equals("2")) {
                tv_ydxq_invoicing.setText("不开票");
            } else {
                tv_ydxq_invoicing.setText("");
            }


            // When any of the five lookup tables has not been loaded yet, ToolUtils.jichushuju is
            // asked to load them before the lookups below run.
            if (BaseData.yclx_data == null ||
                    BaseData.zxfs_data == null ||
                    BaseData.jsfs_data == null ||
                    BaseData.chechang_data == null ||
                    BaseData.chexing_data == null) {
                ToolUtils.jichushuju(this);
            }

            try {
                // One second later, toasts "base data fetch failed" if any of the five tables is
                // still empty.
                postDelayed(() -> {
                    if (BaseData.yclx_data.size() == 0 ||
                            BaseData.zxfs_data.size() == 0 ||
                            BaseData.jsfs_data.size() == 0 ||
                            BaseData.chechang_data.size() == 0 ||
                            BaseData.chexing_data.size() == 0) {
                        toast("基础数据获取失败");
                    }
                }, 1000);
            } catch (Exception e) {
            }


            // 用车类型
            String useVehicleType = rcbrr.getUseVehicleType();
            // Each of these lookups maps a stored code to its description by scanning the table.
            // Every match overwrites the text, so the last matching entry wins, and with no match
            // the view keeps its previous text.
            for (ResultListBean.Result result : BaseData.yclx_data) {
                if (result.getValue().equals(useVehicleType)) {
                    tv_ydxq_usevehicletype.setText(result.getDescription());
                }
            }
            // 装卸方式
            String zxfs = rcbrr.getBagType();
            for (ResultListBean.Result result : BaseData.zxfs_data) {
                if (result.getValue().equals(zxfs)) {
                    tv_ydxq_bagype.setText(result.getDescription());
                }
            }

            // 结算方式
            String jsfs = rcbrr.getDriverPayType();
            for (ResultListBean.Result result : BaseData.jsfs_data) {
                if (result.getValue().equals(jsfs)) {
                    tv_ydxq_jsfs.setText(result.getDescription());
                }
            }
            // 车辆长度类型
            String chelxtype = "";
            try {
                chelxtype = rcbrr.getVehicleInfoVo().getVehicleLength();

                // The comparison uses chelxtype, which is reassigned on a match, so later entries
                // are compared against the description just found.
                for (ResultListBean.Result result : BaseData.chechang_data) {
                    if (result.getValue().equals(chelxtype)) {
                        chelxtype = result.getDescription();
                    }
                }
            } catch (Exception e) {

            }
            //车型
            String chedwtype = "";
            try {
                chedwtype = rcbrr.getVehicleInfoVo().getVehicleType();

                for (ResultListBean.Result result : BaseData.chexing_data) {
                    if (result.getValue().equals(chedwtype)) {
                        chedwtype = result.getDescription();
                    }
                }
            } catch (Exception e) {

            }

            try {
                // Displays "length/type", for example "A/B" when the two lookups gave A and B. An
                // empty side shows as nothing around the slash.
                tv_ydxq_deiverlengthtype.setText(chelxtype + "/" + chedwtype);
                String sjName = rcbrr.getDriverInfoVo().getNickName() == null ? "" : rcbrr.getDriverInfoVo().getNickName();
                tv_ydxq_sjname.setText(sjName);
                String sjm = rcbrr.getVehicleInfoVo().getVehicleNum();
                tv_ydxq_drivercode.setText(sjm);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 订单信息
            try {
                //设置发货地
                ydxq_cfd_ssq.setText(rcbrr.getBeginProvinceName() + rcbrr.getBeginCityName() + rcbrr.getBeginAreaName());
                ydxq_cfd_xxdz.setText(rcbrr.getBeginAddress());
                //设置目的地
                ydxq_mdd_ssq.setText(rcbrr.getEndProvinceName() + rcbrr.getEndCityName() + rcbrr.getEndAreaName());
                ydxq_mdd_xxdz.setText(rcbrr.getEndAddress());
                //编号
                ydxq_hybh.setText(rcbrr.getOrderNo());
                //创建日期
                ydxq_date.setText(rcbrr.getCreateTime());
                //货物名称
                ydxq_hwmc.setText(rcbrr.getGoodSubType());
                // Weight is rounded to two decimals half-up, then shown without trailing zeros.
                // For example, 3.456 becomes "3.46 ", 12.50 becomes "12.5 ", and 10.0 becomes "10
                // ".
                double pzds = rcbrr.getGoodWeight();
                // new BigDecimal(double) takes the exact binary value, so rounding happens before
                // the String round trip on the next line.
                pzds = new BigDecimal(pzds).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                ydxq_pzds.setText(new BigDecimal(String.valueOf(pzds)).stripTrailingZeros().toPlainString() + " ");


                try {
                    // A numeric volume like "2.50" shows as "2.5 m³". A null, empty or non-numeric
                    // value ends as "0 m³" in black, either through the else branch or through the
                    // catch when parsing throws.
                    if (rcbrr.getVolume() != null && !rcbrr.getVolume().equals("") && !rcbrr.getVolume().isEmpty()) {
                        tv_ydxq_pztj.setText(new BigDecimal(String.valueOf(rcbrr.getVolume())).stripTrailingZeros().toPlainString() + " m³");
                    } else {
                        tv_ydxq_pztj.setText("0 m³");
                        tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Runs even after the branch above. A volume that parses to zero, such as
                    // "0.00", is rewritten from "0.00 m³" to "0 m³" in black.
                    if (new Double(rcbrr.getVolume()) == 0) {
                        tv_ydxq_pztj.setText("0 m³");
                        tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
                    }
                } catch (Exception e) {
                    tv_ydxq_pztj.setText("0 m³");
                    tv_ydxq_pztj.setTextColor(getResources().getColor(R.color.black));
                }


                try {
                    // Piece count follows the same rules as volume. For example, "12" shows "12
                    // 件", and null, empty, non-numeric or zero values all show "0 件" in black.
                    if (rcbrr.getPiece() != null && !rcbrr.getPiece().equals("") && !rcbrr.getPiece().isEmpty()) {
                        tv_ydxq_pzjs.setText(new BigDecimal(String.valueOf(rcbrr.getPiece())).stripTrailingZeros().toPlainString() + " 件");
                    } else {
                        tv_ydxq_pzjs.setText("0 件");
                        tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (new Double(rcbrr.getPiece()) == 0) {
                        tv_ydxq_pzjs.setText("0 件");
                        tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
                    }
                } catch (Exception e) {
                    tv_ydxq_pzjs.setText("0 件");
                    tv_ydxq_pzjs.setTextColor(getResources().getColor(R.color.black));
                }
                // A price of exactly 0 counts as not entered and shows "not filled in" in gray.
                // Otherwise, for example, 350.0 shows as "350 元/吨".
                if (rcbrr.getGoodsUnitPrice() == 0) {
                    ydxq_hpdj.setText("未填写");
                    ydxq_hpdj.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    ydxq_hpdj.setText(new BigDecimal(String.valueOf(rcbrr.getGoodsUnitPrice())).stripTrailingZeros().toPlainString() + " 元/吨");
                }


                // Enclosure radii in km. Example: 5.0 is shown as "5 km"; a null or non-numeric
                // value shows as " km".
                tv_ydxq_zyfw.setText(StringUtil.plainNumber(rcbrr.getPretendEnclosure()) + " km");
                tv_ydxq_qsfw.setText(StringUtil.plainNumber(rcbrr.getDischargeEnclosure()) + " km");


                // Both deadlines are counted from the current device time, not from any time
                // stored on the order.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Integer Year = calendar.get(Calendar.YEAR);
                Integer Month = calendar.get(calendar.MONTH) + 1;
                Integer Day = calendar.get(Calendar.DAY_OF_MONTH);
                Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
                Integer minute = calendar.get(Calendar.MINUTE);
                Integer second = calendar.get(Calendar.SECOND);
                // Rebuilds the current time through format and parse, which drops milliseconds.
                // Months and days are not zero-padded, and this pattern still parses them.
                calendar.setTime(sdf.parse(Year + "-" + Month + "-" + Day + " " + hour + ":" + minute + ":" + second));
                Date sdffa = sdf.parse(Year + "-" + Month + "-" + Day + " " + hour + ":" + minute + ":" + second);
                Calendar c = Calendar.getInstance();
                c.setTime(sdffa);
                // Loading deadline is now plus getLoadingTime hours. For example, at 08:30:00 with
                // a loading time of 4 it shows 12:30:00.
                c.add(Calendar.HOUR_OF_DAY, rcbrr.getLoadingTime());

                String zysx = sdf.format(c.getTime());
                tv_ydxq_zysx.setText(zysx);

                Date sdffaz = sdf.parse(zysx);
                Calendar cyssx = Calendar.getInstance();
                cyssx.setTime(sdffaz);
                // Transport deadline is the loading deadline plus getPrescription hours.
                // Continuing the example, a prescription of 10 gives 22:30:00, which rolls into
                // the next day when needed.
                cyssx.add(Calendar.HOUR_OF_DAY, rcbrr.getPrescription());

                String yssx = sdf.format(cyssx.getTime());
                tv_ydxq_yssx.setText(yssx);

                // Allowed cargo loss of 0 shows "not filled in" in gray. Any other value is shown
                // as its plain number.
                if (rcbrr.getAllowcargoDamage() == 0) {
                    ydxq_yxhs.setText("未填写");
                    ydxq_yxhs.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    ydxq_yxhs.setText(rcbrr.getAllowcargoDamage() + "");
                }

                /**
                 * 备注信息
                 */
                try {
                    ydxq_bzxx.setText(rcbrr.getContent());
                    tv_ydxq_thfxx_gsm.setText(rcbrr.getExtractName());
                    tv_ydxq_thfxx_phone.setText(rcbrr.getExtractPhone());

                    tv_ydxq_shfxx_gsm.setText(rcbrr.getTakeName());
                    tv_ydxq_shfxx_phone.setText(rcbrr.getTakePhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //平台公司
                boolean name = rcbrr.getBusiness().equals("1");

                String aMap = "";

                //设置头像
                if (name) {

                    try {
                        // Avatar URL is the configured server host plus "freight/file/view/", the
                        // avatar id, the session token and preview=true. If the block is missing,
                        // aMap stays empty and Glide shows the error image.
                        aMap = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" +
                                rcbrr.getPlatformInfoVo().getAvatar() + "?accessToken=" +
                                AppApplication.token + "&preview=true";
                    } catch (Exception e) {
                    }
                    try {
                        ydxq_jysl_hpl.setText(rcbrr.getPlatformInfoVo().getAbbreviation() + "  " + rcbrr.getPlatformInfoVo().getCompanyPhone());
                        ydxq_hzgsmc.setText(rcbrr.getPlatformInfoVo().getCompanyName() + "");
                    } catch (Exception e) {
                        // Rethrown, so a missing platform or company block skips the pricing,
                        // avatar and carrier steps of this section, and the catch at its end logs
                        // it.
                        throw e;
                    }

                } else {
                    try {
                        aMap = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" +
                                rcbrr.getCompanyInfoVo().getAvatar() + "?accessToken=" +
                                AppApplication.token + "&preview=true";
                    } catch (Exception e) {
                    }
                    try {
                        ydxq_jysl_hpl.setText("交易" + rcbrr.getCompanyInfoVo().getOrderNum() +
                                "  好评率" + rcbrr.getCompanyInfoVo().getGoodRate() + "%");
                        ydxq_hzgsmc.setText(rcbrr.getCompanyInfoVo().getCompanyName() + "");
                    } catch (Exception e) {
                        throw e;
                    }
                }


                try {
                    // Pricing type "1" shows the driver unit price under the layout's own labels.
                    // Any other type relabels the row as total freight in yuan and shows the
                    // driver total price. Both round to two decimals and drop trailing zeros, so
                    // 1200.0 shows "1200".
                    if (rcbrr.getPricingType().equals("1")) {
                        //司机应得运费
                        double daijiedan = rcbrr.getDriverUnitPrice();

                        daijiedan = new BigDecimal(daijiedan).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        ydxq_yfdjl.setText(new BigDecimal(String.valueOf(daijiedan)).stripTrailingZeros().toPlainString() + " ");
                    } else {
                        //司机应得运费
                        double daijiedan = rcbrr.getDriverTotalPrice();
                        daijiedan = new BigDecimal(daijiedan).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        bjfs.setText("运费总价");
                        ydxq_yfdjl.setText(new BigDecimal(String.valueOf(daijiedan)).stripTrailingZeros().toPlainString() + "");
                        hyxq_siji_test.setText("元");

                    }
                } catch (Exception e) {
                    throw e;
                }
                // 加载图片
                try {
                    // Header avatar is cropped to a circle, with the user icon both while loading
                    // and on failure. A failure building the driver URL is shown as a toast.
                    GlideApp.with(this)
                            .load(aMap)
                            .placeholder(R.mipmap.user)
                            .error(R.mipmap.user)
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                            .into(ydxq_hztx_img);
                    // Only user type 1 also loads the driver avatar, taken from the order's driver
                    // block.
                    if (AppApplication.info.getUserType() == 1) {
                        String imageUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getDriverInfoVo().getAvatar() +
                                "?accessToken=" + AppApplication.token + "&preview=true";
                        GlideApp.with(this)
                                .load(imageUrl)
                                .placeholder(R.mipmap.user)
                                .error(R.mipmap.user)
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(ydxq_sjtx_img);

                    }
                } catch (Exception e) {
                    toast(e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Any positive order state hides the vehicle chooser. State -1 hides the pickup
                // and receiving party section instead.
                if (rcbrr.getOrderState() > 0) {
                    ll_choose.setVisibility(View.GONE);
                } else if (rcbrr.getOrderState() == -1) {
                    ll_thfxx.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            try {
                // The carrier card prefers the individual user and falls back to the owner. The
                // avatar URL comes from UrlTool with the session token.
                if (rcbrr.getIndividualUserVo() != null) {
                    tv_ydxq_cyrname.setText(rcbrr.getIndividualUserVo().getName());
                    tv_ydxq_cyrcode.setText(rcbrr.getIndividualUserVo().getIndividualName());
                    // 加载图片
                    GlideApp.with(this)
                            .load(UrlTool.getFileUrl(rcbrr.getIndividualUserVo().getAvatar(), AppApplication.token))
                            .error(R.mipmap.user)
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                            .into(ydxq_cyrtx_img);
                } else {
                    tv_ydxq_cyrname.setText(rcbrr.getOwnerUserVo().getName());
                    try {
                        tv_ydxq_cyrcode.setText(rcbrr.getOwnerUserVo().getAffiliatedCompanyName());
                    } catch (Exception e) {
                    }

                    GlideApp.with(this)
                            .load(UrlTool.getFileUrl(rcbrr.getOwnerUserVo().getAvatar(), AppApplication.token))
                            .error(R.mipmap.user)
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                            .into(ydxq_cyrtx_img);
                }


            } catch (Exception e) {
            }

            // A type-3 user who is the order's own driver has the call-driver button hidden. A
            // null rr or driver block throws here and is caught by the outer catch.
            if (AppApplication.info.getUserType() == 3 && rr.getDriverInfoVo().getUserId() == AppApplication.info.getId()) {
                jsy_call.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chooser opened by the choose_driver tap returns 777 with string extras "id", "num"
        // and "name".
        if (requestCode == 777 && resultCode == 777) {
            try {
                // A null or non-numeric id throws here, and the catch shows "vehicle has no bound
                // driver". driverId keeps its earlier value.
                driverId = Integer.parseInt(data.getStringExtra("id"));
            } catch (Exception e) {
                toast("车辆未绑定司机，请重新选择");
                return;
            }

            // Without a plate number the pick is rejected. Only a full pick updates sijiName,
            // sijiChe and the chooser text, for example "plate name".
            if (data.getStringExtra("num") == null) {
                toast("司机未绑定车辆，请重新选择");
                return;
            }
            sijiName = data.getStringExtra("name");
            sijiChe = data.getStringExtra("num");
            choose_driver.setText(data.getStringExtra("num") + " " + data.getStringExtra("name"));


        }

        // The picker started by distributeLeaflets returns 888 when the order was handled there,
        // and this screen then closes. This is checked for any request code.
        if (resultCode == 888) {
            finish();
        }

    }

    /**
     * Vehicle plate and driver name used in the confirmation text of JDToast. They are filled from
     * the order in detail mode or from a picker result.
     */
    private String sijiChe;
    private String sijiName;
    private AppCompatImageView jsy_call;

    @Override
    public void onClick(View view) {
        // Calls the order's individual user, or the owner when there is none. Both come from the
        // server copy rr, and a null rr is swallowed silently.
        if (view == sjcyr_call) {
            try {
                if (rr.getIndividualUserVo() != null) {
                    phone(rr.getIndividualUserVo().getName(), rr.getIndividualUserVo().getContactPhone());
                } else {
                    phone(rr.getOwnerUserVo().getName(), rr.getOwnerUserVo().getContactPhone());
                }
            } catch (Exception e) {
            }
            return;
        }

        // Calls the order's driver from rr, using the driver nickname and mobile.
        if (view == jsy_call) {
            try {
                phone(rr.getDriverInfoVo().getNickName(), rr.getDriverInfoVo().getMobile());
            } catch (Exception e) {
            }
            return;
        }

        // Request code 777 routes the result to the branch in onActivityResult that stores the
        // driver and vehicle.
        if (view == choose_driver) {
            startActivityForResult(new Intent(this, ChooseCarActivity.class), 777);
            return;
        }

        // Dials whatever number text the view shows, titled with the name of the receiving party.
        if (view == tv_ydxq_shfxx_phone) {
            phone(rcbrr.getTakeName(), tv_ydxq_shfxx_phone.getText().toString());
            return;
        }
        if (view == tv_ydxq_thfxx_phone) {
            phone(rcbrr.getExtractName(), tv_ydxq_thfxx_phone.getText().toString());
            return;
        }
        // Calls the platform company when business is "1", otherwise the owning company, using the
        // same split as the header.
        if (view == ydxq_call) {
            try {
                if (rcbrr.getBusiness().equals("1")) {
                    phone(rcbrr.getPlatformInfoVo().getCompanyName(),
                            rcbrr.getPlatformInfoVo().getCompanyPhone());
                } else {
                    phone(rcbrr.getCompanyInfoVo().getCompanyName(),
                            rcbrr.getCompanyInfoVo().getMobile());
                }
            } catch (Exception e) {
            }
            return;
        }

        // Decline asks for confirmation first, and only "decline" sends state -1 to the server.
        if (caozuo1 == view) {
            new MessageDialog.Builder(this)
                    .setTitle("确认拒绝")
                    .setMessage("请确认拒绝此资源的承运服务吗？")
                    .setConfirm("拒绝")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doIt(-1, "");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }

        // Accept checks the carrier's verification status, then opens the vehicle picker. The
        // server state is not changed from here.
        if (caozuo2 == view) {
            if (!verify()) {
                return;
            }
            distributeLeaflets();
        }


    }

    /**
     * 接单确认提示
     */
    private void JDToast() {
        // Confirmation dialog naming the chosen vehicle and driver. It cannot be dismissed by
        // tapping outside, and confirming runs the same checks as the accept button before opening
        // the picker.
        new MessageDialog.Builder(this)
                .setTitle("确认接单")
                .setMessage("请确认此次运输车辆为（" + sijiChe + " " + sijiName + "），接单后请及时上传磅单点击确认装货")
                .setConfirm("确认")
                .setCancel("再看看")
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // User type 4 is stopped with a toast. Type 3 must have picked a vehicle,
                        // meaning the chooser no longer reads "please select". Types 0 and 1 skip
                        // both checks.
                        if (AppApplication.info.getUserType() > 1) {

                            if (AppApplication.info.getUserType() == 4) {
                                toast("运输公司");
                                return;
                            }

                            if (AppApplication.info.getUserType() == 3) {
                                if (choose_driver.getText().toString().equals("请选择")) {
                                    toast("请选择车辆");
                                    return;
                                }
                            }

                        }

                        if (!verify()) {
                            return;
                        }

                        //派单
                        distributeLeaflets();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    /**
     * 派单：跳转选择车辆
     */
    private void distributeLeaflets() {
        // Opens the vehicle picker with the order record, its id as "pdId", the shared driverId
        // and flag "1". Result code 888 from it closes this screen.
        Intent zhuangZhe = new Intent(this, ChooseCarActivity.class);
        zhuangZhe.putExtra("data", rcbrr);
        zhuangZhe.putExtra("pdId", rcbrr.getId());
        zhuangZhe.putExtra("driverId", driverId);
        zhuangZhe.putExtra("flag", "1");
        startActivityForResult(zhuangZhe, 888);
    }

    /**
     * 校验承运人认证状态，并提示。
     */
    private boolean verify() {
        // Returns true only for user type 3 or 4 whose carrier status is not 0, 2 or 3. Every
        // other user type keeps status 0 and is rejected with the verify-first toast.
        int userType = AppApplication.info.getUserType();

        int status = 0;
        String yunche = "";
        // A missing transportation or driver block is swallowed, leaving status 0.
        if (userType == 3) {
            try {
                status = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                yunche = AppApplication.info.getDriverInfoVo().getVehicleNum();
            } catch (Exception e) {
            }
            if (AppApplication.info.getDriverInfoVo() != null && AppApplication.info.getUserType() == 1) {
                toast("暂无权限");
                return false;
            }
        } else if (userType == 4) {
            // Without a transportation block the status stays 0, so the check below also rejects.
            if (AppApplication.info.getTransportationVo() != null) {
                status = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                yunche = AppApplication.info.getTransportationVo().getVehicleNum();
            } else {
                toast("请先进行资料认证");
            }

        }

        // Status 0 means not verified, 2 means under review and 3 means expired. Each shows its
        // own toast and blocks the action.
        if (status == 0) {
            toast("请先进行资料认证");
            return false;
        }

        if (status == 2) {
            toast("认证资料正在审核，请耐心等待");
            return false;
        }

        if (status == 3) {
            toast("您的认证已过期，请更新最新证件信息");
            return false;
        }


        // Any other status, for example 1, is accepted.
        return true;


    }

    /**
     * 修改订单状态
     */
    private void doIt(int ordertype, String desc) {
        // Posts a state change for this order. The description sent to the server is always the
        // fixed carrier-declined text, while the desc argument is used only in the local toast or
        // dialog title.
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        //鉴权，token获取
                        .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                        .setuserId(AppApplication.info.getId())
                        .setorderId(rcbrr.getId() + "")
                        .setdesc("实际承运人拒绝接单")
                        .setstate(ordertype)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {

                        // When OnTokenInvalid.doIt returns true, the reply is not processed
                        // further here.
                        if (OnTokenInvalid.doIt(DaiJieDanActivity.this, result)) {
                            return;
                        }

                        if (result.getCode() == 200) {
                            // For a decline (-1), toasts desc after one second, sets result 6 and
                            // closes. Any other state shows a non-cancelable dialog telling the
                            // user to go load the goods, and only its confirm button sets result 6
                            // and closes.
                            if (ordertype == -1) {
                                postDelayed(() -> {
                                    toast(desc);
                                    setResult(6);
                                    finish();
                                }, 1000);
                            } else {
                                new MessageDialog.Builder(DaiJieDanActivity.this)
                                        .setTitle(desc)
                                        .setMessage("请在规定时间内赶往装货地址装货哦！")
                                        .setConfirm("确认")
                                        .setCancel(null)
                                        .setCancelable(false)
                                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.black))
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
                        } else {
                            // A failure code shows the server message when there is one.
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }

                        }
                    }
                });
    }


    /**
     * Shows the name and number with a dial button, and confirming hands the number to
     * ToolUtils.callPhone. Any exception while building the dialog is swallowed, so no dialog
     * appears.
     */
    private void phone(String companyName, String mobile) {
        try {
            new MessageDialog.Builder(this)
                    .setTitle(companyName)
                    .setMessage(mobile)
                    .setConfirm("拨打")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            ToolUtils.callPhone(mobile, DaiJieDanActivity.this);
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
     * Loads the current state of the order by the passed record's id. On code 200 it stores the
     * reply in rr and runs getData, and otherwise it toasts the server message.
     */
    private void refreshData() {
        try {
            // The session token rule matches doIt: empty or null is sent as "null". A null rcbrr
            // throws here, the exception is only logged, and no request is made.
            EasyHttp.get(this)
                    .api(new GetJSZXDDApi().setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                            .setorderId(new Long(rcbrr.getId())))
                    .request(new HttpCallback<ResultRecord>(this) {
                        @Override
                        public void onSucceed(ResultRecord result) {

                            if (OnTokenInvalid.doIt(DaiJieDanActivity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                // rr must be set before getData, which copies blocks from it and
                                // later reads its driver id.
                                rr = result.getResult();

                                getData();
                            } else {
                                toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
