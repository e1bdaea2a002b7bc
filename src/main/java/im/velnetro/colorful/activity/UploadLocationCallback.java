package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.LbsNearbyUsersCreateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

// 位置已上传: 当前角色在"附近的人"里留下了足迹 (NearbyFriendsActivity 清除位置时把它置回 false)
class UploadLocationCallback extends ResponseCallback<LbsNearbyUsersCreateResponse> {
    final MainActivity activity;

    UploadLocationCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LbsNearbyUsersCreateResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            CommonPrefs.putBoolean2("foot_print" + ColorfulApplication.getCurrentRole().getId(), true);
        } else {
            LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
