/*
 * Drives the speed-up list screen against the test fleet server under Robolectric. It adds eleven
 * alarms to the signed-in account's data, launches the activity, and polls the list through three
 * phases that must run in order: the first page, a pull-up that appends the rest, and an
 * auto-refresh back to one page.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.SpeedBehavior;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A speed list (speed-up, opened from the reports): pages of 10 with addresses, pull-up for more, pull-down to reload. */
@RunWith(RobolectricTestRunner.class)
public class SpeedBehaviorActivityTest {

    /**
     * Reads the row from the adapter, so it sees loaded data whether or not the row has been laid
     * out.
     */
    private static SpeedBehavior row(ListView list, int position) {
        return (SpeedBehavior) list.getAdapter().getItem(position);
    }

    @Test
    public void showsPagesWithAddressesAndLoadsTheNextOnPullUp() {
        FleetServer server = TestServer.start();
        TestServer.signInWithCar();
        // eleven more speed-ups besides the data file's two
        JsonArray alarms = server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("alarmSpeedUpList");
        // Ids 3 to 13 get minutes 13 to 23 and speeds 43 to 53. With the data file's two alarms
        // that makes 13 entries, and id 13 is expected first at 53.0 km/h.
        for (int id = 3; id <= 13; id++) {
            JsonObject alarm = new JsonObject();
            alarm.addProperty("id", id);
            alarm.addProperty("alarmDate", "2024-05-21 08:" + (10 + id) + ":00");
            alarm.addProperty("lat", 22.5405);
            alarm.addProperty("lon", 113.9525);
            alarm.addProperty("speed", 40 + id);
            alarms.add(alarm);
        }
        Intent intent = new Intent().putExtra("title", "急加速记录").putExtra("type", 2);
        SpeedBehaviorActivity activity = Robolectric.buildActivity(SpeedBehaviorActivity.class, intent).setup().get();
        // Lets the activity's posted start-up work run before the views are looked up and polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView list = activity.findViewById(R.id.list_view);
        PtrFrameLayout ptr = activity.findViewById(R.id.ptr_classic_header_rotate_view);

        // Waits for the tenth row's address as well as the count, since a full page can show
        // before its addresses are filled in.
        TestServer.await(() -> list.getCount() == 10 && row(list, 9).getAddress() != null);
        assertEquals("急加速记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(13, row(list, 0).getId());
        assertEquals("深圳市南山区深南大道9988号", row(list, 0).getAddress());
        assertEquals("53.0 km/h", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.speed)).getText().toString());

        // Pull-up is only sent once the list has reached its end and cannot scroll further down.
        list.setSelection(9);
        TestServer.await(() -> !list.canScrollList(1));
        AlarmMessageActivityTest.pullUp(ptr);
        // The second page holds the three remaining entries and ends with id 1 from the data file.
        TestServer.await(() -> list.getCount() == 13 && row(list, 12).getAddress() != null);
        assertEquals(1, row(list, 12).getId());
        assertEquals("深圳市福田区福华路50号", row(list, 12).getAddress());

        // A refresh replaces the thirteen rows with the first page instead of adding to them.
        ptr.autoRefresh();
        TestServer.await(() -> list.getCount() == 10);
        assertEquals(13, row(list, 0).getId());
    }
}
