/*
 * Delivers push intents straight to the two receivers and checks what follows. A token intent
 * makes the receiver register the token with the server. A click event starts the launcher screen
 * with the message's title and type. A MiPush click without a numeric type starts nothing.
 */
package com.lordavo.chuanggecarsteward.push;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lordavo.chuanggecarsteward.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiverTest {

    @Test
    public void tokenReachesTheServerAndAClickOpensTheLauncherWithTheAlarmType() {
        FleetServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HuaWeiPushReceiver receiver = new HuaWeiPushReceiver();

        // onReceive returns before the token is sent; the registration happens asynchronously.
        receiver.onReceive(app, new Intent(PushReceiver.ACTION_TOKEN).putExtra("device_token", "hms-token-1"));
        // Two waits: the array cannot be fetched until the key exists, and it may still be empty
        // when it first appears.
        TestServer.await(() -> server.data().has("pushTokenList"));
        JsonArray tokens = server.data().getAsJsonArray("pushTokenList");
        TestServer.await(() -> tokens.size() > 0);
        JsonObject bound = tokens.get(0).getAsJsonObject();
        assertEquals("hms-token-1", bound.get("pushToken").getAsString());
        assertEquals("4", bound.get("pushService").getAsString());
        // The ANDROID_ID that TestServer.start stored is sent as the mobile id.
        assertEquals("robolectric-mobile", bound.get("mobileId").getAsString());

        // The message is a JSON array in which the title and the type come from separate objects.
        receiver.onReceive(app, new Intent(PushReceiver.ACTION_EVENT)
                .putExtra("pushMsg", "[{\"title\":\"超速提醒\"},{\"type\":111}]"));
        // The start is recorded during onReceive itself, so no wait is needed.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.lordavo.chuanggecarsteward.ui.activity.SplashActivity", opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(opened.getBooleanExtra("is_push", false));
        assertEquals("超速提醒", opened.getStringExtra("title"));
        assertEquals(111, opened.getIntExtra("type", -1));

        // a MiPush click whose extras hold no numeric type opens nothing, and the receiver goes on
        android.os.Bundle extra = new android.os.Bundle();
        // The type is given as a string, not as a number.
        extra.putString("type", "speed");
        new MiMessageReceiver().onReceive(app, new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra("event", "clicked").putExtra("title", "超速提醒").putExtra("extra", extra));
        // Null means no screen was started; reaching this line shows the receiver did not throw.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
