/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): converts between
 * map points and screen points. No map is drawn here, so BaiduMap never hands one out.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public abstract class Projection {

    public abstract Point toScreenLocation(LatLng latLng);

    public abstract LatLng fromScreenLocation(Point point);
}
