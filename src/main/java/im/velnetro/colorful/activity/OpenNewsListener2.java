/*
 * Opens the news item captured at construction through CircleDetailActivity.openNews when the view
 * is clicked.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentNews;

class OpenNewsListener2 implements View.OnClickListener {
	final FeedContentNews news;

	OpenNewsListener2(final CircleDetailActivity activity, final FeedContentNews news) {
		this.activity = activity;
		this.news = news;
	}

	@Override
	public void onClick(View v) {
		activity.openNews(news);
	}

	final CircleDetailActivity activity;
}
