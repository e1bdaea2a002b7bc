/*
 * onCommentNotifyChanged posts this to the fragment's handler. When count is above 0 and a notice
 * record exists, it shows the unread count and the sender image in the banner header. When the
 * fragment is attached, it also passes the count, including 0, to the hosting MainActivity.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;

class CommentNotifyRunnable implements Runnable {
	final long count;
	final LatestInfoFragment owner;
	final ArticleCommentNotify notify;

	CommentNotifyRunnable(LatestInfoFragment owner, long count, ArticleCommentNotify notify) {
        this.owner = owner;
        this.count = count;
        this.notify = notify;
    }

	@Override
	public void run() {
		if (count > 0 && notify != null) {
			// The isAdded check skips the view updates once the fragment has left its activity.
			if (owner.isAdded() && owner.bannerView != null) {
				owner.bannerView.setNotifyCount(count);
				owner.bannerView.setNotifyIcon(notify.getSenderImg());
				owner.bannerView.setllCommentNofityVisible(true);
				owner.emptyView2.setVisibility(View.GONE);
			}
		}
		if(owner.getActivity()!=null){
			((MainActivity)owner.getActivity()).setNewArticleCount(count);
		}
	}

}
