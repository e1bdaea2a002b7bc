/*
 * On click, starts another CircleDetailActivity for the feed captured at construction, passing its
 * feed id under the "id" extra. The new screen opens on top of the current one.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import com.velnetro.api.domain.Feed;

class OpenFeedDetailListener implements View.OnClickListener {
	final Feed feed;

	OpenFeedDetailListener(final CircleDetailActivity activity, final Feed feed) {
		this.activity = activity;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CircleDetailActivity.class);
		intent.putExtra("id", feed.getFeedId());
		activity.startActivity(intent);
	}

	final CircleDetailActivity activity;
}
