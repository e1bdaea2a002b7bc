package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.FeedsProfileResponse;

import im.velnetro.colorful.network.ResponseCallback;

/**
 * Handles the feed profile response for CircleDetailActivity: on success it stores the feed and
 * binds it, otherwise it shows the list end.
 */
class FeedProfileCallback extends ResponseCallback<FeedsProfileResponse> {
	final CircleDetailActivity activity;

	FeedProfileCallback(final CircleDetailActivity activity, final Context applicationContext) {
		super(applicationContext);
		this.activity = activity;
	}

	@Override
	public void onResponse(FeedsProfileResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			// feed must be set before bindFeed runs. CircleScrollListener pages only once this
			// field is non-null.
			activity.feed = response.getFeed();
			activity.bindFeed();
		} else {
			activity.showListEnd();
		}
	}
}
