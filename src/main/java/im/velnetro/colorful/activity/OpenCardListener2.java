/*
 * Opens the card captured at construction through CircleDetailActivity.openCard when the view is
 * clicked.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.FeedContentCard;

class OpenCardListener2 implements View.OnClickListener {
	final FeedContentCard card;

	OpenCardListener2(final CircleDetailActivity activity, final FeedContentCard card) {
		this.activity = activity;
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		activity.openCard(card);
	}

	final CircleDetailActivity activity;
}
