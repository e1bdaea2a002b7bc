/*
 * Runnable that sets its VoiceImageView back to the fourth frame of the current icon set, which is
 * its resting image.
 */
package im.velnetro.colorful.widget;

class ResetIconTask implements Runnable {
	final VoiceImageView owner;

	ResetIconTask(VoiceImageView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setImageResource(owner.icons[3]);
	}
}
