/*
 * On a network error, runs the base ErrorCallback handling and then calls
 * CircleDetailActivity.showListEnd(). FeedProfileCallback takes the same step on a failed
 * response.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class CircleErrorCallback extends ErrorCallback {
	CircleErrorCallback(final CircleDetailActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		activity.showListEnd();
	}

	final CircleDetailActivity activity;
}
