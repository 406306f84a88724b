/*
 * Shows a form where a driver quotes a price and a weight for a goods record passed in the intent,
 * and posts the quote through AddQuotationRecordApi as either a new quotation or an edit of an
 * existing one. initView binds the views and reads the mode. initData reads the record and calls
 * getData to prefill the form. onClick validates the input, checks the quote against the record's
 * price cap, and dispatches to commit or update. The pricing type decides whether the price field
 * holds a per-ton unit price ("1") or a whole-order total ("2"), with the other value shown in a
 * derived label that onTextChanged keeps in step.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddQuotationRecordApi;
import com.braravel.huoyun.sj.http.response.DriverQuotationStateBean;
import com.braravel.huoyun.sj.http.response.MyEvaluteBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Acts as the text watcher for the price and weight fields and as the focus listener for the four
 * numeric fields; the string fields carry raw input or record values between onClick, commit and
 * update.
 */
public class WoYaoChengYunActivity extends AppActivity implements TextWatcher, View.OnFocusChangeListener {

    //我要承运 -- 添加抢单记录

    private TitleBar title_wycy;
    private AppCompatTextView tv_wycy_type1, tv_wycy_type2, tv_wycy_type4, tv_wycy_unit, tv_wycy_unit1, tv_wycy_price, tv_wycy_commit;
    private ClearEditText edt_wycy_price1, edt_wycy_transGoodWeight, edt_wycy_volume, edt_wycy_piece,edt_remarks;

    private RelativeLayout rl_wycy_dj, rl_wycy_transgoodweight, rl_wycy_volume, rl_wycy_piece,rl_wycy_remarks;

    /**
     * Values read from the record in initData. driverUnitPrice and driverTotalPrice are both the
     * prefill source in getData and the caps checked in onClick; maximumFreight is reloaded from
     * the record on each submit.
     */
    private double maximumFreight, estimateAmt, driverUnitPrice,driverTotalPrice, goodsUnitPrice, goodWeight, driverMaximum;
    /**
     * pricingType "1" means the edited price is a unit price, "2" a total. danjia and zongjia are
     * the unit and total price strings set in onClick just before the request, and transGoodWeight
     * is the weight text captured there.
     */
    private String content, business, type, inputPiece, inputVolume, pricingType, pricingMethod, volume, piece,
            freightUnitPrice, zongjia, danjia, price1, transGoodWeight;
    /**
     * endVolume and endPiece hold the parsed volume and piece input from the last submit, or 0
     * when the text does not parse.
     */
    private double maxvolume,endVolume = 0.00, endPiece = 0.00,maxpiece;

    /**
     * rcbrr is the goods record from the "data" extra; state is the prior quotation, loaded only
     * in update mode, so every use of it sits behind the type check.
     */
    private ResultClassBean.Result.Records rcbrr;
    private DriverQuotationStateBean.Result state;


    @Override
    protected int getLayoutId() {
        return R.layout.woyaochengyun_activity;
    }

