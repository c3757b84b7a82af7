/*
 * Builds the liability judgment screen and checks that its content appears only after the main
 * looper runs. Children 0 and 5 are titles and children 2 and 4 are detail lines. The test then
 * pauses and resumes the screen to check that the content is not added twice.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The liability rules are read from the asset and shown, title then details. */
@RunWith(RobolectricTestRunner.class)
public class LiabilityJudgmentActivityTest {

    @Test
    public void showsTheJudgmentText() {
        ActivityController<LiabilityJudgmentActivity> controller = Robolectric.buildActivity(LiabilityJudgmentActivity.class).setup();
        LiabilityJudgmentActivity activity = controller.get();
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // Right after setup the container is still empty: the text is added by work posted to the
        // main looper, not during the lifecycle calls themselves.
        assertEquals(0, content.getChildCount());

        // Running the looper 200 ms ahead lets the posted work, and any delay up to that, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("追尾", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("后车未与前车保持安全距离而追尾的，由后车负全部责任", ((TextView) content.getChildAt(2)).getText().toString());
        assertEquals("前车倒车或溜车造成碰撞的，由前车负责", ((TextView) content.getChildAt(4)).getText().toString());
        assertEquals("变更车道", ((TextView) content.getChildAt(5)).getText().toString());

        // a second resume does not add the content again
        int count = content.getChildCount();
        // Pause then resume runs onResume again; the unchanged count shows the content is not
        // appended a second time.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(count, content.getChildCount());
    }
}
