/*
 * Handles the club profile reply for ClubInfoActivity. A successful reply that carries a club goes
 * to bindProfile. A failure or a missing club logs the message, sub-message and code, then closes
 * the screen, since there is no profile to show.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsProfileResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class ClubProfileCallback extends ResponseCallback<ClubsProfileResponse> {
    final ClubInfoActivity activity;

    ClubProfileCallback(ClubInfoActivity clubInfoActivity, Context context) {
        super(context);
        activity = clubInfoActivity;
    }

    @Override
    public void onResponse(ClubsProfileResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getClub() != null) {
            activity.bindProfile(response);
            return;
        }
        LogUtil.d("ClubInfoActivity", "msg = " + response.getMsg() + " submsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
        activity.finish();
    }
}
