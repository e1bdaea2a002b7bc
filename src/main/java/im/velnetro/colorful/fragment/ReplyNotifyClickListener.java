/*
 * Handles taps on the banner header's comment notice: hides the notice, then opens
 * ReplyArticleCommentActivity from the fragment.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class ReplyNotifyClickListener implements View.OnClickListener {
	final LatestInfoFragment owner;
	
	ReplyNotifyClickListener(LatestInfoFragment owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		// With the notice hidden, the empty-placeholder checks no longer count it as content.
		owner.bannerView.setllCommentNofityVisible(false);
		owner.startActivity(new Intent(owner.getActivity(), ReplyArticleCommentActivity.class));
	}
}
