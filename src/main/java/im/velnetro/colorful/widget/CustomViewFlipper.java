package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import im.velnetro.colorful.company.R;

/**
 * view flipper that can off-trigger its own animation and no longer flipping.
 * IT CAN ALSO AUTO FLIP ITSELF ANYTIME
 */
public class CustomViewFlipper extends ViewFlipper {

	private boolean fade;

	private SimpleCallback flipListener;

	private Context context;

	public CustomViewFlipper(Context context) {
		this(context, null);
	}

	public CustomViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		// for easy access to resources
		this.context = context;
		setInAnimation(context, R.anim.in_down);
		setOutAnimation(context, R.anim.out_up);
	}

	public void startAutoFlip() {
		setAutoStart(true);
		// 5000 ms is five seconds between flips.
		setFlipInterval(5000);
		startFlipping();
	}

	/**
	 * CALL THIS METHOD TO STOP THIS FLIPPER
	 */
	public void stopWithoutAnimation() {
		// Clearing the animations before stopping leaves the current child in place with no
		// transition. Call restoreAnimations to get the animations back.
		setInAnimation(null);
		setOutAnimation(null);
		stopFlipping();
	}

	/**
	 * CALL THIS METHOD TO RESTORE THE ANIMATION OF THIS FLIPPER
	 */
	public void restoreAnimations() {
		setInAnimation(context, R.anim.in_down);
		setOutAnimation(context, R.anim.out_up);
	}

	public void setIsFade(boolean fade) {
		this.fade = fade;
	}

	public void setListener(SimpleCallback listener) {
		flipListener = listener;
	}

	@Override
	public void showNext() {
		final int thisCount = getChildCount();
		// 判断这是否是最后一个
		if (getDisplayedChild() == thisCount - 1) {
			this.stopFlipping();
			if (flipListener == null) {
				return;
			}
			flipListener.onTriggered();
		} else {
			super.showNext();
		}
	}
}
