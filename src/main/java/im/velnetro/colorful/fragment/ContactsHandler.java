package im.velnetro.colorful.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 0：页面建好后初始化视图并读取联系人；1：隐藏字母提示
 */
class ContactsHandler extends Handler {
	final ContactsListFragment fragment;
	
	ContactsHandler(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			fragment.initViews();
			fragment.initTouchListener();
			ContactsListFragment.access$1700(fragment, true);
			break;
		case 1:
			if (fragment.toastLayout != null) {
				fragment.toastLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
}
