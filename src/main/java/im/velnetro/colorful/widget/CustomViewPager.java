/*
 * ViewPager whose swiping can be switched off: with scrollEnabled false, both interception and
 * touch handling return false, so the pager neither pages nor claims the gesture.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	/**
	 * Whether the scrolling is enable
	 */
	private boolean scrollEnabled = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (scrollEnabled) {
			return super.onInterceptTouchEvent(event);
		}
		// Not intercepting leaves the gesture to child views.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollEnabled) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	/**
	 * Takes effect from the next touch event; the default is enabled.
	 */
	public void setScrollEnable(boolean enable) {
		scrollEnabled = enable;
	}

}
