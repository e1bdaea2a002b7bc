package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.bean.LocalUserContacts;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final AddPhoneContactsActivity activity;

    ContactItemClickListener(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembered for when request 101 returns from the profile screen.
        activity.selectedIndex = position;
        Intent intentRole = new Intent(activity, PersonalPageActivity.class);
        // position indexes the displayed, possibly filtered contacts list, not phoneContacts.
        intentRole.putExtra("extra_role_id", ((LocalUserContacts) activity.contacts.get(position)).getRid());
        intentRole.putExtra("from", 1);
        activity.startActivityForResult(intentRole, 101);
    }
}
