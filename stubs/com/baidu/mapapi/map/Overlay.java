// Stand-in for the Baidu Map SDK's Overlay: something drawn on a BaiduMap's view until removed.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    abstract void draw(Canvas canvas, MapView view);

    public void remove() {
        map.overlays.remove(this);
        map.redraw();
    }
}
