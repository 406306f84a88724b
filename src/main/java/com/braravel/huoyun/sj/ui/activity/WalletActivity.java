/*
 * Shows the user's wallet. On start it requests the wallet figures with the stored access token.
 * It writes the balance, recharge and withdrawal totals, each rounded to two decimals, into three
 * text views. Three entries lead on to withdrawal, transaction details and bank cards. Withdrawal
 * and bank cards first pass a profile-verification check against the shared user info in
 * AppApplication, and withdrawal also needs a payment-password flag in STUserInformation.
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
import com.braravel.huoyun.sj.http.request.GetQianBaoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.utils.STUserInformation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.Call;

public class WalletActivity extends AppActivity {
    /**
     * money, tv_recharge and tv_withdrawal only display figures, while tixian, mingxi and bank are
     * the clickable entries.
     */
    private AppCompatTextView money, tv_recharge, tv_withdrawal, tixian, mingxi, bank;
    private LinearLayout back;

    @Override
    protected void initView() {
        money = (AppCompatTextView) findViewById(R.id.money);
        tv_recharge = (AppCompatTextView) findViewById(R.id.tv_recharge);
        tv_withdrawal = (AppCompatTextView) findViewById(R.id.tv_withdrawal);
        tixian = (AppCompatTextView) findViewById(R.id.tixian);
        mingxi = (AppCompatTextView) findViewById(R.id.mingxi);
        bank = (AppCompatTextView) findViewById(R.id.bank);
        back = (LinearLayout) findViewById(R.id.ll_back);

        // Attaches a 20 by 20 icon to each entry; only the first of the four side flags is set, so
        // all three icons sit on the same side of their text.
        UIUtils.setTextViewDrawable(getContext(), tixian, R.mipmap.txsq, 20, 20,
                true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), mingxi, R.mipmap.jymx, 20, 20,
                true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), bank, R.mipmap.bank, 20, 20,
                true, false, false, false);

        // back is registered with the three entries, and onClick tells them apart by comparing
        // view identity.
        setOnClickListener(tixian, mingxi, bank, back);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // A null or empty token is sent as the literal string "null" rather than being left out.
        EasyHttp.get(this)
                .api(new GetQianBaoApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ?
                                AppApplication.token : "null"))
                .request(new HttpCallback<UserInfoBean>(this) {
                    @Override
                    public void onSucceed(UserInfoBean bean) {
                        // When the token handler reports the response as handled, nothing is
                        // shown; a response with no result leaves the figures as laid out.
                        if (OnTokenInvalid.doIt(WalletActivity.this, bean)) {
                            return;
                        }
                        if (bean.getResult() == null) {
                            return;
                        }
                        setInfo(bean.getResult());
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    public void onClick(View view) {
        if (view == tixian) {
            // JianCe shows its own toast when it fails, so the click just stops here.
            if (!JianCe()) {
                return;
            }
            // A flag of 0 means no payment password is set, so withdrawal is blocked with a toast
            // until one exists.
            if (STUserInformation.whetherPassword == 0) {
                toast("请先设置支付密码");
            } else {
                startActivity(TiXianBankActivity.class);
            }
        } else if (view == mingxi) {
            startActivity(MoneyMingXiListActivity.class);
        } else if (view == bank) {
            if (!JianCe()) {
                return;
            }
            startActivity(BankListActivity.class);
        } else if (view == back) {
            finish();
        }
    }

    /**
     * Returns false after a toast when the profile is not verified or is still under review, and
     * true otherwise. User type 1 reads its status from getDriverInfoVo, and every other type
     * reads the actual-carrier status from getTransportationVo, which must be non-null for them.
     * For types 1 and 3, status 0 means not yet verified and 2 means under review. Type 4 is
     * blocked only on 0, and any other type passes. An exception thrown inside the try block is
     * printed and the check then passes.
     */
    private boolean JianCe() {
        int userType = AppApplication.info.getUserType();
        if (AppApplication.info.getTransportationVo() == null) {
            if (!(userType == 1)){
                toast("请先进行资料认证");
                return false;
            }
        }
        int driverUserStatus;
        if (userType == 1) {
            driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
        } else {
            driverUserStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        }
        try {
            //如果是司机
            if (userType == 1) {
                if (driverUserStatus == 0) {
                    toast("请先进行资料认证");
                    return false;
                } else if (driverUserStatus == 2) {
                    toast("资料正在审核中，请耐心等待");
                    return false;
                }
            }
            if (userType == 3) {
                if (driverUserStatus == 0) {
                    toast("请先进行资料认证");
                    return false;
                } else if (driverUserStatus == 2) {
                    toast("资料正在审核中，请耐心等待");
                    return false;
                }
            }
            if (userType == 4) {
                if (AppApplication.info.getTransportationVo().getActualCarrierStatus() == 0) {
                    toast("请先进行资料认证");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void setInfo(UserInfoBean.Result bean) {
        // Each figure is rounded half up to two places, so 7.5 shows as 7.50 and 0 as 0.00; the
        // empty-string prefix turns the BigDecimal into text.
        money.setText("" + new BigDecimal(bean.getBalance()).setScale(2, RoundingMode.HALF_UP));
        tv_recharge.setText("" + new BigDecimal(bean.getRecharge()).setScale(2, RoundingMode.HALF_UP));
        tv_withdrawal.setText("" + new BigDecimal(bean.getWithdrawal()).setScale(2, RoundingMode.HALF_UP));
    }

}
