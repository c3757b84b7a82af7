// Stand-in for the Baidu Location SDK's BDLocation: one position fix, with address, city and description.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;
    private final String city;
    private final String locationDescribe;

    BDLocation(double latitude, double longitude, String address, String city, String locationDescribe) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = new Address(address);
        this.city = city;
        this.locationDescribe = locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
