/*
 * Background timer for voice recording. While recordState is 1, it sleeps 200 ms per tick, adds
 * 0.2 to recordDuration, samples the amplitude and sends what 17 to recordHandler. Past 50 seconds
 * each tick posts a countdown update. From 60 seconds it posts RecordingFinishRunnable, which sets
 * state 2 and so ends the loop.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

/**
 * 录音计时器
 */
class VoiceRecordTimerTask extends AsyncTask<Object, Object, Object> {

    final ChatActivity activity;

    VoiceRecordTimerTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The duration restarts at 0 on each run; the static field is shared with the handler and
        // the runnables.
        ChatActivity.recordDuration = 0;
        while (ChatActivity.recordState == 1) {
            if (ChatActivity.recordDuration >= 0) {}
            try {
                Thread.sleep(200);
                ChatActivity.recordDuration += 0.2d;
                // The state is checked again after the sleep, since recording may have stopped in
                // the meantime.
                if (ChatActivity.recordState == 1) {
                    ChatActivity.recordAmplitude = activity.voiceRecorder.getAmplitude();
                    activity.recordHandler.sendEmptyMessage(17);
                }
                //录音时长超过50秒，倒计时
                if (ChatActivity.recordDuration > 50) {
                    activity.recordHandler.post(new CountdownTextUpdater(this));
                }
                // 录音时长最多60秒
                if (ChatActivity.recordDuration >= 60) {
                    activity.recordHandler.post(new RecordingFinishRunnable(this));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
