package im.velnetro.colorful.service;

import android.os.Binder;

/**
 * 定位服务的 Binder：绑定后取得 LocationService
 */
public class LocationBinder extends Binder {
    private final LocationService service;

    LocationBinder(LocationService service) {
        this.service = service;
    }

    public LocationService getService() {
        return service;
    }
}
