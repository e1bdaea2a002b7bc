/*
 * Smoothly scrolls the given ScrollView toward its bottom, aiming at a y offset equal to the
 * view's own height; VerifyPhoneActivity posts it with a delay.
 */
package im.velnetro.colorful.activity.bindphone;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final VerifyPhoneActivity activity;
    final ScrollView scrollView;

    ScrollToBottomRunnable(VerifyPhoneActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
    }
}
