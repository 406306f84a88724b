/*
 * Shows the details of one freight listing along with the driver quotations made on it. initView
 * reads the listing record passed under "data" plus the "id" extra and binds every view. initData
 * then fills the page, either straight from that record when id is 0 or after a goods-details
 * request by id. onResume re-fetches goods details by the record's goodId, updates the remaining
 * weight, then requests the quotation state and, after a delay, the quotation list. Tapping a
 * quotation loads its order and opens one of two order screens depending on the order state. Most
 * steps sit in try blocks with empty catches, so a failure leaves views unfilled instead of ending
 * the screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DriverQuotationRecordApi;
import com.braravel.huoyun.sj.http.request.DriverQuotationStateApi;
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.request.GoodsDetailsApi;
import com.braravel.huoyun.sj.http.response.DriverQuotationRecordBean;
import com.braravel.huoyun.sj.http.response.DriverQuotationStateBean;
import com.braravel.huoyun.sj.http.response.GoodsDetails;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.huozhu.BaoJiaZhuiZhongActivity;
import com.braravel.huoyun.sj.ui.adapter.DriverQuotationRecordAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

/**
 * Implements the adapter item-click callback because setRecord registers this activity as the
 * listener of the quotation list, so row taps arrive in onItemClick.
 */
public final class HuoYuanXiangQingHuoZhuActivity extends AppActivity implements BaseAdapter.OnItemClickListener {
    private AppCompatTextView hyxqCfdSsq;
    private AppCompatTextView hyxqCfdXxdz;
    private AppCompatTextView hyxqMddSsq;
    private AppCompatTextView hyxqMddXxdz;
    private AppCompatTextView hyxqHwmc;
    private AppCompatTextView hyxqDate;
    private AppCompatTextView hyxqYfdj;
    private AppCompatTextView hyxqYxhs;
    private AppCompatTextView hyxqHwsl;
    private AppCompatTextView hyxqBzxx;
    private AppCompatTextView hyxqHybh;
    private AppCompatTextView tv_hyxq_invoicing;
    private AppCompatTextView tv_hyxq_bagype;
    private AppCompatTextView tv_hyxq_zysx;
    private AppCompatTextView tv_hyxq_yssx;
    private AppCompatTextView tv_hyxq_pricingmethod;
    private AppCompatTextView tv_hyxq_usevehicletype;
    private AppCompatTextView tv_hyxq_djfs;
    private AppCompatTextView tv_hyxq_bjfs;
    private AppCompatTextView tv_hyxq_zyfw;
    private AppCompatTextView tv_hyxq_qsfw;
    private AppCompatTextView tv_hyxq_jsfs;
    private AppCompatTextView tv_hyxq_stateno;
    private AppCompatTextView tv_hyxq_baojia;
    private AppCompatTextView hyxq_siji_price;
    private AppCompatTextView hyxq_hzgsmc;
    private AppCompatTextView hyxq_jysl_hpl;
    private AppCompatImageView hyxq_hztx_img;
    private AppCompatTextView nothing;
    private AppCompatTextView tv_hyxq_pzsl1;
    private RelativeLayout.LayoutParams params_bjfs;
    private LinearLayout ll_hyxq;
    /**
     * Listing record passed in as the "data" extra; both fill branches, every goodId-keyed request
     * and the call dialog read from it, so when it is absent those steps throw and their catch
     * blocks swallow the error.
     */
    ResultClassBean.Result.Records rcbrr;
    private LinearLayout rl_bjzz;
    /**
     * Used both to parse createTime and to format it again, so the date is shown in this same
     * pattern; text in any other layout throws ParseException and ends the rest of getData's fill.
     */
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private AppCompatImageView hyxq_call;
    private WrapRecyclerView rv_hyxq;
    int flag = 0;
    /**
     * Listing id from the "id" extra, defaulting to 0; zero selects the fill path that needs no
     * request, any other value triggers the goods-details request in initData.
     */
    private int id;
    /**
     * Goods details from the server, written by initData's callback and by refreshData; getData's
     * non-zero-id branch and refresh read it, so it must be set before either runs.
     */
    GoodsDetails.Result result;
    /**
     * Quotation records from getRecord; onItemClick indexes it by adapter position, which works
     * because setRecord hands this same list to the adapter.
     */
    private List<DriverQuotationRecordBean.Result> record;

