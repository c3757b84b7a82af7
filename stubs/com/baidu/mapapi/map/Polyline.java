// Stand-in for the Baidu Map SDK's Polyline: a line overlay keeping its points, width and colour.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final int color;

    Polyline(BaiduMap map, PolylineOptions options) {
        super(map);
        points = options.points;
        width = options.width;
        color = options.color;
    }
}
