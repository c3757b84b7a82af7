// Stand-in for Xiaomi MiPush's PushMessageReceiver: a BroadcastReceiver that hands the push service's intents
// (action ACTION) to the callbacks. Extra "command" (a MiPushCommandMessage): onCommandResult, and for "register"
// also onReceiveRegisterResult. Extra "message" (a MiPushMessage) with "event" EVENT_ARRIVED or EVENT_CLICKED:
// onNotificationMessageArrived / onNotificationMessageClicked, else onReceivePassThroughMessage.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_CLICKED = "clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("command");
        Object message = intent.getSerializableExtra("message");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage result = (MiPushCommandMessage) command;
            onCommandResult(context, result);
            if ("register".equals(result.getCommand())) {
                onReceiveRegisterResult(context, result);
            }
        } else if (message instanceof MiPushMessage) {
            String event = intent.getStringExtra("event");
            if (EVENT_ARRIVED.equals(event)) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else if (EVENT_CLICKED.equals(event)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
