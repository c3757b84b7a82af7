// Stand-in for the Baidu Map SDK's Marker: a point overlay drawn as its icon (anchored at its position, turned by
// its rotation), keeping its title and extras.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    private float rotate;
    final float anchorX;
    final float anchorY;
    private String title;
    private Bundle extraInfo;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        position = options.position;
        icon = options.icon;
        rotate = options.rotate;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        view.drawIcon(canvas, icon, position, rotate, anchorX, anchorY);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        map.redraw();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.redraw();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.redraw();
    }

    /** Draws this marker above the others: it moves to the end of the map's overlay list. */
    public void setToTop() {
        if (map.overlays.remove(this)) {
            map.overlays.add(this);
            map.redraw();
        }
    }
}
