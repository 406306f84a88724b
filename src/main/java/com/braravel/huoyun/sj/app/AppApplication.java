/*
 * Sets up the process: onCreate runs initSdk1, which configures the HTTP server, the default
 * refresh header and footer, debug logging and activity stack tracking. The push SDK starts only
 * when other code calls initSdk. The static token, info and isFirst fields hold login and process
 * state that the rest of the app reads and writes.
 */
package com.braravel.huoyun.sj.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.DebugLoggerTree;
import com.hjq.http.EasyConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 *    desc   : 应用入口
 */
public class AppApplication extends Application {

    /** 登录令牌（请求参数 accessToken） */
    public static String token;

    /** 当前登录的用户 */
    public static UserInfoBean.Result info;

    /** -1 表示本进程还没有注册崩溃捕捉（SplashActivity2 注册后置 0） */
    public static int isFirst = -1;

    /** 已做过基础初始化的 Application */
    private static Application sInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk1(this, this);
    }

    /**
     * 基础初始化，不采集用户信息，同意隐私协议前就可执行：网络请求、刷新样式、日志、Activity 管理。
     * 每个 Application 只做一次。
     *
     * 服务器默认是 {@link AppConfig#getHostUrl()}，系统属性 "app.host" 可指向另一个服务器（测试用的本地替身）。
     */
    public static void initSdk1(Application application, Context context) {
        // This is an identity check against the last Application set up. A repeat call with the
        // same instance returns at once, while a different instance runs the whole setup again.
        if (sInitialized == application) {
            return;
        }
        sInitialized = application;

        // A property that is set but empty counts as absent, so the AppConfig host is used.
        String host = System.getProperty("app.host");
        if (host == null || host.isEmpty()) {
            host = AppConfig.getHostUrl();
        }
        // 接口路径直接拼在域名后面，域名要以 / 结尾
        if (!host.endsWith("/")) {
            // For example, a host ending in "/api" becomes "/api/", so the path "user/login" joins
            // to "/api/user/login" and not "/apiuser/login".
            host += "/";
        }
        // A default OkHttpClient is handed to EasyConfig, and into() installs the server and log
        // setting for later requests.
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setServer(host)
                .setLogEnabled(AppConfig.isLogEnable())
                .into();

        // 下拉刷新、上拉加载的默认样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));

        // 日志
        if (AppConfig.isLogEnable()) {
            // Without a planted tree, Timber calls produce no output.
            Timber.plant(new DebugLoggerTree());
        }

        // Activity 栈管理
        ActivityManager.getInstance().init(application);
    }

    /**
     * 同意隐私协议后才初始化的第三方 SDK：极光推送
     * （崩溃上报 Bugly 由 SplashActivity2 在同意后注册，每个进程一次）
     */
    public static void initSdk(Application application, Context context) {
        // Push SDK debug output follows AppConfig.isDebug() and is set before init.
        JPushInterface.setDebugMode(AppConfig.isDebug());
        JPushInterface.init(application);
    }
}
