/*
 * Error callback tied to EditClubInfoActivity whose onError adds nothing to the shared
 * ErrorCallback handling; it passes the Volley error straight through.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class ClubInfoDefaultErrorCallback extends ErrorCallback {
    final EditClubInfoActivity activity;

    ClubInfoDefaultErrorCallback(EditClubInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
