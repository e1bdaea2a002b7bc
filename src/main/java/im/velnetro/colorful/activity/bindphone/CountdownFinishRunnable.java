/*
 * Ends a countdown on the UI thread: shutting down the executor stops further CountdownTask runs,
 * then the resend label is restored and the view is enabled again.
 */
package im.velnetro.colorful.activity.bindphone;

class CountdownFinishRunnable implements Runnable {
    final CountdownTask countdownTask;

    CountdownFinishRunnable(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        this.countdownTask.activity.countdownExecutor.shutdown();
        this.countdownTask.activity.resendView.setText("重新发送");
        this.countdownTask.activity.resendView.setEnabled(true);
    }
}
