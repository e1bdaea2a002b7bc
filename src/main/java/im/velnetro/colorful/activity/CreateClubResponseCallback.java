/*
 * Completes club creation when the server replies; progress is dismissed whatever the outcome. On
 * success it records a CreateClub analytics event, shows a toast, broadcasts a "me" update, and
 * closes CreateClubActivity with RESULT_OK.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.response.ClubsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

//创建俱乐部
class CreateClubResponseCallback extends ResponseCallback<ClubsCreateResponse> {
    final CreateClubActivity activity;

    CreateClubResponseCallback(CreateClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ClubsCreateResponse response) {
        super.onSuccess(response);
        activity.dismissProgress();
        if (response.isSuccess()) {
            MobclickAgent.onEvent(activity, "CreateClub", null, 1);
            AppUtils.showToastSafe(activity.getApplicationContext(), "俱乐部创建成功");
            BroadcastSender.broadcastMeUpdate();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Error codes "4" and "5" get no failure toast here. Every other failing code shows
            // the generic create-club failure text.
            if (!("4".equals(response.getErrorCode()) || "5".equals(response.getErrorCode())))
                AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.create_club_failed));
        }
    }
}
