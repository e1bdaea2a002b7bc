/*
 * Handler for voice recording events. A what of 17, sent by VoiceRecordTimerTask on each tick,
 * updates the button label and the volume display. A what of 16 stops an active recording.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

import im.velnetro.colorful.company.R;

/**
 * 录音消息处理器
 */
class VoiceRecordHandler extends Handler {
    final ChatActivity activity;

    VoiceRecordHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                activity.voiceButton.setText(activity.getString(R.string.now_is_record));
                activity.updateRecordVolume();
                break;
            case 16:
                // Acts only while recording (state 1); moving to state 2 also ends
                // VoiceRecordTimerTask's loop.
                if (ChatActivity.recordState == 1) {
                    ChatActivity.recordState = 2;
                    if (activity.recordDialog.isShowing()) {
                        activity.recordDialog.dismiss();
                    }
                    activity.voiceRecorder.stop();
                    ChatActivity.recordAmplitude = 0;
                    // Recordings under one second call onRecordTooShort and reset the state to 0.
                    // Longer ones stay at state 2 and only restore the button label; nothing is
                    // sent from this branch.
                    if (ChatActivity.recordDuration < 1) {
                        activity.onRecordTooShort();
                        activity.voiceButton.setText(activity.getString(R.string.press_to_speak));
                        ChatActivity.recordState = 0;
                    } else {
                        activity.voiceButton.setText(activity.getString(R.string.press_to_speak));
                    }
                }
                break;
            default:
                break;
        }
    }
}
