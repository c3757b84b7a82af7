// Stand-in for the Baidu Map SDK's BaiduMap: the overlays, map status, user's position, map type and listeners
// that its MapView draws and answers touches with, and the info window it shows there. There is no traffic data
// to show.
package com.baidu.mapapi.map;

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
    private final UiSettings uiSettings = new UiSettings();
    MapStatus mapStatus = new MapStatus(null, 12f);
    MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;
    boolean myLocationEnabled;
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

    /** Has the map view drawn and laid out (the info window follows the map status) again. */
    void redraw() {
        mapView.invalidate();
        mapView.requestLayout();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
        redraw();
    }

    /**
     * Fields the update leaves unset keep their current value. An area is centred, at the largest zoom that fits
     * it in the view; before the view has a size the zoom stays.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        // Applies the new status at once, whereas the SDK's animateMapStatus moves the map to it
        // with an animation.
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
        redraw();
    }

    static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    void zoomBy(float delta) {
        mapStatus = new MapStatus(mapStatus.target, Math.max(3f, Math.min(21f, mapStatus.zoom + delta)));
        redraw();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        redraw();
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
        redraw();
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }
}
