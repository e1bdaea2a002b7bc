package im.velnetro.colorful.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 在字母条上按住滑动：显示当前字母并跳到该字母的联系人，松开后提示消失
 */
class ListTouchListener implements View.OnTouchListener {
	final ContactsListFragment fragment;
	
	ListTouchListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			fragment.handler.removeMessages(1);
			fragment.toastLayout.setVisibility(View.VISIBLE);
			fragment.scrollToLetter(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			fragment.handler.sendEmptyMessageDelayed(1, 300);
			break;
		}
		return true;
	}
}
