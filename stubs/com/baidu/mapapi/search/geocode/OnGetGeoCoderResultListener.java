/*
 * Stand-in for the Baidu map search SDK (not served by any registry reached here): receives the
 * results of GeoCoder's look-ups.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
