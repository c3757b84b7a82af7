// Stand-in for the Baidu Push SDK's PushMessageReceiver: a BroadcastReceiver that hands the push service's
// intents to the callbacks. Actions and extras (the stand-in's own): ACTION_BIND (error_code, app_id, user_id,
// channel_id, request_id) -> onBind; ACTION_MESSAGE (message, custom_content) -> onMessage; ACTION_ARRIVED and
// ACTION_CLICK (title, description, custom_content) -> onNotificationArrived / onNotificationClicked.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
    public static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_BIND:
                onBind(context, intent.getIntExtra("error_code", 0), intent.getStringExtra("app_id"),
                        intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"),
                        intent.getStringExtra("request_id"));
                break;
            case ACTION_MESSAGE:
                onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
                break;
            case ACTION_ARRIVED:
            case ACTION_CLICK:
                String title = intent.getStringExtra("title");
                String description = intent.getStringExtra("description");
                String customContent = intent.getStringExtra("custom_content");
                if (action.equals(ACTION_CLICK)) {
                    onNotificationClicked(context, title, description, customContent);
                } else {
                    onNotificationArrived(context, title, description, customContent);
                }
                break;
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

    /**
     * onReceive in this stub never calls onSetTags, onDelTags, onListTags or onUnbind, whereas the
     * SDK calls them with the results of tag and unbind requests.
     */
    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);
}
