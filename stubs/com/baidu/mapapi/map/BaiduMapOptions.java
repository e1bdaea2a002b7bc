/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): the options a
 * MapView is made with, holding what it is given.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }
}
