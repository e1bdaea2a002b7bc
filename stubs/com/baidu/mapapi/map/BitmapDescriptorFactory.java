/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): makes the images
 * for map markers.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
