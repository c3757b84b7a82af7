package com.lordavo.chuanggecarsteward.ui.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.ui.activity.RealStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The live gauges show the car's OBD values. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardFragmentTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheObdValuesOfTheCar() {
        TestServer.start();
        TestServer.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("login_state", 0).edit()
                .putString("device_info", "{\"id\":1001}").commit();
        Activity activity = Robolectric.setupActivity(RealStatusActivity.class);

        TestServer.await(() -> text(activity, R.id.real_time_mileage).equals("23580"));
        assertEquals("12.6 V", text(activity, R.id.battery_voltage));
        assertEquals("850 rpm", text(activity, R.id.engine_speed));
        assertEquals("88.5 ℃", text(activity, R.id.watter_temperature));
        assertNotNull(activity.findViewById(R.id.speed_pointer).getAnimation());
    }
}
