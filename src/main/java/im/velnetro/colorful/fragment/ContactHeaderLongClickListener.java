/*
 * Long-press handler for the contacts list that has a header row: in mode 0 it asks the fragment
 * to confirm deleting the pressed contact.
 */
package im.velnetro.colorful.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import im.velnetro.colorful.db.bean.Contact;

class ContactHeaderLongClickListener implements OnItemLongClickListener {
	final ContactsListFragment fragment;
	
	ContactHeaderLongClickListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (fragment.mode == 0) {
			// Position 0 is the header and is ignored; any later row maps to displayedContacts at
			// position minus one.
			if (position >= 1) {
				Contact contact = fragment.displayedContacts.get(position - 1);
				fragment.confirmDeleteContact(contact);
			}
		}
		return true;
	}
}
