/*
 * Loads contacts from the local database on a background thread for ContactsChooseActivity. It
 * sets each contact's checked state according to the activity's mode and files it into the
 * activity's per-letter lists. On the UI thread it flattens those lists in letter order into
 * allContacts and installs the adapter and click listener. contactsByLetter must already hold a
 * list for every letter, including "#". Running the task again without clearing these collections
 * would append every contact a second time.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.adapter.ContactAdapter;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;

import java.util.List;

//加载通讯录
class ContactsLoadTask extends AsyncTask<Object, Object, List<Contact>> {
    final ContactsChooseActivity activity;

    ContactsLoadTask(ContactsChooseActivity contactsChooseActivity) {
        this.activity = contactsChooseActivity;
    }

    @Override
    protected List<Contact> doInBackground(Object... params) {
        List<Contact> contacts = DbContactManager.getInstance()
                .getContacts2();
        // 将通讯录按首字母分组，以便排序
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {

                Contact contact = contacts.get(i);
                // Every contact starts in state 2; the mode switch may replace that with 0 or 1.
                contact.setIsChecked(2);
                // Modes 1, 2 and 5 set state 0 on a contact that matches the target contact, a
                // chat member or a club id. Modes 3 and 6 set state 1 and add the contact to
                // selectedContacts. Any other mode keeps state 2.
                switch (activity.mode) {
                    case 1:
                        if (contact.getId() == activity.targetContact.getId()) {
                            contact.setIsChecked(0);
                            break;
                        }
                        break;
                    case 3:
                        for (Contact temp : activity.preselectedContacts) {
                            if (contact.getId() == temp.getId()) {
                                contact.setIsChecked(1);
                                activity.selectedContacts.add(contact);
                                break;
                            }
                        }
                        break;
                    case 5:
                        for (Long temp : activity.clubIds) {
                            if (contact.getId() == temp.longValue()) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    case 2:
                        for (GroupChatMember temp : activity.chatMembers) {
                            if (contact.getId() == temp.rid) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    case 6:
                        for (String temp : activity.cloudFileIds) {
                            // cloudFileIds holds strings, so the id is compared as decimal text;
                            // for example, id 42 matches "42".
                            if (String.valueOf(contact.getId()).equals(temp)) {
                                contact.setIsChecked(1);
                                activity.selectedContacts.add(contact);
                                break;
                            }
                        }
                        break;
                }
                List<Contact> list = activity.contactsByLetter.get(contact
                        .getTitle());
                if (list == null) {
                    // A title with no list of its own sends the contact to the "#" list.
                    list = activity.contactsByLetter.get("#");
                }
                list.add(contact);
            }
        }
        // 返回通讯录
        return contacts;
    }

    @Override
    protected void onPostExecute(List<Contact> result) {
        // 展示通讯录
        if (result == null)
            return;
        // The order of letters sets both the section order and the contact order in allContacts;
        // empty groups get no section title.
        for (int i = 0; i < activity.letters.length; i++) {
            List<Contact> list = activity.contactsByLetter.get(activity.letters[i]);
            if (list.size() > 0) {
                activity.sectionTitles.add(activity.letters[i]);
                activity.allContacts.addAll(list);
            }
        }

        activity.adapter = new ContactAdapter(activity, activity.mLayoutInflater, activity.allContacts, true);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(activity.itemClickListener);
        // Only modes 3 and 6 fill selectedContacts, so only they refresh the selected view.
        if (activity.mode == 3 || activity.mode == 6)
            activity.updateSelectedView(activity.selectedContacts);
    }
}
