/*
 * Handles a Volley error for the club image update by running the shared ErrorCallback handling,
 * then logging the error message under this class's simple name.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ClubImgUpdateErrorCallback extends ErrorCallback {
    final EditClubInfoActivity activity;

    ClubImgUpdateErrorCallback(EditClubInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log(getClass().getSimpleName(), "msg = " + error.getMessage());
    }
}
