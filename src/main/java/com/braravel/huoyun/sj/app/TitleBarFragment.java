/*
 * Adds optional status-bar styling to the fragment base. Subclasses that return true from
 * isStatusBarEnabled get their ImmersionBar setup applied when the view is created and again on
 * every resume. The ImmersionBar object is built on first use by createStatusBarConfig and then
 * cached, and its dark-font setting comes from the host activity.
 */
package com.braravel.huoyun.sj.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

/**
 *    desc   : 带沉浸式状态栏的 Fragment 基类（默认不沉浸，子类打开）
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> {

    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面切换回来时重新应用本页的状态栏配置
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /**
     * 是否在 Fragment 使用沉浸式
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    protected ImmersionBar getStatusBarConfig() {
        // The object is cached after the first call, so createStatusBarConfig runs once per
        // fragment instance. A later change in isStatusBarDarkFont is not picked up by the cached
        // object.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色跟随 Activity
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean isStatusBarDarkFont() {
        // Unlike the helpers in AppFragment, this does not check for a missing activity, so it
        // must run while the fragment is attached.
        return getAttachActivity().isStatusBarDarkFont();
    }
}
