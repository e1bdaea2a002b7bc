/*
 * Posted task that smoothly scrolls a list back to position 0 over 200 ms, but only when its first
 * child is offset from the top.
 */
package im.velnetro.colorful.fragment;

import android.widget.AbsListView;

class ScrollToTopRunnable implements Runnable {
	final ContactsScrollToTopListener listener;
	final AbsListView view;
	
	ScrollToTopRunnable(ContactsScrollToTopListener listener, AbsListView view) {
		this.listener = listener;
		this.view = view;
	}
	
	@Override
	public void run() {
		if (view.getChildAt(0) != null) {
			if (view.getChildAt(0) != null) {
				// A top of 0 means the list is already aligned, so it does not scroll; with no
				// child at index 0 it does nothing.
				if (view.getChildAt(0).getTop() != 0) {
					view.smoothScrollToPositionFromTop(0, 0, 200);
				}
			}
		}
	}
}
