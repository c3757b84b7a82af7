/*
 * Checks the maintenance cycle screen and the maintenance mode screen against the server data of
 * the signed-in car. The mode tests share openMode, which waits for the screen's first load. They
 * then tap the switch, answer the date range dialog, and read deviceConfig in server.data() to see
 * what reached the server.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Maintenance items by mileage, and the maintenance mode with its date range. */
@RunWith(RobolectricTestRunner.class)
public class MaintainActivitiesTest {
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signInWithCar();
    }

    /** The mode screen once its load has answered (mode off): the answer unchecks the switch checked before it came. */
    private static MaintainModeActivity openMode() {
        // Only create runs at first, so the switch can be checked before start and resume send the
        // load.
        ActivityController<MaintainModeActivity> controller = Robolectric.buildActivity(MaintainModeActivity.class).create();
        CheckBox modeSwitch = controller.get().findViewById(R.id.maintain_switch);
        // With the switch checked beforehand, its turning off shows that the load's answer (mode
        // off) was applied. Left unchecked, there would be no change to wait for.
        modeSwitch.setChecked(true);
        controller.start().resume().visible();
        TestServer.await(() -> !modeSwitch.isChecked());
        return controller.get();
    }

    private JsonObject deviceConfig() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("deviceConfig");
    }

    @Test
    public void listsTheItemsDueAtTheMileageEntered() {
        MaintainCycleActivity activity = Robolectric.setupActivity(MaintainCycleActivity.class);
        ListView list = activity.findViewById(R.id.maintain_list);
        ((EditText) activity.findViewById(R.id.maintain_mileage)).setText("10000");
        // 10000 km is entered first; the confirm tap then asks for the items due at that mileage.
        activity.findViewById(R.id.confirm_btn).performClick();

        TestServer.await(() -> list.getCount() == 4);
        // The items come back as MaintainItemListBean, and the fourth is checked by name.
        assertEquals("更换空调滤清器", ((MaintainItemRsp.MaintainItemListBean) list.getAdapter().getItem(3)).getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maintain_project).getVisibility());
    }

    @Test
    public void switchingOnSavesTheRangePicked() {
        MaintainModeActivity activity = openMode();
        CheckBox modeSwitch = activity.findViewById(R.id.maintain_switch);

        // Tapping the switch opens the date range dialog instead of saving at once.
        modeSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // maintainStatus 1 is what the confirmed save stores. deviceConfig is read fresh on each
        // check, so later changes on the server are seen.
        TestServer.await(() -> deviceConfig().get("maintainStatus").getAsInt() == 1);
        String from = deviceConfig().get("maintainFromDate").getAsString();
        // The saved start date has yyyy-MM-dd form.
        assertTrue(from.matches("\\d{4}-\\d{2}-\\d{2}"));
        // the reload after the save shows the range the server keeps
        TextView start = activity.findViewById(R.id.start_date);
        // Waiting for the start date text ensures the reload after the save has answered before
        // the end date and switch are read.
        TestServer.await(() -> from.equals(start.getText().toString()));
        assertEquals(deviceConfig().get("maintainToDate").getAsString(), ((TextView) activity.findViewById(R.id.end_date)).getText().toString());
        assertTrue(modeSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.date_view).getVisibility());
    }

    @Test
    public void cancellingTheDateRangeUndoesTheSwitchAndSendsNothing() {
        MaintainModeActivity activity = openMode();
        CheckBox modeSwitch = activity.findViewById(R.id.maintain_switch);

        modeSwitch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_btn).performClick();
        // The condition holds at once; the checks after it rely on the cancel tap's handlers
        // having already run.
        TestServer.await(() -> true);
        assertFalse(dialog.isShowing());
        assertFalse(modeSwitch.isChecked());
        // maintainStatus is still 0, so cancelling sent no save.
        assertEquals(0, deviceConfig().get("maintainStatus").getAsInt());
    }
}
