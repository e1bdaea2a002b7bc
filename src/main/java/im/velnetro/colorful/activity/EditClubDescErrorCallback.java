/*
 * Handles a network error while saving a club description. After the shared ErrorCallback
 * handling, it logs the error message under the EditClubDescActivity tag and shows the localized
 * edit-description failure text. The activity stays open.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class EditClubDescErrorCallback extends ErrorCallback {
    final EditClubDescActivity activity;

    EditClubDescErrorCallback(EditClubDescActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log("EditClubDescActivity", " msg = " + error.getMessage());
        AppUtils.showToastSafe(activity.getApplicationContext(), activity.getString(R.string.edit_des_fail));
    }
}
