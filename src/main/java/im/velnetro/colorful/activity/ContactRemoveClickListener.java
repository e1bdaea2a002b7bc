/*
 * Removes a contact from the selection strip in the contact chooser when its remove control is
 * tapped. The contact's flag is set to 2, which ContactsItemClickListener treats as unselected, so
 * a later list tap can select it again. The strip and the list adapter are both refreshed so the
 * strip and the checkmarks match.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.Contact;

class ContactRemoveClickListener implements View.OnClickListener {

    private final ContactsChooseActivity activity;
    private final Contact contact;

    ContactRemoveClickListener(ContactsChooseActivity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        contact.setIsChecked(2);
        activity.selectedContacts.remove(contact);
        activity.updateSelectedView(activity.selectedContacts);
        activity.adapter.notifyDataSetChanged();
    }

}
