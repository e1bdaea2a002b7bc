package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 读取当前角色的联系人，按首字母分组（每个字母都有一组，没有字母的归到 #）
 */
class ContactsLoadTask extends AsyncTask<Object, Void, HashMap<String, ArrayList<Contact>>> {
	final ContactsListFragment fragment;
	final boolean needUpdateListUI;
	
	ContactsLoadTask(ContactsListFragment fragment, boolean needUpdateListUI) {
		this.fragment = fragment;
		this.needUpdateListUI = needUpdateListUI;
	}

	@Override
	protected HashMap<String, ArrayList<Contact>> doInBackground(Object... params) {
		HashMap<String, ArrayList<Contact>> groups = new HashMap<String, ArrayList<Contact>>();
		for (String letter : fragment.letters) {
			if (!"↑".equals(letter)) {
				groups.put(letter, new ArrayList<Contact>());
			}
		}
		List<Contact> contacts = DbContactManager.getInstance().getContacts2();
		if (contacts != null) {
			for (Contact contact : contacts) {
				ArrayList<Contact> group = contact.getTitle() != null ? groups.get(contact.getTitle()) : null;
				if (group == null) {
					group = groups.get("#");
				}
				group.add(contact);
			}
		}
		Comparator<Contact> byName = new Comparator<Contact>() {
			@Override
			public int compare(Contact a, Contact b) {
				return sortKey(a).compareTo(sortKey(b));
			}
		};
		for (ArrayList<Contact> group : groups.values()) {
			Collections.sort(group, byName);
		}
		return groups;
	}

	private static String sortKey(Contact contact) {
		String name = contact.getNickename();
		return name == null ? "" : PinyinUtil.toPinyinInitials(name).toUpperCase();
	}

	@Override
	protected void onPostExecute(HashMap<String, ArrayList<Contact>> groups) {
		super.onPostExecute(groups);
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.contactGroups.clear();
		fragment.contactGroups.putAll(groups);
		fragment.contactsByName.clear();
		for (ArrayList<Contact> group : groups.values()) {
			for (Contact contact : group) {
				if (contact.getNickename() != null) {
					fragment.contactsByName.put(contact.getNickename(), contact);
				}
			}
		}
		if (needUpdateListUI) {
			if (fragment.contactAdapter == null) {
				fragment.reloadContacts();
			} else {
				fragment.refreshAdapter();
			}
		}
	}
}
