/*
 * Network error handler for a side-menu request: after the base ErrorCallback has handled the
 * Volley error, it hides the fragment's progress and turns clicks and sliding back on in
 * MainActivity.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.network.ErrorCallback;

class ClearLoadingErrorCallback extends ErrorCallback {

    final SlidingMenuLeftFragment fragment;

    ClearLoadingErrorCallback(SlidingMenuLeftFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        // The casts below need the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        fragment.hideProgress();
        ((MainActivity) fragment.getActivity()).setClickable(true);
        ((MainActivity) fragment.getActivity()).setSlidingEnabled(true);
    }
}