    @Override
    protected void initView() {
        title_wycy = findViewById(R.id.title_wycy);

        tv_wycy_type1 = findViewById(R.id.tv_wycy_type1);
        tv_wycy_type2 = findViewById(R.id.tv_wycy_type2);
        tv_wycy_type4 = findViewById(R.id.tv_wycy_type4);
        edt_wycy_price1 = findViewById(R.id.edt_wycy_price1);
        tv_wycy_price = findViewById(R.id.tv_wycy_price);
        edt_wycy_transGoodWeight = findViewById(R.id.edt_wycy_transGoodWeight);
        edt_wycy_volume = findViewById(R.id.edt_wycy_volume);
        edt_wycy_piece = findViewById(R.id.edt_wycy_piece);
        edt_remarks = findViewById(R.id.edt_remarks);
        tv_wycy_commit = findViewById(R.id.tv_wycy_commit);

        tv_wycy_unit = findViewById(R.id.tv_wycy_unit);
        tv_wycy_unit1 = findViewById(R.id.tv_wycy_unit1);

        // getData and onClick compare type with "update", so a missing extra would throw here.
        type = getIntent().getStringExtra("type");


        if (type.equals("update")) {
            title_wycy.setTitle("修改抢单信息");
            tv_wycy_commit.setText("修改");
            state = (DriverQuotationStateBean.Result) getSerializable("state");
        }

        // Both the price and the weight field feed onTextChanged, so editing either one recomputes
        // the derived price label.
        edt_wycy_price1.addTextChangedListener(this);

        edt_wycy_transGoodWeight.addTextChangedListener(this);

        setOnClickListener(tv_wycy_commit);

        edt_wycy_price1.setOnFocusChangeListener(this);

        edt_wycy_transGoodWeight.setOnFocusChangeListener(this);
        edt_wycy_volume.setOnFocusChangeListener(this);
        edt_wycy_piece.setOnFocusChangeListener(this);

        rl_wycy_dj = findViewById(R.id.rl_wycy_dj);
        rl_wycy_transgoodweight = findViewById(R.id.rl_wycy_transgoodweight);
        rl_wycy_volume = findViewById(R.id.rl_wycy_volume);
        rl_wycy_piece = findViewById(R.id.rl_wycy_piece);
        rl_wycy_remarks = findViewById(R.id.rl_wycy_remarks);

        // Tapping a row moves focus to its field, so the whole row acts as the field's hit area.
        setOnClickListener(rl_wycy_dj,rl_wycy_transgoodweight,rl_wycy_volume,rl_wycy_piece,rl_wycy_remarks);


    }

