/*
 * Holds one shared Baidu location client and its listener in static fields. startLocation builds,
 * configures and starts the client. stopLocation unregisters the listener, stops the client and
 * clears the field.
 */
package im.velnetro.colorful.location;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import im.velnetro.colorful.app.ColorfulApplication;

public class LocationHelper {

    public static LocationClient locationClient;
    public static LocationReceiver listener;

    public static void stopLocation() {
        // The null check makes stopping a no-op when location was never started or has already
        // been stopped.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
            locationClient = null;
        }
    }

    public static void startLocation(LocationReceiver receiver) {
        listener = receiver;
        locationClient = new LocationClient(ColorfulApplication.getAppContext());
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        // Configures network-only positioning with GPS off, gcj02 coordinates, a full address and
        // up to 10 nearby POIs. It asks for a fix every 60000 ms (60 s) with the cache disabled.
        option.setOpenGps(false);
        option.setCoorType("gcj02"); // 国测局 坐标
        option.setPoiExtraInfo(true);
        option.setAddrType("all");
        option.setScanSpan(60000);
        option.setPriority(2);
        option.setPoiNumber(10);
        option.disableCache(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
