/*
 * Filters the phone contact list as the search text changes, reading the input's text after each
 * edit.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher3 implements TextWatcher {
    final PhoneManagerActivity activity;

    SearchTextWatcher3(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = activity.searchInput.getText().toString();
        // A non-empty query collects contacts whose name contains it, matched case-sensitively,
        // and swaps in the search adapter; for example, "Li" matches "Li Lei" but not "lily".
        if (!TextUtils.isEmpty(query)) {
            activity.showingAll = false;
            activity.searchInput.setCursorVisible(true);
            activity.clearView.setVisibility(View.VISIBLE);
            activity.searchView.setVisibility(View.GONE);
            activity.filteredContacts.clear();
            for (PhoneContactItem item : activity.contacts) {
                if (item.name.contains(query)) {
                    activity.filteredContacts.add(item);
                }
            }
            activity.listView.setAdapter(activity.searchAdapter);
        } else {
            activity.showingAll = true;
            activity.clearView.setVisibility(View.GONE);
            activity.searchView.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(false);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
