/*
 * Renders the "me" page for drivers, carriers and transport companies, and routes taps on its rows
 * to the matching screens. Views are bound once in initView, and the cached AppApplication.info is
 * drawn in initData. Each onResume, and each "my" MessageEvent, sends a profile request and a
 * wallet request. Their results are merged into the shared AppApplication.info, and the profile
 * result is drawn again through setInfo. onClick chooses screens from userType, carrier type and
 * the status labels that setInfo wrote, and the status bar font follows the collapsing toolbar's
 * scrim.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CardRechargeApi;
import com.braravel.huoyun.sj.http.request.GetQianBaoApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.CardRechargeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.BrowserActivity;
import com.braravel.huoyun.sj.ui.activity.CarListActivity;
import com.braravel.huoyun.sj.ui.activity.CardRecordListActivity;
import com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity;
import com.braravel.huoyun.sj.ui.activity.CheZhuRenZheng5Activity;
import com.braravel.huoyun.sj.ui.activity.DriverManagerActivity;
import com.braravel.huoyun.sj.ui.activity.FaPiaoActivity;
import com.braravel.huoyun.sj.ui.activity.GeTiHuRenZheng4Activity;
import com.braravel.huoyun.sj.ui.activity.JoinDriverListActivity;
import com.braravel.huoyun.sj.ui.activity.MeJieSuanActivity;
import com.braravel.huoyun.sj.ui.activity.MyQuotationActivity;
import com.braravel.huoyun.sj.ui.activity.PersonalDataActivity3;
import com.braravel.huoyun.sj.ui.activity.SheZhiActivity;
import com.braravel.huoyun.sj.ui.activity.SiJiRenZheng1Activity;
import com.braravel.huoyun.sj.ui.activity.WalletActivity;
import com.braravel.huoyun.sj.ui.activity.WoDePingJiaActivity;
import com.braravel.huoyun.sj.ui.activity.ZiXunTouSuListActivity;
import com.braravel.huoyun.sj.ui.activity.siji.MainActivity;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.utils.MessageEvent;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public final class MeSiJiFragment extends TitleBarFragment<MainActivity> implements XCollapsingToolbarLayout.OnScrimsListener  {
    /**
     * Strip shown while the account is unverified; setInfo hides it when either certification
     * status is 1, or the owner status is 3, and shows a name in me_renzheng_state instead.
     */
    private LinearLayout ll_wrz;
    private AppCompatTextView tv_personnum;
    private AppCompatTextView driverNum;
    private XCollapsingToolbarLayout ctl_me_bar;
    private LinearLayout grxx_layer;
    private AppCompatImageView img_photo;
    private AppCompatTextView me_phone;
    private AppCompatTextView me_sjrz;
    private RelativeLayout me_rl_yk;
    private RelativeLayout me_rl_ykjl;
    private AppCompatTextView me_renzheng_state;

    private CardView dd_layer;
    private AppCompatTextView me_yk;
    private AppCompatTextView me_ykjl;

    private AppCompatTextView tv_wrz;
    private AppCompatTextView me_zlrz;

    private AppCompatTextView addteam;
    private RelativeLayout me_rl_clgl;
    private RelativeLayout me_rl_xxrz;
    private RelativeLayout me_rl_sjrz;

    private AppCompatTextView me_state;
    private AppCompatTextView me_sj_state;

    private AppCompatTextView me_wdqd;
    private AppCompatTextView me_wdqb;
    private AppCompatTextView me_zhjl;
    private AppCompatTextView me_jszx;
    private AppCompatTextView me_wdpj;
    private AppCompatTextView me_zxts;
    private AppCompatTextView me_kefu;
    private AppCompatTextView me_shezhi;

    private RelativeLayout rl_addteam;

    private RelativeLayout rl_fpgl;
    private AppCompatTextView me_fpgl;

    /**
     * Comma-separated customer-service numbers from BaseData.jichu_data; refreshed in getInfo and
     * read again when the service row is tapped.
     */
    private String kefuMobile = "";

    /**
     * Buttons of the inflated dialog_si_ge_btn layout: tv1 is a gray title, tv2 and tv3 open owner
     * or individual certification, and tv4 cancels; tv2, tv3 and tv4 all call dismiss on
     * menuDialog.
     */
    private AppCompatTextView tv1, tv2, tv3, tv4,tv5;
    BaseDialog menuDialog;
    View dialogView;

    private int sqFlag = 0;
    public static MeSiJiFragment newInstance() {
        return new MeSiJiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_siji_fragment;
    }

    @Override
    protected void initView() {
        // Every view is looked up here before any call to setInfo, because setInfo and onClick use
        // these fields directly.
        ll_wrz = (LinearLayout) findViewById(R.id.ll_wrz);
        tv_personnum = (AppCompatTextView) findViewById(R.id.tv_personnum);
        driverNum = (AppCompatTextView) findViewById(R.id.driverNum);
        ctl_me_bar = (XCollapsingToolbarLayout) findViewById(R.id.ctl_me_bar);
        grxx_layer = (LinearLayout) findViewById(R.id.grxx_layer);
        img_photo = (AppCompatImageView) findViewById(R.id.img_photo);
        me_phone = (AppCompatTextView) findViewById(R.id.me_phone);
        me_sjrz = (AppCompatTextView) findViewById(R.id.me_sjrz);
        me_rl_yk = (RelativeLayout) findViewById(R.id.me_rl_yk);
        me_rl_ykjl = (RelativeLayout) findViewById(R.id.me_rl_ykjl);
        me_renzheng_state = (AppCompatTextView) findViewById(R.id.me_renzheng_state);
        dd_layer = (CardView) findViewById(R.id.dd_layer);
        me_yk = (AppCompatTextView) findViewById(R.id.me_yk);
        me_ykjl = (AppCompatTextView) findViewById(R.id.me_ykjl);
        tv_wrz = (AppCompatTextView) findViewById(R.id.tv_wrz);
        me_zlrz = (AppCompatTextView) findViewById(R.id.me_xxrz);
        addteam = (AppCompatTextView) findViewById(R.id.addteam);
        me_rl_clgl = (RelativeLayout) findViewById(R.id.me_rl_clgl);
        me_rl_xxrz = (RelativeLayout) findViewById(R.id.me_rl_xxrz);
        me_rl_sjrz = (RelativeLayout) findViewById(R.id.me_rl_sjrz);
        me_state = (AppCompatTextView) findViewById(R.id.me_state);
        me_sj_state = (AppCompatTextView) findViewById(R.id.me_sj_state);
        me_wdqd = (AppCompatTextView) findViewById(R.id.me_wdqd);
        me_wdqb = (AppCompatTextView) findViewById(R.id.me_wdqb);
        me_jszx = (AppCompatTextView) findViewById(R.id.me_jszx);
        rl_addteam = (RelativeLayout) findViewById(R.id.rl_addteam);
        rl_fpgl = (RelativeLayout) findViewById(R.id.rl_fpgl);
        me_fpgl = (AppCompatTextView) findViewById(R.id.me_fpgl);

        // Inflated with no parent, so these buttons stay detached until a dialog uses dialogView;
        // only their text and listeners are prepared here.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("请选择用户认证类型");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("车主【主车 行驶证的所有人是公司名】");
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("个体户【主车 行驶证的所有人是个人名】");
        tv4 = dialogView.findViewById(R.id.btn4);
        tv4.setText("取消");
        tv4.setOnClickListener(v -> menuDialog.dismiss());

        // Each menu entry gets its own icon through UIUtils at 20 by 20, with the same four flags
        // on every call.
        UIUtils.setTextViewDrawable(getContext(), me_zlrz, R.mipmap.zlrz, 20, 20, true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), me_sjrz, R.mipmap.me_siji, 20, 20, true, false, false, false);
        me_zhjl = (AppCompatTextView) findViewById(R.id.me_zhjl);
        UIUtils.setTextViewDrawable(getContext(), me_zhjl, R.mipmap.clgl, 20, 20, true, false, false, false);
        me_wdpj = (AppCompatTextView) findViewById(R.id.me_wdpj);
        UIUtils.setTextViewDrawable(getContext(), me_wdpj, R.mipmap.me_wdpj, 20, 20, true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), addteam, R.mipmap.team1, 20, 20, true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), me_fpgl, R.mipmap.me_fapiao, 20, 20, true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), me_yk, R.mipmap.yk, 20, 20, true, false, false, false);
        UIUtils.setTextViewDrawable(getContext(), me_ykjl, R.mipmap.yksyjl, 20, 20, true, false, false, false);
        me_kefu = (AppCompatTextView) findViewById(R.id.me_kefu);
        UIUtils.setTextViewDrawable(getContext(), me_kefu, R.mipmap.me_kefu, 20, 20, true, false, false, false);
        me_zxts = (AppCompatTextView) findViewById(R.id.me_zxts);
        UIUtils.setTextViewDrawable(getContext(), me_zxts, R.mipmap.me_zxts, 20, 20, true, false, false, false);
        me_shezhi = (AppCompatTextView) findViewById(R.id.me_shezhi);
        UIUtils.setTextViewDrawable(getContext(), me_shezhi, R.mipmap.me_shezhi, 20, 20, true, false, false, false);

        // Lets onScrimsStateChange switch the status bar font as the header collapses or expands.
        ctl_me_bar.setOnScrimsListener(this);
        // Each listed view sends its clicks to onClick, which tells them apart by identity.
        setOnClickListener(grxx_layer, me_wdqd, me_wdqb, me_jszx, addteam, tv2, tv3,me_rl_xxrz, me_rl_sjrz, me_rl_clgl, me_wdpj, me_zxts, me_shezhi, me_kefu, me_fpgl, me_rl_yk, me_rl_ykjl);
    }

    @Override
    protected void initData() {
        // Draws the cached global profile at once, so the page is filled before onResume's network
        // refresh finishes; here the argument and AppApplication.info are the same object.
        setInfo(AppApplication.info);
    }

    // 页面可见期间接收推送转来的 MessageEvent（PushMessageReceiver 发出）
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so push refreshes reach the page only while
        // it is visible; EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only the "my" message triggers a refresh, and any other text
     * is logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        Log.e("PushMessageReceiver", "发送了信息");
        if (message.message.equals("my")) {
            Log.d("PushMessageReceiver", "个人中心刷新了");
            getInfo();
        }
    }

    /**
     * Copies certification fields from a fetched result into the global profile, then redraws the
     * avatar, the masked phone, the counts and both status labels from the global object. Each
     * part sits in its own try block, so a failure in one part leaves the later parts to run.
     */
    private void setInfo(UserInfoBean.Result info) {
        if (info != null) {
            // Alpha 125 out of 255 makes the unverified hint roughly half-transparent white.
            tv_wrz.setTextColor(Color.argb(125, 255, 255, 255));
            // Fails with a caught exception, which is shown as a toast, when AppApplication.info
            // is null; the rendering below still runs.
            try {
                AppApplication.info.setDriverInfoVo(info.getDriverInfoVo());
                AppApplication.info.setTransportationVo(info.getTransportationVo());
                AppApplication.info.setRegistStatus(info.getRegistStatus());
                AppApplication.info.setCompanyInfoVo(info.getCompanyInfoVo());
                AppApplication.info.setTransportationLicense(info.getTransportationLicense());
                AppApplication.info.setWhetherPassword(info.getWhetherPassword());
            } catch (Exception e) {
                toast("错误：" + e.getMessage());
            }
            try {
                if (info.getAvatar() != null) {
                    // The avatar URL is the configured server host, the file-view path, the avatar
                    // id, then the access token and preview=true as query parameters.
                    String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + info.getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                    // CenterCrop followed by CircleCrop turns any avatar into a filled circle; the
                    // user icon covers loading and errors.
                    GlideApp.with(this).load(url).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(img_photo);
                } else {
                    // Without an avatar id, an empty model is loaded so the same placeholder and
                    // error icon stay visible.
                    GlideApp.with(this).load("").placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(img_photo);
                }
            } catch (Exception e) {
            }
            try {
                String mobile = info.getMobile();
                // Keeps the first three and last four digits: "13812345678" becomes "138****5678".
                // A null number or one shorter than 11 characters throws, which is caught, and the
                // old text stays.
                me_phone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
            } catch (Exception e) {
            }

            try {
                // The type comes from the global profile, not the argument. Type 0 matches no
                // branch, so both states stay 0 and both labels read unverified.
                int userType = AppApplication.info.getUserType();
                int siJiState = 0, cheZhuState = 0;
                // Type 1 (driver) uses only the driver status, with the owner state forced to 0.
                // Type 2 forces owner state 5, the administrator label. Type 3 (carrier) uses
                // both. Type 4 (transport company) uses only the carrier status.
                if (userType == 0) {

                } else if (userType == 1) {
                    //司机
                    cheZhuState = 0;
                    rl_addteam.setVisibility(View.GONE);

                    me_zhjl.setText("绑定车辆");
                    // A vehicle count of "0" blanks the field; any other count shows the driver
                    // code instead of a number.
                    if (AppApplication.info.getDriverInfoVo().getVehicleNum().equals("0")) {
                        driverNum.setText("");
                    } else {
                        driverNum.setText(AppApplication.info.getDriverInfoVo().getDriverCode());
                    }
                    siJiState = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                } else if (userType == 2) {
                    cheZhuState = 5;
                } else if (userType == 3) {
                    //承运方
                    rl_addteam.setVisibility(View.VISIBLE);
                    cheZhuState = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    // Carriers and companies show vehicle and driver counts, for example 3 and 5
                    // become "3 辆" and "5 人".
                    driverNum.setText(AppApplication.info.getTransportationVo().getVehicleNum() + " 辆");
                    tv_personnum.setVisibility(View.VISIBLE);
                    tv_personnum.setText(AppApplication.info.getTransportationVo().getDriverNum() + " 人");
                    if (AppApplication.info.getDriverInfoVo() != null) {
                        siJiState = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                    }
                } else if (userType == 4) {
                    //运输公司
                    cheZhuState = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    driverNum.setText(AppApplication.info.getTransportationVo().getVehicleNum() + " 辆");
                    tv_personnum.setVisibility(View.VISIBLE);
                    tv_personnum.setText(AppApplication.info.getTransportationVo().getDriverNum() + " 人");
                }


                int red = Color.rgb(220, 20, 60);
                int green = Color.rgb(60, 179, 113);
                int blue = Color.rgb(80, 148, 243);
                int hui = Color.rgb(150, 150, 150);
                String cheZhuStateValue, siJiStateValue;
                // The owner color is overwritten in every case below, while the driver color stays
                // red unless the status is 1, 2 or 4.
                int cheZhuProgressColor = 0, siJiProgressColor = red;
                // Maps the owner or carrier status to a label and color; only cases 1 and 3 also
                // swap the unverified strip for a name.
                switch (cheZhuState) {
                    case 1:
                        //已认证
                        ll_wrz.setVisibility(View.GONE);
                        me_renzheng_state.setVisibility(View.VISIBLE);
                        if (userType == 4) {
                            me_renzheng_state.setText(AppApplication.info.getNickName());
                        } else if (userType == 3) {
                            me_renzheng_state.setText(AppApplication.info.getTransportationVo().getTransportName());
                        } else if (userType == 1) {
                            me_renzheng_state.setText(AppApplication.info.getDriverInfoVo().getNickName());
                        }
                        cheZhuProgressColor = green;
                        cheZhuStateValue = "已认证";

                        break;
                    case 2:
                        //审核中
                        cheZhuProgressColor = blue;
                        cheZhuStateValue = "审核中";

                        break;
                    case 3:
                        //已过期
                        ll_wrz.setVisibility(View.GONE);
                        me_renzheng_state.setVisibility(View.VISIBLE);
                        // Status 3 always takes the name from TransportationVo, whatever the user
                        // type.
                        me_renzheng_state.setText(AppApplication.info.getTransportationVo().getTransportName());
                        cheZhuProgressColor = red;
                        cheZhuStateValue = "已过期";

                        break;
                    case 4:
                        //已注销
                        cheZhuProgressColor = hui;
                        cheZhuStateValue = "已注销";

                        break;
                    case 0:
                        //未认证
                        cheZhuProgressColor = red;
                        cheZhuStateValue = "未认证";

                        break;
                    case 5:
                        //管理员
                        cheZhuProgressColor = red;
                        cheZhuStateValue = "管理员";
                        break;
                    default:
                        cheZhuProgressColor = red;
                        cheZhuStateValue = "未认证";
                }


                // Runs after the owner switch, so when both statuses are 1 the name set here is
                // the one that remains.
                switch (siJiState) {
                    case 1:
                        //已认证
                        ll_wrz.setVisibility(View.GONE);
                        me_renzheng_state.setVisibility(View.VISIBLE);
                        if (userType == 4) {
                            me_renzheng_state.setText(AppApplication.info.getNickName());
                        } else if (userType == 3) {
                            me_renzheng_state.setText(AppApplication.info.getTransportationVo().getTransportName());
                        } else if (userType == 1) {
                            me_renzheng_state.setText(AppApplication.info.getDriverInfoVo().getNickName());
                        }
                        siJiProgressColor = green;
                        siJiStateValue = "已认证";
                        break;
                    case 2:
                        //审核中
                        siJiProgressColor = blue;
                        siJiStateValue = "审核中";

                        break;
                    case 3:
                        //已过期
                        siJiStateValue = "已过期";

                        break;
                    case 4:
                        //已注销
                        siJiProgressColor = hui;
                        siJiStateValue = "已注销";
                        break;
                    case 0:
                        //未认证
                        siJiStateValue = "未认证";

                        break;
                    case 5:
                        //管理员
                        siJiStateValue = "管理员";
                        break;
                    default:
                        siJiStateValue = "未认证";

                }


                me_sj_state.setText(siJiStateValue);
                me_sj_state.setTextColor(siJiProgressColor);

                me_state.setText(cheZhuStateValue);
                me_state.setTextColor(cheZhuProgressColor);

                // Drivers have no information-certification row; every other type shows it.
                if (userType == 1) {
                    me_rl_xxrz.setVisibility(View.GONE);
                } else {
                    me_rl_xxrz.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs even when info is null. For types 2 and 3, the team entry becomes driver management
        // unless the driver customer type is "3"; a type 3 user with no driver info also gets it.
        // Type 4 only shows a toast.
        try {
            if (AppApplication.info.getUserType() > 1) {
                if (AppApplication.info.getUserType() == 4) {
                    toast("运输公司");
                } else {
                    if (AppApplication.info.getDriverInfoVo() != null) {
                        if (AppApplication.info.getDriverInfoVo().getCustomerType() != null && !AppApplication.info.getDriverInfoVo().getCustomerType().equals("3")) {
                            addteam.setText("司机管理");
                            tv_personnum.setVisibility(View.VISIBLE);
                            UIUtils.setTextViewDrawable(getContext(), addteam, R.mipmap.team1, 20, 20, true, false, false, false);
                        }
                    } else {
                        if (AppApplication.info.getUserType() == 3) {
                            addteam.setText("司机管理");
                            tv_personnum.setVisibility(View.VISIBLE);
                            UIUtils.setTextViewDrawable(getContext(), addteam, R.mipmap.team1, 20, 20, true, false, false, false);
                        }

                    }
                }
            }
        } catch (Exception e) {
            toast("" + e.getMessage());
        }

    }

    /**
     * Copies payment-account, collection and balance fields from the wallet response onto the
     * global profile. Nothing happens unless both objects are non-null, and no view is updated
     * here.
     */
    private void setInfo2(UserInfoBean.Result info) {
        if (info != null) {
            if (AppApplication.info != null) {
                AppApplication.info.setPayAccountId(info.getPayAccountId());
                AppApplication.info.setAccountState(info.getAccountState());
                AppApplication.info.setWhetherPassword(info.getWhetherPassword());
                AppApplication.info.setBankNum(info.getBankNum());
                AppApplication.info.setWhetherAlipay(info.getWhetherAlipay());
                AppApplication.info.setWhetherWeChat(info.getWhetherWeChat());
                AppApplication.info.setCollection(info.getCollection());
                AppApplication.info.setCollectionName(info.getCollectionName());
                AppApplication.info.setCollectionPhone(info.getCollectionPhone());
                AppApplication.info.setCollectionUserId(info.getCollectionUserId());

                AppApplication.info.setBalance(info.getBalance());
                AppApplication.info.setRecharge(info.getRecharge());
                AppApplication.info.setWithdrawal(info.getWithdrawal());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String rzType = (String) SPUtil.getData(getContext(), "rztype", "0");
        // Runs on every resume, so statuses changed on certification screens show when the user
        // comes back.
        getInfo();
    }

    /**
     * Sends the profile and wallet requests one after the other, with no ordering between their
     * callbacks. A null or empty token is sent as the literal text "null"; exceptions thrown while
     * building either request are swallowed.
     */
    private void getInfo() {
        try {
            EasyHttp.get(getAttachActivity())
                    .api(new UserInfoApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                    .request(new HttpCallback<UserInfoBean>(MeSiJiFragment.this) {

                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onSucceed(UserInfoBean data) {
                            // When doIt returns true for this response, the data is not stored or
                            // drawn.
                            if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                                return;
                            }
                            // For carriers, the carrier type and tax state are stored in
                            // STUserInformation before rendering, and the carrier type is also
                            // saved to preferences.
                            if (data.getResult().getUserType() == 3) {//承运方
                                STUserInformation.carrierType = data.getResult().getTransportationVo().getCarrierType();
                                STUserInformation.taxationState = data.getResult().getTaxationState();
                                SPUtil.saveData(getContext(), "carriertype", STUserInformation.carrierType);
                            }
                            // The whole result is saved as JSON under "info" before setInfo merges
                            // it into the global profile.
                            SPUtil.saveData(getAttachActivity(), "info", new Gson().toJson(data.getResult()));
                            setInfo(data.getResult());
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only a cancelled call adds the server-connection toast; other
                            // failures get only the base class handling.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }


                        @Override
                        public void onEnd(Call call) {

                        }
                    });


            EasyHttp.get(getAttachActivity()).api(new GetQianBaoApi().
                    setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                    .request(new HttpCallback<UserInfoBean>(MeSiJiFragment.this) {

                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onEnd(Call call) {

                        }

                        @Override
                        public void onSucceed(UserInfoBean data) {
                            if (OnTokenInvalid.doIt(getAttachActivity(), data)) {

                                return;
                            }
                            // Wallet data touches only payment fields, so it cannot override the
                            // certification fields written by setInfo.
                            setInfo2(data.getResult());
                            STUserInformation.whetherPassword=data.getResult().getWhetherPassword();
                        }
                    });

            if (BaseData.jichu_data != null) {
                // Copied again here so the number list is current even before the service row is
                // tapped.
                kefuMobile = BaseData.jichu_data.getCustomer();
            }

        } catch (Exception e) {

        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Branches compare view identity; any view not matched here does nothing.
        if(v==me_fpgl){
            startActivity(FaPiaoActivity.class);
        }else if (v == me_wdqb) {
            startActivity(WalletActivity.class);
        } else if (v == me_jszx) {
            startActivity(MeJieSuanActivity.class);
        } else if (v == tv2) {
            menuDialog.dismiss();
            startActivity(CheZhuRenZheng5Activity.class);
        } else if (v == tv3) {
            menuDialog.dismiss();
            startActivity(GeTiHuRenZheng4Activity.class);
        } else if (v == me_rl_xxrz) {
            // Resets the "rzdj" preference to "0" before a certification screen opens.
            SPUtil.saveData(getContext(), "rzdj", "0");
            int userType = AppApplication.info.getUserType();
            if (userType == 1) {//司机认证
                startActivity(SiJiRenZheng1Activity.class);
            } else if (userType == 3) {//承运方
                // Carrier type "1" opens owner certification and "2" opens individual
                // certification. Any other value falls through to the status check: 0 opens owner
                // certification, 1 or 2 choose by carrier type, and other statuses open nothing.
                // For example, a null type throws inside the try, then status 2 plus a type that
                // is not "1" opens individual certification.
                if (AppApplication.info.getTransportationVo() != null) {
                    try {
                        String carrierType = AppApplication.info.getTransportationVo().getCarrierType();
                        if (carrierType.equals("1")) {
                            startActivity(CheZhuRenZheng5Activity.class);
                            return;
                        } else if (carrierType.equals("2")) {
                            startActivity(GeTiHuRenZheng4Activity.class);
                            return;
                        }
                    } catch (Exception e) {

                    }
                    int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    if (actualCarrierStatus == 0) {
                        startActivity(CheZhuRenZheng5Activity.class);
                    } else if (actualCarrierStatus == 1 || actualCarrierStatus == 2) {
                        if ("1".equals(AppApplication.info.getTransportationVo().getCarrierType())) {
                            startActivity(CheZhuRenZheng5Activity.class);
                        } else {
                            startActivity(GeTiHuRenZheng4Activity.class);
                        }
                    }
                }

            }
        } else if (v == me_rl_sjrz) {
            SPUtil.saveData(getContext(), "rzdj", "0");
            if (AppApplication.info.getUserType() == 1) {
                startActivity(SiJiRenZheng1Activity.class);
            } else {
                // Non-drivers are blocked by the label text that setInfo wrote to me_state, so
                // changing that label's wording changes this check.
                if ("未认证".equals(me_state.getText().toString())) {
                    toast("请先进行车主认证");
                } else {
                    startActivity(SiJiRenZheng1Activity.class);
                }
            }


        } else if (v == me_rl_yk) {
            startCardRecharge();
        } else if (v == me_rl_ykjl) {
            startActivity(CardRecordListActivity.class);
        } else if (v == me_rl_clgl) {
            startActivity(CarListActivity.class);
        } else if (v == grxx_layer) {
            startActivity(PersonalDataActivity3.class);
        } else if (v == addteam) {
            // Types above 1 manage their own drivers, while drivers see a list of teams to join.
            if (AppApplication.info.getUserType() > 1) {
                startActivity(DriverManagerActivity.class);
            } else {
                startActivity(JoinDriverListActivity.class);
            }

        } else if (v == me_wdqd) {
            // Acts only when the label text matches exactly; any other text ignores the tap.
            if (me_wdqd.getText().toString().equals("我的抢单")) {
                startActivity(MyQuotationActivity.class);
            }
        } else if (v == me_wdpj) {
            startActivity(WoDePingJiaActivity.class);
        } else if (v == me_kefu) {
            try {
                if (BaseData.jichu_data != null) {
                    kefuMobile = BaseData.jichu_data.getCustomer();
                    // Split on commas, for example "a,b" gives two menu entries; an empty string
                    // gives one empty entry. The chosen entry is dialed through
                    // ToolUtils.callPhone.
                    String[] phoneNums = kefuMobile.split(",");
                    List<String> shuju = new ArrayList<>();
                    for (int i = 0; i < phoneNums.length; i++) {
                        shuju.add(phoneNums[i]);
                    }
                    new MenuDialog.Builder(getContext())
                            .setTitle("请选择您要拨打的客服电话")
                            .setList(shuju)
                            .setListener(new MenuDialog.OnListener<String>() {

                                @Override
                                public void onSelected(BaseDialog dialog, int position, String data) {
                                    ToolUtils.callPhone(data, getAttachActivity());
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }

                            })
                            .show();

                } else {
                    toast("未获取到客服电话");
                }
            } catch (Exception e) {

            }
        } else if (v == me_zxts) {
            try {
                int userType = AppApplication.info.getUserType();
                // Only types 1 and 3 have a status checked here; every other type keeps 0 and is
                // asked to get certified first.
                int personType = 0;
                if (userType == 1) {
                    personType = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                } else if (userType == 3) {
                    personType = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                }
                if (personType == 0) {//未认证
                    toast("请先进行认证");

                } else if (personType == 2) {//审核中
                    toast("认证资料正在审核，请耐心等待");
                } else {
                    startActivity(ZiXunTouSuListActivity.class);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == me_shezhi) {
            startActivity(SheZhiActivity.class);
        }
    }

    /**
     * Posts for a recharge page. A non-empty URL with code 200 opens in the in-app browser;
     * otherwise the server message is shown, and transport failures show a generic toast.
     */
    private void startCardRecharge() {
        EasyHttp.post(getAttachActivity())
                .api(new CardRechargeApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                .request(new HttpCallback<CardRechargeBean>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        toast("信息获取失败");
                    }

                    @Override
                    public void onSucceed(CardRechargeBean data) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), data)) {

                            return;
                        }

                        String url = data.getResult();

                        if (url != null && !"".equals(url) && data.getCode() == 200) {
                            BrowserActivity.start(getAttachActivity(), url, "加油");
                        } else {
                            toast("" + data.getMessage());
                        }
                    }
                });

    }

    /**
     * Checks the driver status first, then the vehicle status, and returns true only when the
     * driver status is not 0, 2 or 3 and the vehicle status is 1. For example, driver 1 with
     * vehicle 2 shows the waiting toast and returns false. Statuses 0 and 3 also open the
     * certification screen.
     */
    private boolean verify() {
        int siJiAuthentication = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
        int cheLiangAuthentication = AppApplication.info.getDriverInfoVo().getRegistStatus();
        if (siJiAuthentication == 0) {
            toast("请先进行司机认证");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        } else if (siJiAuthentication == 2) {
            toast("认证资料正在审核，请耐心等待");
            return false;
        } else if (siJiAuthentication == 3) {
            toast("您的资料证件已过期，请进行更新");
            startActivity(SiJiRenZheng1Activity.class);

            return false;
        } else if (cheLiangAuthentication == 0) {
            toast("请先进行车辆认证");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        } else if (cheLiangAuthentication == 2) {
            toast(" 认证资料正在审核，请耐心等待");
            return false;
        } else if (cheLiangAuthentication == 3) {
            toast("您的资料证件已过期，请进行更新");
            startActivity(CheLiangRenZhengActivity.class);

            return false;
        } else if (cheLiangAuthentication == 1) {
            return true;
        } else {
            toast("您的车辆已被注销，请重新上传车辆信息");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        }

    }


    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status bar text only while the toolbar scrim is shown, so the text stays readable
        // on the light bar; this needs ctl_me_bar, which is bound in initView.
        return ctl_me_bar.isScrimsShown();
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout ctl_waybill_bar, boolean shown) {
        // Reapplies the status bar config on each scrim change, with the same rule as
        // isStatusBarDarkFont.
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }
}
