/*
 * Handles the reply to an announcement update. A failed reply is logged with its message and code
 * and shown as a toast. A successful one shows a toast, hands the edited text back to the caller
 * under the "club_ANN" extra with RESULT_OK, and closes the screen.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.ClubsUpdateAnnouncementResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class PublishClubUpdateCallback extends
		ResponseCallback<ClubsUpdateAnnouncementResponse> {

	final PublishClubActivity activity;
	
	PublishClubUpdateCallback(PublishClubActivity activity,  Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ClubsUpdateAnnouncementResponse response) {
		super.onSuccess(response);
        if (!response.isSuccess()) {
        	LogUtil.log("mm", " msg = " + response.getMsg() + " code = " + response.getErrorCode());
        	AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.edit_ann_fail));
        } else {
        	AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.edit_ann_success));
            Intent data = new Intent();
        	// The returned text is read from the edit field when the reply arrives.
        	data.putExtra("club_ANN", activity.announcementEdit.getText().toString());
        	activity.setResult(Activity.RESULT_OK, data);
        	activity.finish();
        }
    }
}
