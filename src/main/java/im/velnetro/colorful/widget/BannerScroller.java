/*
 * Scroller that makes every scroll take the duration set through setDuration, 1500 ms unless
 * changed. BannerView puts it into its ViewPager.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 自定义Scroller实现页码滚动时间
 *
 */
public class BannerScroller extends Scroller {

	final BannerView owner;

	private int duration = 1500;//滑动时长

	public BannerScroller(BannerView owner, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.owner = owner;
	}

	/**
	 * 设置页码滑动时间
	 *
	 * @param duration
	 *            页码滑动时间
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int d) {
        // The requested duration d is ignored, so the caller's timing is always replaced by the
        // field.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
