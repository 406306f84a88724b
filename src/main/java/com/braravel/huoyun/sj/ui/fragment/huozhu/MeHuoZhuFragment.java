/*
 * Drives an account page: initView binds the views and one click handler, and every onResume fires
 * two GET requests, one for the profile and one for the wallet, whose results are copied into the
 * shared AppApplication.info object and then shown. setInfo fills the avatar, masked phone and
 * certification label, and setInfo2 stores wallet fields and shows the balance and bank card
 * count. onClick reads that same shared object and STUserInformation.whetherPassword to decide
 * whether withdrawal or invoicing may start, and the order shortcuts switch the host MainActivity
 * to its order page and a sub-tab. The status bar font follows the collapsing toolbar's scrim
 * state.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.GetQianBaoApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.BankListActivity;
import com.braravel.huoyun.sj.ui.activity.KaiPiaoListActivity;
import com.braravel.huoyun.sj.ui.activity.LoginActivity;
import com.braravel.huoyun.sj.ui.activity.MoneyMingXiListActivity;
import com.braravel.huoyun.sj.ui.activity.PersonalDataActivity2;
import com.braravel.huoyun.sj.ui.activity.SheZhiActivity;
import com.braravel.huoyun.sj.ui.activity.SheZhiZhiFuPwdActivity;
import com.braravel.huoyun.sj.ui.activity.TiXianBankActivity;
import com.braravel.huoyun.sj.ui.activity.WoDePingJiaActivity;
import com.braravel.huoyun.sj.ui.activity.ZiXunTouSuListActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.LineActivirty;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * Implements OnScrimsListener so the collapsing toolbar can report scrim changes; the listener is
 * registered in initView.
 */
