/*
 * Base for fragments that pass toasts, the loading dialog and HTTP callbacks to their host
 * activity. Each helper fetches the attached activity and does nothing when it is null, as before
 * attach or after detach. When the fragment is used as a request listener, onStart shows the
 * dialog, onEnd hides it, and onFail toasts the error. onSucceed is empty for subclasses to
 * override.
 */
package com.braravel.huoyun.sj.app;

import androidx.annotation.StringRes;

import com.hjq.base.BaseFragment;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : 业务 Fragment 基类：吐司、等待对话框和请求回调都交给所在的 Activity
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements OnHttpListener<Object> {

    public void toast(CharSequence text) {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.toast(text);
        }
    }

    public void toast(@StringRes int id) {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.toast(id);
        }
    }

    public void toast(Object object) {
        // A null object passes null on to the text overload rather than the string "null".
        toast(object != null ? object.toString() : null);
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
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
        // The message of an exception may itself be null, and it is passed on as is.
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }
}
