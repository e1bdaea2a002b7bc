/*
 * Removes one contact from the selection. It clears the contact's flag, redraws the list and drops
 * the contact from selectedContacts. It disables the send button once none remain, then calls
 * refreshSelected.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class RemoveContactClickListener implements View.OnClickListener {
    final PhoneManagerActivity activity;
    final PhoneContactItem contact;

    RemoveContactClickListener(PhoneManagerActivity activity, PhoneContactItem contact) {
        this.activity = activity;
        this.contact = contact;
    }

    public void onClick(View v) {
        contact.selected = false;
        activity.adapter.notifyDataSetChanged();
        activity.selectedContacts.remove(contact);
        if (activity.selectedContacts.size() == 0) {
            activity.sendButton.setEnabled(false);
        }
        activity.refreshSelected();
    }
}
