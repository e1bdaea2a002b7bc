/*
 * Network error handler that lets the base ErrorCallback process the Volley error, then hides the
 * view it was given with GONE, which takes it out of layout.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class HideViewErrorCallback extends ErrorCallback {

    final SlidingMenuLeftFragment fragment;
    final View view;

    HideViewErrorCallback(SlidingMenuLeftFragment fragment, Context context, View view) {
        super(context);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        view.setVisibility(View.GONE);
    }
}
