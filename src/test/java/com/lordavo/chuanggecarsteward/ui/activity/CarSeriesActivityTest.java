package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The series of the brand picked, each pick going back to the insurance account as "brand series". */
@RunWith(RobolectricTestRunner.class)
public class CarSeriesActivityTest {

    @Test
    public void eachPickSendsTheBrandWithThatSeries() {
        TestServer.start();
        Intent intent = new Intent().putExtra("brand_id", 1).putExtra("car_brand", "大众");
        CarSeriesActivity activity = Robolectric.buildActivity(CarSeriesActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        TestServer.await(() -> list.getCount() == 2);

        ShadowActivity shadow = shadowOf(activity);
        list.performItemClick(null, 1, 1);
        Intent first = shadow.getNextStartedActivity();
        assertEquals(InsuranceAccountActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("大众 速腾", first.getStringExtra("car_brand"));
        list.performItemClick(null, 0, 0);
        assertEquals("大众 朗逸", shadow.getNextStartedActivity().getStringExtra("car_brand"));
    }
}
