// Stand-in for the Baidu Map SDK's BaiduMap: keeps the overlays, map status, location data and settings it is
// given (package-visible state), and shows the info window's view inside its MapView.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    MapStatus mapStatus = new MapStatus(null, 12f);
    MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;
    boolean myLocationEnabled;
    boolean trafficEnabled;
    int mapType = MAP_TYPE_NORMAL;
    InfoWindow infoWindow;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    /**
     * Fields the update leaves unset keep their current value. An area is centred, at the largest zoom (Web
     * Mercator, 256 px tiles) that fits it in the view; before the view has a size the zoom stays.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        if (update.bounds != null) {
            LatLng ne = update.bounds.northeast;
            LatLng sw = update.bounds.southwest;
            double dx = (ne.longitude - sw.longitude) / 360;
            double dy = (mercator(ne.latitude) - mercator(sw.latitude)) / (2 * Math.PI);
            float zoom = mapStatus.zoom;
            if (mapView.getWidth() > 0 && mapView.getHeight() > 0 && (dx > 0 || dy > 0)) {
                double scale = Math.min(mapView.getWidth() / (256 * dx), mapView.getHeight() / (256 * dy));
                zoom = (float) Math.max(3, Math.min(21, Math.log(scale) / Math.log(2)));
            }
            s = new MapStatus(new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2), zoom);
        }
        mapStatus = new MapStatus(s.target != null ? s.target : mapStatus.target,
                Float.isNaN(s.zoom) ? mapStatus.zoom : s.zoom);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    void zoomBy(float delta) {
        mapStatus = new MapStatus(mapStatus.target, Math.max(3f, Math.min(21f, mapStatus.zoom + delta)));
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        window.view.setTranslationY(window.yOffset);
        mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }
}
