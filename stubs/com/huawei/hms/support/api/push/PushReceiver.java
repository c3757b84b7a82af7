// Stand-in for Huawei HMS's push PushReceiver: a BroadcastReceiver that hands the push service's intents to the
// callbacks, with the intent's extras as the Bundle. Actions and extras (the stand-in's own): ACTION_TOKEN
// (device_token) -> onToken; ACTION_EVENT (event: an Event name, default NOTIFICATION_OPENED; pushNotifyId,
// pushMsg) -> onEvent; ACTION_PUSH_STATE (push_state) -> onPushState.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_EVENT = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = String.valueOf(intent.getAction());
        if (action.equals(ACTION_TOKEN)) {
            onToken(context, extras.getString("device_token"), extras);
        } else if (action.equals(ACTION_EVENT)) {
            String event = extras.getString("event");
            onEvent(context, event != null ? Event.valueOf(event) : Event.NOTIFICATION_OPENED, extras);
        } else if (action.equals(ACTION_PUSH_STATE)) {
            onPushState(context, extras.getBoolean("push_state"));
        }
    }

    public abstract void onToken(Context context, String token, Bundle extras);

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public abstract void onPushState(Context context, boolean pushState);
}
