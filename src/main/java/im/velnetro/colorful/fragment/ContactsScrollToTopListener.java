/*
 * Watches the contacts list's scroll state. When a touch-driven scroll settles with row 0 first
 * visible but partly hidden, it posts a task that snaps the list fully to the top.
 */
package im.velnetro.colorful.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ContactsScrollToTopListener implements OnScrollListener {
	final ContactsListFragment fragment;
	
	/**
	 * True from a touch scroll until the next idle state, so scrolls made in code alone never
	 * trigger the snap.
	 */
	boolean touchScrolling;
	
	ContactsScrollToTopListener(ContactsListFragment fragment) {
		this.fragment = fragment;
		touchScrolling = false;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			touchScrolling = true;
		}
		
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			int firstPosition = view.getFirstVisiblePosition();
			
			if (firstPosition == 0 && touchScrolling) {
				view.post(new ScrollToTopRunnable(this, view));
			}
			
			// Reset on every idle state, so each snap needs a fresh touch scroll.
			touchScrolling = false;
		}
	}
}
