/*
 * A WebView that turns on DOM storage, mixed content and wide-viewport layout in its constructor,
 * and can follow a host's lifecycle. Once setLifecycleOwner registers it, resume and pause events
 * go to the WebView's own onResume and onPause, and the destroy event unregisters it and tears it
 * down. BrowserViewClient keeps http and https links inside the view and hands every other scheme
 * to the system as an ACTION_VIEW intent. BrowserChromeClient keeps the view it was built for and
 * refuses null.
 */
package com.braravel.huoyun.sj.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 *    desc   : 基于原生 WebView 封装，跟随宿主的生命周期暂停、恢复和销毁
 */
public final class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        // Passing android.R.attr.webViewStyle as the default style attribute keeps the platform's
        // WebView styling when the view is built from code or from XML without a style.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        // 网页（协议、合同）要用到的 H5 存储
        settings.setDomStorageEnabled(true);
        // 允许 https 页面加载 http 资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 设置 WebView 的生命管控（跟随宿主暂停、恢复和销毁）
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner must be non-null. From here on, the owner's events arrive in onStateChanged
        // until ON_DESTROY removes the observer again.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                // The observer is removed first, so no later event reaches a destroyed WebView.
                // destroy() comes last because the view must not be used after it, and the calls
                // before it stop loading and release history and child views while the view is
                // still valid.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                clearHistory();
                removeAllViews();
                destroy();
                break;
            default:
                break;
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    public static class BrowserViewClient extends WebViewClient {

        /**
         * http/https 链接在本 WebView 打开，其余（tel:、其他应用的协议）交给系统
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // A null scheme is treated like http. Returning false lets the WebView load the URL in
            // place, so only links with another scheme, such as tel:, reach the intent below.
            if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, for example when the view was created with the application
            // context.
            if (!(view.getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // 没有能打开该链接的应用
            }
            // Returns true even when no app handled the link, so the WebView never tries to load a
            // scheme it cannot show.
            return true;
        }
    }

    public static class BrowserChromeClient extends WebChromeClient {

        private final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            // Fails at construction, so the client never holds a null view.
            if (view == null) {
                throw new IllegalArgumentException("BrowserView 不能为空");
            }
            mWebView = view;
        }
    }
}
