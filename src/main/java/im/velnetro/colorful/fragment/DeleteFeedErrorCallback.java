/*
 * Error callback for the feed delete request; it only applies the base failure handling and leaves
 * the feed list unchanged.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class DeleteFeedErrorCallback extends ErrorCallback {

    final DeleteFeedClickListener2 parent;

    DeleteFeedErrorCallback(DeleteFeedClickListener2 parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onFailure(VolleyError error) {
        super.onFailure(error);
    }
}
