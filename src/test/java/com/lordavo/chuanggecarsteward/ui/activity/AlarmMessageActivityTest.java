/*
 * Drives the alarm message list screen against the server's sample messages. Touches are
 * dispatched to the pull-to-refresh frame, and the list's adapter is inspected. One test pages
 * with pull-up and reloads with pull-down; the other opens the screen with a type extra and
 * expects only that type's messages.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The alarm list: first page, next page by pull-up, refresh by pull-down, and the list of one type. */
@RunWith(RobolectricTestRunner.class)
public class AlarmMessageActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    private static int idAt(ListView list, int position) {
        return ((MessageListRsp.MessageListBean) list.getAdapter().getItem(position)).getId();
    }

    /** The user's pull-up: a drag from low in the frame to its top. */
    static void pullUp(View frame) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 400 : 50, 0));
        }
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownReloadsTheFirst() {
        AlarmMessageActivity activity = Robolectric.setupActivity(AlarmMessageActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        PtrFrameLayout ptr = activity.findViewById(R.id.ptr_classic_header_rotate_view);

        // newest first, 10 a page, out of the data file's 12
        TestServer.await(() -> list.getCount() == 10);
        // The newest message, id 12, comes first.
        assertEquals(12, idAt(list, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.no_message).getVisibility());

        // pull-up loads more only once the list is scrolled to its end
        pullUp(ptr);
        // A single idle pass of the main looper. The count staying at 10 shows that a pull-up
        // while the list was at its top appended nothing.
        TestServer.await(() -> true);
        assertEquals(10, list.getCount());
        list.setSelection(9);
        // canScrollList(1) turns false once the last row is fully in view.
        TestServer.await(() -> !list.canScrollList(1));
        pullUp(ptr);
        TestServer.await(() -> list.getCount() == 12);
        // Ids 3 at position 9 and 1 at position 11 show that the second page (2 and 1) is appended
        // below the first (12 down to 3), still in descending order.
        assertEquals(3, idAt(list, 9));
        assertEquals(1, idAt(list, 11));

        ptr.autoRefresh();
        // Back to 10 rather than 22, so the refresh replaces the list instead of appending to it.
        TestServer.await(() -> list.getCount() == 10);
        assertEquals(12, idAt(list, 0));
    }

    @Test
    public void showsOnlyTheMessagesOfTheTypeItWasOpenedFor() {
        // The type extra selects which messages are requested, and the title extra becomes the
        // screen's title.
        Intent intent = new Intent().putExtra("type", 114).putExtra("title", "围栏提醒");
        AlarmMessageActivity activity = Robolectric.buildActivity(AlarmMessageActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);

        // Only two sample messages carry type 114, and they arrive newest first: 7, then 6.
        TestServer.await(() -> list.getCount() == 2);
        assertEquals(7, idAt(list, 0));
        assertEquals(6, idAt(list, 1));
        assertEquals("围栏提醒", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
