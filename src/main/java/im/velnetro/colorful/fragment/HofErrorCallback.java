/*
 * On a failed ranking request, it lets the base ErrorCallback handle the error and then ends
 * HofFragment's pull-to-refresh, so the list can be pulled again.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class HofErrorCallback extends ErrorCallback {
    final HofFragment owner;

    HofErrorCallback(HofFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onFailure(VolleyError requestError) {
        super.onFailure(requestError);
        owner.refreshList.onRefreshComplete();
    }
}
