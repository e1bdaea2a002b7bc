/*
 * Hides the soft keyboard for the activity behind a PageChangeListener. PageChangeListener posts
 * this task 100 ms after a page is selected.
 */
package im.velnetro.colorful.activity.runing;

import im.velnetro.colorful.util.AppUtils;

class DelayedPageTask implements Runnable {

	final PageChangeListener  listener;
	DelayedPageTask(PageChangeListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		AppUtils.hideKeyboard(listener.activity);
	}
}
