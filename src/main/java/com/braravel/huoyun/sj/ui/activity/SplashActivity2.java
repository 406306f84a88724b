/*
 * Shows the launch screen, asks for privacy consent on first start, starts the push and
 * crash-reporting SDKs, then restores the saved login and moves to login or a home screen.
 * initData reads the stored consent flag. On first start a dialog must be accepted before the SDKs
 * start and getInfo runs, while later starts run the same setup at once. getInfo reads the token,
 * user type and cached profile, rechecks them with a user-info request and, after a one-second
 * delay, opens login or one of two home screens through goWhere. The session is kept in static
 * fields of AppApplication and STUserInformation, which other screens read.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.CrashHandler;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;

import okhttp3.Call;

public final class SplashActivity2 extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity2;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // initSdk1 runs on every start, before consent is known; the fuller initSdk waits until
        // consent has been given.
        AppApplication.initSdk1(getApplication(), this);
        Object isFirst = SPUtil.getData(this, "xieyi", -1);
        // -1 is the default returned when the flag was never saved, meaning the user has not yet
        // agreed; confirming stores 1, so later starts take the else branch.
        if ((int) isFirst == -1) {
            String content = "请您务必审慎阅读、充分理解“隐私协议”各条款，包括但不限于：为了向您提供更好的服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置”查看、变更、删除个人信息并管理您的授权。您可阅读《隐私协议》了解详细信息。如您同意，请点击“同意”并始接受我们的服务。";

            //协议链接
            int xiehao = content.indexOf("《隐私协议》");
            SpannableStringBuilder styledString = new SpannableStringBuilder();
            styledString.append(content);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //点击打开隐私协议
                    BrowserActivity.start(SplashActivity2.this, "https://privacy.example:8089/platformrules/1726.html");
                }
            };
            // The span covers exactly the six characters of 《隐私协议》 found by indexOf above, so only
            // that title opens BrowserActivity; the +6 must change if that text changes.
            styledString.setSpan(clickableSpan1, xiehao, xiehao + 6, 0);

            // initData returns right after show(), so nothing navigates until one of the dialog
            // buttons is pressed.
            new MessageDialog.Builder(getActivity())
                    .setTitle("隐私协议")
                    .setMessage(styledString, TextView.BufferType.SPANNABLE)
                    // 确定按钮文本
                    .setConfirm("同意")
                    // 取消按钮文本
                    .setCancel("暂不使用")
                    .setCancelable(false, R.id.close_btn)
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The flag is saved only after this setup, so if setup throws first
                            // the flag stays -1 and the dialog appears again on the next launch.
                            AppApplication.initSdk(getApplication(), SplashActivity2.this);
                            JPushInterface.setDebugMode(true);
                            JPushInterface.init(SplashActivity2.this);
                            //允许采集数据
                            JCollectionAuth.setAuth(SplashActivity2.this, true);
                            //设置唤醒开关
                            JCoreInterface.setWakeEnable(SplashActivity2.this, false);
                            JPushInterface.init(SplashActivity2.this);
                            regBugCatch();//异常捕获
                            getInfo();
                            // getInfo has only scheduled its work at this point, so the flag is
                            // written before any navigation runs.
                            SPUtil.saveData(SplashActivity2.this, "xieyi", 1);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Declining revokes data-collection permission and closes the splash;
                            // the flag stays -1.
                            JCollectionAuth.setAuth(SplashActivity2.this, false);
                            finish();
                        }
                    })
                    .show();
        } else {
            // Consent was already recorded, so the same setup as the confirm path runs at once,
            // without the JCollectionAuth and wake calls.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(SplashActivity2.this);
            AppApplication.initSdk(getApplication(), this);
            regBugCatch();//异常捕获
            getInfo();
        }
    }

    private void regBugCatch() {
        // isFirst is static, so this guard registers the crash handler and Bugly once per process
        // even if the splash is created again; setting it to 0 blocks repeats.
        if (AppApplication.isFirst == -1) {//每次启动注册一次
            CrashHandler.register(getApplication());
            CrashReport.initCrashReport(getApplication(), AppConfig.getBuglyId(), AppConfig.isDebug());
            AppApplication.isFirst = 0;
        }
    }

    /**
     * 获取数据
     */
    private void getInfo() {
        // Any exception in this block is swallowed, so only navigation that was already posted
        // will still run.
        try {

            String token = Objects.requireNonNull(SPUtil.getData(SplashActivity2.this, "token", "")).toString();
            // -1 is the fallback when no login type was stored, which is treated as logged out;
            // the cast expects an int under "type".
            int userType = (int) SPUtil.getData(SplashActivity2.this, "type", -1);
            String carriertype = SPUtil.getData(SplashActivity2.this, "carriertype", "") + "";
            // These are copied into static fields before any check, so they are set even when the
            // user is sent to login.
            STUserInformation.userType = userType;
            STUserInformation.carrierType = carriertype;
            if (userType == -1) {//未登录
                postDelayed(() -> {
                    LoginActivity.start(SplashActivity2.this, "", "");
                    finish();
                }, 1000);
                return;
            }
            //读取本地保存的用户信息
            AppApplication.info = new Gson().fromJson(SPUtil.getData(SplashActivity2.this, "info", "").toString(), UserInfoBean.Result.class);
            AppApplication.token = token;

            // A stored type with an empty token still counts as logged out and gets the same
            // one-second delay before login.
            if (AppApplication.token == null || AppApplication.token.equals("")) {
                postDelayed(() -> {
                    LoginActivity.start(SplashActivity2.this, "", "");
                    finish();
                }, 1000);
                return;
            }
            //获取用户信息
            EasyHttp.get(this)
                    .api(new UserInfoApi().setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token))
                    .request(new HttpCallback<UserInfoBean>(SplashActivity2.this) {
                        @Override
                        public void onSucceed(UserInfoBean data) {
                            // When doIt returns true, this callback stops and does no routing of
                            // its own.
                            if (OnTokenInvalid.doIt(SplashActivity2.this, data, false)) {
                                return;
                            }
                            if (data.getCode() == 200) {

                                // Routing uses the server's user type, not the stored one; for
                                // example, stored 0 but server 3 updates the carrier data and
                                // opens the driver home, since goWhere sends anything but 0 there.
                                int trueUserType = data.getResult().getUserType();
                                if (trueUserType == 3) {
                                    STUserInformation.carrierType = data.getResult().getTransportationVo().getCarrierType();
                                    STUserInformation.taxationState = data.getResult().getTaxationState();
                                    SPUtil.saveData(SplashActivity2.this, "carriertype", data.getResult().getTransportationVo().getCarrierType());
                                }
                                SPUtil.saveData(SplashActivity2.this, "info", new Gson().toJson(data.getResult()));
                                AppApplication.info = data.getResult();
                                postDelayed(() -> {
                                    if (token.equals("")) {
                                        LoginActivity.start(SplashActivity2.this, "", "");
                                    } else {
                                        goWhere(trueUserType);
                                    }
                                    finish();
                                }, 1000);
                            } else {
                                // Any code other than 200 shows the server message if there is one
                                // and opens login after the delay; the stored token and type are
                                // not changed here.
                                postDelayed(() -> {
                                    if (data.getMessage() != null)
                                        toast(data.getMessage());
                                    LoginActivity.start(SplashActivity2.this, "", "");
                                    finish();
                                }, 1000);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On a request failure the stored type picks the screen at once, with
                            // no delay, so an offline start still reaches a home screen using the
                            // cached profile.
                            goWhere(userType);
                            finish();
                        }

                        @Override
                        public void onStart(Call call) {
                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });


            // This runs as soon as the request is queued, without waiting for its result.
            ToolUtils.jichushuju(SplashActivity2.this);
        } catch (Exception e) {
        }
    }

    /**
     * 根据登陆类型跳转
     *
     * @param userType 0 进入货主首页，其余进入司机首页
     */
    private void goWhere(int userType) {
        try {
            if (userType == 0) {
                MainActivity.start(getContext());
            } else {
                // This is fully qualified because both home screens share the simple name
                // MainActivity.
                com.braravel.huoyun.sj.ui.activity.siji.MainActivity.start(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理本地用户信息
     */
    private void clearInfo() {
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(SplashActivity2.this, "token", "");
        SPUtil.saveData(SplashActivity2.this, "type", null);
        SPUtil.saveData(SplashActivity2.this, "info", "");

        LoginActivity.start(SplashActivity2.this, "", "");
        // Login is opened first, then every other activity is finished while LoginActivity is
        // kept, so login ends up as the only screen.
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 隐藏状态栏和底部导航栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initActivity() {
        // 如果当前 Activity 不是任务的根 Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Tapping the launcher icon while the app's task already exists would put a second
            // splash on top; finishing here returns to the existing task and skips the base setup.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }

        super.initActivity();
    }

    /**
     * Back is ignored so the user cannot leave the splash while navigation is still pending.
     */
    @Override
    public void onBackPressed() {
        // 不进行任何操作，禁用返回键功能
    }

    @Override
    @Deprecated
    protected void onDestroy() {
        super.onDestroy();
    }

}
