/*
 * Long-press handler for the contacts list that has no header row: in mode 0 it asks the fragment
 * to confirm deleting the pressed contact.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import im.velnetro.colorful.db.bean.Contact;

class ContactLongPressListener implements OnItemLongClickListener {
	final ContactsListFragment fragment;
	
	ContactLongPressListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.mode == 0) {
			// The position indexes allContacts directly. Other modes ignore the press but still
			// consume it.
			Contact contact = fragment.allContacts.get(position);
			fragment.confirmDeleteContact(contact);
		}
		return true;
	}
}
