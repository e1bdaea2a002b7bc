/*
 * Attached to the control bar by VideoPlayFragment.initViews. onTouch returns true for every
 * event, so the bar consumes all touches it receives.
 */
package im.velnetro.colorful.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 空touch listener防止控制面板的touchevent传递到video view
 */
class ControllerTouchListener2 implements View.OnTouchListener {
final VideoPlayFragment fragment;

	  ControllerTouchListener2(VideoPlayFragment videoplayfragment) {
	       super();
	       fragment = videoplayfragment;
	   }

	   @Override
	   public boolean onTouch(View view, MotionEvent motionevent) {
	       return true;
	   }
}
