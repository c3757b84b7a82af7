// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of map status for BaiduMap.animateMapStatus, given
// as a status or as an area to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }
}
