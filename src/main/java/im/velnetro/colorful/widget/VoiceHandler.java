/*
 * Handler that, for each message, shows the next frame of its VoiceImageView's icons by taking
 * frameIndex modulo the icon count, so frame 5 of 4 icons shows index 1.
 */
package im.velnetro.colorful.widget;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {
	final VoiceImageView owner;

	VoiceHandler(VoiceImageView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.setImageResource(owner.icons[owner.frameIndex % (owner.icons.length)]);
		owner.frameIndex++;
	}
}
