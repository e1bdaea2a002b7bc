package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.db.bean.PhoneContact;
import im.velnetro.colorful.db.manager.DbPhoneContactManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.PhoneContactLoader;

import java.util.List;

class LoadContactsTask extends AsyncTask {

    final AddPhoneContactsActivity activity;

    LoadContactsTask(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    protected List<PhoneContact> loadContacts(Object[] params) {
        List<PhoneContact> contacts = DbPhoneContactManager.getPhoneContactList2();
        // Device contacts are read only when the local table is empty, and that result is then
        // saved to the table.
        if (contacts == null || contacts.size() == 0) {
            contacts = PhoneContactLoader.getPhoneContacts(activity);
            DbPhoneContactManager.saveAllPhoneContactList2(contacts);
        }
        // The flag is cleared on every run, whether the contacts came from the table or the
        // device.
        CommonPrefs.putBoolean2("read_contact_first", false);
        return contacts;
    }

    protected void showContacts(List<PhoneContact> contacts) {
        // Runs on the main thread and hands the list, possibly empty, on for upload.
        activity.uploadPhoneContacts(contacts);
        super.onPostExecute(contacts);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showContacts((List<PhoneContact>) result);
    }
}
