/*
 * Checks presenter logic with no activity. Each test passes a small hand-written view that records
 * the presenter's callbacks in plain fields or in the shared calls list, then waits with
 * TestServer.await for server replies. The sign-in tests cover field checks, the visitor path, a
 * missing device id and a server error message. The home test follows one loadDeviceGps call
 * through its chained requests. The maintenance test rewrites dates in the server's data before
 * signing in, then reads back the day counts and colours.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.app.Application;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.FleetServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on, read from the presenters' own view interfaces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterRulesTest {
    private FleetServer server;
    private Application app;
    /**
     * Shared by the inner views, so one list shows the order in which presenter callbacks ran.
     * JUnit builds a new instance per test, so the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each test gets a fresh server and the Robolectric application, which the presenters take as
     * their context.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Keeps only the last error and whether success was reported; the loading callbacks are
     * ignored.
     */
    private class Login implements LoginContract.LoginView {
        String error;
        boolean success;

        public void showError(String msg) { error = msg; }
        public void onEmptyUsername() { calls.add("empty user"); }
        public void onEmptyPassword() { calls.add("empty pwd"); }
        public void onLoginSuccess() { success = true; }
        public void showLoading(String msg) { }
        public void hideLoading() { }
    }

    @Test
    public void signInStopsAtAnEmptyFieldAndAtAMissingMobileId() {
        Login view = new Login();
        LoginPresenter presenter = new LoginPresenter(app, view);
        // (an empty user name: LoginAndMainActivityTest, through the sign-in screen)
        presenter.login("", TestServer.USER, "", false);
        assertEquals(Arrays.asList("empty pwd"), calls);
        // a visitor needs no user name or password
        presenter.login("", "", "", true);
        TestServer.await(() -> view.success);

        // With an empty ANDROID_ID the presenter refuses the sign-in. The assertion runs without
        // waiting, so this check happens synchronously before any request.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        presenter.login("", TestServer.USER, TestServer.PASSWORD, false);
        assertEquals(app.getString(R.string.mobile_not_support), view.error);
    }

    @Test
    public void aFailedCallsServerMessageReachesShowError() {
        Login view = new Login();
        // The wrong password makes the server reply with its own message, which the presenter
        // passes unchanged to showError.
        new LoginPresenter(app, view).login("", TestServer.USER, "wrong", false);
        TestServer.await(() -> view.error != null);
        assertEquals("用户名或密码错误", view.error);
        assertFalse(view.success);
    }

    @Test
    public void carStatusChainsUserInfoGpsObdAndMaintenance() {
        TestServer.signIn();
        final CarSubInfoRsp[] sub = new CarSubInfoRsp[1];
        HomePresenter presenter = new HomePresenter(app, new CarStatusContract.CarStatusView() {
            public void showError(String msg) { calls.add("error " + msg); }
            public void showVersion(AppVersionRsp.VersionBean version) { }
            public void showObd(CarObdRsp obd) { calls.add("obd " + obd.getCarObd().getCurMileage()); }
            public void showDeviceGps(DeviceGpsRsp body) { calls.add("gps " + body.getDeviceGps().getLastTrackLat()); }
            public void showCarSubInfo(CarSubInfoRsp body) { sub[0] = body; }
        });
        // One call starts the whole chain. The list checks that GPS is shown before OBD, and
        // waiting on the sub-info callback assumes it comes last.
        presenter.loadDeviceGps();
        TestServer.await(() -> sub[0] != null);
        assertEquals(Arrays.asList("gps 22.540503", "obd 23580"), calls);
        // The mileage of 20000 comes from the server's data file.
        assertEquals(20000, sub[0].getMaintain().getLastMaintainMileage());
        // the user info fetched first is kept for the screens
        String car = app.getSharedPreferences("login_state", 0).getString("car_info", "");
        // The stored user info is checked by its plate number; the string is passed as the message
        // so a failure prints what was saved.
        assertTrue(car, car.contains("粤B12345"));
    }

    /** Runs MaintenancePresenter on the given dates; returns what each show method got. */
    private Map<String, Object[]> daysLeft(String lastMaintain, String lastInspection, String insuranceEnd) {
        // The dates are written into the first account's carSubInfo before signIn, so the
        // presenter reads them from the server's reply.
        JsonObject sub = server.data().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonObject("carSubInfo");
        sub.getAsJsonObject("maintain").addProperty("lastMaintainDate", lastMaintain);
        sub.getAsJsonObject("yearlyInspection").addProperty("lastYearlyInspectionDate", lastInspection);
        sub.getAsJsonObject("autoInsurance").addProperty("insuranceEndDate", insuranceEnd);
        TestServer.signIn();
        Map<String, Object[]> shown = new HashMap<>();
        new MaintenancePresenter(new MaintenanceContract.MaintenanceView() {
            public void showError(String errMsg) { shown.put("error", new Object[]{errMsg}); }
            public void showMileage(int descRes, String days, int colorRes) {
                shown.put("mileage", new Object[]{descRes, days, colorRes});
            }
            public void showMaintenanceDays(int descRes, String days, int colorRes) {
                shown.put("maintain", new Object[]{descRes, days, colorRes});
            }
            public void showInspectionDays(int descRes, String days, int colorRes) {
                shown.put("inspection", new Object[]{descRes, days, colorRes});
            }
            public void showInsuranceDays(int descRes, String days, int colorRes) {
                shown.put("insurance", new Object[]{descRes, days, colorRes});
            }
        }).loadMaintenance(1001);
        // A server error also ends the wait, so a failure shows up in the assertion below. Mileage
        // is the same for every date set: 1420 with the default colour.
        TestServer.await(() -> shown.containsKey("mileage") || shown.containsKey("error"));
        assertArrayEquals(new Object[]{R.string.next_maintenance_mileage_left, "1420", R.color.default_text_color},
                shown.get("mileage"));
        return shown;
    }

    @Test
    public void daysLeftAtTheBoundaries() {
        // Dates are taken relative to today, so the boundary cases hold on whatever day the test
        // runs.
        LocalDate today = LocalDate.now();
        // no maintenance date: its line stays as it is; insurance ending today is due, not overdue
        Map<String, Object[]> shown = daysLeft("", today.minusYears(2).toString(), today.toString());
        // An empty maintenance date leaves showMaintenanceDays uncalled, as the empty inspection
        // date does in the second case.
        assertNull(shown.get("maintain"));
        assertArrayEquals(new Object[]{R.string.next_insurance_day_left, "0", R.color.default_text_color},
                shown.get("insurance"));
        // An inspection two years ago is treated as overdue and shown in red.
        assertEquals(R.string.next_inspection_day_over, shown.get("inspection")[0]);
        assertEquals(R.color.red, shown.get("inspection")[2]);

        // six-month interval seven months ago: overdue; insurance ended yesterday: one day over
        shown = daysLeft(today.minusMonths(7).toString(), "", today.minusDays(1).toString());
        assertNull(shown.get("inspection"));
        // One day past the insurance end is shown as "1" with the overdue text, not as -1.
        assertArrayEquals(new Object[]{R.string.next_insurance_day_over, "1", R.color.red}, shown.get("insurance"));
        assertEquals(R.string.next_maintenance_day_over, shown.get("maintain")[0]);
        assertEquals(R.color.red, shown.get("maintain")[2]);
    }
}
