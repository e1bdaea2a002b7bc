/*
 * Baidu location listener whose location and POI callbacks both do nothing. Subclasses override
 * them to receive results.
 */
package im.velnetro.colorful.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
