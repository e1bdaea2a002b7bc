/*
 * Routes a tap on a contact row to an action chosen by the fragment's mode: a profile page in mode
 * 0, and a send, share or forward confirmation in modes 1 to 8.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.db.bean.Contact;

class ContactItemClickListener implements OnItemClickListener {
	final ContactsListFragment fragment;
	
	ContactItemClickListener(ContactsListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes allContacts directly by position, with no header offset.
		Contact contact = fragment.allContacts.get(position);
		
		// A mode outside 0 to 8 falls through every case, so the tap does nothing.
		switch (fragment.mode) {
		case 0:
			Intent intent = new Intent(fragment.host, PersonalPageActivity.class);
			intent.putExtra("extra_role_id", (contact.getId()));
			fragment.host.startActivity(intent);
			break;
		case 1:
			fragment.confirmSendNameCard(contact);
			break;
		case 2:
			fragment.confirmShareContact(contact);
			break;
		case 3:
			fragment.confirmSendImage(contact);
			break;
		case 4:
			fragment.confirmSendEvent(contact);
			break;
		case 5:
			fragment.confirmSendToContact(contact);
			break;
		case 6:
			fragment.confirmSendLink(contact);
			break;
		case 7:
			fragment.confirmForwardToContact(contact);
			break;
		case 8:
			fragment.confirmSendContactCard(contact);
			break;
		}
	}
}
