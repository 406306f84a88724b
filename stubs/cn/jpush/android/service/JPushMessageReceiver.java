// A plain stand-in for JPush's (极光推送, not served by any registry) JPushMessageReceiver: a broadcast with the string
// extras "message" and "extras" becomes a call of onMessage(context, customMessage).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMessage message = new CustomMessage();
        message.message = intent.getStringExtra("message");
        message.extra = intent.getStringExtra("extras");
        onMessage(context, message);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
