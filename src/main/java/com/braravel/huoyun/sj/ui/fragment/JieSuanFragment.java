/*
 * Shows the driver's settlement statistics: one request fetches order counts and money totals and
 * writes them into seven text views, rounding the amounts to two decimals. The request runs when
 * data is first initialised and again on every resume, so the figures are fetched again whenever
 * the screen comes back into view. Three summary rows each open SiJiJieSuanActivity with their own
 * mode number.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetJieSuanTongJiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.SiJiJieSuanActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *    desc   : 司机端-结算统计
 */
public class JieSuanFragment extends TitleBarFragment<AppActivity> {

    /**
     * Each of these text views receives one field of the statistics result: counts get a " 单"
     * suffix and amounts a " 元" suffix.
     */
    private AppCompatTextView orderReceivingNum;
    private AppCompatTextView completeNum;
    private AppCompatTextView totalCharge;
    private AppCompatTextView finishedBalance,tobesettledNum,settlementNum,settledNum;
    private AppCompatTextView tv_yjmx;

    private LinearLayout ll_jshz_djs;
    private LinearLayout ll_jshz_jsz;
    private LinearLayout ll_jshz_yjs;

    public static JieSuanFragment newInstance() {
        return new JieSuanFragment();
    }



    @Override
    protected void initView() {
        orderReceivingNum=findViewById(R.id.orderReceivingNum);
        completeNum=findViewById(R.id.completeNum);
        totalCharge=findViewById(R.id.totalCharge);
        finishedBalance=findViewById(R.id.finishedBalance);
        tobesettledNum=findViewById(R.id.tobesettledNum);
        settlementNum=findViewById(R.id.settlementNum);
        settledNum=findViewById(R.id.settledNum);
        tv_yjmx=findViewById(R.id.tv_yjmx);

        ll_jshz_djs=findViewById(R.id.ll_jshz_djs);
        ll_jshz_jsz=findViewById(R.id.ll_jshz_jsz);
        ll_jshz_yjs=findViewById(R.id.ll_jshz_yjs);

        // Attaches the yjmx image to tv_yjmx at a size of 20 by 20.
        UIUtils.setTextViewDrawable(getContext(),tv_yjmx,R.mipmap.yjmx,20,20,true,false,false,false);

        // Registers the three summary rows with this fragment, so their taps arrive in onClick
        // below.
        setOnClickListener(ll_jshz_djs,ll_jshz_jsz,ll_jshz_yjs);
    }

    /**
     * Inverts whatever the base class decides, so this page always takes the opposite of the
     * default status bar setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onClick(View view) {
        // Each row opens SiJiJieSuanActivity with its own number, 1, 2 or 3; that number is the
        // only thing that differs between the three launches.
        if(view==ll_jshz_djs){
            SiJiJieSuanActivity.start(getActivity(),1);
        }else if(view==ll_jshz_jsz){
            SiJiJieSuanActivity.start(getActivity(),2);
        }else if(view==ll_jshz_yjs){
            SiJiJieSuanActivity.start(getActivity(),3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on each resume, so counts that changed while SiJiJieSuanActivity was open
        // show when the user comes back.
        getData();
    }

    private void getData(){
        try{
        // A missing or empty token is sent as the literal text "null".
        EasyHttp.post(this)
                .api(new GetJieSuanTongJiApi()
                        .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null"))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When the token helper returns true, the callback ends there and no view
                        // is touched.
                        if (OnTokenInvalid.doIt(getActivity(), result)) {
                            return;
                        }
                        if(result.getCode()==200){
                            
                        }else{
                            if(result.getMessage()!=null) {
                                toast(result.getMessage());
                            }
                        }
                        // The fields are filled whenever a result object is present, even when the
                        // code is not 200 and a message was shown.
                        if(result.getResult()!=null){
                            orderReceivingNum.setText(result.getResult().getOrderReceivingNum()+" 单");
                            completeNum.setText(result.getResult().getCompleteNum()+" 单");
                            // The amount goes through BigDecimal and is rounded half-up to two
                            // places, so 7 shows as "7.00 元" and 2.5 as "2.50 元".
                            totalCharge.setText(new BigDecimal(result.getResult().getTotalCharge()).setScale(2,RoundingMode.HALF_UP) +" 元");
                            finishedBalance.setText(new BigDecimal(result.getResult().getFinishedBalance()).setScale(2,RoundingMode.HALF_UP) +" 元");
                            tobesettledNum.setText(result.getResult().getTobesettledNum()+" 单");
                            settlementNum.setText(result.getResult().getSettlementNum()+" 单");
                            settledNum.setText(result.getResult().getSettledNum()+" 单");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After the library's own failure handling, a cancelled request also shows
                        // a connection error toast; the match is made on the exception's text.
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });
        }catch (Exception e){}
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mejiesuan_fragment;
    }
}
