/*
 * Runnable that smooth-scrolls the given scroll view to a y offset equal to its height, which the
 * view clamps to its bottom edge.
 */
package im.velnetro.colorful.activity.register;

import android.widget.ScrollView;

class RegisterActivity2ScrollTask implements Runnable {

    final RegisterActivity2 activity;
    final ScrollView scrollView;

    RegisterActivity2ScrollTask(RegisterActivity2 registeractivity2, ScrollView scrollview) {
        activity = registeractivity2;
        scrollView = scrollview;
    }

    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
