/*
 * Runnable that smooth-scrolls the given scroll view to a y offset of its own height, which the
 * view clamps at the bottom.
 */
package im.velnetro.colorful.activity.register;

import android.widget.ScrollView;

class RegisterScrollToBottomTask implements Runnable {

    final RegisterActivity activity;
    final ScrollView scrollView;

    RegisterScrollToBottomTask(RegisterActivity registeractivity, ScrollView scrollview) {
        activity = registeractivity;
        scrollView = scrollview;
    }

    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
