/*
 * Confirms a bulk invite. It sends one SMS to each selected contact, passing this listener's phone
 * number as the second argument. It then reruns queryContacts with the stored name and closes the
 * dialog.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;

class InviteAllClickListener implements View.OnClickListener {
    final PhoneManagerActivity activity;
    final String phoneNum;
    final String name;
    final Dialog dialog;

    InviteAllClickListener(PhoneManagerActivity activity, String phoneNum, String name, Dialog dialog) {
        this.activity = activity;
        this.phoneNum = phoneNum;
        this.name = name;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        for (PhoneContactItem item : activity.selectedContacts) {
            activity.sendSmsDirect(item.phoneNum, phoneNum);
        }
        activity.queryContacts(name);
        dialog.dismiss();
    }
}
