/*
 * Checks that the alarm settings screen reads its switches from the server and writes them back.
 * pushConfig() reads the first account's live settings after each change. A second instance of the
 * screen proves that a saved switch is what a later load sees. A row click must open the message
 * list for that row's type.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm switches: loaded from the server, a switch saved, a row opening the messages of its type. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingActivityTest {
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    private static AlarmSetting setting(ListView list, int position) {
        return (AlarmSetting) list.getAdapter().getItem(position);
    }

    /**
     * Read anew on each call, because the server replaces these values when the app saves.
     */
    private JsonObject pushConfig() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("pushConfig");
    }

    @Test
    public void aSwitchSavedIsSeenByALaterLoad() {
        ListView list = Robolectric.setupActivity(AlarmSettingActivity.class).findViewById(R.id.list_view);
        // row 8 is the voltage alarm, off in the data file; row 0 (start) is on
        TestServer.await(() -> !setting(list, 8).isStatus());
        // getView with a null convertView inflates a new row bound to item 0, so its CheckBox
        // shows the loaded status.
        CheckBox startSwitch = list.getAdapter().getView(0, null, list).findViewById(R.id.setting_switch);
        assertTrue(startSwitch.isChecked());

        startSwitch.performClick();
        // Polls the server's data until the click's save has arrived.
        TestServer.await(() -> !pushConfig().get("startRemind").getAsBoolean());

        // A new screen loads again from the server, so its unchecked switch comes from the saved
        // data, not from the first screen.
        ListView again = Robolectric.setupActivity(AlarmSettingActivity.class).findViewById(R.id.list_view);
        TestServer.await(() -> !setting(again, 0).isStatus());
        assertFalse(((CheckBox) again.getAdapter().getView(0, null, again).findViewById(R.id.setting_switch)).isChecked());
    }

    @Test
    public void aRowOpensTheMessagesOfItsType() {
        AlarmSettingActivity activity = Robolectric.setupActivity(AlarmSettingActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        // A null view is enough here; the position and the id passed are both 6.
        list.performItemClick(null, 6, 6);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmMessageActivity.class.getName(), intent.getComponent().getClassName());
        // Row 6 opens type 114, the same type AlarmMessageActivityTest filters on.
        assertEquals(114, intent.getIntExtra("type", -1));
        assertEquals(activity.getString(R.string.fence_remind), intent.getStringExtra("title"));
    }
}
