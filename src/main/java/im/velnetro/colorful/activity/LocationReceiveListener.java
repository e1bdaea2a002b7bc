package im.velnetro.colorful.activity;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.location.LocationReceiver;
import im.velnetro.colorful.util.CommonPrefs;

// 首次定位: 记下当前角色的位置并上传
class LocationReceiveListener extends LocationReceiver {
    final MainActivity activity;

    LocationReceiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        LocationHelper.stopLocation();
        if (location == null || location.getLatitude() <= 0 || location.getLongitude() <= 0
                || ColorfulApplication.getCurrentRole() == null) {
            return;
        }
        Long roleId = ColorfulApplication.getCurrentRole().getId();
        CommonPrefs.putFloat2("lat" + roleId, (float) location.getLatitude());
        CommonPrefs.putFloat2("lng" + roleId, (float) location.getLongitude());
        if (!TextUtils.isEmpty(location.getCity())) {
            CommonPrefs.putString2("location" + roleId, location.getCity());
        }
        activity.updateLocation(location.getLatitude(), location.getLongitude());
    }
}
