/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): an image for a map
 * marker (made by BitmapDescriptorFactory), holding the resource it is made from.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
