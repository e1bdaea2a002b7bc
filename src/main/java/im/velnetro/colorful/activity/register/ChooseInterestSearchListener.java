/*
 * Reacts to a failed interest search by running the base error handling, then clearing the
 * activity's in-flight request flag.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class ChooseInterestSearchListener extends ErrorCallback {
    final ChooseInterestActivity activity;
    final String text;

    ChooseInterestSearchListener(ChooseInterestActivity activity0, Context context, String s) {
        super(context);
        activity = activity0;
        text = s;
    }

    @Override
    public void onError(VolleyError requesterror) {
        super.onError(requesterror);
        activity.requesting = false;
        // A new search starts only when the box now holds different, non-empty text; the failed
        // query itself is not resent.
        if (!text.equals(activity.searchEdit.getText().toString()) && !activity.searchEdit.getText().toString().equals(""))
            activity.loadInterests(activity.searchEdit.getText().toString());
    }
}
