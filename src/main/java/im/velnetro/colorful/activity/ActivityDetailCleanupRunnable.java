/*
 * Tears down the detail activity's views: every child of the window's decor view is removed, then
 * the activity's web view is destroyed and its reference cleared.
 */
package im.velnetro.colorful.activity;

import android.view.ViewGroup;

class ActivityDetailCleanupRunnable implements Runnable {

    final ActivityDetailActivity activity;

    ActivityDetailCleanupRunnable(ActivityDetailActivity _activity) {
        activity = _activity;
    }

    @Override
	public void run() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (activity.webView != null) {
            activity.webView.destroy();
            // Nulling the field means a second run skips the destroy call.
            activity.webView = null;
        }
    }
}
