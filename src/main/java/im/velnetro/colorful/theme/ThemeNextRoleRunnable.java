/*
 * Posted when a role has no theme style. After the delay it continues the chain at index + 1 and
 * gives the resulting handle, possibly null, to the activity. Unlike the two retry runnables, it
 * adds the one itself.
 */
package im.velnetro.colorful.theme;

import android.os.Handler;

import im.velnetro.colorful.activity.BaseActivity;

import java.util.List;

final class ThemeNextRoleRunnable implements Runnable {
	final BaseActivity activity;
	final Handler handler;
	final List roles;
	final int index;

	ThemeNextRoleRunnable(BaseActivity activity2, Handler handler2, List roles2, int index2) {
		super();
		activity = activity2;
		handler = handler2;
		roles = roles2;
		index = index2;
	}

	@Override
	public void run() {
		activity.uploadDownloadWithAutoCancel(ThemeManager.downloadThemeChain(handler, activity,
				roles, index + 1));
	}
}
