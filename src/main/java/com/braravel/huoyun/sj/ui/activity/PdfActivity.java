/*
 * Shows the contract at a URL passed in the intent inside a BrowserView. Responses that the server
 * sends as downloads go through the download listener instead. An empty or missing URL closes the
 * screen with a message.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.widget.BrowserView;

/**
 *    desc   : 查看合同（服务器 freight/file/view/ 下的文件）
 */
public final class PdfActivity extends AppActivity {

    private static final String INTENT_KEY_IN_URL = "url";

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        activity.startActivity(intent);
    }

    private BrowserView mBrowserView;

    @Override
    protected int getLayoutId() {
        return R.layout.pdf_activity;
    }

    @Override
    protected void initView() {
        mBrowserView = findViewById(R.id.wv_pdf);
        // Binds the view to this activity's lifecycle.
        mBrowserView.setLifecycleOwner(this);
        mBrowserView.setBrowserViewClient(new BrowserView.BrowserViewClient());
        // WebView 不能直接显示 PDF：服务器按下载返回时交给系统的查看器
        mBrowserView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                // If no app can open the URL, a message is shown and the screen stays open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                toast("没有可以打开合同的应用");
            }
        });
    }

    @Override
    protected void initData() {
        String url = getString(INTENT_KEY_IN_URL);
        if (url == null || url.isEmpty()) {
            toast("合同地址为空");
            finish();
            return;
        }
        mBrowserView.loadUrl(url);
    }
}
