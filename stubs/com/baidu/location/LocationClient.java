// Stand-in for the Baidu Location SDK's LocationClient. After start() it delivers, on the main looper, a BDLocation
// made from Android's LocationManager: the last known location of the GPS provider (when setOpenGps(true)) or else
// the network or passive one (under Robolectric a test sets it with ShadowLocationManager). It repeats every scan
// span (>= 1000 ms) until stop(); without a last known location nothing is delivered. Coordinates are passed on
// unconverted. Address, city and description come from the nearest place of the Baidu search data file
// (com.baidu.mapapi.search.core.SearchData).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchData;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = lastKnownLocation();
            if (location != null) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.openGps
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (fix != null) {
                SearchData.Place place = SearchData.nearest(new LatLng(fix.getLatitude(), fix.getLongitude()));
                return new BDLocation(fix.getLatitude(), fix.getLongitude(),
                        place != null && option.needAddress ? place.address : null,
                        place != null && option.needAddress ? place.city : null,
                        place != null && option.needLocationDescribe ? "在" + place.name + "附近" : null);
            }
        }
        return null;
    }
}
