/*
 * A failed signature update is handled by the base ErrorCallback alone; the screen is not closed
 * and no result is set.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class UpdateSignatureErrorCallback extends ErrorCallback {
    final EditSignatureActivity activity;

    UpdateSignatureErrorCallback(EditSignatureActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError requestError) {
        super.onError(requestError);
    }
}
