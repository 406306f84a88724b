/*
 * Handles a server reply whose only visible effect is a toast: the token check runs first, a 200
 * code shows nothing, and any other code shows the server message.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 * 弹窗提示
 */
class ShowMessageCallback extends HttpCallback<ResultClassBean> {
    private final CheLiangRenZheng1Activity activity;

    ShowMessageCallback(CheLiangRenZheng1Activity activity, OnHttpListener listener) {
        super(listener);
        this.activity=activity;
    }

    @Override
    public void onSucceed(ResultClassBean result) {
        // When doIt returns true the method stops here, so no message toast follows.
        if (OnTokenInvalid.doIt(activity, result)) return;
        if (result.getCode() == 200) {

        } else {
            if (result.getMessage() != null)
                activity.toast(result.getMessage());
        }


    }

    @Override
    public void onFail(Exception e) {
        // Any transport failure shows one fixed connection-failed message, whatever the exception.
        activity.toast("连接服务器失败，请稍后重试");
    }
};
