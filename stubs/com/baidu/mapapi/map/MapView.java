// Stand-in for the Baidu Map SDK's MapView: a FrameLayout holding one BaiduMap. Once the map has a target it
// draws the map's overlays and the user's position (the location configuration's icon) on a plain background
// (darker for the satellite type), projected in Web Mercator at the map's zoom (256 px tiles) around the target;
// the info window's view sits with its bottom centre at its point, moved up or down by its offset. A tap on a
// marker goes to the marker click listener, every touch to the map touch listener. It shows a real ZoomControls
// widget (zooming the map). There is no tile engine: no scale bar to show, nothing to pause or resume.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final ZoomControls zoomControls;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.zoomBy(1));
        zoomControls.setOnZoomOutClickListener(v -> map.zoomBy(-1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void setZoomControlsPosition(Point point) {
        zoomControls.setX(point.x);
        zoomControls.setY(point.y);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only clears the overlays and the info window, and the map stays usable afterwards; the
        // SDK's onDestroy releases the map itself.
        map.clear();
    }

    PointF toScreen(LatLng point) {
        MapStatus s = map.mapStatus;
        double scale = 256 * Math.pow(2, s.zoom);
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - s.target.longitude) / 360 * scale),
                (float) (getHeight() / 2.0
                        + (BaiduMap.mercator(s.target.latitude) - BaiduMap.mercator(point.latitude)) / (2 * Math.PI) * scale));
    }

    /** Where an icon shows: the anchor (fractions of its size from the top left) at the point. */
    Rect iconBounds(BitmapDescriptor icon, LatLng point, float anchorX, float anchorY) {
        Drawable drawable = icon.drawable(getContext());
        PointF p = toScreen(point);
        int left = Math.round(p.x - anchorX * drawable.getIntrinsicWidth());
        int top = Math.round(p.y - anchorY * drawable.getIntrinsicHeight());
        return new Rect(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
    }

    /** Draws an icon turned counter-clockwise by rotate degrees about its point. */
    void drawIcon(Canvas canvas, BitmapDescriptor icon, LatLng point, float rotate, float anchorX, float anchorY) {
        Drawable drawable = icon.drawable(getContext());
        drawable.setBounds(iconBounds(icon, point, anchorX, anchorY));
        PointF p = toScreen(point);
        canvas.save();
        canvas.rotate(-rotate, p.x, p.y);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3E4A3A : 0xFFF2EFE9);
        if (map.mapStatus.target == null) {
            return;
        }
        for (Overlay overlay : map.overlays) {
            overlay.draw(canvas, this);
        }
        MyLocationData location = map.locationData;
        if (map.myLocationEnabled && location != null && map.locationConfiguration != null) {
            drawIcon(canvas, map.locationConfiguration.customMarker,
                    new LatLng(location.latitude, location.longitude), 0, 0.5f, 0.5f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && map.mapStatus.target != null) {
            View view = window.view;
            PointF p = toScreen(window.position);
            int x = Math.round(p.x) - view.getMeasuredWidth() / 2;
            int y = Math.round(p.y) + window.yOffset - view.getMeasuredHeight();
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** A tap goes to the topmost marker under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags and pinches never pan or zoom the map here, unlike the SDK's MapView, which
        // answers them by default.
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.markerClickListener != null
                && map.mapStatus.target != null) {
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                if (!(map.overlays.get(i) instanceof Marker)) {
                    continue;
                }
                Marker marker = (Marker) map.overlays.get(i);
                if (iconBounds(marker.icon, marker.position, marker.anchorX, marker.anchorY)
                        .contains(Math.round(event.getX()), Math.round(event.getY()))) {
                    map.markerClickListener.onMarkerClick(marker);
                    break;
                }
            }
        }
        return handled || map.markerClickListener != null;
    }
}
