/*
 * Shows a driver settlement summary. initView binds seven counter text views and three clickable
 * rows, and initData sends one POST for the statistics. The response callback shows order counts
 * with a " 单" suffix and money totals rounded to two decimals with " 元". Each of the three rows
 * opens SiJiJieSuanActivity with its own status code. Only the bound views are kept as state, so
 * each entry into the screen fetches the figures again.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetJieSuanTongJiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MeJieSuanActivity extends AppActivity {

    /**
     * The seven text views below are filled only from the statistics response in getData, and
     * until then they keep whatever the layout gives them.
     */
    private AppCompatTextView orderReceivingNum;//累计单数.接单
    private AppCompatTextView completeNum;//累计单数.完成
    private AppCompatTextView totalCharge;//累计运费
    private AppCompatTextView finishedBalance;//累计余额
    private AppCompatTextView tobesettledNum;//待结算
    private AppCompatTextView settlementNum;//结算中
    private AppCompatTextView settledNum;//已结算
    private AppCompatTextView tv_yjmx;//运价明细

    /**
     * Clickable rows for the to-be-settled, settling and settled lists; onClick compares against
     * these references to pick the status code.
     */
    private LinearLayout ll_jshz_djs;
    private LinearLayout ll_jshz_jsz;
    private LinearLayout ll_jshz_yjs;

    @Override
    protected int getLayoutId() {
        return R.layout.mejiesuan_activity;
    }

    @Override
    protected void initView() {
        orderReceivingNum = findViewById(R.id.orderReceivingNum);
        completeNum = findViewById(R.id.completeNum);
        totalCharge = findViewById(R.id.totalCharge);
        finishedBalance = findViewById(R.id.finishedBalance);
        tobesettledNum = findViewById(R.id.tobesettledNum);
        settlementNum = findViewById(R.id.settlementNum);
        settledNum = findViewById(R.id.settledNum);
        tv_yjmx = findViewById(R.id.tv_yjmx);

        ll_jshz_djs = findViewById(R.id.ll_jshz_djs);
        ll_jshz_jsz = findViewById(R.id.ll_jshz_jsz);
        ll_jshz_yjs = findViewById(R.id.ll_jshz_yjs);

        //运价明细
        UIUtils.setTextViewDrawable(getContext(),tv_yjmx,R.mipmap.yjmx,20,20,true,false,false,false);

        // Sends taps on the three rows to this activity's onClick.
        setOnClickListener(ll_jshz_djs, ll_jshz_jsz, ll_jshz_yjs);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
            // 请求接口
            String token = AppApplication.token != null ? (!AppApplication.token.equals("") ? AppApplication.token : "null" ): "null";
            // A null or empty token is replaced by the literal string "null", so the request
            // always carries some access token value.
            EasyHttp.post(this).api(new GetJieSuanTongJiApi().setAccessToken(token))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, the rest of this response is
                            // not handled.
                            if(OnTokenInvalid.doIt(MeJieSuanActivity.this,result)) return;
                            if(result.getCode() != 200){
                                // A non-200 code only shows the server message; the fields below
                                // are still filled whenever the response has a result body.
                                if(result.getMessage() != null) toast(result.getMessage());
                            }
                            if(result.getResult() != null){
                                orderReceivingNum.setText(result.getResult().getOrderReceivingNum() + " 单");
                                completeNum.setText(result.getResult().getCompleteNum() + " 单") ;
                                // Money is rounded half-up to two decimals, e.g. a total of 8.5
                                // shows as "8.50 元".
                                totalCharge.setText(new BigDecimal(result.getResult().getTotalCharge()).setScale(2, RoundingMode.HALF_UP)  + " 元" );
                                finishedBalance.setText(new BigDecimal(result.getResult().getFinishedBalance()).setScale(2, RoundingMode.HALF_UP) + " 元");
                                tobesettledNum.setText(result.getResult().getTobesettledNum()+" 单");
                                settlementNum.setText(result.getResult().getSettlementNum() + " 单");
                                settledNum.setText(result.getResult().getSettledNum() + " 单");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            String message = e.toString();
                            // Only failures whose text names CancelException get this extra toast;
                            // all other failures get only the inherited handling.
                            if(message.contains("CancelException")){
                                toast("服务器连接异常");
                            }
                        }
                    });
        }
        catch (Exception e) {
            // Any exception while building or sending the request is dropped, and the counters
            // keep their previous text.
            return;
        }

    }

    @Override
    public void onClick(View view) {
        if (view == ll_jshz_djs) {//待结算
            // Status codes passed on: 1 for to-be-settled, 2 for settling, 3 for settled.
            SiJiJieSuanActivity.start(getActivity(),1);
        } else if (view == ll_jshz_jsz) {//结算中
            SiJiJieSuanActivity.start(getActivity(),2);
        } else  if (view == ll_jshz_yjs) {//已结算
            SiJiJieSuanActivity.start(getActivity(),3);
        }
    }
}
