/*
 * Runs on the UI thread when the countdown reaches zero: stops the countdown executor and
 * re-enables the send-code button with its resend label.
 */
package im.velnetro.colorful.activity.register;

class CountdownFinish implements Runnable {

    final CountdownTask task;

    CountdownFinish(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.countdownExecutor.shutdown();
        task.activity.sendCodeButton.setText("重新发送");
        task.activity.sendCodeButton.setEnabled(true);
    }
}
