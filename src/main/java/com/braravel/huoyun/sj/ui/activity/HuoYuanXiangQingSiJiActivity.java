/*
 * Shows the details of one goods listing and the signed-in user's own quote for it, filled from
 * the serialized record passed under "data" and, when a nonzero "id" extra is given, also from a
 * goods-detail request. initView binds the views and reads the extras. initData then renders
 * straight from the record when id is 0; otherwise it fetches the details first, then asks for the
 * user's quote state and, 100 ms later, the quote record list. Each onResume calls refreshData,
 * which fetches the details again by the record's goods id, updates the remaining weight and
 * repeats the state and record requests with a 1000 ms gap. The quote state decides whether the
 * carry button or the order-question panel is shown, and onClick opens WoYaoChengYunActivity from
 * either with different extras.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.hjq.http.EasyLog;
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
import com.braravel.huoyun.sj.ui.adapter.DriverQuotationRecordAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * desc   : 货源详情页面（司机端）
 */
public final class HuoYuanXiangQingSiJiActivity extends AppActivity implements BaseAdapter.OnItemClickListener {

    /**
     * Shared by both branches of getData to read the record's createTime and write it back in the
     * same pattern. A string in any other layout makes parse throw ParseException, which the outer
     * catch in getData absorbs, so every field after the date stays as the layout left it.
     */
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Bound once in initView. getData writes the goods fields, and setState writes only
     * tv_hyxq_stateno and tv_hyxq_baojia.
     */
    private AppCompatTextView hyxqCfdSsq, hyxqCfdXxdz, hyxqMddSsq, hyxqMddXxdz, hyxqHwmc, hyxqDate, hyxqYfdj, hyxqYxhs, hyxqHwsl, hyxq_sysl, hyxqBzxx, hyxqHybh, hyxq_wycy, tv_hyxq_invoicing, tv_hyxq_bagype, tv_hyxq_zysx, tv_hyxq_yssx, tv_hyxq_pricingmethod, tv_hyxq_usevehicletype, tv_hyxq_djfs, tv_hyxq_bjfs, tv_hyxq_zyfw, tv_hyxq_qsfw, tv_hyxq_jsfs, tv_hyxq_stateno, tv_hyxq_baojia;
    /**
     * setState keeps hyxq_wycy and hyxq_ddwt opposite: one VISIBLE, the other GONE. ll_hyxq wraps
     * the quote record list and is shown only when that list has entries.
     */
    private LinearLayout hyxq_ddwt, ll_hyxq, ll_bjfs;
    private WrapRecyclerView rv_hyxq;
    /**
     * hyxq_siji_price holds the price figure only, with no unit. nothing receives "元/吨" only when
     * pricingType is "1"; otherwise it keeps its layout text.
     */
    private AppCompatTextView hyxq_siji_price, hyxq_hzgsmc, hyxq_jysl_hpl, tv_hyxq_pzsl1, nothing, tv_hyxq_bjfshint;
    private AppCompatImageView hyxq_hztx_img;
    private AppCompatImageView hyxq_call;


    /**
     * Stays null until getState gets a 200 response whose result is set. setState treats null as
     * "no quote yet", and the order-question click passes this object on as the "state" extra.
     */
    private DriverQuotationStateBean.Result state;
    /**
     * Replaced whole by each successful getRecord response; setRecord reads it right after it is
     * assigned.
     */
    private List<DriverQuotationRecordBean.Result> record;


    //上个页面传递过来的 司机端field
    ResultClassBean.Result.Records goodsRecord;
    /**
     * Set only by a goods-detail response, in initData when id is nonzero and in refreshData. The
     * id-nonzero branch of getData reads the settlement method and cargo owner info from here
     * instead of from goodsRecord, so it must run after this is assigned.
     */
    GoodsDetails.Result result;