    /**
     * Holds the latest quotation-state result from getState; it is replaced on every successful
     * call.
     */
    private DriverQuotationStateBean.Result state;
    private String pricingMethod;//取价方式 1：定价 2：竞价
    private String pricingType;//计价方式 1单价 2总价
    private String valuationUnit;//计价单位
    /**
     * In getData, "1" shows platform company info and the driver maximum price, "2" shows
     * cargo-owner info and the maximum freight.
     */
    private String business;//业务类型


    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanxiangqing_huozhu1_activity;
    }

    /**
     * Runs each time the screen returns to the foreground, so remaining weight, quotation state
     * and quotation list are re-requested on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
    /**
     * Reads the extras before binding views; the fill and request methods later depend on rcbrr
     * and id set here.
     */
    @Override
    protected void initView() {

        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        flag = getInt("flag", 0);
        id = getIntent().getIntExtra("id", 0);

        hyxqCfdSsq = findViewById(R.id.hyxq_cfd_ssq);
        hyxqCfdXxdz = findViewById(R.id.hyxq_cfd_xxdz);
        hyxqMddSsq = findViewById(R.id.hyxq_mdd_ssq);
        hyxqMddXxdz = findViewById(R.id.hyxq_mdd_xxdz);
        hyxqHwmc = findViewById(R.id.hyxq_hwmc);
        hyxqDate = findViewById(R.id.hyxq_date);
        hyxqYfdj = findViewById(R.id.hyxq_yfdj);
        hyxqYxhs = findViewById(R.id.hyxq_yxhs);
        hyxqHwsl = findViewById(R.id.hyxq_hwsl);
        // hyxq_sysl is the field declared after refresh; it shows the remaining weight and is also
        // the only view refresh updates.
        hyxq_sysl = findViewById(R.id.hyxq_sysl);
        hyxqBzxx = findViewById(R.id.hyxq_bzxx);
        hyxqHybh = findViewById(R.id.hyxq_hybh);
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
        tv_hyxq_baojia = findViewById(R.id.tv_hyxq_baojia);
        rv_hyxq = findViewById(R.id.rv_hyxq);
        ll_hyxq = findViewById(R.id.ll_hyxq);
        hyxq_siji_price = findViewById(R.id.hyxq_siji_price);
        hyxq_hztx_img = findViewById(R.id.hyxq_hztx_img);
        hyxq_hzgsmc = findViewById(R.id.hyxq_hzgsmc);
        hyxq_jysl_hpl = findViewById(R.id.hyxq_jysl_hpl);
        hyxq_call = findViewById(R.id.hyxq_call);
        rl_bjzz = findViewById(R.id.rl_bjzz);
        tv_hyxq_pzsl1 = findViewById(R.id.tv_hyxq_pzsl1);
        nothing = findViewById(R.id.nothing);

        // Keeps the quote-mode label's own params object so getData can add a rule to it and apply
        // it again.
        params_bjfs = (RelativeLayout.LayoutParams) tv_hyxq_bjfs.getLayoutParams();

        // Routes clicks on the call icon and the quotation-tracking row to onClick.
        setOnClickListener(hyxq_call, rl_bjzz);
    }

    /**
     * Picks one of two ways to fill the page based on id; the id path also starts the quotation
     * requests here, while onResume starts them again through refreshData.
     */
    @Override
    protected void initData() {

       try {
           // With no id every shown value comes from rcbrr, so the page fills at once without a
           // request.
           if (id == 0) {
               getData();
           } else {
               // getData runs only inside the success callback because its non-zero-id branch
               // reads result; a non-200 code leaves the page empty.
               EasyHttp.post(this)
                       .api(new GoodsDetailsApi()
                               .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?AppApplication.token:"null")
                               .setgoodsid((long) id)
                       )
                       .request(new HttpCallback<GoodsDetails>(this) {
                           @Override
                           public void onSucceed(GoodsDetails data) {
                               // When the token check reports it handled the response, processing
                               // stops before any field is touched.
                               if (OnTokenInvalid.doIt(HuoYuanXiangQingHuoZhuActivity.this, data)) {
                                   return;
                               }
                               if (data.getCode() == 200) {
                                   result = data.getResult();
                                   getData();
                               }
                           }
                       });
               // These two requests go out at once, not after the details arrive, and are keyed by
               // rcbrr's goodId rather than by id; the record request starts 100 ms later.
               getState();
               postDelayed(this::getRecord, 100);
           }
       }catch (Exception e){}
    }

    /**
     * Requests quotation state for rcbrr's goodId and stores it in state on a 200 code; a failed
     * request shows "请求错误", while other codes are ignored.
     */
    private void getState() {

        try {
            EasyHttp.get(this)
                    .api(new DriverQuotationStateApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?AppApplication.token:"null")
                            .setorderGoodsId(rcbrr.getGoodId())
                    )
                    .request(new HttpCallback<DriverQuotationStateBean>(this) {
                        @Override
                        public void onSucceed(DriverQuotationStateBean data) {
                            if (OnTokenInvalid.doIt(HuoYuanXiangQingHuoZhuActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                state = data.getResult();


                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast("请求错误");
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Requests the quotation records for rcbrr's goodId; on a 200 code it replaces record and
     * rebuilds the list through setRecord, and other codes leave the previous list shown.
     */
    private void getRecord() {

        try {
            EasyHttp.get(this)
                    .api(new DriverQuotationRecordApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?AppApplication.token:"null")
                            .setorderGoodsId(rcbrr.getGoodId())
                    )
                    .request(new HttpCallback<DriverQuotationRecordBean>(this) {
                        @Override
                        public void onSucceed(DriverQuotationRecordBean data) {
                            if (OnTokenInvalid.doIt(HuoYuanXiangQingHuoZhuActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                record = data.getResult();
                                setRecord();
                            }
                        }

                    });

        }catch (Exception e){}
    }


    /**
     * A new adapter is built on each call, so a later response fully replaces the earlier rows;
     * for example three records show the section with three rows, while an empty or null result
     * hides the whole section.
     */
    private void setRecord() {
        try{
            if (record != null && record.size() !=0) {
                ll_hyxq.setVisibility(View.VISIBLE);
                DriverQuotationRecordAdapter adapter = new DriverQuotationRecordAdapter(this);
                adapter.setData(record);
                adapter.setOnItemClickListener(this);
                rv_hyxq.setAdapter(adapter);
            } else {
                ll_hyxq.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    /**
     * Both branches set the same views; the id branch takes pay type, cargo-owner info and
     * dictionary lookups from result instead of rcbrr. Because everything sits in one try block,
     * the first exception, such as a null invoicing value or an unparseable date, leaves every
     * later view unfilled.
     */
    private void getData() {
        try{



            if (id == 0) {
                String invoicing =rcbrr.getInvoicing();
                // "1" means invoiced, "2" not invoiced, and anything else blanks the label; a null
                // value throws here and ends the fill.
                if (invoicing.equals("1")) {
                    tv_hyxq_invoicing.setText("开票");
                } else if (invoicing.equals("2")) {
                    tv_hyxq_invoicing.setText("不开票");
                } else {
                    tv_hyxq_invoicing.setText("");
                }

                String vt = rcbrr.getUseVehicleType();
                List<ResultListBean.Result> yclx = BaseData.yclx_data;
                // Scans the dictionary list and shows the description of each entry whose value
                // matches; with several matches the last one wins, and with none the label keeps
                // its earlier text.
                for (ResultListBean.Result i : yclx) {
                    if (i.getValue().equals(vt))
                        tv_hyxq_usevehicletype.setText(i.getDescription());
                }

                String bt = rcbrr.getBagType();
                List<ResultListBean.Result> bag = BaseData.zxfs_data;
                for (ResultListBean.Result i : bag) {
                    if (i.getValue().equals(bt))
                        tv_hyxq_bagype.setText(i.getDescription());
                }

                String pt = rcbrr.getDriverPayType();
                List<ResultListBean.Result> pay = BaseData.jsfs_data;
                for (ResultListBean.Result i : pay) {
                    if (i.getValue().equals(pt))
                        tv_hyxq_jsfs.setText(i.getDescription());
                }

                // Joins province, city and area with "/"; a null part appears as the text "null"
                // because Java string concatenation renders null that way.
                hyxqCfdSsq.setText(rcbrr.getBeginProvinceName() + "/" + rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
                hyxqCfdXxdz.setText(rcbrr.getBeginAddress());
                hyxqMddSsq.setText(rcbrr.getEndProvinceName() + "/" + rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
                hyxqMddXxdz.setText(rcbrr.getEndAddress());
                hyxqHwmc.setText(rcbrr.getGoodSubType());
                hyxqDate.setText(sdfP.format(Objects.requireNonNull(sdfP.parse(rcbrr.getCreateTime()))));
                // Zero counts as not filled in, so the label shows "未填写" in gray instead of a
                // number.
                if (rcbrr.getCargoDamage() == 0L) {
                    hyxqYxhs.setText("未填写");
                    hyxqYxhs.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    // Going through the value's string form into BigDecimal keeps its decimal
                    // digits; stripTrailingZeros turns "12.50" into 12.5, and toPlainString prints
                    // "30.0" as "30" rather than the "3E+1" that stripping alone gives.
                    hyxqYxhs.setText(new BigDecimal(String.valueOf(rcbrr.getCargoDamage())).stripTrailingZeros().toPlainString() + " 吨");
                }
                hyxqHwsl.setText(new BigDecimal(String.valueOf(rcbrr.getTotalGoodWeight())).stripTrailingZeros().toPlainString() + " 吨");
                // Remaining weight is shown with no unit, unlike the total weight above it.
                hyxq_sysl.setText(new BigDecimal(String.valueOf(rcbrr.getGoodWeight())).stripTrailingZeros().toPlainString()+ " ");
                hyxqBzxx.setText(rcbrr.getContent() + "");
                hyxqHybh.setText(rcbrr.getGoodNo() + "");
                if (rcbrr.getGoodsUnitPrice() == 0L) {
                    hyxqYfdj.setText("未填写");
                    hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    hyxqYfdj.setText(new BigDecimal(String.valueOf(rcbrr.getGoodsUnitPrice())).stripTrailingZeros().toPlainString() + " 元/吨");
                }

                tv_hyxq_zysx.setText(new BigDecimal(String.valueOf(rcbrr.getLoadingTime())).stripTrailingZeros().toPlainString() + " 小时");
                tv_hyxq_yssx.setText(new BigDecimal(String.valueOf(rcbrr.getPrescription())).stripTrailingZeros().toPlainString() + " 小时");
                pricingType = rcbrr.getPricingType();
                business = rcbrr.getBusiness();

                // Adding the rule to the params alone does not move the view; setting them back on
                // the view applies the change.
                params_bjfs.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_hyxq_bjfs.setLayoutParams(params_bjfs);

                // Method "1" is fixed price and "2" is bidding, and pricingType then picks unit or
                // whole-order wording; for example method "1" with type "2" shows "按整单", labels
                // the price "运费总价" and shows driverTotalPrice. Any other method blanks the method
                // label and leaves the price untouched.
                pricingMethod = rcbrr.getPricingMethod();
                if (pricingMethod.equals("1")) {
                    tv_hyxq_pricingmethod.setText("定价");
                    tv_hyxq_djfs.setText("运费单价");
                    if (pricingType.equals("1")) {
                        tv_hyxq_bjfs.setText("按单价");
                        nothing.setText("元/吨");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + " ");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("运费总价");
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverTotalPrice())).stripTrailingZeros().toPlainString() + " ");
                    }
                } else if (pricingMethod.equals("2")) {
                    tv_hyxq_pricingmethod.setText("竞价");
                    tv_hyxq_djfs.setText("限最高价");
                    if (pricingType.equals("1")) {
                        tv_hyxq_bjfs.setText("按单价");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        nothing.setText("元/吨");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("限最高价");
                    }

                    // In bidding the price depends on business and not on pricingType: "1" shows
                    // driverMaximum, "2" shows maximumFreight, and other values leave the price
                    // text unchanged.
                    if (business.equals("1")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverMaximum())).stripTrailingZeros().toPlainString() + " ");
                    } else if (business.equals("2")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getMaximumFreight())).stripTrailingZeros().toPlainString() + " ");
                    }
                } else {
                    tv_hyxq_pricingmethod.setText("");
                }

                // Loading and unloading ranges are shown in kilometres.
                tv_hyxq_zyfw.setText(StringUtil.plainNumber(rcbrr.getPretendEnclosure()) + " km");
                tv_hyxq_qsfw.setText(StringUtil.plainNumber(rcbrr.getDischargeEnclosure()) + " km");
                String url;

                // Business "1" takes the avatar, contact line and company name from the platform
                // info, any other value from the cargo-owner info. The avatar URL is the server
                // host plus the file-view path, the avatar id and the current token; a null token
                // appears as the text "null".
                if(business.equals("1")){
                    url=EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getPlatformInfoVo().getAvatar() +"?accessToken="+(AppApplication.token)+"&preview=true";

                    hyxq_jysl_hpl.setText(rcbrr.getPlatformInfoVo().getAbbreviation()+"  "+rcbrr.getPlatformInfoVo().getCompanyPhone());
                    hyxq_hzgsmc.setText(rcbrr.getPlatformInfoVo().getCompanyName() + "");
                }else {
                    url=EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getCargoOwnerInfoVo().getAvatar() +"?accessToken="+(AppApplication.token)+"&preview=true";

                    hyxq_jysl_hpl.setText("交易"+rcbrr.getCargoOwnerInfoVo().getOrderNum()+"  好评率"+rcbrr.getCargoOwnerInfoVo().getGoodRate()+"%");
                    hyxq_hzgsmc.setText(rcbrr.getCargoOwnerInfoVo().getCompanyName() + "");
                }


                BDTools.getSelectString(BaseData.zxfs_data, rcbrr.getBagType());
                BDTools.getSelectString(BaseData.jsfs_data, rcbrr.getPayType());
                BDTools.getSelectString(BaseData.yclx_data, rcbrr.getUseVehicleType());
                BDTools.getSelectString(BaseData.chechang_data, rcbrr.getVehicleLength());
                BDTools.getSelectString(BaseData.chexing_data, rcbrr.getVehicleType());

                // Loads the avatar with the user icon as placeholder and on error; center crop
                // fills the square first, so the circle crop then clips a full round image.
                GlideApp.with(this).load(url)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                        .into(hyxq_hztx_img);
            } else {
                // Reached only from initData's details callback, so result is set here; static
                // fields still come from rcbrr.
                String invoicing = rcbrr.getInvoicing();
                if (invoicing.equals("1")) {
                    tv_hyxq_invoicing.setText("开票");
                } else if (invoicing.equals("2")) {
                    tv_hyxq_invoicing.setText("不开票");
                } else {
                    tv_hyxq_invoicing.setText("");
                }

                String vt = rcbrr.getUseVehicleType();
                List<ResultListBean.Result> yclx = BaseData.yclx_data;
                for (ResultListBean.Result i : yclx) {
                    if (i.getValue().equals(vt))
                        tv_hyxq_usevehicletype.setText(i.getDescription());
                }

                String bt = rcbrr.getBagType();
                List<ResultListBean.Result> bag = BaseData.zxfs_data;
                for (ResultListBean.Result i : bag) {
                    if (i.getValue().equals(bt))
                        tv_hyxq_bagype.setText(i.getDescription());
                }

                // Pay type comes from the fresh details here, while the id-0 branch reads it from
                // rcbrr.
                String pt = result.getDriverPayType();
                List<ResultListBean.Result> pay = BaseData.jsfs_data;
                for (ResultListBean.Result i : pay) {
                    if (i.getValue().equals(pt))
                        tv_hyxq_jsfs.setText(i.getDescription());
                }

                hyxqCfdSsq.setText(rcbrr.getBeginProvinceName() + "/" + rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
                hyxqCfdXxdz.setText(rcbrr.getBeginAddress());
                hyxqMddSsq.setText(rcbrr.getEndProvinceName() + "/" + rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
                hyxqMddXxdz.setText(rcbrr.getEndAddress());
                hyxqHwmc.setText(rcbrr.getGoodSubType());
                hyxqDate.setText(sdfP.format(Objects.requireNonNull(sdfP.parse(rcbrr.getCreateTime()))));
                if (rcbrr.getCargoDamage() == 0L) {
                    hyxqYxhs.setText("未填写");
                    hyxqYxhs.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    hyxqYxhs.setText(new BigDecimal(String.valueOf(rcbrr.getCargoDamage())).stripTrailingZeros().toPlainString() + " 吨");
                }
                hyxqHwsl.setText(new BigDecimal(String.valueOf(rcbrr.getTotalGoodWeight())).stripTrailingZeros().toPlainString() + " 吨");
                hyxq_sysl.setText(new BigDecimal(String.valueOf(rcbrr.getGoodWeight())).stripTrailingZeros().toPlainString()+ " ");
                hyxqBzxx.setText(rcbrr.getContent() + "");
                hyxqHybh.setText(rcbrr.getGoodNo() + "");
                if (rcbrr.getGoodsUnitPrice() == 0L) {
                    hyxqYfdj.setText("未填写");
                    hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    hyxqYfdj.setText(new BigDecimal(String.valueOf(rcbrr.getGoodsUnitPrice())).stripTrailingZeros().toPlainString() + " 元/吨");

                }

                tv_hyxq_zysx.setText(new BigDecimal(String.valueOf(rcbrr.getLoadingTime())).stripTrailingZeros().toPlainString() + " 小时");
                tv_hyxq_yssx.setText(new BigDecimal(String.valueOf(rcbrr.getPrescription())).stripTrailingZeros().toPlainString() + " 小时");

                pricingType = rcbrr.getPricingType();
                business = rcbrr.getBusiness();

                params_bjfs.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_hyxq_bjfs.setLayoutParams(params_bjfs);


                pricingMethod = rcbrr.getPricingMethod();

                if (pricingMethod.equals("1")) {
                    tv_hyxq_pricingmethod.setText("定价");
                    tv_hyxq_djfs.setText("运费单价");
                    if (pricingType.equals("1")) {
                        tv_hyxq_bjfs.setText("按单价");
                        nothing.setText("元/吨");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + " ");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("运费总价");
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverTotalPrice())).stripTrailingZeros().toPlainString() + " ");
                    }
                } else if (pricingMethod.equals("2")) {
                    tv_hyxq_pricingmethod.setText("竞价");
                    tv_hyxq_djfs.setText("限最高价");
                    if (pricingType.equals("1")) {
                        tv_hyxq_bjfs.setText("按单价");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        nothing.setText("元/吨");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                    }
                    if (business.equals("1")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getDriverMaximum())).stripTrailingZeros().toPlainString() + " ");
                    } else if (business.equals("2")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(rcbrr.getMaximumFreight())).stripTrailingZeros().toPlainString() + " ");
                    }

                } else {
                    tv_hyxq_pricingmethod.setText("");
                }


                tv_hyxq_zyfw.setText(StringUtil.plainNumber(rcbrr.getPretendEnclosure()) + " km");
                tv_hyxq_qsfw.setText(StringUtil.plainNumber(rcbrr.getDischargeEnclosure()) + " km");
                String url;

                if(business.equals("1")){
                    url=EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rcbrr.getPlatformInfoVo().getAvatar() +"?accessToken="+(AppApplication.token)+"&preview=true";

                    hyxq_jysl_hpl.setText(rcbrr.getPlatformInfoVo().getAbbreviation()+"  "+rcbrr.getPlatformInfoVo().getCompanyPhone());
                    hyxq_hzgsmc.setText(rcbrr.getPlatformInfoVo().getCompanyName() + "");
                }else {
                    // Platform info still comes from rcbrr, but cargo-owner avatar, order count,
                    // rating and name come from result.
                    url=EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + result.getCargoOwnerInfoVo().getAvatar() +"?accessToken="+(AppApplication.token)+"&preview=true";

                    hyxq_jysl_hpl.setText("交易"+result.getCargoOwnerInfoVo().getOrderNum()+"  好评率"+result.getCargoOwnerInfoVo().getGoodRate()+"%");
                    hyxq_hzgsmc.setText(result.getCargoOwnerInfoVo().getCompanyName() + "");
                }

                BDTools.getSelectString(BaseData.zxfs_data, result.getBagType());
                BDTools.getSelectString(BaseData.jsfs_data, result.getPayType());
                BDTools.getSelectString(BaseData.yclx_data, result.getUseVehicleType());
                BDTools.getSelectString(BaseData.chechang_data, result.getVehicleLength());
                BDTools.getSelectString(BaseData.chexing_data, result.getVehicleType());

                GlideApp.with(this).load(url)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                        .into(hyxq_hztx_img);
            }
        }catch (Exception e){}
    }


    /**
     * The tracking row opens BaoJiaZhuiZhongActivity with no extras; the call icon opens a dialog
     * with the company name and phone.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == rl_bjzz) {
            startActivity(BaoJiaZhuiZhongActivity.class);
        }else if (hyxq_call == view){
            // The values are assigned exactly once on each path, so they stay effectively final,
            // which Java requires before the anonymous listener below can capture companyPhone.
            String companyName,companyPhone;
            try {
                // Business "1" takes the platform's company phone, any other value the cargo
                // owner's mobile; a null business or missing info object throws, and the catch
                // shows "未获取到号码" instead of a dialog.
                if(rcbrr.getBusiness().equals("1")){
                    companyName = rcbrr.getPlatformInfoVo().getCompanyName();
                    companyPhone = rcbrr.getPlatformInfoVo().getCompanyPhone();
                }else {
                    companyName = rcbrr.getCargoOwnerInfoVo().getCompanyName();
                    companyPhone = rcbrr.getCargoOwnerInfoVo().getMobile();
                }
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
                                // Confirm passes the chosen number to ToolUtils.callPhone together
                                // with this activity.
                                ToolUtils.callPhone(companyPhone,HuoYuanXiangQingHuoZhuActivity.this);
                            }

                            @Override

                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                        })

                        .show();
            }catch (Exception e){
                toast("未获取到号码");
            }

        }
    }

    /**
     * Re-fetches goods details by rcbrr's goodId, not by id, so it also works when the screen was
     * opened with id 0; on a 200 code it replaces result and calls refresh.
     */
    private void refreshData() {
        try{
            int goodsid = rcbrr.getGoodId();
            EasyHttp.post(this)
                    .api(new GoodsDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?AppApplication.token:"null")
                            .setgoodsid((long) goodsid)
                    )
                    .request(new HttpCallback<GoodsDetails>(this) {
                        @Override
                        public void onSucceed(GoodsDetails data) {

                            if (OnTokenInvalid.doIt(HuoYuanXiangQingHuoZhuActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                result = data.getResult();
                                refresh();
                            }
                        }
                    });
        }catch (Exception e){}

    }

    /**
     * Updates only the remaining weight from the new details, then requests the quotation state
     * and, 1000 ms later, the quotation list; because result was just replaced, a later getData in
     * the id branch reads this newer copy.
     */
    private void refresh() {
        try{
            hyxq_sysl.setText(new BigDecimal(String.valueOf(result.getGoodWeight())).stripTrailingZeros().toPlainString()+ " ");
            getState();
            postDelayed(this::getRecord, 1000);
        }catch (Exception e){}
    }

    private AppCompatTextView hyxq_sysl;

    /**
     * The position maps straight into record, which stays in step with the rows because every new
     * record list goes through setRecord, and setRecord rebuilds the adapter from it.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        getInfo(record.get(position).getOrderId());
    }

    /**
     * The order id parameter hides the activity's id field, so both the request and the extras use
     * the tapped quotation's order id. Unlike the other request methods, this one has no try
     * block.
     */
    private void getInfo(long id) {

        EasyHttp.get(this)
                .api(new GetJSZXDDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ?AppApplication.token:"null")
                        .setorderId(id)
                )
                .request(new HttpCallback<ResultRecord>(this) {
                    @Override
                    public void onSucceed(ResultRecord data) {

                        if(OnTokenInvalid.doIt(HuoYuanXiangQingHuoZhuActivity.this, data)){
                            return;
                        }
                        if (data.getCode() == 200) {
                            // Order state 0 opens DaiJieDan2Activity with the id as a long; any
                            // other state opens DingDanXiangQingSiJiActivity with type "order1"
                            // and the id cast to int, so each target must read the extra with the
                            // matching type.
                            if (data.getResult().getOrderState() == 0) {
                                Intent intent = new Intent(HuoYuanXiangQingHuoZhuActivity.this, DaiJieDan2Activity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HuoYuanXiangQingHuoZhuActivity.this, DingDanXiangQingSiJiActivity.class);
                                intent.putExtra("type", "order1");
                                intent.putExtra("id", (int) id);
                                startActivity(intent);
                            }
                        } else {
                            // A non-200 code shows the server's message as a toast and opens
                            // nothing.
                            toast(data.getMessage());
                        }
                    }

                });

    }

}
