// Stand-in for Handmark's Android-PullToRefresh (not served by any registry reached here): n is the
// decompiled short name of PullToRefreshBase.OnLastItemVisibleListener; a() is its
// onLastItemVisible, so an n can be given to setOnLastItemVisibleListener.
package com.handmark.pulltorefresh.library;

public interface n extends PullToRefreshBase.OnLastItemVisibleListener {

	void a();

	@Override
	default void onLastItemVisible() {
		a();
	}
}