    /**
     * Row clicks only move focus and return. The commit button checks that price and weight are
     * present, parses the optional volume and piece, compares the quote with the record's cap,
     * fills danjia and zongjia, and then sends.
     */
    @Override
    public void onClick(View view) {
        if (view == rl_wycy_dj){
            edt_wycy_price1.setFocusable(true);
            edt_wycy_price1.requestFocus();
            return;
        }
        if (view == rl_wycy_transgoodweight){
            edt_wycy_transGoodWeight.setFocusable(true);
            edt_wycy_transGoodWeight.requestFocus();
            return;
        }
        if (view == rl_wycy_volume){
            edt_wycy_volume.setFocusable(true);
            edt_wycy_volume.requestFocus();
            return;
        }
        if (view == rl_wycy_piece){
            edt_wycy_piece.setFocusable(true);
            edt_wycy_piece.requestFocus();
            return;
        }
        if (view == rl_wycy_remarks){
            ToolUtils.showSoftInputFromWindow(this,edt_remarks);
            return;
        }
        if (view == tv_wycy_commit) {
            price1 = edt_wycy_price1.getText().toString();
            inputVolume = edt_wycy_volume.getText().toString();
            inputPiece = edt_wycy_piece.getText().toString();
            content = edt_remarks.getText().toString();

            // Both branches only check that a price is present; the message names unit or total
            // price to match what the field holds for this pricing type.
            if (pricingType.equals("1")) {
                if (notNull(price1)) {

                } else {
                    toast("请输入单价");
                    return;
                }
            } else {
                if (notNull(price1)) {

                } else {
                    toast("请输入总价");
                    return;
                }
            }

            // The assignment inside the condition keeps the weight text in transGoodWeight, which
            // commit and update later parse.
            if (notNull(transGoodWeight = edt_wycy_transGoodWeight.getText().toString())) {

            } else {
                toast("请输入要承运的重量");
                return;
            }

            // A price that fails to parse leaves wycy_price at 0, so it passes every cap check
            // below. The weight is parsed only so that a failure is logged.
            double wycy_price = 0.00;
            try {
                wycy_price = new Double(price1);
                new Double(transGoodWeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Volume and piece are optional: empty or non-numeric text becomes 0.
                if (inputVolume != null) {
                    try {
                        endVolume = new Double(inputVolume);
                    } catch (Exception e) {
                        endVolume = 0.00;
                    }
                }
                if (inputPiece != null) {
                    try {
                        endPiece = new Double(inputPiece);
                    } catch (Exception e) {
                        endPiece = 0.00;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            maximumFreight = rcbrr.getDriverMaximum();

            // With pricingMethod "1" the quote is compared with the driver unit price or driver
            // total price, chosen by pricing type, and the business value makes no difference.
            // Example: with pricingType "1" and driverUnitPrice 120, an input of 130 is rejected.
            if (pricingMethod.equals("1")) {
                if (business.equals("1")) {
                    if (pricingType.equals("1")) {
                        if (wycy_price > driverUnitPrice) {
                            toast("报价不可超过定价");
                            return;
                        }
                    } else {
                        if (wycy_price > new Double(driverTotalPrice)) {
                            toast("报价不可超过定价");
                            return;
                        }
                    }
                } else {
                    if (pricingType.equals("1")) {
                        if (wycy_price > new Double(driverUnitPrice)) {
                            toast("报价不可超过定价");
                            return;
                        }
                    } else {
                        if (wycy_price > new Double(driverTotalPrice)) {
                            toast("报价不可超过定价");
                            return;
                        }
                    }
                }
            } else {
                //分摊
                if ("1".equals(business)) {
                    // For apportioned pricing with business "1", both pricing types are compared
                    // with the driver maximum, so a unit price and a total face the same cap;
                    // other business values use the unit or total price as in the fixed branch.
                    if ("1".equals(pricingType)) {
                        if (wycy_price > maximumFreight) {
                            toast("报价不可超过限定的最高价");
                            return;
                        }
                    } else {
                        if (wycy_price > new Double(maximumFreight)) {
                            toast("报价不可超过限定的最高价");
                            return;
                        }
                    }
                } else {
                    if (pricingType.equals("1")) {
                        if (wycy_price > driverUnitPrice) {
                            toast("报价不可超过限定的最高价");
                            return;
                        }
                    } else {
                        if (wycy_price > driverTotalPrice) {
                            toast("报价不可超过限定的最高价");
                            return;
                        }
                    }
                }
            }

            try {
                // The submitted derived price is whatever the label last showed, as written by
                // onTextChanged or getData.
                if (pricingType.equals("2")) {
                    danjia = tv_wycy_price.getText().toString();
                    zongjia = price1;
                } else {
                    danjia = price1;
                    zongjia = tv_wycy_price.getText().toString();
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // Update mode also sends the existing quotation id, which needs state.
            if (type.equals("update")) {
                update();
            } else {
                commit();
            }
        }
    }

    /**
     * Prefills the form from the record and, in update mode, overwrites that prefill with the
     * saved quotation. It reads business, pricingMethod, pricingType and type, so it can only run
     * after initView and initData have set them.
     */
    private void getData() {

        business = rcbrr.getBusiness();
        DecimalFormat df = new DecimalFormat("0.##");

        // BigDecimal with stripTrailingZeros and toPlainString turns a double such as 120.0 into
        // "120" and 120.50 into "120.5", without exponent notation.
        String wycy_driverunitPrice = new BigDecimal(String.valueOf(driverUnitPrice)).stripTrailingZeros().toPlainString();

        String wycy_drivertotalPrice = new BigDecimal(String.valueOf(driverTotalPrice)).stripTrailingZeros().toPlainString();

        String wycy_goodweight = new BigDecimal(String.valueOf(rcbrr.getGoodWeight())).stripTrailingZeros().toPlainString();

        // Per-ton price for a whole-order listing: the driver total divided by the goods weight,
        // e.g. 1000 / 3 gives 333.333….
        String wycy_nachengyun = new BigDecimal(String.valueOf(new Double(wycy_drivertotalPrice) / new Double(wycy_goodweight))).stripTrailingZeros().toPlainString();
        //截取保留两位小数
        if (wycy_driverunitPrice.lastIndexOf(".") != -1) {
            // Truncates rather than rounds to two decimals: "333.3333" has five characters from
            // the dot on, so the substring keeps "333.33".
            if (wycy_driverunitPrice.length() - wycy_driverunitPrice.lastIndexOf(".") > 2) {
                String substring = wycy_driverunitPrice.substring(0, wycy_driverunitPrice.lastIndexOf(".") + 3);
                wycy_driverunitPrice = new BigDecimal(String.valueOf(substring)).stripTrailingZeros().toPlainString();
            }
        }
        if (wycy_drivertotalPrice.lastIndexOf(".") != -1) {
            if (wycy_drivertotalPrice.length() - wycy_drivertotalPrice.lastIndexOf(".") > 2) {
                String subString = wycy_drivertotalPrice.substring(0, wycy_drivertotalPrice.lastIndexOf(".") + 3);
                wycy_drivertotalPrice = new BigDecimal(String.valueOf(subString)).stripTrailingZeros().toPlainString();
            }
        }
        if (wycy_goodweight.lastIndexOf(".") != -1) {
            if (wycy_goodweight.length() - wycy_goodweight.lastIndexOf(".") > 2) {
                String subString = wycy_goodweight.substring(0, wycy_goodweight.lastIndexOf(".") + 3);
                wycy_goodweight = new BigDecimal(String.valueOf(subString)).stripTrailingZeros().toPlainString();
            }
        }
        if (wycy_nachengyun.lastIndexOf(".") != -1) {
            if (wycy_nachengyun.length() - wycy_nachengyun.lastIndexOf(".") > 2) {
                String subString = wycy_nachengyun.substring(0, wycy_nachengyun.lastIndexOf(".") + 3);
                wycy_nachengyun = new BigDecimal(String.valueOf(subString)).stripTrailingZeros().toPlainString();
            }
        }


        // Only business "1" prefills from the record. Fixed pricing fills the price, plus the
        // weight and derived unit price for whole orders; apportioned pricing fills only the
        // weight for whole orders. Each setText on the price or weight field fires onTextChanged,
        // so the explicit label write comes last to win.
        if (business.equals("1")) {
            if (pricingMethod.equals("1")) {

            if (pricingType.equals("1")) {
                edt_wycy_transGoodWeight.setText("");
                edt_wycy_price1.setText(wycy_driverunitPrice);
            }else {

                edt_wycy_price1.setText(wycy_drivertotalPrice);

                edt_wycy_transGoodWeight.setText(wycy_goodweight);
                tv_wycy_price.setText(wycy_nachengyun);
            }

        }else {
            if (pricingType.equals("1")) {
                edt_wycy_transGoodWeight.setText("");
            }else {
                try {
                    edt_wycy_transGoodWeight.setText(wycy_goodweight);
                }catch (Exception e){

                }
            }
          }
        }

        //修改抢单信息时 -- 页面显示
        if (type.equals("update")) {
            // In update mode the saved unit and total go into the field or the label according to
            // pricing type, replacing the prefill above.
            String wycy_freightunitPrice = new BigDecimal(String.valueOf(state.getFreightUnitPrice())).stripTrailingZeros().toPlainString();

            String wycy_freighttotalPrice = new BigDecimal(String.valueOf(state.getFreightTotalPrice())).stripTrailingZeros().toPlainString();

            if (pricingType.equals("1")) {
                edt_wycy_price1.setText(wycy_freightunitPrice + "");
                tv_wycy_price.setText(wycy_freighttotalPrice + "");
            } else {
                edt_wycy_price1.setText(wycy_freighttotalPrice + "");
                tv_wycy_price.setText(wycy_freightunitPrice + "");
            }

            // Setting the weight fires onTextChanged again, so the label ends up recomputed from
            // the saved price and weight rather than holding the saved value written just above.
            String wycy_transgoodweight = new BigDecimal(String.valueOf(state.getTransGoodWeight())).stripTrailingZeros().toPlainString();

            edt_wycy_transGoodWeight.setText(wycy_transgoodweight + "");

            try {
            String wycy_volume = new BigDecimal(String.valueOf(state.getVolume())).stripTrailingZeros().toPlainString();
                edt_wycy_volume.setText(wycy_volume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
            // A piece value that fails to format shows "0", while a failing volume leaves that
            // field as initData set it.
            String wycy_piece = new BigDecimal(String.valueOf(state.getPiece())).stripTrailingZeros().toPlainString();
                edt_wycy_piece.setText(wycy_piece);
            } catch (Exception e) {
                edt_wycy_piece.setText("0");
            }

            try {
                edt_remarks.setText(state.getRemarks());
            }catch (Exception e){

            }


        }
    }

    @Override
    protected void initData() {
        // Any failure in this block aborts the rest of setup, getData included, and is only
        // logged.
        try {
            rcbrr = (ResultClassBean.Result.Records) getSerializable("data");

            pricingMethod = rcbrr.getPricingMethod();//1定价  2分摊

            pricingType = rcbrr.getPricingType(); //1按单价  2按整单

            estimateAmt = new Double(rcbrr.getEstimateAmt());

            freightUnitPrice = rcbrr.getFreightUnitPrice()+"";
            goodsUnitPrice = rcbrr.getGoodsUnitPrice();

            driverMaximum = rcbrr.getDriverMaximum();
            driverUnitPrice = rcbrr.getDriverUnitPrice();
            try {
                // If reading the driver total fails, driverTotalPrice keeps its default 0.
                driverTotalPrice = new Double(rcbrr.getDriverTotalPrice());
            }catch (Exception e){

            }

            goodWeight = rcbrr.getGoodWeight();
            volume = rcbrr.getVolume();
            piece = rcbrr.getPiece();

            content = rcbrr.getContent();

            // The two unit labels swap between yuan per ton and yuan with the pricing type,
            // matching which value the driver types and which is derived.
            if (pricingType.equals("1")) {
                tv_wycy_type1.setText("按单价");
                tv_wycy_type2.setText("单价");
                tv_wycy_unit.setText("元/吨");
                tv_wycy_unit1.setText(" 元");
            } else if (pricingType.equals("2")) {
                tv_wycy_type1.setText("按整单");
                tv_wycy_type2.setText("总价");
                tv_wycy_type4.setText("单价");
                tv_wycy_unit.setText("元");
                tv_wycy_unit1.setText(" 元/吨");

                // Whole-order listings also prefill volume and piece; a null value shows "0", and
                // a formatting failure empties the field.
                try {
                    String rcbrr_volume = rcbrr.getVolume() == null ? "0" :
                            new BigDecimal(String.valueOf(rcbrr.getVolume())).stripTrailingZeros().toPlainString();
                    edt_wycy_volume.setText(rcbrr_volume);

                } catch (Exception e) {

                    edt_wycy_volume.setText("");
                }

                try {
                    String rcbrr_piece = rcbrr.getPiece() == null ? "0" :
                            new BigDecimal(String.valueOf(rcbrr.getPiece())).stripTrailingZeros().toPlainString();
                    edt_wycy_piece.setText(rcbrr_piece);

                } catch (Exception e) {

                    edt_wycy_piece.setText("");
                }

            }

            // Runs last because it depends on every field set above.
            getData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for any non-null, non-empty string, so input made only of spaces counts as present.
     */
    private boolean notNull(String str) {
        if (str != null && !str.isEmpty() && !str.equals("")) {
            return true;
        }
        return false;
    }


    /**
     * Posts a new quotation from the strings that onClick prepared. danjia, zongjia and
     * transGoodWeight are parsed here, so a non-numeric value throws before any request and is
     * only logged. When no token is held, the literal string "null" is sent as the token.
     */
    private void commit() {
        try {
            EasyHttp.post(this)
                    .api(new AddQuotationRecordApi()
                            .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setgoodsId(rcbrr.getGoodId())
                            .setfreightUnitPrice(new Double(danjia))
                            .setfreightTotalPrice(new Double(zongjia))
                            .settransGoodWeight(new Double(transGoodWeight))
                            .setvolume(edt_wycy_volume.getText().toString() == null ? "0" : edt_wycy_volume.getText().toString())
                            .setpiece(edt_wycy_piece.getText().toString() != null ? edt_wycy_piece.getText().toString() : "0")
                            .setremarks(content))
                    .request(new HttpCallback<MyEvaluteBean>(this) {
                        @Override
                        public void onSucceed(MyEvaluteBean data) {
                            // When OnTokenInvalid.doIt returns true, the callback stops here.
                            if (OnTokenInvalid.doIt(WoYaoChengYunActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200){
                                toast("已提交抢单信息，请耐心等待");
                               // Closes the screen one second after the success toast.
                               postDelayed(()->finish(),1000);
                            }else {
                                toast(data.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same request as commit but carries the existing quotation record id from state,
     * so it is only reached in update mode, where state was loaded.
     */
    private void update() {
        try {
            EasyHttp.post(this)
                    .api(new AddQuotationRecordApi()
                            .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setquotationRecordId(new Long(state.getQuotationRecordId()))
                            .setgoodsId(rcbrr.getGoodId())
                            .setfreightUnitPrice(new Double(danjia))
                            .setfreightTotalPrice(new Double(zongjia))
                            .settransGoodWeight(new Double(transGoodWeight))
                            .setvolume(edt_wycy_volume.getText().toString() == null ? "0" : edt_wycy_volume.getText().toString())
                            .setpiece(edt_wycy_piece.getText().toString() != null ? edt_wycy_piece.getText().toString() : "0")
                            .setremarks(content)
                            .setquotationRecordId(new Long(state.getQuotationRecordId())))
                    .request(new HttpCallback<MyEvaluteBean>(this) {
                        @Override
                        public void onSucceed(MyEvaluteBean data) {
                            if (OnTokenInvalid.doIt(WoYaoChengYunActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                toast("修改成功");
                                postDelayed(()->finish(),1000);

                            }else {
                                try {
                                    toast(data.getMessage());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //通过单价(或总价)和重量计算总价(或单价),并对小数仅保留2位（例输入：2.222 *3.33333）
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        //输入内容为空时  --  不计算
        if (charSequence.toString() == null || charSequence.toString().equals("") || charSequence.toString().isEmpty()) {
            // Only the field that changed is tested: emptying either the price or the weight
            // clears the derived label.
            tv_wycy_price.setText("");
            return;
        }

        try {
            // wycy_unitprice holds the weight field's value; either value stays 0 when its field
            // does not parse, e.g. while the other field is still empty.
            double wycy_price = 0, wycy_unitprice = 0;

            try {
                wycy_price = new Double(edt_wycy_price1.getText().toString());
            } catch (Exception e) {
            }

            try {
                wycy_unitprice = new Double(edt_wycy_transGoodWeight.getText().toString());
            } catch (Exception e) {
            }

            // Unit-price listings derive the total: 12.5 * 3.15 is about 39.375, whose string is
            // cut to "39.37".
            if (pricingType.equals("1")) {

                //计算价格
                String zhuanhuan = wycy_price * wycy_unitprice + "";

                //截取保留两位小数
                if (zhuanhuan.length() - zhuanhuan.lastIndexOf(".") > 2) {
                    // Keeps at most two digits after the dot by cutting the string, so the value
                    // is truncated rather than rounded.
                    zhuanhuan = zhuanhuan.substring(0, zhuanhuan.lastIndexOf(".") + 3);
                }

                // Stripping trailing zeros shows "7.40" as "7.4" and "40.00" as "40".
                tv_wycy_price.setText(new BigDecimal(String.valueOf(zhuanhuan)).stripTrailingZeros().toPlainString()+ "");

            } else {

                //计算单价
                String zhuanhuan = wycy_price / wycy_unitprice + "";

                // Whole-order listings derive the unit price as total divided by weight, e.g. 1000
                // / 3 shows 333.33. With the weight empty or 0 the quotient is not a finite
                // number, the conversion below throws, and the label keeps its previous text.
                if (zhuanhuan.length() - zhuanhuan.lastIndexOf(".") > 2) {
                    zhuanhuan = zhuanhuan.substring(0, zhuanhuan.lastIndexOf(".") + 3);
                }

                try {
                    tv_wycy_price.setText(new BigDecimal(String.valueOf(zhuanhuan)).stripTrailingZeros().toPlainString()+ "");
                }catch (Exception e){

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Whenever any of the four fields gains focus, after 10 ms the caret in all four moves to
        // the end of its text, not just in the focused one.
        if (hasFocus) {
            try {
                postDelayed(() -> {
                    edt_wycy_price1.setSelection(edt_wycy_price1.getText().toString().length());
                    edt_wycy_transGoodWeight.setSelection(edt_wycy_transGoodWeight.getText().toString().length());
                    edt_wycy_volume.setSelection(edt_wycy_volume.getText().toString().length());
                    edt_wycy_piece.setSelection(edt_wycy_piece.getText().toString().length());
                },10);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
