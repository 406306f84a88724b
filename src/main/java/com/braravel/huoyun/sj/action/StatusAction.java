/*
 * Default methods drive the StatusLayout that the implementer returns, through three states:
 * loading, hidden, and error with a retry listener. Each call fetches the layout again, and the
 * showing paths set the hint and the retry listener after show.
 */
package com.braravel.huoyun.sj.action;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braravel.huoyun.sj.widget.StatusLayout;

/**
 *    desc   : 状态布局意图
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setHint("加载中...");
        layout.setOnRetryListener(null);
    }

    /**
     * 显示加载完成
     */
    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        // Only this method tolerates a null layout, and it calls hide only while the layout is
        // showing.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    /**
     * 显示错误提示，点击重试
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        ConnectivityManager manager = (ConnectivityManager) layout.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null info, which picks the network-unavailable hint.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        layout.show();
        // 判断当前网络是否可用
        layout.setHint(info == null || !info.isConnected() ? "网络连接不可用，点击重试" : "加载出错了，点击重试");
        layout.setOnRetryListener(listener);
    }
}
