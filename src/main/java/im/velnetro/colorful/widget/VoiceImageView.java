/*
 * ImageView that animates a voice-playback icon. startAnimation schedules a VoiceTickTask every
 * 200 ms on a Timer thread, and that task sends a message to VoiceHandler so the frame change runs
 * on the handler's thread. stopAnimation cancels the timer, and 400 ms later ResetIconTask
 * restores the fourth icon as the idle image.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;

import java.util.Timer;

public class VoiceImageView extends ImageView {
	int[] icons = new int[] { R.drawable.msg_voice_icon0,
			R.drawable.msg_voice_icon1, R.drawable.msg_voice_icon2,
			R.drawable.msg_voice_icon3 };
	int frameIndex = 0;
	Timer timer;
	Handler handler = new VoiceHandler(this);

	/**
	 * Unlike the other two constructors, this one sets no resting icon, so no image shows until
	 * setType or the animation sets one.
	 */
	public VoiceImageView(Context context) {
		super(context, null, 0);
	}

	public VoiceImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setImageResource(icons[3]);
	}

	/**
	 * frameIndex keeps its count across runs, so a restarted animation continues from the next
	 * frame in the cycle instead of starting at the first.
	 */
	public void startAnimation() {
		timer = new Timer();
		timer.schedule(new VoiceTickTask(this), 0, 200);
	}
	public void stopAnimation() {
		if(timer != null) {
			timer.cancel();
			timer = null;
			handler.postDelayed(new ResetIconTask(this), 400);
		}
		
	}
	/**
	 * Type 0 selects the default icon set and any other value the msg_voice_me set; in both cases
	 * the resting fourth frame is shown at once.
	 */
	public void setType(int type){
		if (type == 0) {
			icons = new int[] { R.drawable.msg_voice_icon0,
					R.drawable.msg_voice_icon1, R.drawable.msg_voice_icon2,
					R.drawable.msg_voice_icon3 };

		} else {
			icons = new int[] { R.drawable.msg_voice_me_icon0,
					R.drawable.msg_voice_me_icon1, R.drawable.msg_voice_me_icon2,
					R.drawable.msg_voice_me_icon3 };
		}
		setImageResource(icons[3]);

	}
}
