/*
 * Shows a cargo owner's settlement summary. After the view is built, initData posts one statistics
 * request with the stored access token. On a 200 response, ten figures from the result are copied
 * into ten text views. Three row layouts each open the same settlement activity when tapped. The
 * async callback writes to the fields that initView looked up, so it relies on those lookups
 * having been done.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.CompanyStatisticsDetailsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.SettleAccountsActivbity;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;

/**
 * 货主结算主页
 * */

public class JieSuanHuoZhuFragment extends TitleBarFragment <MainActivity> {

    private LinearLayout ll_jshz_djs;
    private LinearLayout ll_jshz_jsz;
    private LinearLayout ll_jshz_yjs;

    /**
     * Ten text views, each filled with one figure from the same statistics response and matched by
     * name to its getter.
     */
    private AppCompatTextView
            alreadyAcctDetail,
            alreadyStatistics,
            deliveringAmount,
            finishedBalance,
            noBillAcctDetail,
            progressAcctDetail,
            progressStatistics,
            toBeSettledStatistics,
            turnover,
            totalCharge;







    /**
     * Creates a bare fragment; all figures are loaded later through initData, not passed in here.
     */
    public static JieSuanHuoZhuFragment newInstance() {
        return new JieSuanHuoZhuFragment();
    }

    @Override
    protected void initView() {

        alreadyAcctDetail = findViewById(R.id.alreadyAcctDetail);
        alreadyStatistics = findViewById(R.id.alreadyStatistics);
        deliveringAmount = findViewById(R.id.deliveringAmount);
        finishedBalance = findViewById(R.id.finishedBalance);
        noBillAcctDetail = findViewById(R.id.noBillAcctDetail);
        progressAcctDetail = findViewById(R.id.progressAcctDetail);
        progressStatistics = findViewById(R.id.progressStatistics);
        toBeSettledStatistics = findViewById(R.id.toBeSettledStatistics);
        turnover = findViewById(R.id.turnover);
        totalCharge = findViewById(R.id.totalCharge);






        ll_jshz_djs = findViewById(R.id.ll_jshz_djs);
        ll_jshz_jsz = findViewById(R.id.ll_jshz_jsz);
        ll_jshz_yjs = findViewById(R.id.ll_jshz_yjs);

        // One registration routes taps on all three rows to onClick below.
        setOnClickListener(new View[]{ll_jshz_djs,ll_jshz_jsz,ll_jshz_yjs});

    }

    @Override
    public void onClick(View view) {


        // The three branches differ only in which row was tapped. Each starts the same activity
        // with no extras, so the started activity gets no sign of which row opened it.
        if (view == ll_jshz_djs){
            startActivity(SettleAccountsActivbity.class);
        }
        if (view == ll_jshz_jsz){
            startActivity(SettleAccountsActivbity.class);
        }
        if (view == ll_jshz_yjs){
            startActivity(SettleAccountsActivbity.class);
        }

    }

    @Override
    protected void initData() {

        // The request is only made here, once per initData call; this class has no other refresh
        // path.
        getData();

    }


    private void getData() {



        try {
            // When the stored token is null or empty, the literal text "null" is sent instead, so
            // the request always carries a token value.
            EasyHttp.post(this)
                    .api(new CompanyStatisticsDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))

                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // A true return means the token check has handled this result for the
                            // attached activity, so no figures are shown.
                            if (OnTokenInvalid.doIt(getAttachActivity(), result)) return;
                            // Any other code leaves the previously shown texts unchanged.
                            if (result.getCode() == 200){



                                // Appending an empty string turns each value into its string form,
                                // whatever type the getter returns.
                                alreadyAcctDetail.setText(result.getResult().getAlreadyAcctDetail() + "");
                                alreadyStatistics.setText(result.getResult().getAlreadyStatistics() + "");
                                deliveringAmount.setText(result.getResult().getDeliveringAmount() + "");
                                finishedBalance.setText(result.getResult().getFinishedBalance() + "");
                                noBillAcctDetail.setText(result.getResult().getNoBillAcctDetail() + "");
                                progressAcctDetail.setText(result.getResult().getProgressAcctDetail() + "");
                                progressStatistics.setText(result.getResult().getProgressStatistics() + "");
                                toBeSettledStatistics.setText(result.getResult().getToBeSettledStatistics() + "");
                                totalCharge.setText(result.getResult().getTotalCharge() + "");
                                turnover.setText(result.getResult().getTurnover() + "");



                            }
                        }
                    });

        } catch (Exception e) {
        }


    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting instead of fixing a value, so this fragment always takes
        // the opposite of the inherited status bar choice.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose ids initView looks up.
        return R.layout.jiesuanhuozhu_fragment;
    }


}
