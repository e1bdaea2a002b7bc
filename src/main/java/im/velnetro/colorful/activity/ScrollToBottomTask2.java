/*
 * Runnable that smooth-scrolls the ScrollView to a y equal to its own height, which reaches the
 * bottom when the content is at most twice that height.
 */
package im.velnetro.colorful.activity;

import android.widget.ScrollView;

class ScrollToBottomTask2 implements Runnable{

    final LoginActivity activity;
    final ScrollView scrollView;
    ScrollToBottomTask2(LoginActivity act, ScrollView sv) {
        activity = act;
        scrollView = sv;
    }
    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
