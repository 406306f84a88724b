/*
 * Base activity that ties the layout's title bar, an ImmersionBar status bar, toasts and one
 * shared wait dialog to HTTP request callbacks. initLayout sets up the status bar and looks up the
 * title bar, and that lookup registers this activity as the bar's click listener. The request
 * start and end callbacks call showDialog and hideDialog, whose counter keeps the dialog up until
 * every started request has ended. onDestroy dismisses the dialog and drops it.
 */
package com.braravel.huoyun.sj.app;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.braravel.huoyun.sj.ui.dialog.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : 业务 Activity 基类：标题栏、沉浸式状态栏、吐司、等待对话框、请求回调
 */
public abstract class AppActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;
    /** 加载对话框 */
    private BaseDialog mDialog;
    /** 对话框显示次数 */
    private int mDialogCount;

    @Override
    protected void initLayout() {
        // getTitleBar runs even when the status bar is disabled, so the title bar gets its click
        // listener here on first layout.
        super.initLayout();
        // 找到标题栏并监听它的点击
        TitleBar titleBar = getTitleBar();
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            // 设置标题栏沉浸
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    @Override
    public AppActivity getActivity() {
        return this;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    public ImmersionBar getStatusBarConfig() {
        // The config is built once and cached, so overrides of createStatusBarConfig or
        // isStatusBarDarkFont take effect only on the first call.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * 获取布局里的标题栏（没有时返回 null）；第一次找到时把本 Activity 设为它的点击监听
     */
    public TitleBar getTitleBar() {
        // Only a found bar is cached; while none exists, each call walks the content view again.
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(findViewById(Window.ID_ANDROID_CONTENT));
            if (mTitleBar != null) {
                mTitleBar.setOnTitleBarListener(this);
            }
        }
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        // The search is depth-first with children in index order; the first TitleBar found wins,
        // and a null view yields null.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 设置标题（同时设置到标题栏）
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /**
     * 设置标题栏的右标题
     */
    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    /**
     * 设置标题栏的右图标
     */
    public void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(drawable);
        }
    }

    /**
     * 标题栏左边的 View 被点击了：返回
     */
    @Override
    public void onLeftClick(View view) {
        // The left button routes through onBackPressed, so a subclass that overrides that method
        // also changes the left click.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    /**
     * 显示吐司（空文本不显示）
     */
    public void toast(CharSequence text) {
        // Null and empty text both return here, so the Object overload given null, or an empty
        // string, shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int id) {
        toast(getText(id));
    }

    public void toast(Object object) {
        toast(object != null ? object.toString() : null);
    }

    /**
     * 当前加载对话框是否在显示中
     */
    private boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 显示加载对话框（与 hideDialog 成对计数，全部结束才关闭）
     */
    public void showDialog() {
        // This returns without counting, so a later matching hideDialog is absorbed by the floor
        // at zero.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The count rises even when the dialog is already up. With two overlapping requests the
        // count is 2 after both start, 1 after the first ends with the dialog still shown, and 0
        // after the second ends, which dismisses it.
        mDialogCount++;
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(this)
                    .setMessage("加载中...")
                    .create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        // Dismiss is skipped on a destroyed activity; onDestroy dismisses it itself.
        if (mDialogCount == 0 && isShowDialog() && !isDestroyed()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }

    /**
     * {@link OnHttpListener}：请求开始时显示加载对话框，结束时关闭，失败时提示
     */
    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // A null exception message makes toast show nothing.
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }
}
