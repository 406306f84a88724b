/*
 * Shows one order's details and lets the user rate it on four star bars, then submits either a new
 * rating or a change to an existing one. initView reads the order passed under "data" and wires
 * the views. initData fills the text fields from that order and calls showEvaluate, which asks the
 * server for any rating already stored for the order. The reply sets evaluateId and
 * evaluationTimes, which decide whether a commit creates or modifies the rating and whether the
 * submit button is shown. onRatingChanged keeps each bar's caption in step with its star count.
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
import com.braravel.huoyun.sj.http.response.ResultClassBean2;

import per.wsj.library.AndRatingBar;

public final class FaBiaoPingJiaJieSuanActivity extends AppActivity
        implements AndRatingBar.OnRatingChangeListener {
    private int level=0;
    /**
     * Rating count reported by the server: 1 relabels the submit button for editing, and 2 hides
     * it and makes every bar read-only.
     */
    private int evaluationTimes =0;

    private AppCompatTextView fbpjDdbh;
    private AppCompatTextView fbpjXcgj;
    private AppCompatTextView fbpjCfd;
    private AppCompatTextView fbpjCfsj;
    private AppCompatTextView fbpj_zzds;
    private AppCompatTextView fbpjMdd;
    private AppCompatTextView fbpjXhsj;
    private AppCompatTextView fbpj_qsds;
    private AppCompatTextView fbpjDanjia;
    private AppCompatTextView fbpjWeight;
    private AppCompatTextView fbpjChexing;
    private AppCompatTextView fbpjGoods;
    private AppCompatTextView fbpjHwxq;
    private AndRatingBar arb_pj_hzhx;
    private AppCompatTextView tv_pj_hzhx;
    private AndRatingBar arb_pj_jsjs;
    private AppCompatTextView tv_pj_jsjs;
    private AndRatingBar arb_pj_hykp;
    private AppCompatTextView tv_pj_hykp;
    private AndRatingBar arb_pj_jtbl;
    private AppCompatTextView tv_pj_jtbl;
    private SubmitButton fbpjCommit;

    /**
     * Order handed in by the caller. Every field fill and every request reads it, so initView must
     * assign it before initData runs.
     */
    ResultClassBean2.Result rcbrr;

    /**
     * Stays -1 until showEvaluate finds a stored rating. doIt uses it to choose between creating a
     * rating and modifying the one with this id.
     */
    private long evaluateId=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.fabiaopingjia_activity;
    }

    @Override
    protected void initView() {
        // Precondition: the caller must put the order under "data", because initData dereferences
        // it without a null check.
        rcbrr= (ResultClassBean2.Result) getSerializable("data");
        fbpjDdbh=findViewById(R.id.fbpj_ddbh);
        fbpjXcgj=findViewById(R.id.fbpj_xcgj);
        fbpjCfd=findViewById(R.id.fbpj_zhd);
        fbpjCfsj=findViewById(R.id.fbpj_zhsj);
        fbpj_zzds=findViewById(R.id.fbpj_zzds);
        fbpjMdd=findViewById(R.id.fbpj_xhd);
        fbpjXhsj=findViewById(R.id.fbpj_xhsj);
        fbpj_qsds=findViewById(R.id.fbpj_qsds);
        fbpjDanjia=findViewById(R.id.fbpj_danjia);
        fbpjWeight=findViewById(R.id.fbpj_weight);
        fbpjChexing=findViewById(R.id.fbpj_chexing);
        fbpjGoods=findViewById(R.id.fbpj_goods);
        fbpjHwxq=findViewById(R.id.fbpj_hwxq);
        arb_pj_hzhx=findViewById(R.id.arb_pj_hzhx);
        tv_pj_hzhx=findViewById(R.id.tv_pj_hzhx);
        arb_pj_jsjs=findViewById(R.id.arb_pj_jsjs);
        tv_pj_jsjs=findViewById(R.id.tv_pj_jsjs);
        arb_pj_hykp=findViewById(R.id.arb_pj_hykp);
        tv_pj_hykp=findViewById(R.id.tv_pj_hykp);
        arb_pj_jtbl=findViewById(R.id.arb_pj_jtbl);
        tv_pj_jtbl=findViewById(R.id.tv_pj_jtbl);
        fbpjCommit=findViewById(R.id.fbpj_commit);

        // Clicks on these three views reach onClick.
        setOnClickListener(fbpjXcgj,fbpjHwxq,fbpjCommit);

        // All four bars share this listener, and onRatingChanged tells them apart by reference.
        arb_pj_hzhx.setOnRatingChangeListener(this);
        arb_pj_jsjs.setOnRatingChangeListener(this);
        arb_pj_hykp.setOnRatingChangeListener(this);
        arb_pj_jtbl.setOnRatingChangeListener(this);
    }

    @Override
    protected void initData() {
        fbpjDdbh.setText(rcbrr.getOrderNo());

        fbpjCfd.setText(rcbrr.getBeginCityName());
        fbpjMdd.setText(rcbrr.getEndCityName());


        // A missing date is shown as a masked placeholder instead of an empty field.
        fbpjCfsj.setText(rcbrr.getStartDate()!=null?rcbrr.getStartDate():"**•**•** **:**:**");
        fbpjXhsj.setText(rcbrr.getEndDate()!=null?rcbrr.getEndDate():"**•**•** **:**:**");

        // For a nonzero loaded weight W this shows "装载：" + W + "吨 " + the start date, or the
        // placeholder if that date is null. A zero weight shows only the placeholder.
        fbpj_zzds.setText(rcbrr.getTransGoodWeight()!=0?("装载："+rcbrr.getTransGoodWeight()+"吨 "+(rcbrr.getStartDate()!=null?rcbrr.getStartDate():"**•**•** **:**:**")):"**•**•** **:**:**");
        // Same rule for the signed weight, paired with the end date.
        fbpj_qsds.setText(rcbrr.getRealGoodWeight()!=0?("签收："+rcbrr.getRealGoodWeight()+"吨 "+(rcbrr.getEndDate()!=null?rcbrr.getEndDate():"**•**•** **:**:**")):"**•**•** **:**:**");

        fbpjDanjia.setText(rcbrr.getGoodsUnitPrice()+"元/吨");
        fbpjWeight.setText(rcbrr.getGoodWeight()+"吨");
        // Only the value "2" counts as insured, and any other value shows the not-insured text.
        if (rcbrr.getIsInsure().equals("2")){
            fbpjChexing.setText("已投保");
        }else fbpjChexing.setText("未投保");
        fbpjGoods.setText(rcbrr.getGoodSubType());

        showEvaluate();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view==fbpjXcgj){

        }else if (view==fbpjHwxq){
            Intent intent;
            // User type 0 opens one details screen and any other type opens the other. Both
            // receive the order and the marker "pj".
            if (AppApplication.info.getUserType()==0){
                intent=new Intent(FaBiaoPingJiaJieSuanActivity.this, HuoWuXiangQingHuoZhuActivity.class);
            }else intent=new Intent(FaBiaoPingJiaJieSuanActivity.this, DaiJieDanJieSuanActivity.class);
            intent.putExtra("data",rcbrr);
            intent.putExtra("type","pj");
            startActivity(intent);
        }else if (view==fbpjCommit){
            // Every bar must have at least one star before submitting. reset puts the SubmitButton
            // back into its idle state so it can be pressed again.
            if (arb_pj_hzhx.getRating() == 0f || arb_pj_jsjs.getRating() == 0f ||
                    arb_pj_hykp.getRating() == 0f ||arb_pj_jtbl.getRating() == 0f){
                toast("请选择评价的等级");
                fbpjCommit.reset();
                return;
            }
            doIt();

        }
    }

    /**
     * Loads any rating already stored for this order and fills the bars from it. It also decides
     * how the submit button looks, and any exception thrown while building the request is
     * swallowed.
     */
    private void showEvaluate(){

        try {
            // A null or empty token is sent as the literal text "null".
            EasyHttp.post(this)
                    .api(new GetDriverEvaluateorderIdApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(rcbrr.getId()))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When this returns true, the reply is not processed any further.
                            if (OnTokenInvalid.doIt(FaBiaoPingJiaJieSuanActivity.this,result)) return;
                            if (result.getCode()==200){
                                // A null result means the order has no rating yet. The button is
                                // shown and evaluateId stays -1, so a commit creates a new rating.
                                if (result.getResult()!=null){
                                    evaluateId=result.getResult().getEvaluateId();
                                    arb_pj_hzhx.setRating(result.getResult().getLoadingUnloading());
                                    arb_pj_jsjs.setRating(result.getResult().getSettlement());
                                    arb_pj_hykp.setRating(result.getResult().getSourceGoods());
                                    arb_pj_jtbl.setRating(result.getResult().getTraffic());
                                    evaluationTimes=result.getResult().getEvaluationTimes();

                                    // Any evaluationTimes other than 1 or 2 leaves the button as
                                    // the layout defines it.
                                    if (evaluationTimes ==1){
                                        fbpjCommit.setVisibility(View.VISIBLE);
                                        fbpjCommit.setText("修改评价");
                                    } else if (evaluationTimes ==2){
                                        fbpjCommit.setVisibility(View.GONE);
                                        arb_pj_hzhx.setIsIndicator(true);
                                        arb_pj_jsjs.setIsIndicator(true);
                                        arb_pj_hykp.setIsIndicator(true);
                                        arb_pj_jtbl.setIsIndicator(true);
                                    }

                                }else {
                                    fbpjCommit.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (result.getMessage()!=null) toast(result.getMessage());
                                else toast("报错了，错误信息为null");
                            }
                        }
                    });
        }catch (Exception e){

        }


    }

    /**
     * Sends the four ratings to the server. A success closes the screen with result code 6, and a
     * failure reported by the server closes it without that code.
     */
    private void doIt(){


        // -1 sends a create request, and any other id sends a modify request carrying that id.
        // Ratings are cast to int, so a value of 3.5 would be sent as 3.
        if (evaluateId==-1){
            //追加评价
            EasyHttp.post(this)
                    .api(new DoPingJiaApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(rcbrr.getId()+"")
                            .settraffic((int)arb_pj_jtbl.getRating())
                            .setloadingUnloading((int)arb_pj_hzhx.getRating())
                            .setsettlement((int)arb_pj_jsjs.getRating())
                            .setsourceGoods((int)arb_pj_hykp.getRating()))//源货信息
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(FaBiaoPingJiaJieSuanActivity.this,result)) return;
                            if (result.getCode()==200){
                                // After a 1000 ms delay it shows the success toast, returns result
                                // code 6 to the caller and closes.
                                postDelayed(() -> {
                                    toast("评价成功");
                                    setResult(6);
                                    finish();
                                },1000);
                            }else {
                                // On a non-200 code the server message is toasted if present, and
                                // the screen closes without setting result 6.
                                if (result.getMessage()!=null) toast(result.getMessage());
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A request failure keeps the screen open and resets the button so the
                            // user can retry.
                            super.onFail(e);
                            fbpjCommit.reset();
                        }
                    });
        }else {
            //修改评价
            EasyHttp.post(this)
                    .api(new DoPingJia1Api()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(rcbrr.getId()+"")
                            .settraffic((int)arb_pj_jtbl.getRating())
                            .setloadingUnloading((int)arb_pj_hzhx.getRating())
                            .setsettlement((int)arb_pj_jsjs.getRating())
                            .setsourceGoods((int)arb_pj_hykp.getRating())
                            .setevaluateId(evaluateId))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // Same handling as in the create branch: token check first, then the
                            // 200 check.
                            if (OnTokenInvalid.doIt(FaBiaoPingJiaJieSuanActivity.this,result)) return;
                            if (result.getCode()==200){
                                postDelayed(() -> {
                                    toast("评价成功");
                                    setResult(6);
                                    finish();
                                },1000);
                            }else {
                                // On a non-200 code the screen closes without result 6, as in the
                                // create branch.
                                if (result.getMessage()!=null) toast(result.getMessage());
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Resets the button so the modify request can be sent again.
                            super.onFail(e);
                            fbpjCommit.reset();
                        }
                    });
        }

    }

    /**
     * Maps a star count to the caption of the bar that changed: 1 is "非常差", 2 "差", 3 "一般", 4 "满意"
     * and 5 "非常满意". Exact float comparison means a fractional value such as 2.5 leaves the caption
     * unchanged.
     */
    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float r, boolean fromUser) {
        // Example: if arb_pj_jsjs reports 1, only tv_pj_jsjs gets "非常差" and the other captions
        // keep their text.
        if (r==1){
            if (ratingBar==arb_pj_hzhx){
                tv_pj_hzhx.setText("非常差");
            }else if (ratingBar==arb_pj_jsjs){
                tv_pj_jsjs.setText("非常差");
            }else if (ratingBar==arb_pj_hykp){
                tv_pj_hykp.setText("非常差");
            }else if (ratingBar==arb_pj_jtbl){
                tv_pj_jtbl.setText("非常差");
            }
        }else if (r==2){
            if (ratingBar==arb_pj_hzhx){
                tv_pj_hzhx.setText("差");
            }else if (ratingBar==arb_pj_jsjs){
                tv_pj_jsjs.setText("差");
            }else if (ratingBar==arb_pj_hykp){
                tv_pj_hykp.setText("差");
            }else if (ratingBar==arb_pj_jtbl){
                tv_pj_jtbl.setText("差");
            }
        }else if (r==3){
            if (ratingBar==arb_pj_hzhx){
                tv_pj_hzhx.setText("一般");
            }else if (ratingBar==arb_pj_jsjs){
                tv_pj_jsjs.setText("一般");
            }else if (ratingBar==arb_pj_hykp){
                tv_pj_hykp.setText("一般");
            }else if (ratingBar==arb_pj_jtbl){
                tv_pj_jtbl.setText("一般");
            }
        }else if (r==4){
            if (ratingBar==arb_pj_hzhx){
                tv_pj_hzhx.setText("满意");
            }else if (ratingBar==arb_pj_jsjs){
                tv_pj_jsjs.setText("满意");
            }else if (ratingBar==arb_pj_hykp){
                tv_pj_hykp.setText("满意");
            }else if (ratingBar==arb_pj_jtbl){
                tv_pj_jtbl.setText("满意");
            }
        }else if (r==5){
            if (ratingBar==arb_pj_hzhx){
                tv_pj_hzhx.setText("非常满意");
            }else if (ratingBar==arb_pj_jsjs){
                tv_pj_jsjs.setText("非常满意");
            }else if (ratingBar==arb_pj_hykp){
                tv_pj_hykp.setText("非常满意");
            }else if (ratingBar==arb_pj_jtbl){
                tv_pj_jtbl.setText("非常满意");
            }
        }else if (r==0){
            // A rating of zero leaves the caption unchanged and only shows a toast asking the user
            // to pick a level.
            toast("请选择满意程度");
        }
    }
}
