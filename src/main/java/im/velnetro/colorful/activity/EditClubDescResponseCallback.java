/*
 * Completes a club description edit on EditClubDescActivity. On success it shows a toast, returns
 * the description field's text to the caller as the "club_desc" extra with RESULT_OK, and
 * finishes. On failure it logs the server message and code, shows the failure text, and stays on
 * screen.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velnetro.api.response.ClubsUpdateDescResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

//编辑俱乐部描述
class EditClubDescResponseCallback extends ResponseCallback<ClubsUpdateDescResponse> {
    final EditClubDescActivity activity;

    EditClubDescResponseCallback(EditClubDescActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ClubsUpdateDescResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.edit_des_success));
            Intent intent = new Intent(activity, EditClubInfoActivity.class);
            // The text is read from the field when the reply arrives, so it reflects any typing
            // done while the request was pending.
            intent.putExtra("club_desc", activity.descEdit.getText().toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            LogUtil.log("EditClubDescActivity", " msg = " + response.getMsg() + " code = " + response.getErrorCode());
            AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.edit_des_fail));
        }
    }
}
