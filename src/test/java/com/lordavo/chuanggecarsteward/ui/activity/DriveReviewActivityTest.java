/*
 * Checks the trip history screen. One trip dated today is added to the signed-in account's
 * driveHistoryList in server.data() before the screen opens. The trips list, the day tab and the
 * month tab are then each read through their list adapters. The day and month tabs cover this
 * month and this year, so beside the data file's 2024-05 trips they are expected to show only
 * today's trip.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.FleetServer;

import static org.junit.Assert.assertEquals;

/** Trip history: the trips, then this month's days and this year's months when their tabs are shown. */
@RunWith(RobolectricTestRunner.class)
public class DriveReviewActivityTest {

    /**
     * Builds the row afresh from the adapter with no convert view, so its bound text can be read
     * without the list having laid out any rows.
     */
    private static String row(ListView list, int position, int id) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTripsThenTotalsByDayAndMonth() {
        FleetServer server = TestServer.start();
        TestServer.signInWithCar();
        // a trip today besides the data file's four of 2024-05
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject trip = new JsonObject();
        trip.addProperty("id", 5);
        // Dates are built from today in yyyy-MM-dd form, the same form as the expected titles
        // below.
        trip.addProperty("beginDate", today + " 09:00:00");
        trip.addProperty("endDate", today + " 09:30:00");
        trip.addProperty("distance", 10.5);
        // takeTime is in seconds: 1800 s is shown as 0小时30分钟.
        trip.addProperty("takeTime", 1800);
        trip.addProperty("maxSpeed", 60);
        trip.addProperty("averageSpeed", 21);
        trip.addProperty("point", 90);
        server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("driveHistoryList").add(trip);
        // The screen opens only after the trip is added, so its first load already includes it.
        DriveReviewActivity activity = Robolectric.setupActivity(DriveReviewActivity.class);

        ListView trips = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_segment).getView().findViewById(R.id.list_view);
        TestServer.await(() -> trips.getCount() == 5);
        // Row 0 is today's trip and row 4 the data file's earliest, so the list runs newest first.
        assertEquals(today + " 09:00:00 ~ " + today + " 09:30:00", row(trips, 0, R.id.title));
        assertEquals("0小时30分钟", row(trips, 0, R.id.total_time));
        assertEquals("最高 60 km/h，平均 21 km/h", row(trips, 0, R.id.speed));
        assertEquals("2024-05-18 07:45:12 ~ 2024-05-18 08:32:40", row(trips, 4, R.id.title));

        ((RadioButton) activity.findViewById(R.id.review_day)).setChecked(true);
        ListView days = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_day).getView().findViewById(R.id.list_view);
        // A single row: today's day is expected to be the only one with trips in the current
        // month.
        TestServer.await(() -> days.getCount() == 1);
        assertEquals(today, row(days, 0, R.id.title));
        assertEquals("10.5 km", row(days, 0, R.id.total_mileage));

        ((RadioButton) activity.findViewById(R.id.review_month)).setChecked(true);
        ListView months = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_month).getView().findViewById(R.id.list_view);
        TestServer.await(() -> months.getCount() == 1);
        assertEquals(today.substring(0, 7), row(months, 0, R.id.title));
        assertEquals("0小时30分钟", row(months, 0, R.id.total_time));
    }
}