    int flag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanxiangqing_siji_activity;
    }

    /**
     * The next four are copied from goodsRecord inside getData. The code compares them with "1"
     * and "2" and calls equals on them directly, so a null value throws into getData's outer
     * catch.
     */
    private String pricingType;
    private String business;
    private String pricingMethod;
    private String valuationUnit;
    /**
     * Taken in initView before getData touches the view. Each render passes the same object back
     * to setLayoutParams, so tv_hyxq_bjfs is laid out with the params it had when first bound.
     */
    private LinearLayout.LayoutParams params_bjfs;
    private boolean isFirstResume;
    /**
     * Goods id from the intent's "id" extra; it is 0 when absent. Zero means the screen renders
     * only from goodsRecord. Any other value also becomes the orderGoodsId for the state and
     * record requests.
     */
    private int id;
    private int driverId;

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void initView() {
        // getSerializable and getInt come from AppActivity and read the launching intent.
        // goodsRecord stays null if no "data" extra was passed, and every later use of it sits
        // inside a try block.
        goodsRecord = (ResultClassBean.Result.Records) getSerializable("data");
        flag = getInt("flag", 0);
        // Read straight from the intent with a default of 0, which initData and the request
        // builders treat as "no id".
        id = getIntent().getIntExtra("id", 0);

        //司机
        hyxqCfdSsq = (AppCompatTextView) findViewById(R.id.hyxq_cfd_ssq);
        hyxqCfdXxdz = (AppCompatTextView) findViewById(R.id.hyxq_cfd_xxdz);
        hyxqMddSsq = (AppCompatTextView) findViewById(R.id.hyxq_mdd_ssq);
        hyxqMddXxdz = (AppCompatTextView) findViewById(R.id.hyxq_mdd_xxdz);

        hyxqHwmc = (AppCompatTextView) findViewById(R.id.hyxq_hwmc);
        hyxqDate = (AppCompatTextView) findViewById(R.id.hyxq_date);
        hyxqYfdj = (AppCompatTextView) findViewById(R.id.hyxq_yfdj);
        hyxqYxhs = (AppCompatTextView) findViewById(R.id.hyxq_yxhs);

        hyxqHwsl = (AppCompatTextView) findViewById(R.id.hyxq_hwsl);
        hyxq_sysl = (AppCompatTextView) findViewById(R.id.hyxq_sysl);
        hyxqBzxx = (AppCompatTextView) findViewById(R.id.hyxq_bzxx);
        hyxqHybh = (AppCompatTextView) findViewById(R.id.hyxq_hybh);
        hyxq_wycy = (AppCompatTextView) findViewById(R.id.hyxq_wycy);
        hyxq_ddwt = (LinearLayout) findViewById(R.id.hyxq_ddwt);

        tv_hyxq_invoicing = (AppCompatTextView) findViewById(R.id.tv_hyxq_invoicing);//是否开票
        tv_hyxq_bagype = (AppCompatTextView) findViewById(R.id.tv_hyxq_bagype);//装卸方式
        tv_hyxq_zysx = (AppCompatTextView) findViewById(R.id.tv_hyxq_zysx);//装运时限
        tv_hyxq_yssx = (AppCompatTextView) findViewById(R.id.tv_hyxq_yssx);//送达时限
        tv_hyxq_pricingmethod = (AppCompatTextView) findViewById(R.id.tv_hyxq_pricingmethod);//报价方式
        tv_hyxq_usevehicletype = (AppCompatTextView) findViewById(R.id.tv_hyxq_usevehicletype);//用车类型
        tv_hyxq_djfs = (AppCompatTextView) findViewById(R.id.tv_hyxq_djfs);//定价方式
        tv_hyxq_bjfs = (AppCompatTextView) findViewById(R.id.tv_hyxq_bjfs);//报价类型
        tv_hyxq_zyfw = (AppCompatTextView) findViewById(R.id.tv_hyxq_zyfw);//装运范围
        tv_hyxq_qsfw = (AppCompatTextView) findViewById(R.id.tv_hyxq_qsfw);//卸货范围
        tv_hyxq_jsfs = (AppCompatTextView) findViewById(R.id.tv_hyxq_jsfs);//结算方式
        tv_hyxq_stateno = (AppCompatTextView) findViewById(R.id.tv_hyxq_stateno);
        tv_hyxq_baojia = (AppCompatTextView) findViewById(R.id.tv_hyxq_baojia);
        rv_hyxq = (WrapRecyclerView) findViewById(R.id.rv_hyxq);
        ll_hyxq = (LinearLayout) findViewById(R.id.ll_hyxq);


        //货主端
        hyxq_siji_price = (AppCompatTextView) findViewById(R.id.hyxq_siji_price);//司机报价
        hyxq_hztx_img = (AppCompatImageView) findViewById(R.id.hyxq_hztx_img);//货主头像
        hyxq_hzgsmc = (AppCompatTextView) findViewById(R.id.hyxq_hzgsmc);//货主公司名称
        hyxq_jysl_hpl = (AppCompatTextView) findViewById(R.id.hyxq_jysl_hpl);//交易1 好评率2
        hyxq_call = (AppCompatImageView) findViewById(R.id.hyxq_call);//货主电话
        tv_hyxq_pzsl1 = (AppCompatTextView) findViewById(R.id.tv_hyxq_pzsl1);
        nothing = (AppCompatTextView) findViewById(R.id.nothing);//单位
        // Cast to LinearLayout.LayoutParams, which holds only while tv_hyxq_bjfs sits directly
        // inside a LinearLayout in the layout; any other parent makes this cast throw.
        params_bjfs = (LinearLayout.LayoutParams) tv_hyxq_bjfs.getLayoutParams();
        ll_bjfs = (LinearLayout) findViewById(R.id.ll_bjfs);
        tv_hyxq_bjfshint = (AppCompatTextView) findViewById(R.id.tv_hyxq_bjfshint);


        // All three views route to onClick, which tells them apart by reference.
        setOnClickListener(hyxq_call, hyxq_wycy, hyxq_ddwt);

        // Forces the price-type row on and its hint off, whatever the layout file sets.
        ll_bjfs.setVisibility(View.VISIBLE);
        tv_hyxq_bjfshint.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {

        try {
            // With no id, only the record's own fields are drawn here. The quote state and record
            // list then come from onResume, through refreshData and refresh.
            if (id == 0) {
                getData();
            } else {
                // Every request here sends the token when it is non-null and non-empty, and the
                // literal text "null" otherwise; the same expression recurs in each request
                // builder below.
                EasyHttp.post(this)
                        .api(new GoodsDetailsApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setgoodsid((long) id))
                        .request(new HttpCallback<GoodsDetails>(this) {
                            @Override
                            public void onSucceed(GoodsDetails result) {
                                // OnTokenInvalid.doIt returns true when it has dealt with the
                                // response itself, and then nothing else in the callback runs.
                                if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJiActivity.this, result)) {
                                    return;
                                }
                                // Only code 200 stores the result and renders. Any other code
                                // leaves result unset and getData uncalled, so the goods fields
                                // keep their layout text.
                                if (result.getCode() == 200) {
                                    HuoYuanXiangQingSiJiActivity.this.result = result.getResult();
                                    getData();
                                }
                            }
                        });


                // These are sent without waiting for the detail response, because both build their
                // query from the id field and not from result. The 100 ms delay only posts
                // getRecord after getState has been sent.
                getState();
                postDelayed(() -> {
                    getRecord();
                }, 100);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The goods id is id when nonzero, otherwise goodsRecord.getGoodId(). For example, id 0 with a
     * record whose goodId is 57 queries orderGoodsId 57; a null goodsRecord then throws and the
     * request is never sent.
     */
    private void getState() {
        try {
            EasyHttp.get(this)
                    .api(new DriverQuotationStateApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setorderGoodsId(id != 0 ? id : goodsRecord.getGoodId()))
                    .request(new HttpCallback<DriverQuotationStateBean>(this) {
                        @Override
                        public void onSucceed(DriverQuotationStateBean result) {
                            if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJiActivity.this, result)) {
                                return;
                            }
                            // Only a 200 response updates state and the views. A non-200 code
                            // keeps the previous state and visibility; a network failure shows the
                            // "请求错误" toast instead.
                            if (result.getCode() == 200) {
                                state = result.getResult();
                                setState();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast("请求错误");
                        }
                    });
        } catch (Exception e) {

        }

    }

    private void setState() {
        try {
            // With no quote, the user gets the carry button; with a quote, they get the
            // order-question panel and a summary of the quote.
            if (state == null) {
                hyxq_wycy.setVisibility(View.VISIBLE);
                hyxq_ddwt.setVisibility(View.GONE);
            } else {
                hyxq_wycy.setVisibility(View.GONE);
                hyxq_ddwt.setVisibility(View.VISIBLE);
                tv_hyxq_stateno.setText("抢单编号：" + state.getQuotationNo());

                // Passing through String.valueOf then stripTrailingZeros and toPlainString drops
                // trailing zeros without switching to exponent form. For example, 85.50 prints as
                // "85.5" and 2565.0 as "2565", giving "85.5元/吨 * <weight>吨 = 2565元".
                BigDecimal u_price = new BigDecimal(String.valueOf(state.getFreightUnitPrice()));
                String d_u_price = u_price.stripTrailingZeros().toPlainString();

                BigDecimal t_price = new BigDecimal(String.valueOf(state.getFreightTotalPrice()));
                String d_t_price = t_price.stripTrailingZeros().toPlainString();

                tv_hyxq_baojia.setText(d_u_price + "元/吨 * " + state.getTransGoodWeight() + "吨 = " + d_t_price + "元");
            }

        } catch (Exception e) {

        }

    }

    /**
     * Same orderGoodsId rule as getState. Any non-200 code, or an exception while building the
     * request, leaves record and the list unchanged.
     */
    private void getRecord() {
        try {
            EasyHttp.get(this)
                    .api(new DriverQuotationRecordApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setorderGoodsId(id != 0 ? id : goodsRecord.getGoodId()))
                    .request(new HttpCallback<DriverQuotationRecordBean>(this) {
                        @Override
                        public void onSucceed(DriverQuotationRecordBean result) {
                            if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJiActivity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                record = result.getResult();
                                setRecord();
                            }
                        }
                    });


        } catch (Exception e) {

        }

    }

    private void setRecord() {

        try {
            // A null or empty list hides the whole section rather than showing an empty list.
            if (record == null || record.size() == 0) {
                ll_hyxq.setVisibility(View.GONE);
            } else {
                ll_hyxq.setVisibility(View.VISIBLE);
                // A new adapter is built for every successful response and replaces the old one,
                // so the rows always match the latest record list.
                DriverQuotationRecordAdapter adapter = new DriverQuotationRecordAdapter(HuoYuanXiangQingSiJiActivity.this);
                adapter.setData(record);
                adapter.setOnItemClickListener(HuoYuanXiangQingSiJiActivity.this);
                rv_hyxq.setAdapter(adapter);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Both branches write the same views in the same order and read nearly everything from
     * goodsRecord. The id-nonzero branch instead takes the settlement method and the cargo owner's
     * avatar, name and trade figures from result. A failure in a step not inside the inner try
     * leaves every later field unset.
     */
    private void getData() {
        try {

            if (id == 0) {

                //从list 获取的数据
                String isInvoicing = goodsRecord.getInvoicing();//1:开票，2:不开票

                // equals is called on the value itself, so a null invoicing code throws into the
                // outer catch. A code other than "1" or "2" blanks the label.
                if (isInvoicing.equals("1")) {
                    tv_hyxq_invoicing.setText("开票");
                } else if (isInvoicing.equals("2")) {
                    tv_hyxq_invoicing.setText("不开票");
                } else {
                    tv_hyxq_invoicing.setText("");
                }

                String vyclx = goodsRecord.getUseVehicleType();//用车类型

                // Each loop checks every entry without break, so when values repeat the last match
                // sets the text. When nothing matches, the view keeps its earlier text.
                for (ResultListBean.Result bean3 : BaseData.yclx_data) {
                    if (bean3.getValue().equals(vyclx)) {
                        tv_hyxq_usevehicletype.setText(bean3.getDescription());
                    }
                }

                String bagtype = goodsRecord.getBagType();//装卸方式

                for (ResultListBean.Result resultBean : BaseData.zxfs_data) {
                    if (resultBean.getValue().equals(bagtype)) {
                        tv_hyxq_bagype.setText(resultBean.getDescription());
                    }
                }


                String jsfs = goodsRecord.getDriverPayType();//结算方式

                for (ResultListBean.Result resultBean1 : BaseData.jsfs_data) {
                    if (resultBean1.getValue().equals(jsfs)) {
                        tv_hyxq_jsfs.setText(resultBean1.getDescription());
                    }
                }

                //装货地
                hyxqCfdSsq.setText(goodsRecord.getBeginProvinceName() + "/" + goodsRecord.getBeginCityName() + "/" + goodsRecord.getBeginAreaName());
                hyxqCfdXxdz.setText(goodsRecord.getBeginAddress());
                //卸货地
                hyxqMddSsq.setText(goodsRecord.getEndProvinceName() + "/" + goodsRecord.getEndCityName() + "/" + goodsRecord.getEndAreaName());
                hyxqMddXxdz.setText(goodsRecord.getEndAddress());

                hyxqHwmc.setText(goodsRecord.getGoodSubType());
                // The date is shown reformatted with sdfP. requireNonNull throws when parse yields
                // null, and that exception also lands in the outer catch.
                hyxqDate.setText(sdfP.format(Objects.requireNonNull(sdfP.parse(goodsRecord.getCreateTime()))));


                // Exactly 0.0 is shown as "未填写" in gray. Any other value is printed plainly, so
                // 2.50 shows as "2.5 吨".
                if (goodsRecord.getCargoDamage() == 0.00) {
                    hyxqYxhs.setText("未填写");
                    hyxqYxhs.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    BigDecimal damage = new BigDecimal(String.valueOf(goodsRecord.getCargoDamage()));
                    String yiusn = damage.stripTrailingZeros().toPlainString();

                    hyxqYxhs.setText(yiusn + " 吨");
                }


                // For example, a total weight of 30.0 shows as "30 吨". hyxq_sysl gets the record's
                // goodWeight with a trailing space and no unit; refresh later overwrites it from
                // result.
                BigDecimal hwsl = new BigDecimal(String.valueOf(goodsRecord.getTotalGoodWeight()));
                String dzl = hwsl.stripTrailingZeros().toPlainString();


                hyxqHwsl.setText(dzl + " 吨");
                hyxq_sysl.setText(new BigDecimal(String.valueOf(goodsRecord.getGoodWeight())).stripTrailingZeros().toPlainString() + " ");

                hyxqBzxx.setText(goodsRecord.getContent() + "");
                hyxqHybh.setText(goodsRecord.getGoodNo() + "");

                //报价参考
                if (goodsRecord.getGoodsUnitPrice() == 0.00) {
                    hyxqYfdj.setText("未填写");
                    hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    BigDecimal yfdj2 = new BigDecimal(String.valueOf(goodsRecord.getGoodsUnitPrice()));
                    String yfdj3 = yfdj2.stripTrailingZeros().toPlainString();

                    hyxqYfdj.setText(yfdj3 + " 元/吨");
                }

                //装运时限
                try {
                    // Both deadlines count from the current device time, not from the record's
                    // createTime. The time is formatted to whole seconds and parsed back, which
                    // drops milliseconds. For example, at 09:15:30 with loadingTime 24, the
                    // loading deadline is 09:15:30 on the next day.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();

                    Integer year = calendar.get(Calendar.YEAR);
                    Integer month = calendar.get(Calendar.MONTH) + 1;
                    Integer day = calendar.get(Calendar.DAY_OF_MONTH);
                    Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
                    Integer minute = calendar.get(Calendar.MINUTE);
                    Integer second = calendar.get(Calendar.SECOND);

                    calendar.setTime(simpleDateFormat.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second));
                    String rq;
                    Date date;

                    date = simpleDateFormat.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
                    Calendar rightNow = Calendar.getInstance();
                    rightNow.setTime(date);
                    rightNow.add(Calendar.HOUR_OF_DAY, goodsRecord.getLoadingTime());
                    rq = simpleDateFormat.format(rightNow.getTime());
                    // The loading deadline goes to EasyLog under the "asdf" tag with an "a"
                    // appended; the shown text has no such suffix.
                    EasyLog.print("asdf", rq + "a");


                    tv_hyxq_zysx.setText(rq);


                    //送达时限
                    Date dt1 = simpleDateFormat.parse(rq);
                    Calendar rightNow1 = Calendar.getInstance();
                    rightNow1.setTime(dt1);
                    rightNow1.add(Calendar.HOUR_OF_DAY, goodsRecord.getPrescription());
                    Date dt2 = rightNow1.getTime();
                    String reStr = simpleDateFormat.format(dt2);

                    tv_hyxq_yssx.setText(reStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pricingType = goodsRecord.getPricingType();
                business = goodsRecord.getBusiness();
                tv_hyxq_bjfs.setLayoutParams(params_bjfs);

                pricingMethod = goodsRecord.getPricingMethod();//报价方式（1定价，2竞价）

                // Pricing method "1" (fixed) shows the driver unit price when the pricing type is
                // "1" and the driver total price when it is "2". Method "2" (bidding) shows the
                // ceiling price, chosen by business. Any other method blanks the label and leaves
                // hyxq_siji_price as it was.
                if (pricingMethod.equals("1")) {//定价

                    tv_hyxq_pricingmethod.setText("定价");
                    tv_hyxq_djfs.setText("运费单价");

                    if (pricingType.equals("1")) {//pricingType报价类型（1:单价，2:总价）
                        tv_hyxq_bjfs.setText("按单价");
                        nothing.setText("元/吨");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);

                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + " ");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("运费总价");

                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverTotalPrice())).stripTrailingZeros().toPlainString() + " ");
                    }
                } else if (pricingMethod.equals("2")) {//竞价

                    tv_hyxq_pricingmethod.setText("竞价");
                    tv_hyxq_djfs.setText("限最高价");
                    if (pricingType.equals("1")) {//pricingType报价类型（1:单价，2:总价）
                        tv_hyxq_bjfs.setText("按单价");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        nothing.setText("元/吨");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("限最高价");

                    }
                    // In bidding, business "1" uses driverMaximum and "2" uses maximumFreight. Any
                    // other business code leaves the price text unchanged.
                    if (business.equals("1")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverMaximum())).stripTrailingZeros().toPlainString() + " ");
                    } else if (business.equals("2")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getMaximumFreight())).stripTrailingZeros().toPlainString() + " ");
                    }


                } else {
                    tv_hyxq_pricingmethod.setText("");

                }
                // StringUtil.plainNumber formats the loading and unloading radii, which are shown
                // in km.
                tv_hyxq_zyfw.setText(StringUtil.plainNumber(goodsRecord.getPretendEnclosure()) + " km");
                tv_hyxq_qsfw.setText(StringUtil.plainNumber(goodsRecord.getDischargeEnclosure()) + " km");


                String imageUrl;
                // Business "1" takes the avatar, name and contact line from the platform info. Any
                // other business value uses the cargo owner's info, showing order count and
                // positive-rating percentage. A null info object throws, and the avatar load below
                // is then skipped.
                if (business.equals("1")) {
                    imageUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + goodsRecord.getPlatformInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";


                    hyxq_jysl_hpl.setText(goodsRecord.getPlatformInfoVo().getAbbreviation() + "  " + goodsRecord.getPlatformInfoVo().getCompanyPhone());

                    hyxq_hzgsmc.setText(goodsRecord.getPlatformInfoVo().getCompanyName() + "");
                } else {
                    imageUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + goodsRecord.getCargoOwnerInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";

                    hyxq_jysl_hpl.setText("交易" + goodsRecord.getCargoOwnerInfoVo().getOrderNum() + "  好评率" + goodsRecord.getCargoOwnerInfoVo().getGoodRate() + "%");

                    hyxq_hzgsmc.setText(goodsRecord.getCargoOwnerInfoVo().getCompanyName() + "");
                }


                //装卸方式
                String bagType = BDTools.getSelectString(BaseData.zxfs_data, goodsRecord.getBagType());

                //结算方式
                String driverPayType = BDTools.getSelectString(BaseData.jsfs_data, goodsRecord.getPayType());
                //车辆类型
                String useVehicleType = BDTools.getSelectString(BaseData.yclx_data, goodsRecord.getUseVehicleType());
                //车长
                String vehicleLength = BDTools.getSelectString(BaseData.chechang_data, goodsRecord.getVehicleLength());
                //车型
                String vehicleType = BDTools.getSelectString(BaseData.chexing_data, goodsRecord.getVehicleType());

                // Shows the user icon both while loading and on failure. CenterCrop runs first so
                // the image fills the view, then CircleCrop rounds it.
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                        .into(hyxq_hztx_img);


            } else {

                String isInvoicing = goodsRecord.getInvoicing();//1:开票，2:不开票

                if (isInvoicing.equals("1")) {
                    tv_hyxq_invoicing.setText("开票");
                } else if (isInvoicing.equals("2")) {
                    tv_hyxq_invoicing.setText("不开票");
                } else {
                    tv_hyxq_invoicing.setText("");
                }


                String vyclx = goodsRecord.getUseVehicleType();//用车类型

                for (ResultListBean.Result bean3 : BaseData.yclx_data) {
                    if (bean3.getValue().equals(vyclx)) {
                        tv_hyxq_usevehicletype.setText(bean3.getDescription());
                    }
                }

                String bagtype = goodsRecord.getBagType();//装卸方式

                for (ResultListBean.Result resultBean : BaseData.zxfs_data) {
                    if (resultBean.getValue().equals(bagtype)) {
                        tv_hyxq_bagype.setText(resultBean.getDescription());
                    }
                }


                // Unlike the id-0 branch, the settlement code here comes from the fetched detail
                // result. A null result throws here, and the outer catch absorbs it.
                String jsfs = result.getDriverPayType();//结算方式

                for (ResultListBean.Result resultBean1 : BaseData.jsfs_data) {
                    if (resultBean1.getValue().equals(jsfs)) {
                        tv_hyxq_jsfs.setText(resultBean1.getDescription());
                    }
                }

                //装货地
                hyxqCfdSsq.setText(goodsRecord.getBeginProvinceName() + "/" + goodsRecord.getBeginCityName() + "/" + goodsRecord.getBeginAreaName());
                hyxqCfdXxdz.setText(goodsRecord.getBeginAddress());
                //卸货地
                hyxqMddSsq.setText(goodsRecord.getEndProvinceName() + "/" + goodsRecord.getEndCityName() + "/" + goodsRecord.getEndAreaName());
                hyxqMddXxdz.setText(goodsRecord.getEndAddress());

                hyxqHwmc.setText(goodsRecord.getGoodSubType());
                // Date, damage, weights, remark, number and reference price all come from
                // goodsRecord, with the same formatting as the id-0 branch.
                hyxqDate.setText(sdfP.format(Objects.requireNonNull(sdfP.parse(goodsRecord.getCreateTime()))));

                if (goodsRecord.getCargoDamage() == 0.00) {
                    hyxqYxhs.setText("未填写");
                    hyxqYxhs.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    BigDecimal damage = new BigDecimal(String.valueOf(goodsRecord.getCargoDamage()));
                    String yiusn = damage.stripTrailingZeros().toPlainString();

                    hyxqYxhs.setText(yiusn + " 吨");
                }

                BigDecimal hwsl = new BigDecimal(String.valueOf(goodsRecord.getTotalGoodWeight()));
                String dzl = hwsl.stripTrailingZeros().toPlainString();


                hyxqHwsl.setText(dzl + " 吨");
                hyxq_sysl.setText(new BigDecimal(String.valueOf(goodsRecord.getGoodWeight())).stripTrailingZeros().toPlainString() + " ");
                hyxqBzxx.setText(goodsRecord.getContent() + "");
                hyxqHybh.setText(goodsRecord.getGoodNo() + "");

                if (goodsRecord.getGoodsUnitPrice() == 0.00) {
                    hyxqYfdj.setText("未填写");
                    hyxqYfdj.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    BigDecimal yczs2 = new BigDecimal(String.valueOf(goodsRecord.getGoodsUnitPrice()));
                    String yczs3 = yczs2.stripTrailingZeros().toPlainString();
                    hyxqYfdj.setText(yczs3 + " 元/吨");
                }

                //装运时限
                try {
                    // Same deadline calculation as the id-0 branch: now plus loadingTime hours,
                    // then plus prescription hours, with its own catch.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();

                    Integer year = calendar.get(Calendar.YEAR);
                    Integer month = calendar.get(Calendar.MONTH) + 1;
                    Integer day = calendar.get(Calendar.DAY_OF_MONTH);
                    Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
                    Integer minute = calendar.get(Calendar.MINUTE);
                    Integer second = calendar.get(Calendar.SECOND);

                    calendar.setTime(simpleDateFormat.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second));
                    String rq;
                    Date date;

                    date = simpleDateFormat.parse(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
                    Calendar rightNow = Calendar.getInstance();
                    rightNow.setTime(date);
                    rightNow.add(Calendar.HOUR_OF_DAY, goodsRecord.getLoadingTime());
                    rq = simpleDateFormat.format(rightNow.getTime());


                    tv_hyxq_zysx.setText(rq);


                    //送达时限
                    Date dt1 = simpleDateFormat.parse(rq);
                    Calendar rightNow1 = Calendar.getInstance();
                    rightNow1.setTime(dt1);
                    rightNow1.add(Calendar.HOUR_OF_DAY, goodsRecord.getPrescription());
                    Date dt2 = rightNow1.getTime();
                    String reStr = simpleDateFormat.format(dt2);
                    tv_hyxq_yssx.setText(reStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pricingType = goodsRecord.getPricingType();
                business = goodsRecord.getBusiness();
                tv_hyxq_bjfs.setLayoutParams(params_bjfs);

                // Same pricing matrix as the id-0 branch, except that bidding with pricing type
                // "2" does not set tv_hyxq_djfs again; it keeps the "限最高价" set two lines above.
                pricingMethod = goodsRecord.getPricingMethod();//报价方式（1定价，2竞价）

                if (pricingMethod.equals("1")) {//定价
                    tv_hyxq_pricingmethod.setText("定价");
                    tv_hyxq_djfs.setText("运费单价");

                    if (pricingType.equals("1")) {//pricingType报价类型（1:单价，2:总价）
                        tv_hyxq_bjfs.setText("按单价");
                        nothing.setText("元/吨");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);

                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + " ");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        tv_hyxq_djfs.setText("运费总价");

                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverTotalPrice())).stripTrailingZeros().toPlainString() + " ");
                    }
                } else if (pricingMethod.equals("2")) {//竞价

                    tv_hyxq_pricingmethod.setText("竞价");
                    tv_hyxq_djfs.setText("限最高价");
                    if (pricingType.equals("1")) {//pricingType报价类型（1:单价，2:总价）
                        tv_hyxq_bjfs.setText("按单价");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                        nothing.setText("元/吨");
                    } else if (pricingType.equals("2")) {
                        tv_hyxq_bjfs.setText("按整单");
                        tv_hyxq_pzsl1.setVisibility(View.GONE);
                    }
                    if (business.equals("1")) {
                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getDriverMaximum())).stripTrailingZeros().toPlainString() + " ");
                    } else if (business.equals("2")) {

                        hyxq_siji_price.setText(new BigDecimal(String.valueOf(goodsRecord.getMaximumFreight())).stripTrailingZeros().toPlainString() + " ");
                    }

                } else {
                    tv_hyxq_pricingmethod.setText("");

                }
                tv_hyxq_zyfw.setText(StringUtil.plainNumber(goodsRecord.getPretendEnclosure()) + " km");
                tv_hyxq_qsfw.setText(StringUtil.plainNumber(goodsRecord.getDischargeEnclosure()) + " km");


                String imageUrl;
                // For non-platform listings the avatar, trade count, rating and company name come
                // from result, not from goodsRecord.
                if (business.equals("1")) {
                    imageUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + goodsRecord.getPlatformInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";


                    hyxq_jysl_hpl.setText(goodsRecord.getPlatformInfoVo().getAbbreviation() + "  " + goodsRecord.getPlatformInfoVo().getCompanyPhone());

                    hyxq_hzgsmc.setText(goodsRecord.getPlatformInfoVo().getCompanyName() + "");
                } else {
                    imageUrl = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + result.getCargoOwnerInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";

                    hyxq_jysl_hpl.setText("交易" + result.getCargoOwnerInfoVo().getOrderNum() + "  好评率" + result.getCargoOwnerInfoVo().getGoodRate() + "%");

                    hyxq_hzgsmc.setText(result.getCargoOwnerInfoVo().getCompanyName() + "");
                }

                //装卸方式
                String bagType1 = BDTools.getSelectString(BaseData.zxfs_data, result.getBagType());

                //结算方式
                String driverPayType1 = BDTools.getSelectString(BaseData.jsfs_data, result.getPayType());

                String useVehicleType1 = BDTools.getSelectString(BaseData.yclx_data, result.getUseVehicleType());
                String vehicleLength1 = BDTools.getSelectString(BaseData.chechang_data, result.getVehicleLength());
                String vehicleType1 = BDTools.getSelectString(BaseData.chexing_data, result.getVehicleType());


                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                        .into(hyxq_hztx_img);
            }
        } catch (Exception e) {

        }
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // Business "1" dials the platform company phone; otherwise it dials the cargo owner's
        // mobile. Any exception while reading them, such as a null info object, shows "未获取到号码"
        // instead of the dialog.
        if (hyxq_call == view) {
            try {
                String user;
                String phone;
                if (goodsRecord.getBusiness().equals("1")) {
                    user = goodsRecord.getPlatformInfoVo().getCompanyName();
                    phone = goodsRecord.getPlatformInfoVo().getCompanyPhone();
                } else {
                    user = goodsRecord.getCargoOwnerInfoVo().getCompanyName();
                    phone = goodsRecord.getCargoOwnerInfoVo().getMobile();
                }

                new MessageDialog.Builder(HuoYuanXiangQingSiJiActivity.this)
                        .setTitle(user)
                        .setMessage(phone)
                        // 确定按钮文本
                        .setConfirm("拨打")
                        .setCancel("取消")
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The number dialed is the same string shown as the dialog
                                // message.
                                ToolUtils.callPhone(phone, HuoYuanXiangQingSiJiActivity.this);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (Exception e) {
                toast("未获取到号码");
            }


        } else if (view == hyxq_wycy) {//我要承运

            try {

                // User type 1 reads the driver status and type 3 reads the carrier status. Any
                // other type keeps status 0 and is stopped by the certification toast. Status 0, 2
                // and 3 each stop with their own message; any other value goes on to the checks
                // below.
                int status = 0;
                String vehicleNum = "";
                if (AppApplication.info.getUserType() == 1) {
                    status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                    vehicleNum = AppApplication.info.getDriverInfoVo().getVehicleNum();
                } else if (AppApplication.info.getUserType() == 3) {
                    status = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    vehicleNum = AppApplication.info.getTransportationVo().getVehicleNum();
                }

                if (status == 0) {
                    toast("请先进行用户资料认证");
                    return;
                } else if (status == 2) {
                    toast("认证资料审核中，请耐心等待");
                    return;
                } else if (status == 3) {
                    toast("您的认证资料已过期，请更新最新证件信息");
                    return;
                }

                try {
                    // A type-3 user whose vehicle count is the string "0" is stopped. A null
                    // vehicleNum throws into the inner catch, and the flow carries on.
                    if (AppApplication.info.getUserType() == 3 && vehicleNum.equals("0")) {
                        toast("请先添加车辆");
                        return;
                    }
                } catch (Exception e) {
                }

                // Type-1 users who pass the status checks are still stopped here, so only type 3
                // reaches the carry screen through these checks.
                if (AppApplication.info.getUserType() == 1) {
                    toast("暂无抢单权限");
                    return;
                }

            } catch (Exception e) {

            }

            // An empty "type" extra opens the carry screen for a new quote. The order-question
            // branch sends "update" together with the current state so the existing quote can be
            // edited.
            Intent intent = new Intent(this, WoYaoChengYunActivity.class);
            intent.putExtra("type", "");
            intent.putExtra("data", goodsRecord);
            startActivity(intent);


        } else if (view == hyxq_ddwt) {//订单问题
            Intent intent = new Intent(this, WoYaoChengYunActivity.class);
            intent.putExtra("type", "update");
            intent.putExtra("data", goodsRecord);
            intent.putExtra("state", state);
            startActivity(intent);
        }
    }

    /**
     * The local id shadows the field and always comes from goodsRecord, even when the screen was
     * opened with an "id" extra. A null goodsRecord throws here, and nothing is refreshed.
     */
    private void refreshData() {
        try {
            int id = goodsRecord.getGoodId();
            EasyHttp.post(this)
                    .api(new GoodsDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setgoodsid((long) id))
                    .request(new HttpCallback<GoodsDetails>(this) {
                        @Override
                        public void onSucceed(GoodsDetails result) {
                            if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJiActivity.this, result)) {
                                return;
                            }
                            // Only a 200 response replaces result and triggers refresh; other
                            // codes keep the earlier detail data and the current views.
                            if (result.getCode() == 200) {
                                HuoYuanXiangQingSiJiActivity.this.result = result.getResult();
                                refresh();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void refresh() {

        try {
            // Only the remaining weight is redrawn from the new detail data. Every other goods
            // field keeps what getData wrote.
            hyxq_sysl.setText(new BigDecimal(String.valueOf(result.getGoodWeight())).stripTrailingZeros().toPlainString() + " ");

            // The 1000 ms delay only posts the record request after the state request has been
            // sent. Neither request waits for the other's response.
            getState();
            postDelayed(() -> {
                getRecord();
            }, 1000);
        } catch (Exception e) {

        }


    }

    private void getInfo(long orderid) {

        EasyHttp.get(this)
                .api(new GetJSZXDDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId(orderid))
                .request(new HttpCallback<ResultRecord>(this) {


                    @Override
                    public void onSucceed(ResultRecord result) {
                        if (OnTokenInvalid.doIt(HuoYuanXiangQingSiJiActivity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            Intent intent;
                            if (result.getResult().getOrderState() == 0) {
                                intent = new Intent(HuoYuanXiangQingSiJiActivity.this, DaiJieDan2Activity.class);
                                intent.putExtra("id", orderid);

                            } else {
                                intent = new Intent(HuoYuanXiangQingSiJiActivity.this, DingDanXiangQingSiJiActivity.class);
                                intent.putExtra("type", "order1");
                                intent.putExtra("id", (int) orderid);
                            }
                            startActivity(intent);

                        } else {
                            toast(result.getMessage());
                        }
                    }
                });

    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }


}
