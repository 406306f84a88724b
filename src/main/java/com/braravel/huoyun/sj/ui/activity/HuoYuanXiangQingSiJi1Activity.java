/*
 * Shows a freight listing to a driver, taken from a serialized result object passed in under
 * "data", and lets the driver phone the listing's owner or take the order by choosing a vehicle.
 * initView binds the views and sets the fixed labels, then initData reads the result and getData
 * renders it, using the shared lookup lists in BaseData and the logged-in user in AppApplication.
 * Taking the order runs verify first, then scan, which opens the vehicle picker with request code
 * 888; a result code of 888 closes this screen. getRecord fetches quotation records into record,
 * which setRecord shows in a list whose item clicks open an order detail screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DriverQuotationRecordApi;
import com.braravel.huoyun.sj.http.response.DriverQuotationRecordBean;
import com.braravel.huoyun.sj.http.response.DriverQuotationStateBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.DriverQuotationRecordAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the item-click listener of the quotation record adapter, so onItemClick
 * resolves rows against the same record list the adapter was given.
 */
public final class HuoYuanXiangQingSiJi1Activity extends AppActivity implements BaseAdapter.OnItemClickListener {

    private AppCompatTextView hyxqCfdSsq;
    private AppCompatTextView hyxqCfdXxdz;
    private AppCompatTextView hyxqMddSsq;
    private AppCompatTextView tv_hyxq_bjfs;
    private AppCompatTextView tv_hyxq_djfs;
    private AppCompatTextView hyxqMddXxdz;
    private AppCompatTextView hyxqHwmc;
    private AppCompatTextView hyxqDate;
    private AppCompatTextView hyxqYfdj;
    private AppCompatTextView hyxqYxhs;
    private AppCompatTextView hyxqHwsl;
    private AppCompatTextView hyxq_sysl;
    private AppCompatTextView hyxqBzxx;
    private AppCompatTextView hyxqHybh;
    private AppCompatTextView hyxq_wycy;
    private LinearLayout hyxq_ddwt;
    int flag = 0;
    private AppCompatTextView tv_hyxq_invoicing;
    private AppCompatTextView tv_hyxq_bagype;
    private AppCompatTextView tv_hyxq_zysx;
    private AppCompatTextView tv_hyxq_yssx;
    private AppCompatTextView tv_hyxq_pricingmethod;
    private AppCompatTextView tv_hyxq_usevehicletype;
    private AppCompatTextView tv_hyxq_zyfw;
    private AppCompatTextView tv_hyxq_qsfw;
    private AppCompatTextView tv_hyxq_jsfs;
    private AppCompatTextView tv_hyxq_stateno;
    private WrapRecyclerView rv_hyxq;
    private LinearLayout ll_hyxq;
    private LinearLayout ll_bjfs;
    private AppCompatTextView hyxq_siji_price;
    private AppCompatImageView hyxq_hztx_img;
    private AppCompatTextView hyxq_hzgsmc;
    private AppCompatTextView hyxq_jysl_hpl;
    private AppCompatImageView hyxq_call;
    private CardView djd_choosedriver;
    /**
     * Copied from result in getData: "1" selects a per-ton price and "2" a total price.
     */
    private String pricingType;
    private String pricingMethod;
    /**
     * Copied from result in getData: "1" shows the platform's company details and anything else
     * shows the cargo owner's.
     */
    private String business;
    private AppCompatTextView nothing;
    /**
     * Static, so one value is shared by every instance of this screen; scan forwards it to the
     * vehicle picker under "driverId".
     */
    public static String driverId;
    private AppCompatTextView tv_hyxq_pzsl;
    private AppCompatTextView tv_hyxq_pzsl1;
    private AppCompatTextView choose_driver;
    private AppCompatTextView tv_hyxq_bjfshint;
    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanxiangqing_siji_activity;
    }

    @Override
    protected void initView() {
        ll_bjfs = findViewById(R.id.ll_bjfs);
        tv_hyxq_bjfshint = findViewById(R.id.tv_hyxq_bjfshint);
        djd_choosedriver = findViewById(R.id.djd_choosedriver);
        hyxqCfdSsq = findViewById(R.id.hyxq_cfd_ssq);
        hyxqCfdXxdz = findViewById(R.id.hyxq_cfd_xxdz);
        hyxqMddSsq = findViewById(R.id.hyxq_mdd_ssq);
        hyxqMddXxdz = findViewById(R.id.hyxq_mdd_xxdz);
        hyxqHwmc = findViewById(R.id.hyxq_hwmc);
        hyxqDate = findViewById(R.id.hyxq_date);
        hyxqYfdj = findViewById(R.id.hyxq_yfdj);
        hyxqYxhs = findViewById(R.id.hyxq_yxhs);
        hyxqHwsl = findViewById(R.id.hyxq_hwsl);
        hyxq_sysl = findViewById(R.id.hyxq_sysl);
        hyxqBzxx = findViewById(R.id.hyxq_bzxx);
        hyxqHybh = findViewById(R.id.hyxq_hybh);
        hyxq_wycy = findViewById(R.id.hyxq_wycy);
        hyxq_ddwt = findViewById(R.id.hyxq_ddwt);
        tv_hyxq_invoicing = findViewById(R.id.tv_hyxq_invoicing);
        tv_hyxq_bagype = findViewById(R.id.tv_hyxq_bagype);
        tv_hyxq_zysx = findViewById(R.id.tv_hyxq_zysx);
        tv_hyxq_yssx = findViewById(R.id.tv_hyxq_yssx);
        tv_hyxq_pricingmethod = findViewById(R.id.tv_hyxq_pricingmethod);
        tv_hyxq_usevehicletype = findViewById(R.id.tv_hyxq_usevehicletype);
        tv_hyxq_djfs = findViewById(R.id.tv_hyxq_djfs);
        tv_hyxq_bjfs = findViewById(R.id.tv_hyxq_bjfs);
        tv_hyxq_zyfw = findViewById(R.id.tv_hyxq_zyfw);
        tv_hyxq_qsfw = findViewById(R.id.tv_hyxq_qsfw);
        tv_hyxq_jsfs = findViewById(R.id.tv_hyxq_jsfs);
        tv_hyxq_stateno = findViewById(R.id.tv_hyxq_stateno);
        rv_hyxq = findViewById(R.id.rv_hyxq);
        ll_hyxq = findViewById(R.id.ll_hyxq);
        hyxq_siji_price = findViewById(R.id.hyxq_siji_price);
        hyxq_hztx_img = findViewById(R.id.hyxq_hztx_img);
        hyxq_hzgsmc = findViewById(R.id.hyxq_hzgsmc);
        hyxq_jysl_hpl = findViewById(R.id.hyxq_jysl_hpl);
        hyxq_call = findViewById(R.id.hyxq_call);
        tv_hyxq_pzsl = findViewById(R.id.tv_hyxq_pzsl);
        nothing = findViewById(R.id.nothing);
        tv_hyxq_pzsl1 = findViewById(R.id.tv_hyxq_pzsl1);
        // The second load-quantity view is forced visible here, whatever the layout declares.
        tv_hyxq_pzsl1.setVisibility(View.VISIBLE);
        choose_driver = findViewById(R.id.choose_driver);
        tv_hyxq_pzsl.setText("配载数量");
        tv_hyxq_djfs.setText("运费单价");
        // The "wycy" button is relabelled as the take-order action and shown, while the "ddwt"
        // entry is hidden, so in practice only the former reaches the take-order branch of
        // onClick.
        hyxq_wycy.setText("接单");
        hyxq_wycy.setVisibility(View.VISIBLE);
        hyxq_ddwt.setVisibility(View.GONE);
        // Only these four views are routed to onClick; the branches there compare against exactly
        // these fields.
        setOnClickListener(hyxq_call, hyxq_wycy, hyxq_ddwt,choose_driver);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode alone, so any returning screen that reports 888 closes this
        // one, whichever request code it answers.
        if(resultCode == 888){
            finish();
        }
    }

    @Override
    protected void initData() {
        try {
            // If the "data" extra is missing or not this type, the cast throws, the catch swallows
            // it and getData never runs, which leaves the layout's default texts in place.
            result = (ResultClassBean2.Result) getSerializable("data");
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by getRecord's success callback; the adapter and onItemClick both index into this
     * same list, so a row position maps directly to an element.
     */
    private List<DriverQuotationRecordBean.Result> record;
    private int id;

    private void getRecord() {
        try {
            // An empty or null token is sent as the literal string "null" rather than omitted.
            EasyHttp.get(this).api(new DriverQuotationRecordApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setorderGoodsId(id)).request(new HttpCallback<DriverQuotationRecordBean>(this) {
                @Override
                public void onSucceed(DriverQuotationRecordBean data) {
                    // When the token handler returns true, the callback stops before reading the
                    // code or touching record.
                    if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJi1Activity.this, data)) return;
                    // Responses with any code other than 200 are ignored, so the record list keeps
                    // whatever it held before.
                    if (data.getCode() == 200) {
                        record = data.getResult();
                        setRecord();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRecord() {
        try {
            // A null or empty list hides the whole record section instead of showing an empty
            // list.
            if (record == null || record.size() == 0) {
                ll_hyxq.setVisibility(View.GONE);
            } else {
                ll_hyxq.setVisibility(View.VISIBLE);
                // A new adapter is built on each call, so calling again replaces the list rather
                // than appending to it.
                DriverQuotationRecordAdapter driverQuotationRecordAdapter = new DriverQuotationRecordAdapter(this);
                driverQuotationRecordAdapter.setData(record);
                driverQuotationRecordAdapter.setOnItemClickListener(this);
                rv_hyxq.setAdapter(driverQuotationRecordAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled once in initData and read by getData, onClick, scan, doIt and the detail-screen
     * launch; getData re-renders from this cached object without fetching it again.
     */
    ResultClassBean2.Result result;
 
    private void getData() {
        // Stays empty if rendering fails before the owner branch below, in which case Glide falls
        // back to its error image.
        String thisimg = "";
        try {
            EasyLog.print("" + result.getEntrustedId());
            try {
                // The approved-load block has its own empty catch, so a failure here only skips
                // this one label and rendering continues.
                if (AppApplication.info.getDriverInfoVo() != null) {
                    String d = "" + new Double(AppApplication.info.getDriverInfoVo().getApprovedLoad());
                    // i is the position of the decimal point in the Double's string form, used to
                    // count how many characters follow it.
                    int i = d.indexOf(".");

                    // Reformats only when more than one digit follows the point: 3.14159 gives
                    // "3.14159", where 7 - 1 = 6 > 2, and becomes "3.14"; 30.0 gives "30.0", where
                    // 4 - 2 = 2, and stays as it is.
                    if ((d.length() - i) > 2) {
                        DecimalFormat df = new DecimalFormat("#.00");
                        d = df.format(Double.parseDouble(d));
                    }

                    tv_hyxq_bjfs.setText(d);
                    tv_hyxq_bjfs.setTextColor(getResources().getColor(R.color.red));
                }
            } catch (Exception e) {

            }
            String invoicing = result.getInvoicing();
            // Strings are compared with equals on the result's value, so a null invoicing value
            // throws and the outer catch ends the method before any later label or the avatar is
            // set.
            if (invoicing.equals("1")) {
                tv_hyxq_invoicing.setText("开票");
            } else if (invoicing.equals("2")) {
                tv_hyxq_invoicing.setText("不开票");
            } else {
                tv_hyxq_invoicing.setText("");
            }
            try {
                // The lookup lists are requested again only when one of them is null; the size
                // check is deferred by one second, and the loops below read the lists straight
                // away without waiting for it.
                if (BaseData.yclx_data == null || BaseData.zxfs_data == null || BaseData.jsfs_data == null)
                    ToolUtils.jichushuju(this);
                postDelayed(() -> {
                    if (BaseData.yclx_data.size() == 0 || BaseData.zxfs_data.size() == 0 || BaseData.jsfs_data.size() == 0) {
                        toast("获取基础数据失败");
                    }
                }, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String useVehicleType = result.getUseVehicleType();
            // Maps the stored code to its display text. If no entry matches, the label keeps its
            // previous text; if several match, the last one wins. The two loops below follow the
            // same rule.
            for (ResultListBean.Result resultClass : BaseData.yclx_data) {
                if (resultClass.getValue().equals(useVehicleType)) {
                    tv_hyxq_usevehicletype.setText(resultClass.getDescription());
                }
            }
            String bagType = result.getBagType();
            for (ResultListBean.Result resultClass : BaseData.zxfs_data) {
                if (resultClass.getValue().equals(bagType)) {
                    tv_hyxq_bagype.setText(resultClass.getDescription());
                }
            }
            String driverPayType = result.getDriverPayType();
            for (ResultListBean.Result resultClass : BaseData.jsfs_data) {
                if (resultClass.getValue().equals(driverPayType)) {
                    tv_hyxq_jsfs.setText(resultClass.getDescription());
                }
            }
            hyxqCfdSsq.setText(result.getBeginProvinceName() + "/" + result.getBeginCityName() + "/" + result.getBeginAreaName());
            hyxqCfdXxdz.setText(result.getBeginAddress());
            hyxqMddSsq.setText(result.getEndProvinceName() + "/" + result.getEndCityName() + "/" + result.getEndAreaName());
            hyxqMddXxdz.setText(result.getEndAddress());
            hyxqHwmc.setText(result.getGoodSubType());
            hyxqDate.setText(result.getCreateTime());
            // Zero is treated as not filled in and shown in grey instead of as "0".
            if (result.getCargoDamage() == 0) {
                hyxqYxhs.setText("未填写");
                hyxqYxhs.setTextColor(getResources().getColor(R.color.gray));
            } else {
                // Going through BigDecimal of the string form lets stripTrailingZeros drop a
                // useless fraction: 3.0 becomes "3", and 100.0 becomes "100" because toPlainString
                // avoids the "1E+2" form that stripTrailingZeros alone would give.
                BigDecimal lo = new BigDecimal(String.valueOf(result.getCargoDamage()));
                String goodsUnitPriceStr = lo.stripTrailingZeros().toPlainString();
                hyxqYxhs.setText(goodsUnitPriceStr + " 吨");
            }
            hyxqHwsl.setText(result.getTotalGoodWeight() + " 吨");
            hyxq_sysl.setText(result.getGoodWeight() + " ");
            hyxqBzxx.setText(result.getContent() + "");
            hyxqHybh.setText(result.getGoodNo() + "");
            // Same zero-means-not-filled rule and formatting as the cargo damage value above, with
            // a per-ton price suffix.
            if (result.getGoodsUnitPrice() == 0) {
                hyxqYfdj.setText("未填写");
                hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
            } else {
                BigDecimal lo2 = new BigDecimal(String.valueOf(result.getGoodsUnitPrice()));
                String goodsUnitPriceStr2 = lo2.stripTrailingZeros().toPlainString();
                hyxqYfdj.setText(goodsUnitPriceStr2 + " 元/吨");
            }
            // 装货时限和运输时限：从当前时间起依次累加小时数
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

            Calendar calendar = Calendar.getInstance();
            java.lang.Integer year = calendar.get(Calendar.YEAR);
            Integer month = calendar.get(Calendar.MONTH) + 1;//因为月份是从0开始的，所以得到月份时要+1
            Integer day = calendar.get(Calendar.DAY_OF_MONTH);
            Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
            Integer minute = calendar.get(Calendar.MINUTE);
            Integer second = calendar.get(Calendar.SECOND);
            // Rebuilding the time from its fields without zero padding relies on lenient parsing,
            // which still accepts single-digit parts, and it drops the milliseconds.
            calendar.setTime(df.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second));
            Calendar calendar2 = Calendar.getInstance();
            Date time = df.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
            calendar2.setTime(time);
            // The loading deadline is the current time plus loadingTime hours: at 09:30:00 with 24
            // hours it shows 09:30:00 on the next day.
            calendar2.add(Calendar.HOUR_OF_DAY, result.getLoadingTime());
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String loadingTimeDate = df2.format(calendar2.getTime());
            tv_hyxq_zysx.setText(loadingTimeDate);
            // The transport deadline is chained from the formatted loading deadline rather than
            // from now: with loadingTime 24 and prescription 48, it falls 72 hours after the
            // current time.
            Date time2 = df.parse(loadingTimeDate);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(time2);
            calendar3.add(Calendar.HOUR_OF_DAY, result.getPrescription());
            String signingTimeDate = df2.format(calendar3.getTime());
            tv_hyxq_yssx.setText(signingTimeDate);
            pricingType = result.getPricingType();
            business = result.getBusiness();
            // Type "1" shows the driver's unit price and sets the per-ton suffix. Type "2"
            // relabels the field as a total price and leaves the suffix view unchanged. Any other
            // value leaves both the price and the suffix as the layout set them.
            if (pricingType.equals("1")) {
                hyxq_siji_price.setText(result.getDriverUnitPrice() + "");
                nothing.setText(" 元/吨");
            } else if (pricingType.equals("2")) {
                tv_hyxq_djfs.setText("运费总价");
                hyxq_siji_price.setText(result.getDriverTotalPrice() + "");
            }
            if (result.getGoodsUnitPrice() == 0) {
                hyxqYfdj.setText("未填写");
                hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
            } else {
                BigDecimal lo2 = new BigDecimal(String.valueOf(result.getGoodsUnitPrice()));
                String goodsUnitPriceStr2 = lo2.stripTrailingZeros().toPlainString();
                hyxqYfdj.setText(goodsUnitPriceStr2 + " 元/吨");
            }
            tv_hyxq_zyfw.setText(result.getPretendEnclosure() + " km");
            tv_hyxq_qsfw.setText(result.getDischargeEnclosure() + " km");
            // Chooses whose details and avatar fill the owner card. "1" uses the platform's name,
            // abbreviation and phone; anything else uses the cargo owner's name, order count and
            // good-rate percentage.
            if (business.equals("1")) {
                tv_hyxq_pricingmethod.setText("承运");
                // The avatar URL is the configured server host plus a file-view path, the avatar
                // key, the current token and a preview flag.
                thisimg = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + result.getPlatformInfoVo().getAvatar() + "?" + "accessToken=" + AppApplication.token + "&preview=true";
                hyxq_jysl_hpl.setText(result.getPlatformInfoVo().getAbbreviation() + "  " + result.getPlatformInfoVo().getCompanyPhone());
                hyxq_hzgsmc.setText(result.getPlatformInfoVo().getCompanyName() + "");

            } else {
                tv_hyxq_pricingmethod.setText("撮合");
                thisimg = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + result.getCargoOwnerInfoVo().getAvatar() + "?" + "accessToken=" + AppApplication.token + "&preview=true";
                hyxq_jysl_hpl.setText("交易" + result.getCargoOwnerInfoVo().getOrderNum() + "  好评率" + result.getCargoOwnerInfoVo().getGoodRate() + "%");
                hyxq_hzgsmc.setText(result.getCargoOwnerInfoVo().getCompanyName() + "");
            }

            BDTools.getSelectString(BaseData.zxfs_data, result.getBagType());
            BDTools.getSelectString(BaseData.jsfs_data, result.getPayType());

            BDTools.getSelectString(BaseData.yclx_data, result.getUseVehicleType());

            BDTools.getSelectString(BaseData.chechang_data, result.getVehicleLength());
            BDTools.getSelectString(BaseData.chexing_data, result.getVehicleType());

        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the avatar load as well, so one bad field leaves the owner
            // image at the layout default.
            return;
        }
        try {
            // The user icon serves as both the placeholder and the error image; center-crop runs
            // before circle-crop, so non-square avatars are filled before being rounded.
            GlideApp.with(this).load(thisimg).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(hyxq_hztx_img);
        } catch (Exception e) {

        }
    }

    private boolean verify() {

        // User types other than 1, 3 and 4 keep state 0 and are therefore asked to complete their
        // certification.
        int state = 0;
        int driverType = AppApplication.info.getUserType();
        if (driverType == 1) {
            // For type 1 a missing driver profile fails early, before any status can be read.
            if (AppApplication.info.getDriverInfoVo() == null) {
                toast("请先进行用户资料认证");
                return false;
            }
            state = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
            AppApplication.info.getDriverInfoVo().getVehicleNum();
        } else if (driverType == 4) {
            state = AppApplication.info.getTransportationVo().getActualCarrierStatus();
            AppApplication.info.getTransportationVo().getVehicleNum();

        } else if (driverType == 3) {
            state = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        }
        // Only 0, 2 and 3 are rejected, each with its own message; any other status, for example
        // 1, lets the take-order flow continue.
        if (state == 0) {
            toast("请先进行用户资料认证");
            return false;
        } else if (state == 2) {
            toast("认证资料审核中，请耐心等待");
            return false;
        } else if (state == 3) {
            toast("您的认证资料已过期，请更新最新证件信息");
            return false;
        }
        return true;
    }

    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String nameSJ="";
    private String numSJ="";
    @SingleClick
    @Override
    public void onClick(View view) {
        // The vehicle picker is opened here with request code 777 and no extras, unlike scan,
        // which passes the listing and driver ids with 888.
        if (view == choose_driver) {
            Intent intent = new Intent(this, ChooseCarActivity.class);
            startActivityForResult(intent,777);
            return;
        }
        if (hyxq_call == view) {
            try {
                String companyPhone = "";
                String companyName = "";
                // Business "1" dials the platform's company phone; any other value dials the cargo
                // owner's mobile number.
                if (result.getBusiness().equals("1")) {
                    companyName = result.getPlatformInfoVo().getCompanyName();
                    companyPhone = result.getPlatformInfoVo().getCompanyPhone();

                } else {
                    companyName = result.getCargoOwnerInfoVo().getCompanyName();
                    companyPhone = result.getCargoOwnerInfoVo().getMobile();
                }
                // companyPhone is reassigned above, so it is not effectively final; this copy is
                // what lets the anonymous listener capture it.
                String finalCompanyPhone = companyPhone;
                new MessageDialog.Builder(this)
                        .setTitle(companyName)
                        .setMessage(companyPhone)
                        .setConfirm("拨打")
                        .setCancel("取消")
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Confirm hands the number to ToolUtils and leaves the dialog as
                                // it is, while cancel dismisses it.
                                ToolUtils.callPhone(finalCompanyPhone, HuoYuanXiangQingSiJi1Activity.this);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == hyxq_wycy) {
            //我要抢单
            boolean verify = verify();
            // A failed verify has already shown its reason as a toast, so nothing more is done
            // here.
            if (verify) {
                scan();
            }


        } else if (view == hyxq_ddwt) {
            Intent intent = new Intent(this, WoYaoChengYunActivity.class);
            intent.putExtra("type", "update");
            intent.putExtra("data", result);
            // Passes the quotation state field along with the listing, for the update flow of the
            // carrying screen.
            intent.putExtra("state", state);
            startActivity(intent);
        }
    }

    /**
     * Quotation state handed to the carrying screen from the hidden "ddwt" entry.
     */
    private DriverQuotationStateBean.Result state;

    public void scan() {
        try {
            Intent intent = new Intent(this, ChooseCarActivity.class);
            // The picker receives the listing's entrusted id, the shared static driverId and flag
            // "0"; returning result code 888 makes onActivityResult close this screen.
            intent.putExtra("entrustedId", result.getEntrustedId());
            intent.putExtra("driverId", driverId);
            intent.putExtra("flag", "0");
            startActivityForResult(intent, 888);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doIt() {
        // Posts a change of order state to 1 for the listing's id on behalf of the current user,
        // with the same "null" token fallback as getRecord.
        EasyHttp.post(this).api(new ChangeDingDanZhuangTaiApi()
                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                .setuserId(AppApplication.info.getId())
                .setorderId("" + result.getId())
                .setstate(1)).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean data) {
                if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJi1Activity.this, data)) return;
                if (data.getCode() == 200) {
                    toast("抢单成功");
                } else {
                    // A failure with no server message shows no feedback at all.
                    if (data.getMessage() != null) {
                        toast(data.getMessage());
                    }
                }
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, DingDanXiangQingSiJiActivity.class);
        intent.putExtra("type", "order1");
        // Row clicks come only from the adapter built in setRecord, which exists only for a
        // non-empty list, so record is set whenever this runs.
        intent.putExtra("id", record.get(position).getOrderId());
        startActivityForResult(intent, (requestCode, data) -> {
            // When the callback reports 666, the screen re-renders from the cached result; the
            // listing is not fetched again.
            if (requestCode == 666) {
                getData();
            }
        });
    }
}
