/*
 * Error callback for a no-code register request. onError runs only the inherited ErrorCallback
 * handling and adds no step for the activity, such as hiding progress.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class NoCodeRegisterErrorListener extends ErrorCallback {

    final NoCodeRegisterActivity activity;

    NoCodeRegisterErrorListener(NoCodeRegisterActivity nocoderegisteractivity,
                                Context context) {
        super(context);
        activity = nocoderegisteractivity;
    }

    @Override
    public void onError(VolleyError requesterror) {
        super.onError(requesterror);
    }
}
