/*
 * TabPageChangeListener posts this 100 ms after a page change; it hides the soft keyboard for the
 * DynamicFragment's host.
 */
package im.velnetro.colorful.fragment;

import im.velnetro.colorful.util.AppUtils;

class TabSwitchRunnable implements Runnable {
	final TabPageChangeListener listener;

	TabSwitchRunnable(TabPageChangeListener listener) {
        this.listener = listener;
    }

	@Override
    public void run() {
        AppUtils.hideKeyboard(listener.host.host);
    }
}
