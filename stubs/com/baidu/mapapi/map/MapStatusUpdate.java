/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): a change of a
 * map's centre or zoom level (made by MapStatusUpdateFactory), holding what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;

    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
