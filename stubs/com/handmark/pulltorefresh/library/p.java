// Stand-in for Handmark's Android-PullToRefresh (not served by any registry reached here): p is the
// decompiled short name of PullToRefreshBase.OnRefreshListener; a(refreshView) is its onRefresh,
// so a p can be given to setOnRefreshListener like any OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {

	void a(g<V> refreshView);

	@Override
	default void onRefresh(PullToRefreshBase<V> refreshView) {
		a(refreshView);
	}
}
