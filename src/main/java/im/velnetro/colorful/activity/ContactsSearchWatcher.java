package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import im.velnetro.colorful.bean.LocalUserContacts;

import java.util.ArrayList;
import java.util.List;

class ContactsSearchWatcher implements TextWatcher {
    final AddPhoneContactsActivity activity;

    ContactsSearchWatcher(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            activity.searchInput.setCursorVisible(true);
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.insertSearchView.setVisibility(View.GONE);
            // Filtering always starts from the full phoneContacts list, so deleting characters
            // widens the results again.
            List<LocalUserContacts> filterContacts = new ArrayList<>();
            for (LocalUserContacts localUserContacts : activity.phoneContacts) {
                String contactsName = localUserContacts.getContactsName();
                // This is a case-sensitive substring match, and a null contact name would throw
                // here.
                if (contactsName.contains(key)) {
                    filterContacts.add(localUserContacts);
                }
            }
            // The shown list is refilled in place, then the adapter is notified.
            activity.contacts.clear();
            activity.contacts.addAll(filterContacts);
            activity.adapter.notifyDataSetChanged();
        } else {
            // An empty key restores the full list and hides the cursor and clear button.
            activity.clearButton.setVisibility(View.GONE);
            activity.insertSearchView.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(false);
            activity.contacts.clear();
            activity.contacts.addAll(activity.phoneContacts);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
