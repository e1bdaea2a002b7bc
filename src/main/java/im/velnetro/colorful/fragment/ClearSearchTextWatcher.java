package im.velnetro.colorful.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 列表头部的搜索框输入：转到顶部的搜索框继续输入，头部搜索框清空
 */
class ClearSearchTextWatcher implements TextWatcher {
	final ContactsListFragment fragment;
	
	ClearSearchTextWatcher(ContactsListFragment fragment) {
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
		if (s.length() == 0) {
			return;
		}
		String text = s.toString();
		fragment.searchHeaderLayout.setVisibility(View.VISIBLE);
		fragment.searchEdit.setText(text);
		fragment.searchEdit.setSelection(fragment.searchEdit.getText().length());
		fragment.searchEdit.requestFocus();
		fragment.headerSearchEdit.setText("");
	}
}
