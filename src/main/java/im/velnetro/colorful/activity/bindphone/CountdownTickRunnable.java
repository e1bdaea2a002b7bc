/*
 * Performs one countdown step on the UI thread: it shows the remaining seconds on the disabled
 * resend view, then decrements the count.
 */
package im.velnetro.colorful.activity.bindphone;

class CountdownTickRunnable implements Runnable {
    final CountdownTask countdownTask;

    CountdownTickRunnable(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        this.countdownTask.activity.resendView.setEnabled(false);
        this.countdownTask.activity.resendView.setText(this.countdownTask.activity.countdownSeconds + "秒");
        CountdownTask task = this.countdownTask;
        // Starting from 120, the view shows 120 down to 1, and the run that then sees 0 posts the
        // finish step.
        task.activity.countdownSeconds -= 1;
    }
}
