/*
 * Failure path of FollowersAdapter.unfollow; it hands the Volley error to the inherited a and
 * leaves the entry marked followed.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class FollowersUnfollowErrorCallback extends ErrorCallback {

    final FollowersAdapter adapter;

    FollowersUnfollowErrorCallback(FollowersAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
    }
}
