/*
 * Opens the driving report screen while signed in with a car and reads the views of its day and
 * month fragments by id. Each test waits for the report loaded first, picks a date in the
 * fragment's date dialog, then waits for that date's figures from the test server's data. The day
 * test also taps the over-speed row and only inspects the intent it starts.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The day and month driving reports, on the data file's trips and alarms, and the speed lists they open. */
@RunWith(RobolectricTestRunner.class)
public class DriveBehaviorActivityTest {
    private DriveBehaviorActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signInWithCar();
        activity = Robolectric.setupActivity(DriveBehaviorActivity.class);
    }

    /**
     * The fragment is looked up by its container id in the support fragment manager. Its view
     * exists only once the fragment has been created, so this is called after setup or after its
     * tab is shown.
     */
    private View report(int fragmentId) {
        return activity.getSupportFragmentManager().findFragmentById(fragmentId).getView();
    }

    private static String text(View report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    /** Picks the date in the report's picker: year, month (0-based), day. */
    private static void pick(View report, int year, int month, int day) {
        // The tap opens the dialog; getLatestDialog returns the last dialog shown, which must be
        // the date picker or the cast fails.
        report.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, as DatePickerDialog takes it, so 4 means May.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void dayReportShowsThePickedDaysNumbersAndOpensItsOverSpeedList() {
        View day = report(R.id.fragment_day);
        // today's report first, then the picked day's
        TestServer.await(() -> text(day, R.id.total_mileage).endsWith("km"));
        // The wait just before lets today's report land first, so that its answer cannot arrive
        // after the pick and overwrite the picked day's figures.
        pick(day, 2024, 4, 18);
        // the data file's two trips and three alarms of 2024-05-18
        TestServer.await(() -> text(day, R.id.total_mileage).equals("48.5 km"));
        // The figures come from the data file's trips and alarms of that day; the total time is
        // shown as hours and minutes.
        assertEquals("2024-05-18", text(day, R.id.date));
        assertEquals("1小时32分钟", text(day, R.id.total_time));
        assertEquals("92 km/h", text(day, R.id.max_speed));
        assertEquals("31 km/h", text(day, R.id.average_speed));
        assertEquals("1次", text(day, R.id.over_speed));
        assertEquals("1次", text(day, R.id.speed_up));
        assertEquals("1次", text(day, R.id.speed_down));

        day.findViewById(R.id.over_speed_view).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedBehaviorActivity.class.getName(), list.getComponent().getClassName());
        // Type 1 and the title tell the opened screen which speed list to show; the over-speed row
        // sends type 1.
        assertEquals(1, list.getIntExtra("type", 0));
        assertEquals("超速记录", list.getStringExtra("title"));
    }

    @Test
    public void monthReportLoadsWhenItsTabIsShown() {
        ((RadioButton) activity.findViewById(R.id.behavior_month)).setChecked(true);
        // Checking the month radio button shows the month fragment, which only then loads its
        // report.
        View month = report(R.id.fragment_month);
        // the current month first, then the picked one
        TestServer.await(() -> text(month, R.id.total_mileage).endsWith("km"));
        // Only the year and month of the pick are shown: 2024-05-01 appears as "2024-05".
        pick(month, 2024, 4, 1);
        TestServer.await(() -> text(month, R.id.total_mileage).equals("76.0 km"));
        assertEquals("2024-05", text(month, R.id.date));
        assertEquals("2小时34分钟", text(month, R.id.total_time));
        assertEquals("2次", text(month, R.id.speed_up));
    }
}
