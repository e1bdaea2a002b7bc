/*
 * Loads phone contacts off the UI thread and groups them by initial for PhoneManagerActivity.
 * Contacts come from the local database. When the database has none, they are read from the
 * phone's contacts and saved. Each contact's pinyin initial picks a bucket in contactsByLetter,
 * with unknown initials going to "#". Non-empty buckets are appended to contacts in letters order
 * and their keys to phoneNumbers, and the UI thread then builds the list adapter from both.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.adapter.PhoneContactAdapter;
import im.velnetro.colorful.db.bean.PhoneContact;
import im.velnetro.colorful.db.manager.DbPhoneContactManager;
import im.velnetro.colorful.util.PhoneContactLoader;
import im.velnetro.colorful.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

class LoadContactsTask2 extends AsyncTask<Object, Void, ArrayList<PhoneContactItem>> {
    final PhoneManagerActivity activity;

    LoadContactsTask2(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<PhoneContactItem> loadContacts(Object... params) {
        List<PhoneContact> contactList = DbPhoneContactManager.getPhoneContactList2();
        if (contactList == null || contactList.size() == 0) {
            contactList = PhoneContactLoader.getPhoneContacts(activity.getApplicationContext());
            DbPhoneContactManager.saveAllPhoneContactList2(contactList);
        }
        // Every letter gets a fresh empty bucket before grouping. "#" must be among the letters,
        // because unmatched contacts are added to its bucket without a null check.
        for (int i = 0; i < activity.letters.length; i++) {
            activity.contactsByLetter.put(activity.letters[i],
                    new ArrayList<PhoneContactItem>());
        }
        for (PhoneContact contact : contactList) {
            PhoneContactItem item = new PhoneContactItem(activity);
            item.name = contact.getName();
            item.phoneNum = contact.getPhoneNum();
            // Only the first character of the uppercased pinyin initials is kept; for example,
            // initials "zs" give bucket "Z". charAt(0) needs at least one initial.
            item.initial = "" + PinyinUtil.toPinyinInitials(item.name)
                    .toUpperCase().charAt(0);
            item.selected = false;
            List<PhoneContactItem> temp = activity.contactsByLetter
                    .get(item.initial);
            if (temp == null) {
                item.initial = "#";
                List<PhoneContactItem> others = activity.contactsByLetter
                        .get("#");
                others.add(item);
            } else {
                temp.add(item);
            }
        }
        // Walking letters in order keeps the sections sorted; empty buckets add neither contacts
        // nor a section key.
        for (int i = 0; i < activity.letters.length; i++) {
            ArrayList<PhoneContactItem> items = activity.contactsByLetter
                    .get(activity.letters[i]);
            if (items.size() != 0) {
                activity.contacts.addAll(items);
                activity.phoneNumbers.add(activity.letters[i]);
            }
        }

        return activity.contacts;
    }

    /**
     * Runs on the UI thread after the background load, so the adapter is created and attached only
     * once all buckets are filled.
     */
    protected void onContactsLoaded(ArrayList<PhoneContactItem> result) {
        activity.dismissProgress();
        activity.adapter = new PhoneContactAdapter(activity.phoneNumbers, activity.contacts,
                activity);
        activity.listView.setAdapter(activity.adapter);
        super.onPostExecute(result);
    }

    @Override
    protected ArrayList<PhoneContactItem> doInBackground(Object... params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(ArrayList<PhoneContactItem> result) {
        onContactsLoaded(result);
    }
}
