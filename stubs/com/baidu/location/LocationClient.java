/*
 * Stand-in for the Baidu location SDK (not served by any registry reached here): no location
 * service is reached here, so the client reports no location: registering listeners, setting
 * the option, start, stop and requests do nothing.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void requestLocation() {
    }
}
