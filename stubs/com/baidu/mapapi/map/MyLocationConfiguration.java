// Stand-in for the Baidu Map SDK's MyLocationConfiguration: the icon MapView draws at the user's position (mode
// and direction take no part: the stand-in's fixes have no heading).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final BitmapDescriptor customMarker;

    public enum LocationMode {
        /**
         * Only NORMAL exists here; the SDK's enum also has FOLLOWING and COMPASS.
         */
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.customMarker = customMarker;
    }
}
