/*
 * Walks through a booking from the list screen to the add screen and back, checking the server's
 * live booking list after each step. bookings() reads the first account's list straight from the
 * server data. The add screen must refuse a missing contact before sending anything; the list
 * screen's delete goes through a confirmation dialog.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookings with the dealer: the list, a booking added, one deleted by its id. */
@RunWith(RobolectricTestRunner.class)
public class BookingActivitiesTest {
    private FleetServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    private JsonArray bookings() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("bookList");
    }

    private static int idAt(ListView list, int position) {
        return ((BookListRsp.BookListBean) list.getAdapter().getItem(position)).getId();
    }

    @Test
    public void aBookingAddedIsListedAndOneDeletedByIdIsGone() {
        SubscribeListActivity listActivity = Robolectric.setupActivity(SubscribeListActivity.class);
        // The right-hand icon opens the add screen. Its intent is captured and used to build that
        // screen.
        listActivity.findViewById(R.id.iv_right).performClick();
        Intent add = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(AddSubscribeActivity.class.getName(), add.getComponent().getClassName());

        AddSubscribeActivity addActivity = Robolectric.buildActivity(AddSubscribeActivity.class, add).setup().get();
        ((TextView) addActivity.findViewById(R.id.content)).setText("更换轮胎");
        // no contact: refused before anything is sent
        addActivity.findViewById(R.id.confirm_btn).performClick();
        // The toast is checked at once, without waiting, so the empty contact is rejected before
        // any request goes out.
        assertEquals(addActivity.getString(R.string.contact_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) addActivity.findViewById(R.id.phone_num)).setText("13900139000");
        // One looper pass turns ButterKnife's clicks back on after the refused click, so the next
        // performClick is not ignored.
        TestServer.await(() -> true);
        addActivity.findViewById(R.id.confirm_btn).performClick();
        // The add screen finishes once its save is answered. The sample list held one booking, so
        // it now holds two.
        TestServer.await(addActivity::isFinishing);
        assertEquals(2, bookings().size());
        assertEquals("13900139000", bookings().get(1).getAsJsonObject().get("contact").getAsString());
        // The stored date carries a trailing ":00".
        assertTrue(bookings().get(1).getAsJsonObject().get("bookDate").getAsString().endsWith(":00"));

        ListView list = Robolectric.setupActivity(SubscribeListActivity.class).findViewById(R.id.list_view);
        TestServer.await(() -> list.getCount() == 2);
        // delete the first row: booking id 1
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> list.getCount() == 1);
        assertEquals(1, bookings().size());
        // The remaining row is id 2, the booking added above.
        assertEquals(2, idAt(list, 0));
    }
}
