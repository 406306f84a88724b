/*
 * Receives JPush custom messages and posts the non-null message text as a MessageEvent on the
 * default EventBus. The thread each subscriber runs on depends on its own thread mode, and
 * messages with null text are dropped.
 */
package com.braravel.huoyun.sj.service;

import android.content.Context;
import android.util.Log;

import com.braravel.huoyun.sj.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光自定义消息：消息内容（"yundan" 首页运单、"yd" 运单列表、"my" 个人中心）转成 MessageEvent，刷新订阅它的页面
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d("PushMessageReceiver", "收到自定义消息：" + customMessage);
        if (customMessage.message != null) {
            EventBus.getDefault().post(new MessageEvent(customMessage.message));
        }
    }
}
