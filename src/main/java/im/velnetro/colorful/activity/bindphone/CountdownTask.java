/*
 * Runs once per second on the countdown executor and passes UI work to the main thread: a tick
 * while seconds remain, otherwise the finish step.
 */
package im.velnetro.colorful.activity.bindphone;

class CountdownTask implements Runnable {
    final VerifyPhoneActivity activity;

    CountdownTask(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.runOnUiThread(new CountdownTickRunnable(this));
            return;
        }
        this.activity.runOnUiThread(new CountdownFinishRunnable(this));
    }
}
