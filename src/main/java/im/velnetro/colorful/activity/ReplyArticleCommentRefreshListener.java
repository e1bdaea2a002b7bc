/*
 * Loads more comment notifications when the history footer is tapped. The footer is removed first.
 * If comments are already shown, the fetch uses the id of the comment at lastVisiblePosition - 1;
 * otherwise the most recent notifications are fetched. A null result, or a page shorter than
 * pageSize, clears hasMore.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;

import java.util.List;

class ReplyArticleCommentRefreshListener implements View.OnClickListener {

	final ReplyArticleCommentActivity activity;

	ReplyArticleCommentRefreshListener(ReplyArticleCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.removeFooterView(activity.historyFooter);
		List<ArticleCommentNotify> list = null;
		if (activity.comments.size() != 0) {
			list = ArticleCommentNotifyManager
					.getCommentNotifys2(	ColorfulApplication.getCurrentRole().getId(),
											activity.comments.get(
													activity.lastVisiblePosition - 1)
													.getId());
		} else {
			list = ArticleCommentNotifyManager
					.getRecentCommentNotifys(ColorfulApplication.getCurrentRole().getId());
		}
		if (list == null) {
			activity.hasMore = false;
		} else {
			// For example, with pageSize 20, a page of 12 sets hasMore false, while exactly 20
			// keeps it true.
			if (list.size() < activity.pageSize) {
				activity.hasMore = false;
			} else {
				activity.hasMore = true;
			}
			activity.comments.addAll(list);
			if (activity.comments.size() > 0) {
				activity.setNavigationRightEnable(true);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}

}
