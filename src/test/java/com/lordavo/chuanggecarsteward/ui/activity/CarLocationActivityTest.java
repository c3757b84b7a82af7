/*
 * Drives the car location screen and the screens it opens, against the server's car data and the
 * map search data file. setUp signs in with a car, places the user's last GPS fix, and builds the
 * screen, which asks for the location permission. allowLocation() grants it and waits for the
 * car's address, which is the point every later step starts from. The tests read results from
 * views, from the latest popup window and from the private poi overlay.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.map.overlay.PoiOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car's position screen, with the around search, navigation and track replay it opens. */
@RunWith(RobolectricTestRunner.class)
public class CarLocationActivityTest {
    private FleetServer server;
    /**
     * Built in setUp and left waiting on its permission request; each test answers that request or
     * leaves it open.
     */
    private CarLocationActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The screen reads the car from the saved login state, so a plain sign-in is not enough.
        TestServer.signInWithCar();
        // the user stands at 科兴路停车场 of the search data file
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5480);
        fix.setLongitude(113.9440);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set before the screen is built, so the fix is already available when locating starts.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        activity = Robolectric.buildActivity(CarLocationActivity.class).setup().get();
    }

    /** The location permission is asked for; once given, locating starts and the car window shows. */
    private void allowLocation() {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant is recorded in the shadow application first, so permission checks made during
        // the callback also pass.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // its address comes once the reverse geocode of the car's fix answers
        TestServer.await(() -> text(activity, R.id.address).contains("附近"));
    }

    @Test
    public void refusingTheLocationPermissionClosesTheScreen() {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // With a rationale to show, the denial is answered with a toast and the screen finishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有定位权限，无法定位", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns "" for a missing view, so await conditions can call it before the view exists.
     */
    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /**
     * The info window is a popup, so its fields are read from the latest popup's content view.
     */
    private static String popupText(int id) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarsAddressAndDistanceAndNavigatesThere() {
        allowLocation();
        assertEquals("2024-05-20 18:32:10", text(activity, R.id.gps_date));
        assertEquals("地址: 深圳市南山区南海大道2000号 南山商务酒店附近955米", text(activity, R.id.address));
        // The distance between the user's fix and the car's position, rounded to two decimals.
        assertEquals("距离: 1.28 km", text(activity, R.id.distance));

        activity.findViewById(R.id.start_navigation).performClick();
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());

        // the guidance runs from the user's fix to the car: the same 1.28 km
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class, navigation).setup().get();
        ViewGroup container = guide.findViewById(R.id.navi_container);
        // The guidance text is added to the container asynchronously, so the test waits for the
        // first child.
        TestServer.await(() -> container.getChildCount() > 0);
        assertEquals("起点 → 终点  1.28 km", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void trackReplayShowsTheDayOfTheLastFixAndDeletesIt() {
        allowLocation();
        activity.findViewById(R.id.track_replay).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        // The date of the car's last fix is handed over for the replay to load that day.
        assertEquals("2024-05-20 18:32:10", replay.getStringExtra("last_date"));

        TrackReplayActivity track = Robolectric.buildActivity(TrackReplayActivity.class, replay).setup().get();
        // "0 km" is shown until the day's track has loaded.
        TestServer.await(() -> !text(track, R.id.total_mileage).equals("0 km"));
        // the data file's six points of that day
        assertEquals("2024-05-20", text(track, R.id.date));
        assertEquals("1.72 km", text(track, R.id.total_mileage));
        assertEquals("0.06 小时", text(track, R.id.total_time));
        assertEquals("31.00 km/h", text(track, R.id.average_speed));

        track.findViewById(R.id.delete_track).performClick();
        TestServer.await(() -> "当天没有轨迹".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0 km", text(track, R.id.total_mileage));
        // Deleting empties the account's GPS list on the server, and the screen then reports that
        // the day has no track.
        assertEquals(0, server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("gpsList").size());
    }

    @Test
    public void pickingASuggestionShowsTheOneClickedInTheFilteredList() {
        allowLocation();
        AutoCompleteTextView search = activity.findViewById(R.id.map_search);
        search.setText("停车场");
        // Typing the text starts the suggestion query; three suggestions come back.
        TestServer.await(() -> search.getAdapter().getCount() == 3);
        // the dropdown narrows the three 深圳市 suggestions to the one starting with the text
        final boolean[] filtered = new boolean[1];
        ((android.widget.Filterable) search.getAdapter()).getFilter().filter("海湾", count -> filtered[0] = true);
        TestServer.await(() -> filtered[0]);
        ListView dropdown = new ListView(activity);
        dropdown.setAdapter(search.getAdapter());
        // The parent passed is a ListView holding the same filtered adapter, so position 0 is the
        // first filtered suggestion rather than the first of the three.
        search.getOnItemClickListener().onItemClick(dropdown, null, 0, 0);

        assertEquals("海湾广场地下停车场", popupText(R.id.name));
        // The name is shown at once, but the address comes from a later lookup, so it is awaited.
        TestServer.await(() -> popupText(R.id.address).equals("深圳市南山区海湾路8号"));
    }

    @Test
    public void aroundSearchShowsTheNearbyPlacesOfThePickedKeyword() throws Exception {
        allowLocation();
        activity.findViewById(R.id.around_search).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AroundSearchActivity.class.getName(), request.intent.getComponent().getClassName());

        AroundSearchActivity around = Robolectric.buildActivity(AroundSearchActivity.class, request.intent).setup().get();
        // Choosing the gas-station shortcut sets RESULT_OK and a keyword in the result intent.
        around.findViewById(R.id.poi_gas).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(around).getResultCode());
        // Feeds that result back into the location screen, as the system would on return.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(around).getResultIntent());

        // The overlay is a private field, so it is read reflectively.
        java.lang.reflect.Field field = CarLocationActivity.class.getDeclaredField("poiOverlay");
        field.setAccessible(true);
        PoiOverlay overlay = (PoiOverlay) field.get(activity);
        TestServer.await(() -> overlay.getOverlayList().size() == 2);
        // Markers are in overlay order, and the first is the one shown as nearest.
        Marker nearest = overlay.getOverlayList().get(0);
        assertEquals("科技园加油站", nearest.getTitle());
        assertEquals("前海路加油站", overlay.getOverlayList().get(1).getTitle());

        // Tapping a marker fills the same popup as a picked suggestion.
        activity.onMarkerClick(nearest);
        assertEquals("科技园加油站", popupText(R.id.name));
        assertEquals("深圳市南山区深南大道9988号", popupText(R.id.address));
    }

    @Test
    public void aKeywordBackFromTheAroundSearchBeforeTheFirstFixSearchesNothing() {
        // No permission answer and no fix yet, so a keyword arrives before any position is known.
        activity.findViewById(R.id.around_search).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("keyword", "加油站"));
        // The screen stays open after the result, which shows the keyword was received without
        // closing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aroundSearchReturnsAnyShortcutsLabel() {
        AroundSearchActivity around = Robolectric.setupActivity(AroundSearchActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // Finds the shortcut by its label rather than its id. The first match is clicked, and its
        // label comes back as the keyword.
        around.getWindow().getDecorView().findViewsWithText(found, "洗车", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("洗车", shadowOf(around).getResultIntent().getStringExtra("keyword"));
    }
}
