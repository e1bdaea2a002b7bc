/*
 * On a pull refresh, makes sure the load-more footer is attached, marks the first page and reloads
 * comments from just after the last known comment date.
 */
package im.velnetro.colorful.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final ArticleCommentFragment fragment;
	
	PullUpRefreshListener(ArticleCommentFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Checking for zero footers keeps the load-more footer from being added twice.
		if(((ListView)fragment.commentListView.getRefreshableView()).getFooterViewsCount()==0)
			((ListView)fragment.commentListView.getRefreshableView()).addFooterView(fragment.loadMoreFooter.getView());
		fragment.firstPage = true;
		// A commentDate of 0 means no date is known, so loading starts from 0; otherwise a date of
		// 1000 loads from 1001.
		if(fragment.commentDate!=0)
			fragment.loadComments(fragment.commentDate+1);
		else
			fragment.loadComments(0);
	}

}