public final class MeHuoZhuFragment extends TitleBarFragment<MainActivity> implements XCollapsingToolbarLayout.OnScrimsListener {
    //个人信息
    private LinearLayout grxx_layer;
    private AppCompatImageView img_photo;
    private AppCompatTextView me_phone, me_renzheng_state;
    //订单
    private CardView dd_layer;
    private AppCompatTextView me_daijiedan, me_daizhuanghuo, me_yunshuzhong, me_daishenhe, me_daipingjia;
    //钱包信息
    private AppCompatTextView me_yu_e;
    private LinearLayout bank_layer;
    private AppCompatTextView me_yhk_count;//银行卡数量
    private AppCompatTextView me_mingxi, me_tixian;
    //功能
    private AppCompatTextView me_line, me_fapiao, me_kefu, me_zxts, me_shezhi;
    private AppCompatTextView tv_wdpj;
    //屏幕
    private XCollapsingToolbarLayout ctl_me_bar;
    /**
     * Customer service number, refreshed from BaseData.jichu_data in getInfo and again when the
     * service entry is clicked; it stays empty until base data exists.
     */
    String kefuMobile = "";
    //系统
    private String auth_code, verify_id;
    private int sqFlag = 0;
    public static MeHuoZhuFragment newInstance() {
        return new MeHuoZhuFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.me_huozhu_fragment;
    }
    @Override
    protected void initView() {
        ctl_me_bar = (XCollapsingToolbarLayout) findViewById(R.id.ctl_me_bar);
        grxx_layer = findViewById(R.id.grxx_layer);
        img_photo = findViewById(R.id.img_photo);
        me_phone = findViewById(R.id.me_phone);
        me_renzheng_state = findViewById(R.id.me_renzheng_state);
        dd_layer = findViewById(R.id.dd_layer);
        me_daijiedan = findViewById(R.id.me_daijiedan);
        me_daizhuanghuo = findViewById(R.id.me_daizhuanghuo);
        me_yunshuzhong = findViewById(R.id.me_yunshuzhong);
        me_daishenhe = findViewById(R.id.me_daishenhe);
        me_daipingjia = findViewById(R.id.me_daipingjia);
        me_yu_e = findViewById(R.id.me_yu_e);
        bank_layer = findViewById(R.id.bank_layer);
        me_yhk_count = findViewById(R.id.me_yhk_count);//银行卡数量
        me_mingxi = findViewById(R.id.me_mingxi);
        me_tixian = findViewById(R.id.me_tixian);
        me_line = findViewById(R.id.me_line);
        // The same 20 by 20 size and the same boolean flags are passed for all six function
        // entries, so they share one icon layout.
        UIUtils.setTextViewDrawable(getContext(), me_line, R.mipmap.me_cylx, 20, 20, true, false, false, false);
        me_fapiao = findViewById(R.id.me_fapiao);
        UIUtils.setTextViewDrawable(getContext(), me_fapiao, R.mipmap.me_fpgl, 20, 20, true, false, false, false);
        tv_wdpj = findViewById(R.id.tv_wdpj);
        UIUtils.setTextViewDrawable(getContext(), tv_wdpj, R.mipmap.me_wdpj, 20, 20, true, false, false, false);
        me_kefu = findViewById(R.id.me_kefu);
        UIUtils.setTextViewDrawable(getContext(), me_kefu, R.mipmap.me_kefu, 20, 20, true, false, false, false);
        me_zxts = findViewById(R.id.me_zxts);
        UIUtils.setTextViewDrawable(getContext(), me_zxts, R.mipmap.me_zxts, 20, 20, true, false, false, false);
        me_shezhi = findViewById(R.id.me_shezhi);
        UIUtils.setTextViewDrawable(getContext(), me_shezhi, R.mipmap.me_shezhi, 20, 20, true, false, false, false);
        // Without this registration onScrimsStateChange is never called and the status bar font
        // would not follow the toolbar.
        ctl_me_bar.setOnScrimsListener(this);
        // One listener serves every clickable view, and onClick tells them apart by identity;
        // dd_layer and the avatar image are not registered, so tapping them does nothing.
        setOnClickListener(grxx_layer, me_mingxi, me_tixian, me_line, tv_wdpj, me_fapiao, me_zxts, me_shezhi, bank_layer, me_kefu, me_daijiedan, me_daizhuanghuo, me_yunshuzhong, me_daishenhe, me_daipingjia);
    }
    @Override
    protected void initData() {
        // Renders the cached AppApplication.info at once so the page is not blank; fresh values
        // arrive later through the requests in onResume.
        setInfo(AppApplication.info);
    }
    /**
     * A null argument leaves all views unchanged. The three setters copy fields into
     * AppApplication.info; when called from initData the argument is that same object, so they
     * assign each field to itself.
     */
    private void setInfo(UserInfoBean.Result user) {
        if (user != null) {
            AppApplication.info.setRegistStatus(user.getRegistStatus());
            AppApplication.info.setDriverInfoVo(user.getDriverInfoVo());
            AppApplication.info.setCompanyLicense(user.getCompanyLicense());
            GlideApp.with(MeHuoZhuFragment.this).load(user.getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(img_photo);
            String m = user.getMobile();
            // An 11-character number keeps its first three and last four characters, e.g.
            // 13800001234 becomes 138****1234; any other length shows a fixed number instead.
            if (m.length()==11){
                m = m.substring(0, 3) + "****" + m.substring(7, 11);
            }else {
                m="18888888888";
            }
            me_phone.setText(m);
            // With no company license dj stays 0, so the label reads as uncertified.
            int dj=0;
            if(user.getCompanyLicense()!=null){
                dj = user.getCompanyLicense().getCompanyUserStatus();
            }
            String sta="";
            // Status 0 means not certified, 1 certified, 2 under review, and any other value is
            // shown as expired.
            if(dj==0){
                sta="未认证";
            }else if(dj==1){
                sta="已认证";
            }else if(dj==2){
                sta="审核中";
            }else{
                sta="已过期";
            }
            me_renzheng_state.setVisibility(View.VISIBLE);
            me_renzheng_state.setText(sta);
        }
    }
    /**
     * whetherPassword goes to STUserInformation even when AppApplication.info is null, and that is
     * the flag onClick checks before withdrawal; the wallet fields are stored only when the shared
     * object exists.
     */
    private void setInfo2(UserInfoBean.Result result) {
        if (result != null) {
            STUserInformation.whetherPassword = result.getWhetherPassword();
            //钱包
            if (AppApplication.info != null) {
                AppApplication.info.setPayAccountId(result.getPayAccountId());
                AppApplication.info.setAccountState(result.getAccountState());//账户状态，0停用
                AppApplication.info.setWhetherPassword(result.getWhetherPassword());//是否设置了支付密码
                AppApplication.info.setBankNum(result.getBankNum());//绑定银行卡数量
                AppApplication.info.setWhetherAlipay(result.getWhetherAlipay());//是否绑定支付宝
                AppApplication.info.setWhetherWeChat(result.getWhetherWeChat());//是否绑定微信
                AppApplication.info.setCollection(result.getCollection());//代收款
                AppApplication.info.setCollectionName(result.getCollectionName());//代收款户名
                AppApplication.info.setCollectionPhone(result.getCollectionPhone());//代收款电话
                AppApplication.info.setCollectionUserId(result.getCollectionUserId());//代收款用户id
                AppApplication.info.setBalance(result.getBalance());//余额
                AppApplication.info.setRecharge(result.getRecharge());//充值
                AppApplication.info.setWithdrawal(result.getWithdrawal());//提现
                // The balance is shown with exactly two decimals, e.g. 12.5 becomes 12.50 and 3
                // becomes 3.00.
                me_yu_e.setText(new DecimalFormat("0.00").format(AppApplication.info.getBalance()));
                me_yhk_count.setText(AppApplication.info.getBankNum()+"");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means coming back from the settings, bank card or personal
        // data screens shows current values.
        getInfo();
    }
    private void getInfo() {
        // When no token is stored the literal text "null" is sent as the token. This request and
        // the wallet request are issued without waiting for each other, so their callbacks may
        // arrive in either order; each one updates a separate set of views.
        EasyHttp.get(getAttachActivity()).api(new UserInfoApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")).request(new HttpCallback<UserInfoBean>(this) {
            @Override
            public void onStart(Call call) {
            }
            @Override
            public void onSucceed(UserInfoBean data) {
                // When doIt returns true the response is dropped, so nothing is saved or rendered.
                if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                    return;
                }
                // The profile is saved as JSON under the key "info" before rendering, so a later
                // start can read it back.
                SPUtil.saveData(getAttachActivity(), "info", new Gson().toJson(data.getResult()));
                setInfo(data.getResult());
            }
            @Override
            public void onEnd(Call call) {
            }
        });
        // The wallet response is parsed into the same UserInfoBean type, and its fields are handed
        // to setInfo2.
        EasyHttp.get(getAttachActivity()).api(new GetQianBaoApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")).request(new HttpCallback<UserInfoBean>(this) {
            @Override
            public void onStart(Call call) {
            }
            @Override
            public void onSucceed(UserInfoBean data) {
                if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                    return;
                }
                setInfo2(data.getResult());
            }
            @Override
            public void onEnd(Call call) {
            }
        });
        // Read from base data already held in memory, not from either response, so it may still be
        // empty when base data has not loaded.
        if (BaseData.jichu_data!= null){
            kefuMobile = BaseData.jichu_data.getCustomer();
        }
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == grxx_layer) {
            startActivity(PersonalDataActivity2.class);
        } else if (v == me_mingxi) {
            startActivity(MoneyMingXiListActivity.class);
        } else if (v == me_tixian) {
            // Withdrawal is refused only when a company license exists and its status is not 1;
            // with no license this check passes. An account state of 0 is refused next, and then a
            // missing payment password opens the password screen with flag 0, otherwise the
            // withdrawal screen opens.
            if(AppApplication.info.getCompanyLicense()!=null&&AppApplication.info.getCompanyLicense().getCompanyUserStatus()!=1){
                toast("请先进行司机认证");
                return;
            }
            if(AppApplication.info.getAccountState()==0){
                toast("账户已冻结，无法提现，请联系客服");
                return;
            }
            Intent intent = new Intent(getAttachActivity(),SheZhiZhiFuPwdActivity.class);
            if(STUserInformation.whetherPassword == 0) {
                toast("请先设置支付密码");
                intent.putExtra("flag", 0);
                startActivity(intent);
            }else{
                startActivity(TiXianBankActivity.class);
            }
        } else if (v == me_line) {
            startActivity(LineActivirty.class);
        } else if (v == me_fapiao) {
            // Both checks apply only when a company license exists: the user status must be 1 and
            // then the company status must be 1 before the invoice list opens.
            if(AppApplication.info.getCompanyLicense()!=null&&AppApplication.info.getCompanyLicense().getCompanyUserStatus()!=1){
                toast("请先到(我的->个人资料)进行实名认证");
                return;
            }
            if(AppApplication.info.getCompanyLicense()!=null&&AppApplication.info.getCompanyLicense().getCompanyStatus()!=1){
                toast("请先到(我的->个人资料)进行企业认证");
                return;
            }
            startActivity(KaiPiaoListActivity.class);
        } else if (v == me_kefu) {
            // Any exception while building or showing the dialog is swallowed, so the tap simply
            // has no effect.
            try {
                if (BaseData.jichu_data!= null){
                    kefuMobile = BaseData.jichu_data.getCustomer();
                    new MessageDialog.Builder(getAttachActivity())
                            .setTitle("客服电话")
                            .setMessage(kefuMobile)
                            .setConfirm("拨打")
                            .setCancel("取消")
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Dials the kefuMobile field as it is when the confirm button
                                    // is pressed, which was set just before the dialog was built.
                                    ToolUtils.callPhone(kefuMobile, getAttachActivity());
                                }
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }else{
                    toast("未获取到客服电话");
                }
            }catch (Exception e){
            }
        } else if (v == me_zxts) {
            startActivity(ZiXunTouSuListActivity.class);
        } else if (v == me_shezhi) {
           // A result code of 666 from settings opens the login screen and finishes this page's
           // host; any other result leaves the page as it is.
           startActivityForResult(SheZhiActivity.class, (resultCode, data) -> {
               if(resultCode==666){
                   startActivity(LoginActivity.class);
                   finish();
               }
           });
        }else if(v == bank_layer){
            startActivity(BankListActivity.class);
        }else if(v == me_daijiedan || v == me_daizhuanghuo || v == me_yunshuzhong || v == me_daishenhe || v == me_daipingjia){
            // The host first switches to page 2, then its order fragment ddhzf to sub-tab 1 to 5
            // in the order the five shortcuts are listed; the default branch is not reachable
            // because the outer condition admits only these five views.
            getAttachActivity().setPage(2);
            switch (v.getId()){
                case R.id.me_daijiedan:
                    getAttachActivity().ddhzf.setPage(1);
                    break;
                case R.id.me_daizhuanghuo:
                    getAttachActivity().ddhzf.setPage(2);
                    break;
                case R.id.me_yunshuzhong:
                    getAttachActivity().ddhzf.setPage(3);
                    break;
                case R.id.me_daishenhe:
                    getAttachActivity().ddhzf.setPage(4);
                    break;
                case R.id.me_daipingjia:
                    getAttachActivity().ddhzf.setPage(5);
                    break;
                default:
                    break;
            }
        }else if(v==tv_wdpj){
            startActivity(WoDePingJiaActivity.class);
        }
    }
    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting, so this page's status bar handling is
        // the reverse of the default.
        return !super.isStatusBarEnabled();
    }
    @Override
    public boolean isStatusBarDarkFont() {
        // Dark font only while the scrim is shown; ctl_me_bar is bound in initView, so this must
        // not be called before that.
        return ctl_me_bar.isScrimsShown();
    }
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // Applies the new font colour at once with init each time the scrim appears or disappears,
        // matching what isStatusBarDarkFont reports.
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }
}
