/*
 * Location listener that stops location updates on the first callback. It loads nearby feeds for a
 * non-null fix, passing its forceRefresh flag; a null location only stops the updates.
 */
package im.velnetro.colorful.fragment;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class FeedLocationReceiver extends LocationReceiver {

    final InterestingCirclesFragment owner;

    final boolean forceRefresh;

    FeedLocationReceiver(InterestingCirclesFragment owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        LocationHelper.stopLocation();
        if (location != null) {
            owner.loadNearbyFeeds(location, forceRefresh);
        }
    }
}
