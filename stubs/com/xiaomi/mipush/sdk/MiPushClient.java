// Stand-in for Xiaomi MiPush's MiPushClient: registerPush answers as the push service does, by sending the app's
// PushMessageReceiver (PushMessageReceiver.ACTION) a successful "register" command result whose argument is the
// registration id: one random id per install, kept in the preferences file "mipush".
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    /**
     * The appId and appKey are ignored here; the real client registers with them.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        if (!prefs.contains("reg_id")) {
            prefs.edit().putString("reg_id", UUID.randomUUID().toString()).apply();
        }
        ArrayList<String> arguments = new ArrayList<>(Collections.singletonList(prefs.getString("reg_id", null)));
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("command", "register").putStringArrayListExtra("command_arguments", arguments));
    }
}
