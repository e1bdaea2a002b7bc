/*
 * Shows the remaining seconds on the send-code button, then decrements them, so starting at 60 the
 * button shows 60 down to 1.
 */
package im.velnetro.colorful.activity.register;

class CountdownTick implements Runnable {

    final CountdownTask task;

    CountdownTick(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.sendCodeButton.setText(task.activity.countdownSeconds + "秒");
        task.activity.countdownSeconds--;
    }
}
