/*
 * Posted after a download response has been handled. It restarts the chain at the stored index,
 * which is already one past the finished role, and passes the new download handle to the activity.
 */
package im.velnetro.colorful.theme;

class ThemeSuccessRetryRunnable implements Runnable {
	final ThemeDownloadCallback callback;
	final int index;

	ThemeSuccessRetryRunnable(ThemeDownloadCallback callback2, int index2) {
		super();
		callback = callback2;
		index = index2;
	}

	@Override
	public void run() {
		callback.activity.uploadDownloadWithAutoCancel(ThemeManager.downloadThemeChain(
				callback.handler, callback.activity, callback.roles, index));
	}
}
