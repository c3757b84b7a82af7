// Stand-in for Xiaomi MiPush's PushMessageReceiver: a BroadcastReceiver that hands the push service's intents
// (action ACTION) to the callbacks. Extras (the stand-in's own): "command" (with "command_arguments", a string
// list, and "result_code") -> onCommandResult, and for "register" also onReceiveRegisterResult; otherwise a
// message ("title", "description", "extra": a Bundle of strings) -> onNotificationMessageArrived or
// onNotificationMessageClicked when "event" is "arrived" or "clicked", else onReceivePassThroughMessage.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (command != null) {
            MiPushCommandMessage result = new MiPushCommandMessage(command,
                    intent.getStringArrayListExtra("command_arguments"), intent.getLongExtra("result_code", 0L));
            onCommandResult(context, result);
            if ("register".equals(command)) {
                onReceiveRegisterResult(context, result);
            }
            return;
        }
        Map<String, String> extra = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("title"), intent.getStringExtra("description"), extra);
        String event = String.valueOf(intent.getStringExtra("event"));
        if (event.equals("arrived")) {
            onNotificationMessageArrived(context, message);
        } else if (event.equals("clicked")) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
