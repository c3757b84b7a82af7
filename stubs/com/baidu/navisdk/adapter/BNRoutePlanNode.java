// Stand-in for the Baidu Navigation SDK's BNRoutePlanNode: a start or end point of a route (Serializable, so it
// can travel in a Bundle). The guidance shows its name; description and coordinate type take no part.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    final double longitude;
    final double latitude;
    final String name;

    public enum CoordinateType {
        BD09LL
    }

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }
}
