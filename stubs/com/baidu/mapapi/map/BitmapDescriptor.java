// Stand-in for the Baidu Map SDK's BitmapDescriptor: names the image (drawable resource or asset) of a marker.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;
    final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }
}
