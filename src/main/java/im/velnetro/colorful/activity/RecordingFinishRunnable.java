/*
 * Posted by VoiceRecordTimerTask when a recording reaches 60 seconds. It ends the recording and
 * sends it as a voice message.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;

class RecordingFinishRunnable implements Runnable {

    final VoiceRecordTimerTask task;

    RecordingFinishRunnable(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // CANCEL_RECORDING and the button background are set even if recording has already
        // stopped.
        task.activity.CANCEL_RECORDING = true;
        task.activity.voiceButton.setBackgroundResource(R.drawable.btn_voice_n);
        // The recordState check makes the send happen once. Moving the state from 1 to 2 also ends
        // the timer loop, which runs only while the state is 1.
        if (ChatActivity.recordState == 1) {
            ChatActivity.recordState = 2;
            if (task.activity.recordDialog.isShowing()) {
                task.activity.recordDialog.dismiss();
            }
            task.activity.voiceRecorder.stop();
            ChatActivity.recordAmplitude = 0;
            task.activity.voiceButton.setText(task.activity.getString(R.string.press_to_speak));
            task.activity.inputEditText.setText("");
            task.activity.inputPanel.setVisibility(View.GONE);
            task.activity.emotionPanel.setVisibility(View.GONE);
            //发送语音消息
            MessageBody body = new MessageBody();
            body.voiceUrl = StoragePaths.voiceDir + task.activity.voiceFileName;
            // The duration is rounded to the nearest second; for example, 60.0 + 0.5 truncates to
            // 60.
            body.voiceLength = (int) (ChatActivity.recordDuration + 0.5f);
            // Type 3 is the voice type that ChatMessageHandler routes to handleVoiceMessage.
            body.type = 3;
            task.activity.sendMessageBody(body);
        }
    }
}
