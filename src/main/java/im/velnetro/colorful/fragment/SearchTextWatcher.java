package im.velnetro.colorful.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import im.velnetro.colorful.db.bean.Contact;

import java.util.ArrayList;

/**
 * 搜索框输入：按昵称筛选联系人，显示在搜索结果列表里
 */
class SearchTextWatcher implements TextWatcher {
	final ContactsListFragment fragment;
	
	SearchTextWatcher(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString().trim().toLowerCase();
		fragment.allContacts.clear();
		if (keyword.length() == 0) {
			fragment.searchResultList.setVisibility(View.GONE);
			fragment.searchHeaderLayout.setVisibility(View.GONE);
			fragment.clearButton.setVisibility(View.GONE);
			fragment.searchAdapter.notifyDataSetChanged();
			return;
		}
		for (String letter : fragment.letters) {
			ArrayList<Contact> group = fragment.contactGroups.get(letter);
			if (group == null || "↑".equals(letter)) {
				continue;
			}
			for (Contact contact : group) {
				if (contact.getNickename() != null && contact.getNickename().toLowerCase().contains(keyword)) {
					fragment.allContacts.add(contact);
				}
			}
		}
		fragment.clearButton.setVisibility(View.VISIBLE);
		fragment.searchResultList.setVisibility(View.VISIBLE);
		fragment.searchAdapter.notifyDataSetChanged();
	}
}
