package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * contactsupdate：联系人已从服务器更新，重新读取（列表还没建好时等建好后再读）；
 * toast：切换到别的页面，收起字母提示
 */
class ContactsUpdateReceiver extends BroadcastReceiver {
	final ContactsListFragment fragment;
	
	ContactsUpdateReceiver(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("im.velnetro.colorful.contactsupdate".equals(intent.getAction())) {
			if (fragment.listReady) {
				ContactsListFragment.access$1700(fragment, true);
			} else {
				fragment.pendingReload = true;
			}
		} else if ("im.velnetro.colorful.toast".equals(intent.getAction())) {
			if (fragment.toastLayout != null) {
				fragment.toastLayout.setVisibility(View.GONE);
			}
		}
	}
}
