/*
 * Opens ContactsChooseActivity for a result under request code 101, sending "from" = 3 together
 * with the activity's current atContacts list and its size.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ChooseContactsClickListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    ChooseContactsClickListener(CirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ContactsChooseActivity.class);
        intent.putExtra("from", 3);
        intent.putExtra("maxCount", activity.atContacts.size());
        // The cast to ArrayList picks the Serializable putExtra overload and throws
        // ClassCastException if atContacts holds another List type.
        intent.putExtra("list", (ArrayList) activity.atContacts);
        activity.startActivityForResult(intent, 101);
    }
}
