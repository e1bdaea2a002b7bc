/*
 * Stand-in for the Baidu map search SDK (not served by any registry reached here): address
 * look-up of a point. No search service is reached here: a reverse look-up answers a result
 * without an address (which the callers check).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
