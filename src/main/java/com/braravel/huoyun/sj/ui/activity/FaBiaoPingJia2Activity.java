/*
 * Shows a finished order's details and collects four star ratings, then submits them as an
 * evaluation. The order arrives as the serializable "data" extra: initView reads it, and initData
 * fills the text views from it. The commit button checks that all four bars have a rating before
 * doIt sends the request. On a 200 reply the screen closes after one second with result code 6.
 * Other codes close it at once without that code.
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
import com.braravel.huoyun.sj.http.request.DoPingJiaApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;

import per.wsj.library.AndRatingBar;

public final class FaBiaoPingJia2Activity extends AppActivity {

    /**
     * The layout's four star bars; submit refuses to send until each has a rating.
     */
    private AndRatingBar arb_pj_hzhx, arb_pj_jsjs, arb_pj_hykp, arb_pj_jtbl;
    private AppCompatTextView fbpjDdbh,fbpjXcgj,fbpjCfd,fbpjCfsj,fbpjMdd,fbpj_zzds,
            fbpjXhsj,fbpj_qsds,fbpjDanjia,fbpjWeight,fbpjChexing,fbpjHwxq,fbpjGoods;
    private SubmitButton fbpjCommit;

    /**
     * Must be supplied as the "data" extra, because initData and doIt dereference it without a
     * null check.
     */
    ResultClassBean2.Result order;

    @Override
    protected int getLayoutId() {
        return R.layout.fabiaopingjia_activity;
    }

    @Override
    protected void initView() {
        order = (ResultClassBean2.Result) getSerializable("data");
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
        fbpjCommit = findViewById(R.id.fbpj_commit);
        arb_pj_hzhx = findViewById(R.id.arb_pj_hzhx);
        arb_pj_jsjs = findViewById(R.id.arb_pj_jsjs);
        arb_pj_hykp = findViewById(R.id.arb_pj_hykp);
        arb_pj_jtbl = findViewById(R.id.arb_pj_jtbl);
        setOnClickListener(fbpjXcgj,fbpjHwxq,fbpjCommit);
    }

    @Override
    protected void initData() {
        fbpjDdbh.setText(order.getOrderNo());
        fbpjCfd.setText(order.getBeginCityName());
        // A missing start or end date is shown as a starred placeholder instead of text.
        fbpjCfsj.setText(order.getStartDate()!=null?order.getStartDate():"**•**•** **:**:**");
        // A weight of exactly 0 leaves the field blank; any other value gets the label prefix and
        // the ton suffix.
        fbpj_zzds.setText(order.getTransGoodWeight()!=0?"装载："+order.getTransGoodWeight()+"吨":"");

        fbpjMdd.setText(order.getEndCityName());
        fbpjXhsj.setText(order.getEndDate()!=null?order.getEndDate():"**•**•** **:**:**");
        fbpj_qsds.setText(order.getRealGoodWeight()!=0?"签收："+order.getRealGoodWeight()+"吨":"");

        fbpjDanjia.setText(order.getGoodsUnitPrice()+"元/吨");
        fbpjWeight.setText(order.getGoodWeight()+"吨");
        // Looks up the vehicle length and type codes in the BaseData tables and joins the two
        // labels with "/".
        fbpjChexing.setText(BDTools.getSelectString(BaseData.chechang_data, order.getVehicleLength())+"/"+ BDTools.getSelectString(BaseData.chexing_data, order.getVehicleType()));
        fbpjGoods.setText(order.getGoodSubType());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == fbpjXcgj) {
            // the track view has no action here
        } else if (view == fbpjHwxq) {
            Intent intent;
            // User type 0 opens HuoWuXiangQingHuoZhu2Activity, and any other value opens
            // HuoWuXiangQingSiJiActivity. Both read this order's type from the extra.
            if(AppApplication.info.getUserType()==0){
                intent = new Intent(this, HuoWuXiangQingHuoZhu2Activity.class);
            }else {
                intent = new Intent(this, HuoWuXiangQingSiJiActivity.class);
            }
            intent.putExtra("data",order);
            startActivity(intent);
        } else if (view == fbpjCommit) {
            // A rating of 0 on any bar blocks the submit. reset puts the submit button back so the
            // user can try again.
            if(arb_pj_hzhx.getRating()==0||arb_pj_jsjs.getRating()==0||arb_pj_hykp.getRating()==0||arb_pj_jtbl.getRating()==0){
                toast("请选择评价的等级");
                fbpjCommit.reset();
            }else {
                doIt();
            }

        }
    }

    private void doIt(){
        try {
            // A GET carrying the token, the order id and the four ratings.
            EasyHttp.get(this)
                    .api(new DoPingJiaApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setorderId(order.getId()+"")
                            .settraffic((int) arb_pj_jtbl.getRating())
                            .setloadingUnloading((int) arb_pj_hzhx.getRating())
                            .setsettlement((int) arb_pj_jsjs.getRating())
                            .setsourceGoods((int) arb_pj_hykp.getRating()))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // A token-invalid reply returns here without resetting the submit
                            // button.
                            if(OnTokenInvalid.doIt(FaBiaoPingJia2Activity.this, result))return;
                            if(result.getCode()==200){
                                // The toast, result code 6 and finish all wait 1000 ms; the caller
                                // can check for result code 6 to learn the rating was saved.
                                postDelayed(()->{
                                    toast("评价成功");
                                    setResult(6);
                                    finish();
                                },1000);
                            }else {
                                // A rejected submission shows the server message if there is one
                                // and closes without setting result code 6.
                                if(result.getMessage()!=null)toast(result.getMessage());
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Resets the button so a failed request can be resubmitted; only
                            // cancel-type failures add the connection toast.
                            fbpjCommit.reset();
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                        }
                    });
        }catch (Exception e){

        }
    }
}
