/*
 * Receives a location fix for the publish screen and keeps it on the activity. When city and
 * district are both known, it shows them with a location icon and a cancel button, then stops
 * location updates.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;

class PublishLocationListener extends LocationReceiver {

    final CirclePublishActivity activity;

    PublishLocationListener(CirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix leaves the previous activity.location in place, so the check below reads the
        // older value.
        if (location != null) {
            activity.location = location;
        }
        if (activity.location.getCity() != null && activity.location.getDistrict() != null) {
            activity.positionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_location, 0, 0, 0);
            activity.cancelPositionView.setVisibility(View.VISIBLE);
            activity.positionView.setText(activity.location.getCity() + activity.location.getDistrict());
        }
        // Location updates stop after this first callback whether or not a usable city was found.
        LocationHelper.stopLocation();
    }

    @Override
    public void onReceivePoi(BDLocation location) {

    }
}
