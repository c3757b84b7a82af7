// Stand-in for the HMS agent (HMSAgent): connect reports success (0) on the main looper. Push.getToken reports
// the request accepted (0) and, as the push service does, sends the app's PushReceiver its token (one random id
// per install, kept in the preferences file "hms_agent") with PushReceiver.ACTION_TOKEN; that needs init() first.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class HMSAgent {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onConnect(0));
    }

    public static final class Push {
        public static void getToken(final GetTokenHandler handler) {
            new Handler(Looper.getMainLooper()).post(() -> {
                handler.onResult(0);
                if (application != null) {
                    SharedPreferences prefs = application.getSharedPreferences("hms_agent", Context.MODE_PRIVATE);
                    if (!prefs.contains("token")) {
                        prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
                    }
                    application.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN)
                            .setPackage(application.getPackageName())
                            .putExtra("device_token", prefs.getString("token", null)));
                }
            });
        }
    }
}
