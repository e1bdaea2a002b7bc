/*
 * Applies a club rename once the server confirms it. The name the user chose is written to the
 * club object and the name view, a success toast is shown, and the club is saved. A failed
 * response gets no handling beyond the superclass.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsUpdateNameResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class ClubNameUpdateCallback extends ResponseCallback<ClubsUpdateNameResponse> {
    final EditClubInfoActivity activity;
    final String clubName;

    ClubNameUpdateCallback(EditClubInfoActivity activity, Context context, String clubName) {
        super(context);
        this.activity = activity;
        this.clubName = clubName;
    }

    @Override
    public void onSuccess(ClubsUpdateNameResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            activity.club.setClubName(clubName);
            activity.nameView.setText(clubName);
            AppUtils.showToastSafe(activity.getApplicationContext(), "修改成功");
            activity.saveClub();
        }
    }
}
