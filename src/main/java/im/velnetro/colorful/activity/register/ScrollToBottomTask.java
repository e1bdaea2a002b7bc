/*
 * Scrolls the given ScrollView smoothly toward a y equal to its own height; ScrollView limits the
 * target to its scroll range.
 */
package im.velnetro.colorful.activity.register;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {

    final CreateRoleActivity activity;
    final ScrollView scrollView;

    ScrollToBottomTask(CreateRoleActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
