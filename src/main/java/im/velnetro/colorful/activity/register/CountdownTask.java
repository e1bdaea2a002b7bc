/*
 * Countdown step that checks RegisterActivity2.countdownSeconds and posts, through runOnUiThread,
 * a CountdownTick while seconds remain or CountdownFinish once it reaches zero.
 */
package im.velnetro.colorful.activity.register;

class CountdownTask implements Runnable {

    final RegisterActivity2 activity;

    CountdownTask(RegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.runOnUiThread(new CountdownTick(this));
        } else {
            activity.runOnUiThread(new CountdownFinish(this));
        }
    }
}
