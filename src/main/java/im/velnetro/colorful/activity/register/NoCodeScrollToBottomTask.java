/*
 * Runnable that smooth-scrolls the activity's scroll view to a y offset equal to its own height,
 * which the view clamps at its bottom.
 */
package im.velnetro.colorful.activity.register;

class NoCodeScrollToBottomTask implements Runnable {

    final NoCodeRegisterActivity activity;

    NoCodeScrollToBottomTask(NoCodeRegisterActivity nocoderegisteractivity) {
        activity = nocoderegisteractivity;
    }

    public void run() {
        activity.scrollView.smoothScrollTo(0, activity.scrollView.getHeight());
    }
}
