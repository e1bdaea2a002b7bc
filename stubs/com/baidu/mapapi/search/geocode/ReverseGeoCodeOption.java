/*
 * Stand-in for the Baidu map search SDK (not served by any registry reached here): the point to
 * look up an address for, holding what it is given.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
