/*
 * Shows a finished order's details, taken from a record passed in under "data", and lets the user
 * rate it on four star bars. initView reads the record and wires the views. initData fills the
 * text and then calls showEvaluate, which loads any saved evaluation from the server, restores its
 * stars, evaluateId and evaluationTimes, and decides whether the commit button is shown. Pressing
 * commit runs doIt, which posts a new evaluation while evaluateId is still -1 and an edit carrying
 * evaluateId otherwise. onRatingChanged gives each bar a text label that matches its star count.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.DoPingJia1Api;
import com.braravel.huoyun.sj.http.request.DoPingJiaApi;
import com.braravel.huoyun.sj.http.request.GetDriverEvaluateorderIdApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.math.BigDecimal;

import per.wsj.library.AndRatingBar;

public final class FaBiaoPingJiaActivity extends AppActivity implements AndRatingBar.OnRatingChangeListener {

    /**
     * Text views for the order fields. By initData, fbpjWeight shows the unit price and fbpjDanjia
     * shows the driver's nickname, so the field names do not match their content.
     */
    private AppCompatTextView
            fbpjDdbh,
            fbpjCfd,
            fbpjCfsj,
            fbpjMdd,
            fbpjXhsj,
            fbpjWeight,
            fbpjDanjia,
            fbpjChexing,
            fbpjGoods,
            fbpjXcgj,
            fbpjHwxq,
            fbpj_zzds,
            fbpj_qsds;
    private SubmitButton fbpjCommit;
   /**
    * Each rating bar pairs with the tv_ label that has the same suffix, and onRatingChanged relies
    * on that pairing to pick which label to update.
    */
   private AndRatingBar arb_pj_hzhx, arb_pj_jsjs, arb_pj_hykp, arb_pj_jtbl;
    private AppCompatTextView tv_pj_hzhx, tv_pj_jsjs, tv_pj_hykp, tv_pj_jtbl;
    /**
     * Set from the record's getOrderId, while the evaluation requests below send rcbrr.getId()
     * instead.
     */
    private long orderId;

    /**
     * The order record from the starting Intent; it is also forwarded unchanged to the
     * goods-detail screens.
     */
    ResultClassBean.Result.Records rcbrr;
    private int level = 0;
    /**
     * Set by showEvaluate from the server: 1 turns the button into a modify action, 2 locks the
     * bars.
     */
    private int evaluationTimes = 0;//评价次数
    /**
     * The value -1 means no saved evaluation was found; doIt uses it to choose between creating
     * and updating.
     */
    private long evaluateId = -1;//id


    @Override
    protected int getLayoutId() {
        return R.layout.fabiaopingjia_activity;
    }




    @Override
    protected void initView() {
        // The starting Intent must carry a Records under "data", because the next line
        // dereferences it at once and a missing extra fails here.
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        orderId = rcbrr.getOrderId();
        fbpjDdbh = findViewById(R.id.fbpj_ddbh);
        fbpjXcgj = findViewById(R.id.fbpj_xcgj);
        fbpjCfd = findViewById(R.id.fbpj_zhd);
        fbpjCfsj = findViewById(R.id.fbpj_zhsj);
        fbpj_zzds = findViewById(R.id.fbpj_zzds);
        fbpjMdd = findViewById(R.id.fbpj_xhd);
        fbpjXhsj = findViewById(R.id.fbpj_xhsj);
        fbpj_qsds = findViewById(R.id.fbpj_qsds);
        fbpjDanjia = findViewById(R.id.fbpj_danjia);
        fbpjWeight = findViewById(R.id.fbpj_weight);
        fbpjChexing = findViewById(R.id.fbpj_chexing);
        fbpjGoods = findViewById(R.id.fbpj_goods);
        fbpjHwxq = findViewById(R.id.fbpj_hwxq);
        arb_pj_hzhx =  findViewById(R.id.arb_pj_hzhx);
        tv_pj_hzhx = findViewById(R.id.tv_pj_hzhx);
        arb_pj_jsjs = findViewById(R.id.arb_pj_jsjs);
        tv_pj_jsjs = findViewById(R.id.tv_pj_jsjs);
        arb_pj_hykp =  findViewById(R.id.arb_pj_hykp);
        tv_pj_hykp = findViewById(R.id.tv_pj_hykp);
        arb_pj_jtbl = findViewById(R.id.arb_pj_jtbl);
        tv_pj_jtbl = findViewById(R.id.tv_pj_jtbl);
        fbpjCommit = findViewById(R.id.fbpj_commit);
        // Only these three views get click handling. The bars report to onRatingChanged through
        // this activity as their listener.
        setOnClickListener(fbpjXcgj, fbpjHwxq, fbpjCommit);
        arb_pj_hzhx.setOnRatingChangeListener(this);
        arb_pj_jsjs.setOnRatingChangeListener(this);
        arb_pj_hykp.setOnRatingChangeListener(this);
        arb_pj_jtbl.setOnRatingChangeListener(this);
    }

    @Override
    protected void initData() {
        // Runs after initView, so rcbrr and every view are already set.
        fbpjDdbh.setText(rcbrr.getOrderNo());
        fbpjCfd.setText(rcbrr.getBeginCityName());
        fbpjMdd.setText(rcbrr.getEndCityName());
        // A null date shows the masked placeholder instead of an empty field.
        fbpjCfsj.setText(rcbrr.getStartDate() != null ? rcbrr.getStartDate() : "**•**•** **:**:**");
        fbpjXhsj.setText(rcbrr.getEndDate() != null ? rcbrr.getEndDate() : "**•**•** **:**:**");
        // A zero weight shows only the mask and drops the date. A nonzero weight shows "装载：" plus
        // the weight in tonnes and the start date, or the mask if that date is null.
        fbpj_zzds.setText(rcbrr.getTransGoodWeight() != 0 ? "装载：" + rcbrr.getTransGoodWeight() + "吨 " + (rcbrr.getStartDate() != null ? rcbrr.getStartDate() : "**•**•** **:**:**") : "**•**•** **:**:**");
        fbpj_qsds.setText(rcbrr.getRealGoodWeight() != 0 ? "签收：" + rcbrr.getRealGoodWeight() + "吨 " + (rcbrr.getEndDate() != null ? rcbrr.getEndDate() : "**•**•** **:**:**") : "**•**•** **:**:**");
        // Building the BigDecimal from String.valueOf avoids binary float noise, and
        // stripTrailingZeros with toPlainString trims the output: 120.50 prints as "120.5" and
        // 100.0 prints as "100" rather than "1E+2".
        fbpjWeight.setText(new BigDecimal(String.valueOf(rcbrr.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/吨");
        // getDriverInfoVo must be non-null here, otherwise filling the data fails before
        // showEvaluate runs.
        fbpjDanjia.setText(rcbrr.getDriverInfoVo().getNickName());
        fbpjChexing.setText(rcbrr.getVehicleNum());
        fbpjGoods.setText(rcbrr.getGoodSubType());
        // Called last, so the saved ratings are restored onto views that are already populated.
        showEvaluate();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == fbpjXcgj) {
        } else if (view == fbpjHwxq) {
            Intent intent;
            // A user type of 0 opens the shipper goods-detail screen, and any other type opens the
            // other detail screen. Both receive the record plus a "pj" type marker.
            if (AppApplication.info.getUserType() == 0){
                intent = new Intent(FaBiaoPingJiaActivity.this, HuoWuXiangQingHuoZhuActivity.class);
            }else {
                intent = new Intent(FaBiaoPingJiaActivity.this, DaiJieDanActivity.class);
            }
            intent.putExtra("data", rcbrr);
            intent.putExtra("type", "pj");
            startActivity(intent);
        } else if (view == fbpjCommit) {
            // All four bars must have a nonzero rating. Otherwise the user gets a prompt and the
            // SubmitButton is reset so it can be pressed again.
            if (arb_pj_hzhx.getRating() != 0 && arb_pj_jsjs.getRating() != 0 && arb_pj_hykp.getRating() != 0 && arb_pj_jtbl.getRating() != 0)
                doIt();
            else {
                toast("请选择评价的等级");
                fbpjCommit.reset();
            }
        }
    }

    /**
     * 回显评价
     */
    private void showEvaluate() {
        try {
            // Queries the saved evaluation keyed by rcbrr.getId(). A null or empty token is sent
            // as the literal text "null", which the same pattern repeats in doIt.
            EasyHttp.post(FaBiaoPingJiaActivity.this)
                    .api(new GetDriverEvaluateorderIdApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(rcbrr.getId())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean bean) {
                            // When the token check returns true, the rest of the response is
                            // skipped.
                            if (OnTokenInvalid.doIt(FaBiaoPingJiaActivity.this, bean)) return;
                            if (bean.getCode() == 200) {
                                // A null result means the order has not been rated yet, so
                                // evaluateId stays -1 and the button stays visible.
                                if (bean.getResult() != null) {
                                    evaluateId = bean.getResult().getEvaluateId();
                                    arb_pj_hzhx.setRating(bean.getResult().getLoadingUnloading());
                                    arb_pj_jsjs.setRating(bean.getResult().getSettlement());
                                    arb_pj_hykp.setRating(bean.getResult().getSourceGoods());
                                    arb_pj_jtbl.setRating(bean.getResult().getTraffic());
                                    // With a count of 1 one more edit is allowed, so the button is
                                    // relabelled. With 2 the button is hidden and the bars become
                                    // indicator-only, so they can no longer be changed. Any other
                                    // count leaves the button as laid out.
                                    evaluationTimes = bean.getResult().getEvaluationTimes();
                                    if (evaluationTimes == 1) {
                                        fbpjCommit.setVisibility(View.VISIBLE);
                                        fbpjCommit.setText("修改评价");
                                    } else if (evaluationTimes == 2) {
                                        fbpjCommit.setVisibility(View.GONE);
                                        arb_pj_hzhx.setIsIndicator(true);
                                        arb_pj_jsjs.setIsIndicator(true);
                                        arb_pj_hykp.setIsIndicator(true);
                                        arb_pj_jtbl.setIsIndicator(true);
                                    }
                                } else {//未评价
                                    fbpjCommit.setVisibility(View.VISIBLE);//显示评价
                                }
                            } else
                                toast(bean.getMessage() != null ? bean.getMessage() : "报错了，错误信息为" + "null");
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only cancellation failures add the connection toast; super.onFail
                            // handles the rest.
                            if (e.toString().contains("CancelException"))
                                toast("服务器连接异常");
                        }
                    });
        } catch (Exception e) {

        }
    }


    private void doIt() {
        try {
            // -1 means there is nothing to update, so this branch creates with DoPingJiaApi. The
            // else branch sends DoPingJia1Api with evaluateId.
            if (evaluateId == -1) {
                EasyHttp.post(FaBiaoPingJiaActivity.this)
                        .api(new DoPingJiaApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setorderId(rcbrr.getId() + "")
                                .settraffic((int) arb_pj_jtbl.getRating())
                                .setloadingUnloading((int) arb_pj_hzhx.getRating())
                                .setsettlement((int) arb_pj_jsjs.getRating())
                                .setsourceGoods((int) arb_pj_hykp.getRating())
                        )
                        .request(new HttpCallback<ResultClassBean>(this) {
                            @Override
                            public void onSucceed(ResultClassBean bean) {
                                if (OnTokenInvalid.doIt(FaBiaoPingJiaActivity.this, bean)) return;
                                if (bean.getCode() == 200) {
                                    // Waits 1000 ms before the toast, then sets result code 6 for
                                    // the calling screen and closes.
                                    postDelayed(() -> {
                                        toast("评价成功");
                                        setResult(6);
                                        finish();
                                    }, 1000);
                                } else {
                                    // A non-200 reply also closes the screen, so the user cannot
                                    // retry in place.
                                    if (bean.getMessage() != null)
                                        toast(bean.getMessage());
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                // Resets the button on a network failure so the user can submit
                                // again.
                                fbpjCommit.reset();
                                if (e.toString().contains("CancelException"))
                                    toast("服务器连接异常");

                            }
                        });
            } else {
                // Update path: same ratings and order id as the create path, plus the saved
                // evaluateId.
                EasyHttp.post(FaBiaoPingJiaActivity.this)
                        .api(new DoPingJia1Api()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setorderId(rcbrr.getId() + "")
                                .settraffic((int) arb_pj_jtbl.getRating())
                                .setloadingUnloading((int) arb_pj_hzhx.getRating())
                                .setsettlement((int) arb_pj_jsjs.getRating())
                                .setsourceGoods((int) arb_pj_hykp.getRating())
                                .setevaluateId(evaluateId)
                        )
                        .request(new HttpCallback<ResultClassBean>(this) {


                            @Override
                            public void onSucceed(ResultClassBean bean) {
                                if (OnTokenInvalid.doIt(FaBiaoPingJiaActivity.this, bean)) return;
                                if (bean.getCode() == 200) {
                                    postDelayed(() -> {
                                        toast("评价成功");
                                        setResult(6);
                                        finish();
                                    }, 1000);
                                } else {
                                    if (bean.getMessage() != null)
                                        toast(bean.getMessage());
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                fbpjCommit.reset();
                                if (e.toString().contains("CancelException"))
                                    toast("服务器连接异常");

                            }
                        });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRatingChanged(AndRatingBar view, float rating, boolean fromUser) {
        // The float comparisons are exact, so only whole ratings from 1 to 5 change a label. A
        // rating such as 2.5 leaves the previous text in place.
        if (rating == 1f) {
            if (view == arb_pj_hzhx)
                tv_pj_hzhx.setText("非常差");
            else if (view == arb_pj_jsjs)
                tv_pj_jsjs.setText("非常差");
            else if (view == arb_pj_hykp)
                tv_pj_hykp.setText("非常差");
            else if (view == arb_pj_jtbl)
                tv_pj_jtbl.setText("非常差");
        } else if (rating == 2f) {
            if (view == arb_pj_hzhx)
                tv_pj_hzhx.setText("差");
            else if (view == arb_pj_jsjs)
                tv_pj_jsjs.setText("差");
            else if (view == arb_pj_hykp)
                tv_pj_hykp.setText("差");
            else if (view == arb_pj_jtbl)
                tv_pj_jtbl.setText("差");
        } else if (rating == 3f) {
            if (view == arb_pj_hzhx)
                tv_pj_hzhx.setText("一般");
            else if (view == arb_pj_jsjs)
                tv_pj_jsjs.setText("一般");
            else if (view == arb_pj_hykp)
                tv_pj_hykp.setText("一般");
            else if (view == arb_pj_jtbl)
                tv_pj_jtbl.setText("一般");
        } else if (rating == 4f) {
            if (view == arb_pj_hzhx)
                tv_pj_hzhx.setText("满意");
            else if (view == arb_pj_jsjs)
                tv_pj_jsjs.setText("满意");
            else if (view == arb_pj_hykp)
                tv_pj_hykp.setText("满意");
            else if (view == arb_pj_jtbl)
                tv_pj_jtbl.setText("满意");
        } else if (rating == 5f) {
            if (view == arb_pj_hzhx)
                tv_pj_hzhx.setText("非常满意");
            else if (view == arb_pj_jsjs)
                tv_pj_jsjs.setText("非常满意");
            else if (view == arb_pj_hykp)
                tv_pj_hykp.setText("非常满意");
            else if (view == arb_pj_jtbl)
                tv_pj_jtbl.setText("非常满意");
        } else if (rating == 0) {
            // A rating of 0 shows a prompt and leaves the label unchanged.
            toast("请选择满意程度");
        }
    }


}
