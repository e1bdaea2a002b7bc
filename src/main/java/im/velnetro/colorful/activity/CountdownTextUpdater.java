/*
 * Posted by VoiceRecordTimerTask once recording passes 50 seconds. It clears CANCEL_RECORDING and,
 * unless touchDown is set, shows the remaining seconds.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.company.R;

class CountdownTextUpdater implements Runnable {

    final VoiceRecordTimerTask task;

    CountdownTextUpdater(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.CANCEL_RECORDING = false;
        if (!task.activity.touchDown) {
            // For example, a recordDuration of 52.4 gives (int) 7.6 = 7, and 7 % 10 stays 7.
            task.activity.recordHintText.setText(task.activity.getString(R.string.you_can) + (int) (60 - ChatActivity.recordDuration) % 10 + task.activity.getString(R.string.second));
        }
    }
}
