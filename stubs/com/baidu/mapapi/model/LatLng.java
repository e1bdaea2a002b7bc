/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): a point given by
 * latitude and longitude, holding what it is given.
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
