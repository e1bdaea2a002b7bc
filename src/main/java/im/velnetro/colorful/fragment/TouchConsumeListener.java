package im.velnetro.colorful.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 字母提示显示时拦下触摸，不传给下面的列表
 */
class TouchConsumeListener implements View.OnTouchListener {
	final ContactsListFragment fragment;
	
	TouchConsumeListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
