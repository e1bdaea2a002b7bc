/*
 * TimerTask that runs on the Timer's thread and only sends an empty message, leaving the image
 * update to VoiceHandler.
 */
package im.velnetro.colorful.widget;

import java.util.TimerTask;

class VoiceTickTask extends TimerTask {
	final VoiceImageView owner;

	VoiceTickTask(VoiceImageView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(0);

	}
}
